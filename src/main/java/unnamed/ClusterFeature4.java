/*
 * Scatters short stacks of the feature block around a point: ten tries each pick a nearby spot
 * and, if it is solid, fill replaceable blocks upward from it.
 */
package unnamed;

import java.util.Random;

public final class ClusterFeature4 extends FeatureGenerator2
{

    @Override
    public final boolean generate(World world, Random random, int x, int y, int z) {
        for (int i = 0; i < 10; ++i) {
            final int x2 = x + random.nextInt(8) - random.nextInt(8);
            final int y2 = y + random.nextInt(4) - random.nextInt(4);
            final int z2 = z + random.nextInt(8) - random.nextInt(8);
            if (world.isSolid(x2, y2, z2)) {
                // The stack height is 1 to 3, weighted low. If the inner nextInt(3) gives 0, the
                // bound is 1, so the height is always 1.
                for (int amount = 1 + random.nextInt(random.nextInt(3) + 1), j = 0; j < amount; ++j) {
                    if (Blocks.featureBlock.isReplaceable(world, x2 , y2 + j, z2)) {
                        world.setBlockStateFlags(x2, y2 + j, z2, Blocks.featureBlock , 0, 2);
                    }
                }
            }
        }
        // Returns true even when no block was placed.
        return true;
    }
}
