package unnamed;

import java.util.List;
import java.util.Random;

/**
 * A stronghold piece (weight 10, at most 6, in StructureGenerator's table). Missing content: its
 * block layout is not in the code, so this is a blank placeholder whose tryCreate places no piece
 * (null, as for a piece that does not fit).
 */
public class MansionPiece extends ComposedPiece {

    public MansionPiece() {
    }

    public static MansionPiece tryCreate(List pieces, Random random, int x, int y, int z, int facing, int depth) {
        return null;
    }
}
