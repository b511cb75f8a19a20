/*
 * Builds random structure pieces recursively and registers four piece classes under string ids.
 * generatePiece stops at a depth and distance limit, then rolls 0-99 to choose a piece type. The
 * type's factory finds a bounding box against the shared piece list, and the new piece is appended
 * to that list before it adds its own child pieces. A fixed table of LootEntry values is also
 * exposed.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class VillageStructures {
    public static PieceRegistry generatePiece(final PieceRegistry parent, final List list, final Random random, final int x,
            final int y, final int z, final int facing, final int depth) {
        // Depth 8 still passes and creates a piece at depth 9. A call at depth 9, or more than 80
        // blocks from the parent's minimum x or z, returns null.
        if (depth <= 8 && Math.abs(x - parent.boundingBox.minX) <= 80 && Math.abs(z - parent.boundingBox.minZ) <= 80) {
            PieceRegistry created = null;

            final int nextDepth = depth + 1;
            PieceRegistry piece = null;

            BoundingBox box;

            // roll for the kind of piece to build
            final int roll = random.nextInt(100);

            // A roll of 80-99 (20 percent) tries a branch, 70-79 (10 percent) tries a farm, and
            // 0-69 (70 percent) tries a corridor.
            if (roll >= 80) {
                if ((box = RecursiveBranchPiece.tryCreateBranch(list, random, x, y, z, facing)) != null) {
                    created = new RecursiveBranchPiece(nextDepth, random, box, facing);
                }
            } else if (roll >= 70) {
                if (null != (box = FarmStructure.findBox(list, x, y, z, facing))) {
                    created = new FarmStructure(nextDepth, random, box, facing);
                }
            } else {
                box = MineshaftCorridor.createCorridorBounds(list, random, x, y, z, facing);

                if (null != box) {
                    created = new MineshaftCorridor(nextDepth, random, box, facing);
                }
            }

            // A null box leaves created null, so nothing is added and null is returned.
            if (null != (piece = created)) {
                // The piece joins the list before its children are added, so the list follows
                // creation order.
                list.add(piece);
                piece.addChildPieces(parent, list, random);
            }

            return piece;
        }
        return null;
    }

    public static void registerPieces() {
        EntityRegistry2.registerTileEntity(MineshaftCorridor.class, StringConstants.strings[403]);
        EntityRegistry2.registerTileEntity(RecursiveBranchPiece.class, StringConstants.strings[404]);
        EntityRegistry2.registerTileEntity(BranchGenerator.class, StringConstants.strings[405]);
        EntityRegistry2.registerTileEntity(FarmStructure.class, StringConstants.strings[406]);
    }

    public static void registerAll() {
        registerPieces();
    }

    /**
     * The shared array itself is returned, so a caller that changes it changes it for every later
     * caller.
     */
    public static LootEntry[] getPieceTypes() {
        return pieceTypes;
    }

    private static LootEntry[] pieceTypes = new LootEntry[]{
            new LootEntry(GameItems.HOUSE_SMALL, 0, 1, 5, 10),
            new LootEntry(GameItems.HOUSE_MEDIUM, 0, 1, 3, 5),
            new LootEntry(GameItems.FARM, 0, 4, 9, 5),
            new LootEntry(GameItems.FARM_SEED, 4, 4, 9, 5),
            new LootEntry(GameItems.STREET, 0, 1, 2, 3),
            new LootEntry(GameItems.LIBRARY, 0, 3, 8, 10),
            new LootEntry(GameItems.WELL, 0, 1, 3, 15),
            new LootEntry(GameItems.TORCH, 0, 1, 1, 1),
            new LootEntry(Item.getById(ResourceTable.ITEM_KEY), 0, 4, 8, 1),
            new LootEntry(GameItems.TOWER, 0, 2, 4, 10),
            new LootEntry(GameItems.GARDEN, 0, 2, 4, 10),
            new LootEntry(GameItems.ROAD, 0, 1, 1, 3),
            new LootEntry(GameItems.SIGN, 0, 1, 1, 1)
    };
}
