/*
 * Places a small stone shrine on sand. It first walks down to the ground and checks it, returning
 * false with no block placed if a check fails. Otherwise it lays a 5x5 stone base, a log cross, a
 * stone ring with leaf gaps, four corner pillars and a 3x3 cap at y + 4, then returns true.
 */
package unnamed;

import java.util.Random;

public final class StructureFeature extends FeatureGenerator2
{

    @Override
    public final boolean generate(World world, Random rand, int x, int y, int z)
    {
        // Walks down through air (isSolid is true for air) but never below y = 2, so the later
        // reads at y - 2 stay at 0 or above.
        for (; world.isSolid(x, y, z) && y > 2; y--)
        {
            ;
        }
        // The block reached must be the desert's sand.
        if (world.sampleTile(x, y, z) != Blocks.SAND)
        {
            return false;
        }
        // Fails if any of the 25 columns has air at both y - 1 and y - 2.
        for (int i = -2; i <= 2; i++)
        {
            for (int k = -2; k <= 2; k++)
            {
                if (world.isSolid(x + i, y - 1, z + k) && world.isSolid(x + i, y - 2, z + k))
                {
                    return false;
                }
            }
        }

        // Fills two 5x5 stone layers at y - 1 and y; some of the layer at y is overwritten by logs
        // next.
        for (int j = -1; j <= 0; j++)
        {
            for (int l = -2; l <= 2; l++)
            {
                for (int i1 = -2; i1 <= 2; i1++)
                {
                    world.setBlockStateFlags(x + l, y + j, z + i1, Blocks.STONE, 0, 2);
                }
            }
        }

        // Five logs in a plus shape centred on (x, z), replacing stone from the layer at y.
        world.setBlockStateFlags(x, y, z, Blocks.LOG, 0, 2);
        world.setBlockStateFlags(x - 1, y, z, Blocks.LOG, 0, 2);
        world.setBlockStateFlags(x + 1, y, z, Blocks.LOG, 0, 2);
        world.setBlockStateFlags(x, y, z - 1, Blocks.LOG, 0, 2);
        world.setBlockStateFlags(x, y, z + 1, Blocks.LOG, 0, 2);
        for (int k = -2; k <= 2; k++)
        {
            for (int j1 = -2; j1 <= 2; j1++)
            {
                // Skips the inner 3x3, so only the 16 border cells of the 5x5 square at y + 1 get
                // stone.
                if (k != -2 && k != 2 && j1 != -2 && j1 != 2)
                {
                    continue;
                }
                world.setBlockStateFlags(x + k, y + 1, z + j1, Blocks.STONE, 0, 2);
            }
        }

        // Replaces the middle cell of each ring side with leaves of metadata 1, leaving 12 stone
        // cells in the ring.
        world.setBlockStateFlags(x + 2, y + 1, z, Blocks.LEAVES, 1, 2);
        world.setBlockStateFlags(x - 2, y + 1, z, Blocks.LEAVES, 1, 2);
        world.setBlockStateFlags(x, y + 1, z + 2, Blocks.LEAVES, 1, 2);
        world.setBlockStateFlags(x, y + 1, z - 2, Blocks.LEAVES, 1, 2);
        // Cap layer at y + 4: stone in the centre, leaves of metadata 1 on the other eight cells.
        for (int l = -1; l <= 1; l++)
        {
            for (int k1 = -1; k1 <= 1; k1++)
            {
                if (l == 0 && k1 == 0)
                {
                    world.setBlockStateFlags(x + l, y + 4, z + k1, Blocks.STONE, 0, 2);
                }
                else
                {
                    world.setBlockStateFlags(x + l, y + 4, z + k1, Blocks.LEAVES, 1, 2);
                }
            }
        }

        // Stone pillars at the four (±1, ±1) corners fill y + 1 to y + 3, right below the cap's
        // corner leaves.
        for (int i2 = 1; i2 <= 3; i2++)
        {
            world.setBlockStateFlags(x - 1, y + i2, z - 1, Blocks.STONE, 0, 2);
            world.setBlockStateFlags(x - 1, y + i2, z + 1, Blocks.STONE, 0, 2);
            world.setBlockStateFlags(x + 1, y + i2, z - 1, Blocks.STONE, 0, 2);
            world.setBlockStateFlags(x + 1, y + i2, z + 1, Blocks.STONE, 0, 2);
        }

        return true;
    }

    private SteeringPlayer blockSet;
    private JoinServerTask blockState;
    private UniformBuffer posHolder;
}
