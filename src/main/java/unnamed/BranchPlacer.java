package unnamed;

import java.util.List;
import java.util.Random;

/** The mine piece placement under the names the corridor and room pieces call it by. */
public final class BranchPlacer {

    public static PieceRegistry place(PieceRegistry parent, List pieces, Random random, int x, int y, int z, int facing, int depth) {
        return VillageStructures.generatePiece(parent, pieces, random, x, y, z, facing, depth);
    }

    public static PieceRegistry placeBranch(PieceRegistry parent, List pieces, Random random, int x, int y, int z, int facing, int depth) {
        return VillageStructures.generatePiece(parent, pieces, random, x, y, z, facing, depth);
    }

    // The mine's chest loot, which the corridors' minecart chests draw from.
    public static LootEntry[] getLootEntries() {
        return VillageStructures.getPieceTypes();
    }
}
