package unnamed;

import java.util.Random;

/**
 * The patch the dense forest places once per chunk. The code names neither its block nor its
 * shape, so it places nothing.
 */
public final class PatchGenerator extends FeatureGenerator2 {
    @Override
    public final boolean generate(World world, Random random, int x, int y, int z) {
        return false;
    }
}
