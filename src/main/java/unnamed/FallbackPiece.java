package unnamed;

import java.util.Random;

/**
 * The building RegionFeature places in a jungle chunk. Missing content: its size and block layout
 * are not in the code, so this is a blank placeholder of one block at the height its sibling piece
 * uses, and it places nothing.
 */
public class FallbackPiece extends StructurePiece2 {

    public FallbackPiece() {
    }

    public FallbackPiece(Random random, int x, int z) {
        super(random, x, 64, z, 1, 1, 1);
    }
}
