package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Village building of the third extra weighted type (weight 3 in WeightedStructureStart), built by
 * RoomGenerator as WellPiece. Missing content: its block layout is not in the code, so this is a
 * blank placeholder whose createPiece places no building (null, as for a piece that does not fit).
 */
public class PieceTypeC extends StructurePiece {

    public PieceTypeC() {
    }

    public static PieceTypeC createPiece(StartPiece parent, List pieces, Random random, int x, int y, int z, int facing, int depth) {
        return null;
    }
}
