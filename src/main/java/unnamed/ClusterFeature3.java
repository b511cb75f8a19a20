package unnamed;

import java.util.Random;

/**
 * The cluster the nether generator places one to ten times per chunk. The code names neither its
 * block nor its shape, so it places nothing.
 */
public final class ClusterFeature3 extends FeatureGenerator2 {
    @Override
    public final boolean generate(World world, Random random, int x, int y, int z) {
        return false;
    }
}
