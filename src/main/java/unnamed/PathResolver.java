package unnamed;

import java.util.Random;

/**
 * The building RegionFeature places in a chunk that is neither jungle nor swamp. Missing content:
 * its size and block layout are not in the code, so this is a blank placeholder of one block at
 * the height its sibling pieces use, and it places nothing.
 */
public class PathResolver extends StructurePiece2 {

    public PathResolver() {
    }

    public PathResolver(Random random, int x, int z) {
        super(random, x, 64, z, 1, 1, 1);
    }
}
