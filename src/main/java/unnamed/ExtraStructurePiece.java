package unnamed;

import java.util.List;
import java.util.Random;

/**
 * A fortress piece of the second table in WeightedEntries (weight 5, at most 2). Missing content:
 * its block layout is not in the code, so this is a blank placeholder whose createPiece places no
 * piece (null, as for a piece that does not fit). StructureRoomPiece4, a fortress room that
 * nothing references or registers, may be one of HutStructure, ExtraRoomPiece and
 * ExtraStructurePiece; the code does not say which.
 */
public class ExtraStructurePiece extends BasePiece {

    public ExtraStructurePiece() {
    }

    public static ExtraStructurePiece createPiece(List pieces, Random random, int x, int y, int z, int facing, int depth) {
        return null;
    }
}
