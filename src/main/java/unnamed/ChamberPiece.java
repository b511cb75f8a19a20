package unnamed;

import java.util.List;
import java.util.Random;

/**
 * A stronghold piece (weight 20, no limit, in StructureGenerator's table). Missing content: its
 * block layout is not in the code, so this is a blank placeholder whose tryCreate places no piece
 * (null, as for a piece that does not fit). SmallRoomPiece, a turn piece that nothing references,
 * is one of FortPiece and ChamberPiece; the code does not say which.
 */
public class ChamberPiece extends ComposedPiece {

    public ChamberPiece() {
    }

    public static ChamberPiece tryCreate(List pieces, Random random, int x, int y, int z, int facing, int depth) {
        return null;
    }
}
