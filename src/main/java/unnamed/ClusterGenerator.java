/*
 * Scatters a plant around a center point with 64 tries. Each try picks an offset of -7..7 on x and
 * z and -3..3 on y, and places the plant with a random value 0..3 where the checks pass. Success
 * is always reported.
 */
package unnamed;

import java.util.Random;

public final class ClusterGenerator extends FeatureGenerator2
{
    private ItemTypeCheck blockFactory;
    private RoomPiece2 ruleSet;
    
    @Override
    public final boolean generate(final World world, final Random random, int n, int i, int j) {
        for (int k = 0; k < 64; ++k) {
            final int x = n + random.nextInt(8) - random.nextInt(8);
            final int y = i + random.nextInt(4) - random.nextInt(4);
            final int z = j + random.nextInt(8) - random.nextInt(8);
            // A spot is used only if isSolid holds there, the block below is grass and the plant's
            // isSideSolid check accepts it.
            if (world.isSolid(x, y, z)) {
                if (world.sampleTile(x, y - 1, z) == Blocks.grass) {
                    if (Blocks.plant.isSideSolid(world, x, y, z)) {
                        world.setBlockStateFlags(x, y, z, Blocks.plant, random.nextInt(4), 2);
                    }
                }
            }
        }
        return true;
    }
}
