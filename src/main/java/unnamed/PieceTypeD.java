package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Village building of the fourth extra weighted type (weight 15 in WeightedStructureStart), which
 * RoomGenerator had under the name of the fortress piece TowerPiece. Missing content: its block
 * layout is not in the code, so this is a blank placeholder whose createPiece places no building
 * (null, as for a piece that does not fit).
 */
public class PieceTypeD extends StructurePiece {

    public PieceTypeD() {
    }

    public static PieceTypeD createPiece(StartPiece parent, List pieces, Random random, int x, int y, int z, int facing, int depth) {
        return null;
    }
}
