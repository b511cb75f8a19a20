/*
 * Makes 20 tries to place short upright columns of veinBlock near (x, z) at height y. A column
 * starts only on a solid spot that has a block of the required material diagonally below on one
 * side. Always returns true.
 */
package unnamed;

import java.util.Random;

public final class VeinFeature extends FeatureGenerator2
{   
    @Override
    public final boolean generate(World world, Random random, int x, int y, int z)
    {
        for (int attempt = 0; attempt < 20; ++attempt)
        {
            // Each difference of two nextInt(4) calls lies between -3 and 3 and leans towards 0.
            int posX = x + random.nextInt(4) - random.nextInt(4);
            int posY = y;
            int posZ = z + random.nextInt(4) - random.nextInt(4);
            Block block;
            // needs a neighbouring block below of the required material
            if (world.isSolid(posX, y, posZ) && ((block = world.sampleTile(posX - 1, y - 1, posZ)).material == Material3.requiredMaterial || (block = world.sampleTile(posX + 1, y - 1, posZ)).material == Material3.requiredMaterial || (block = world.sampleTile(posX, y - 1, posZ - 1)).material == Material3.requiredMaterial || (block = world.sampleTile(posX, y - 1, posZ + 1)).material == Material3.requiredMaterial))
            {
                // nextInt(3) + 1 gives 1 to 3, and nextInt of that gives 0 to 2, so height is 2 to
                // 4. A roll of 3 then 2 gives 4.
                int height = 2 + random.nextInt(random.nextInt(3) + 1);

                for (int offset = 0; offset < height; ++offset)
                {
                    // Each cell is checked on its own, so a column can have gaps where a cell
                    // cannot be replaced.
                    if (Blocks.veinBlock.isReplaceable(world, posX, posY + offset, posZ))
                    {
                        world.setBlockStateFlags(posX, posY + offset, posZ, Blocks.veinBlock, 0, 2);
                    }
                }
            }
        }

        return true;
    }

    private CodecCache cache;
    private ReadOnlyTableModel tableModel;
}
