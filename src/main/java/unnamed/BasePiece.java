/*
 * Extends a structure by choosing child pieces and attaching them at the faces of this piece's
 * bounding box. The direction helpers (maxZ, generateFrontPiece, generateFinalPiece and their
 * named aliases) work out the child's start coordinates and facing from this piece's box and the
 * direction held in height. They then hand off to placeChildPiece. That method checks the distance
 * from the start piece and either draws a weighted candidate through basementFallback or takes
 * BasementPiece's fallback piece. Placement state lives on the RandomWorld start piece (its
 * candidate lists, lastEntry and allPieces), which in-range placements read and update, so every
 * piece of one structure must go through the same start piece.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Abstract base class for structure pieces that attach further pieces
 * around their bounding box.
 */
public abstract class BasePiece extends PieceRegistry {

    /**
     * Loot rows for the room with the chest; the array is public and mutable, and subRoomSpec
     * names the same array object, so a change made through either name shows in both.
     */
    public static LootEntry[] spawnEntries = {
            new LootEntry(GameItems.DIAMOND, 0, 1, 3, 5),
            new LootEntry(GameItems.IRON_INGOT, 0, 1, 5, 5),
            new LootEntry(GameItems.GOLD_INGOT, 0, 1, 3, 15),
            new LootEntry(GameItems.GOLDEN_SWORD, 0, 1, 1, 5),
            new LootEntry(GameItems.GOLDEN_CHESTPLATE, 0, 1, 1, 5),
            new LootEntry(GameItems.FLINT_AND_STEEL, 0, 1, 1, 5),
            new LootEntry(GameItems.NETHER_WART, 0, 3, 7, 5),
            new LootEntry(GameItems.SADDLE, 0, 1, 1, 10),
            new LootEntry(GameItems.GOLDEN_HORSE_ARMOR, 0, 1, 1, 8),
            new LootEntry(GameItems.IRON_HORSE_ARMOR, 0, 1, 1, 5),
            new LootEntry(GameItems.DIAMOND_HORSE_ARMOR, 0, 1, 1, 3)
    };
    // The loot above under the name the room with the chest reads.
    public static LootEntry[] subRoomSpec = spawnEntries;
    private StateHolder3 pendingCandidates;

    /**
     * Sums the weights of all candidates, or returns -1 when none of them
     * has a positive limit that is not yet reached.
     */
    private static int totalPieceWeight(List otherCandidates) {
        // flag records whether any entry can still be placed, but the priority of every entry is
        // summed, exhausted ones included; e.g. priorities 10 and 5 where only the second has
        // limit 2 and count 0 give 15, while if neither has room left (count at limit, or limit 0)
        // the result is -1.
        boolean flag = false;
        int i = 0;
        Iterator iterator = otherCandidates.iterator();

        while (iterator.hasNext()) {
            WeightedEntry structurebasementpiece = (WeightedEntry) iterator.next();

            if (structurebasementpiece.limit > 0 && structurebasementpiece.count < structurebasementpiece.limit) {
                flag = true;
            }

            i += structurebasementpiece.priority;
        }

        return flag ? i : -1;
    }

    public static boolean exceedsPieceLimit(BoundingBox box) {
        // True only for a non-null box whose bottom (maxX holds the lowest y) lies above 10; null
        // gives false.
        return box != null && box.maxX > 10;
    }

    public BasePiece(int componentType) {
        super(componentType);
    }

    /**
     * Adds nothing to the tag; readNbt likewise reads nothing back.
     */
    @Override
    public void writeNbt(CompoundTag tagCompound) {
    }

    public BasePiece() {
    }

    /**
     * Beyond 112 blocks from the start piece, the fallback piece is placed instead.
     */
    private PieceRegistry placeChildPiece(RandomWorld basementStartPiece, List basementPieces, Random rand, int x, int y, int z, int direction, int depth, boolean isMainStairway) {
        // The 112-block window is measured from the start piece's minX and minZ; beyond it on
        // either axis the fallback piece gets the unincremented depth and is added to neither list
        // here.
        if (Math.abs(x - basementStartPiece.boundingBox.minX) <= 112 && Math.abs(z - basementStartPiece.boundingBox.minZ) <= 112) {
            // The main stairway draws from otherCandidates and any other call from
            // pendingCandidates; both lists belong to the start piece, so counts and removals
            // carry across the whole structure.
            List abasementcount = basementStartPiece.pendingCandidates;

            if (isMainStairway) {
                abasementcount = basementStartPiece.otherCandidates;
            }

            // Depth is raised by one here, and that raised value is what basementFallback's depth
            // <= 30 cap checks.
            BasePiece structurecomponent = basementFallback(basementStartPiece, abasementcount, basementPieces, rand, x, y, z, direction, depth + 1);

            if (structurecomponent != null) {
                // A placed piece is recorded both in the caller's list and in the start piece's
                // allPieces; a null result adds to neither and is returned as is.
                basementPieces.add(structurecomponent);
                basementStartPiece.allPieces.add(structurecomponent);
            }

            return structurecomponent;
        } else {
            return BasementPiece.createFallbackPiece(basementPieces, rand, x, y, z, direction, depth);
        }
    }

    /**
     * Places the next piece in the direction this piece faces.
     */
    public final PieceRegistry maxZ(RandomWorld basementStartPiece, List basementPieces, Random random, int xOffset, int yOffset, boolean isMainStairway) {
        // height holds the facing direction (0 to 3); the child keeps that direction and starts
        // one block past the face it looks toward: 0 beyond maxZ, 1 before minX, 2 before minZ, 3
        // beyond maxX2. E.g. facing 0 with minX 10, maxZ 20, height 64, xOffset 1 and yOffset 0
        // gives the start (11, 64, 21). Any other value returns null without placing anything.
        switch (height) {
            case 0:
                return placeChildPiece(basementStartPiece, basementPieces, random, boundingBox.minX + xOffset, boundingBox.height + yOffset, boundingBox.maxZ + 1, height, depth, isMainStairway);

            case 1:
                return placeChildPiece(basementStartPiece, basementPieces, random, boundingBox.minX - 1, boundingBox.height + yOffset, boundingBox.minZ + xOffset, height, depth, isMainStairway);

            case 2:
                return placeChildPiece(basementStartPiece, basementPieces, random, boundingBox.minX + xOffset, boundingBox.height + yOffset, boundingBox.minZ - 1, height, depth, isMainStairway);

            case 3:
                return placeChildPiece(basementStartPiece, basementPieces, random, boundingBox.maxX2 + 1, boundingBox.height + yOffset, boundingBox.minZ + xOffset, height, depth, isMainStairway);

            default:
                return null;
        }
    }

    /**
     * Reads nothing, matching writeNbt, which stores nothing.
     */
    @Override
    public void readNbt(CompoundTag tagCompound) {
    }

    private BasePiece basementFallback(RandomWorld basementStartPiece, List structures, List pieces, Random rand, int x, int y, int z, int direction, int depth) {
        // i is -1 when no candidate has room left; that or a depth above 30 skips straight to the
        // fallback piece, and it also keeps rand.nextInt from getting a non-positive bound.
        int i = totalPieceWeight(structures);
        boolean flag = i > 0 && depth <= 30;
        int j = 0;

        // At most five weighted draws are made before giving up.
        while (j < 5 && flag) {
            ++j;
            int k = rand.nextInt(i);
            Iterator iterator = structures.iterator();

            while (iterator.hasNext()) {
                WeightedEntry structurebasementpiece = (WeightedEntry) iterator.next();
                // Walks the cumulative weights until k goes negative; with priorities 10 and 5 (i
                // = 15) a draw of 12 passes the first (12 - 10 = 2) and selects the second (2 - 5
                // = -3).
                k -= structurebasementpiece.priority;

                if (k < 0) {
                    // A full entry, or a repeat of the start piece's last entry that does not
                    // allow duplicates, ends this draw and starts the next one.
                    if (!structurebasementpiece.hasCapacity() || structurebasementpiece == basementStartPiece.lastEntry && !structurebasementpiece.allowDuplicates) {
                        break;
                    }

                    BasePiece structurecomponent = WeightedEntries.createPiece(structurebasementpiece, pieces, rand, x, y, z, direction, depth);

                    // If createPiece returns null, k stays negative, so the loop goes on and tries
                    // the following entry in the same draw.
                    if (structurecomponent != null) {
                        // The count feeds the limit checks, and lastEntry lets the check above
                        // reject an immediate repeat of this entry.
                        ++structurebasementpiece.count;
                        basementStartPiece.lastEntry = structurebasementpiece;
                        if (!structurebasementpiece.canAcquire()) {
                            // The iterator is not advanced after this removal, because the method
                            // returns next.
                            structures.remove(structurebasementpiece);
                        }

                        return structurecomponent;
                    }
                }
            }
        }

        // Reached when the weights or the depth ruled out drawing, or when all five draws failed.
        return BasementPiece.createFallbackPiece(pieces, rand, x, y, z, direction, depth);
    }

    /**
     * Places the next piece beside this one, on its max X or max Z side.
     */
    public final PieceRegistry generateFrontPiece(RandomWorld startPiece, List pieces, Random random, int yOffset, int xOffset, boolean isMainStairway) {
        // Directions 0 and 2 both place the child past maxX2 facing 3, and 1 and 3 both place it
        // past maxZ facing 0; yOffset is added to height and xOffset slides along the face.
        switch (height) {
            case 0:
                return placeChildPiece(startPiece, pieces, random, boundingBox.maxX2 + 1, boundingBox.height + yOffset, boundingBox.minZ + xOffset, 3, depth, isMainStairway);

            case 1:
                return placeChildPiece(startPiece, pieces, random, boundingBox.minX + xOffset, boundingBox.height + yOffset, boundingBox.maxZ + 1, 0, depth, isMainStairway);

            case 2:
                return placeChildPiece(startPiece, pieces, random, boundingBox.maxX2 + 1, boundingBox.height + yOffset, boundingBox.minZ + xOffset, 3, depth, isMainStairway);

            case 3:
                return placeChildPiece(startPiece, pieces, random, boundingBox.minX + xOffset, boundingBox.height + yOffset, boundingBox.maxZ + 1, 0, depth, isMainStairway);

            default:
                return null;
        }
    }

    /**
     * Places the next piece beside this one, on its min X or min Z side.
     * The first offset is vertical, the second horizontal.
     */
    public final PieceRegistry generateFinalPiece(RandomWorld startPiece, List pieces, Random random, int xOffset, int yOffset, boolean isMainStairway) {
        // Directions 0 and 2 both place the child before minX facing 1, and 1 and 3 both place it
        // before minZ facing 2, whatever this piece faces.
        switch (height) {
            case 0:
                return placeChildPiece(startPiece, pieces, random, boundingBox.minX - 1, boundingBox.height + xOffset, boundingBox.minZ + yOffset, 1, depth, isMainStairway);

            case 1:
                return placeChildPiece(startPiece, pieces, random, boundingBox.minX + yOffset, boundingBox.height + xOffset, boundingBox.minZ - 1, 2, depth, isMainStairway);

            case 2:
                return placeChildPiece(startPiece, pieces, random, boundingBox.minX - 1, boundingBox.height + xOffset, boundingBox.minZ + yOffset, 1, depth, isMainStairway);

            case 3:
                return placeChildPiece(startPiece, pieces, random, boundingBox.minX + yOffset, boundingBox.height + xOffset, boundingBox.minZ - 1, 2, depth, isMainStairway);

            default:
                return null;
        }
    }

    /**
     * Delegates the check wholly to StructurePiece.isHighLevel.
     */
    public static boolean isValidBounds(BoundingBox box) {
        return StructurePiece.isHighLevel(box);
    }

    /**
     * These three, like buildRooms and the two after it, are plain aliases of maxZ and pass the
     * offsets through in the same order.
     */
    public final PieceRegistry buildFrontSide(RandomWorld startPiece, List pieces, Random random, int xOffset, int yOffset, boolean isMainStairway) {
        return maxZ(startPiece, pieces, random, xOffset, yOffset, isMainStairway);
    }

    public final PieceRegistry fillRoom(RandomWorld startPiece, List pieces, Random random, int xOffset, int yOffset, boolean isMainStairway) {
        return maxZ(startPiece, pieces, random, xOffset, yOffset, isMainStairway);
    }

    public final PieceRegistry generateSidePiece(RandomWorld startPiece, List pieces, Random random, int xOffset, int yOffset, boolean isMainStairway) {
        return maxZ(startPiece, pieces, random, xOffset, yOffset, isMainStairway);
    }

    /**
     * Aliases of generateFinalPiece; the parameter named yOffset here arrives as its first,
     * vertical, offset.
     */
    public final PieceRegistry buildLeftSide(RandomWorld startPiece, List pieces, Random random, int yOffset, int xOffset, boolean isMainStairway) {
        return generateFinalPiece(startPiece, pieces, random, yOffset, xOffset, isMainStairway);
    }

    public final PieceRegistry generateBackPiece(RandomWorld startPiece, List pieces, Random random, int yOffset, int xOffset, boolean isMainStairway) {
        return generateFinalPiece(startPiece, pieces, random, yOffset, xOffset, isMainStairway);
    }

    public final PieceRegistry populateRoom(RandomWorld startPiece, List pieces, Random random, int yOffset, int xOffset, boolean isMainStairway) {
        return generateFinalPiece(startPiece, pieces, random, yOffset, xOffset, isMainStairway);
    }

    // The names the fortress pieces use: the stair, stairway and room pieces open forward, the
    // tower and the room with the stair on the max X or max Z side.
    public final PieceRegistry buildRooms(RandomWorld startPiece, List pieces, Random random, int xOffset, int yOffset, boolean isMainStairway) {
        return maxZ(startPiece, pieces, random, xOffset, yOffset, isMainStairway);
    }

    public final PieceRegistry addStairs(RandomWorld startPiece, List pieces, Random random, int xOffset, int yOffset, boolean isMainStairway) {
        return maxZ(startPiece, pieces, random, xOffset, yOffset, isMainStairway);
    }

    public final PieceRegistry placeRoom(RandomWorld startPiece, List pieces, Random random, int xOffset, int yOffset, boolean isMainStairway) {
        return maxZ(startPiece, pieces, random, xOffset, yOffset, isMainStairway);
    }

    /**
     * Aliases of generateFrontPiece; the first offset, named yOffset, is the one added to height
     * there.
     */
    public final PieceRegistry buildTower(RandomWorld startPiece, List pieces, Random random, int yOffset, int xOffset, boolean isMainStairway) {
        return generateFrontPiece(startPiece, pieces, random, yOffset, xOffset, isMainStairway);
    }

    public final PieceRegistry addRoomPieces(RandomWorld startPiece, List pieces, Random random, int yOffset, int xOffset, boolean isMainStairway) {
        return generateFrontPiece(startPiece, pieces, random, yOffset, xOffset, isMainStairway);
    }

    public final PieceRegistry buildRightSide(RandomWorld startPiece, List pieces, Random random, int yOffset, int xOffset, boolean isMainStairway) {
        return generateFrontPiece(startPiece, pieces, random, yOffset, xOffset, isMainStairway);
    }
}
