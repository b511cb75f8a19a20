package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Village building of the fifth extra weighted type (weight 8 in WeightedStructureStart), built by
 * RoomGenerator as CastlePiece. Missing content: its block layout is not in the code, so this is a
 * blank placeholder whose createPiece places no building (null, as for a piece that does not fit).
 */
public class PieceTypeE extends StructurePiece {

    public PieceTypeE() {
    }

    public static PieceTypeE createPiece(StartPiece parent, List pieces, Random random, int x, int y, int z, int facing, int depth) {
        return null;
    }
}
