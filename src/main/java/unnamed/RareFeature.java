package unnamed;

import java.util.Random;

/**
 * The rare feature the dark forest places in one grid cell in twenty instead of a tree. The code
 * names neither its block nor its shape, so it places nothing.
 */
public final class RareFeature extends FeatureGenerator2 {
    @Override
    public final boolean generate(World world, Random random, int x, int y, int z) {
        return false;
    }
}
