/*
 * Extends PieceRegistry with a door drawer, a random door picker and three lookups that ask
 * StructureGenerator for the next piece to the left of, ahead of or to the right of this one. The
 * lookups read the int height field as a facing from 0 to 3. writeNbt stores orientation. readNbt
 * restores it and copies height into variant. Several public methods are aliases that forward
 * unchanged to placeDoor, hasLiquidInBox, canGoDeeper, getRandomDoor or the three lookups.
 */
package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Abstract, so only subclasses are created; they share orientation, variant and the helpers below.
 */
public abstract class ComposedPiece extends PieceRegistry
{
    /**
     * Door style that subclasses pass to placeDoor; it stays OPENING until a caller or readNbt
     * sets it.
     */
    public DoorType orientation = DoorType.OPENING;
    // The facing under the name some rooms read; set with height.
    public int variant;

    /**
     * Passes depth to PieceRegistry; each of the three lookups hands this same depth to the new
     * piece.
     */
    public ComposedPiece(int depth)
    {
        super(depth);
    }
    
    /**
     * Writes only orientation's enum name, under the key taken from StringTable7; this override
     * has no super call, so PieceRegistry's own fields are not written here.
     */
    @Override
    public void writeNbt(final CompoundTag tag){
        tag.setString(StringTable7.strings[373], this.orientation.name());
    }
    
    @Override
    public void readNbt(final CompoundTag tag) {
        // Reads the name back under the same key that writeNbt uses, so the two lookups into
        // StringTable7 must stay the same.
        this.orientation = DoorType.fromName(tag.getString(StringTable7.strings[373]));
        // variant is not stored in the tag; it takes whatever height holds when readNbt runs.
        this.variant = this.height;
    }
    
    /**
     * Calls the no-argument PieceRegistry constructor implicitly; orientation still starts as
     * OPENING.
     */
    public ComposedPiece() {
    }
    
    /**
     * Same result as placeDoor with a DoorType; placeDoorway and addBlocks below forward the same
     * way.
     */
    public final void placeEntrance(final World world, final BoundingBox boundingBox, final DoorType orientation, final int x, final int y, final int z) {
        this.placeDoor(world, boundingBox, orientation, x, y, z);
    }

    /**
     * isBlockSolid, isBlockedBy and isOccupied all return the same hasLiquidInBox result for the
     * given box.
     */
    public final boolean isBlockSolid(final World world, final BoundingBox box) {
        return this.hasLiquidInBox(world, box);
    }

    public final boolean isBlockedBy(final World world, final BoundingBox box) {
        return this.hasLiquidInBox(world, box);
    }

    public final boolean isOccupied(final World world, final BoundingBox box) {
        return this.hasLiquidInBox(world, box);
    }

    /**
     * Overload that sets one block with its metadata through placeBlock; it draws no frame.
     */
    public final void placeDoor(final World world, final Block block, final int meta, final int x, final int y, final int z, final BoundingBox box) {
        this.placeBlock(world, block, meta, x, y, z, box);
    }

    public final void placeDoorway(final World world, final BoundingBox boundingBox, final DoorType orientation, final int x, final int y, final int z) {
        this.placeDoor(world, boundingBox, orientation, x, y, z);
    }

    public final void addBlocks(final World world, final BoundingBox boundingBox, final DoorType orientation, final int x, final int y, final int z) {
        this.placeDoor(world, boundingBox, orientation, x, y, z);
    }

    /**
     * Draws a doorway 3 wide and 3 tall in the plane z = i3, with (i, i2) its lower-left corner;
     * for example, at (4,1,0) it covers x 4 to 6 and y 1 to 3.
     */
    public final void placeDoor(final World world, final BoundingBox boundingBox, final DoorType orientation, final int i, final int i2, final int i3) {
        switch (orientation) {
            // OPENING, and any value without its own case, lands here: the whole 3 by 3 slab is
            // filled with air.
            default: {
                final Block block = Blocks.air;
                this.fillBox(world, boundingBox, i, i2, i3, i + 3 - 1, i2 + 3 - 1, i3, block, block, false);
                break;
            }
            // Brick frame on the left column, the top row and the right column, leaving the centre
            // column's lower two cells for the door; at (4,1,0) bricks go at x 4 and x 6 for y 1
            // to 3, and at (5,3,0).
            case WOODEN_DOOR: {
                this.placeBlock(world, Blocks.stonebrick, 0, i, i2, i3, boundingBox);
                this.placeBlock(world, Blocks.stonebrick, 0, i, i2 + 1, i3, boundingBox);
                this.placeBlock(world, Blocks.stonebrick, 0, i, i2 + 2, i3, boundingBox);
                this.placeBlock(world, Blocks.stonebrick, 0, i + 1, i2 + 2, i3, boundingBox);
                this.placeBlock(world, Blocks.stonebrick, 0, i + 2, i2 + 2, i3, boundingBox);
                this.placeBlock(world, Blocks.stonebrick, 0, i + 2, i2 + 1, i3, boundingBox);
                this.placeBlock(world, Blocks.stonebrick, 0, i + 2, i2, i3, boundingBox);
                // The lower door half gets metadata 0 and the upper half, one block higher, gets
                // 8.
                this.placeBlock(world, Blocks.wooden_door, 0, i + 1, i2, i3, boundingBox);
                this.placeBlock(world, Blocks.wooden_door, 8, i + 1, i2 + 1, i3, boundingBox);
                break;
            }
            // The centre column's lower two cells are set to air first, so the grate leaves a gap;
            // the bars then take the same seven frame cells that the brick frame uses.
            case GRATES: {
                this.placeBlock(world, Blocks.air, 0, i + 1, i2, i3, boundingBox);
                this.placeBlock(world, Blocks.air, 0, i + 1, i2 + 1, i3, boundingBox);
                this.placeBlock(world, Blocks.iron_bars, 0, i, i2, i3, boundingBox);
                this.placeBlock(world, Blocks.iron_bars, 0, i, i2 + 1, i3, boundingBox);
                this.placeBlock(world, Blocks.iron_bars, 0, i, i2 + 2, i3, boundingBox);
                this.placeBlock(world, Blocks.iron_bars, 0, i + 1, i2 + 2, i3, boundingBox);
                this.placeBlock(world, Blocks.iron_bars, 0, i + 2, i2 + 2, i3, boundingBox);
                this.placeBlock(world, Blocks.iron_bars, 0, i + 2, i2 + 1, i3, boundingBox);
                this.placeBlock(world, Blocks.iron_bars, 0, i + 2, i2, i3, boundingBox);
                break;
            }
            // Same brick frame and two-part door as WOODEN_DOOR, but in iron, plus two buttons.
            case IRON_DOOR: {
                this.placeBlock(world, Blocks.stonebrick, 0, i, i2, i3, boundingBox);
                this.placeBlock(world, Blocks.stonebrick, 0, i, i2 + 1, i3, boundingBox);
                this.placeBlock(world, Blocks.stonebrick, 0, i, i2 + 2, i3, boundingBox);
                this.placeBlock(world, Blocks.stonebrick, 0, i + 1, i2 + 2, i3, boundingBox);
                this.placeBlock(world, Blocks.stonebrick, 0, i + 2, i2 + 2, i3, boundingBox);
                this.placeBlock(world, Blocks.stonebrick, 0, i + 2, i2 + 1, i3, boundingBox);
                this.placeBlock(world, Blocks.stonebrick, 0, i + 2, i2, i3, boundingBox);
                this.placeBlock(world, Blocks.iron_door, 0, i + 1, i2, i3, boundingBox);
                this.placeBlock(world, Blocks.iron_door, 8, i + 1, i2 + 1, i3, boundingBox);
                // Buttons sit at x i + 2 and height i2 + 1, one on each side of the wall plane (z
                // i3 + 1 and z i3 - 1), with metadata from getMetadataWithOffset for 4 and 3.
                this.placeBlock(world, Blocks.stone_button, this.getMetadataWithOffset(Blocks.stone_button, 4), i + 2, i2 + 1, i3 + 1, boundingBox);
                this.placeBlock(world, Blocks.stone_button, this.getMetadataWithOffset(Blocks.stone_button, 3), i + 2, i2 + 1, i3 - 1, boundingBox);
                break;
            }
        }
    }
    
    public static DoorType getRandomDoor(final Random random) {
        // nextInt(5) gives 0 to 4; 0 and 1 fall to the default, so OPENING comes up 2 times in 5
        // and each other type 1 time in 5.
        switch (random.nextInt(5)) {
            default: {
                return DoorType.OPENING;
            }
            case 2: {
                return DoorType.WOODEN_DOOR;
            }
            case 3: {
                return DoorType.GRATES;
            }
            case 4: {
                return DoorType.IRON_DOOR;
            }
        }
    }
    
    // =========================================== public methods =======================================
    
    public final PieceRegistry getNextComponentLeft(final StartEntry startEntry, final List list, final Random random, final int n, final int n2) {
        // For a height of 0 to 3, n is added to maxX in the second argument and n2 is the offset
        // along the side. Any other height returns null without calling StructureGenerator.
        // Facings 0 and 2 pass identical arguments with new facing 1, and facings 1 and 3 do the
        // same with new facing 2.
        switch (this.height) {
            default: {
                return null;
            }
            case 0: {
                return StructureGenerator.generateNextPiece(startEntry, list, random, this.boundingBox.minX - 1, this.boundingBox.maxX + n, this.boundingBox.minZ + n2, 1, this.depth);
            }
            case 1: {
                return StructureGenerator.generateNextPiece(startEntry, list, random, this.boundingBox.minX + n2, this.boundingBox.maxX + n, this.boundingBox.minZ - 1, 2, this.depth);
            }
            case 2: {
                return StructureGenerator.generateNextPiece(startEntry, list, random, this.boundingBox.minX - 1, this.boundingBox.maxX + n, this.boundingBox.minZ + n2, 1, this.depth);
            }
            case 3: {
                return StructureGenerator.generateNextPiece(startEntry, list, random, this.boundingBox.minX + n2, this.boundingBox.maxX + n, this.boundingBox.minZ - 1, 2, this.depth);
            }
        }
    }
    
    public final PieceRegistry getNextComponentForward(final StartEntry startEntry, final List list, final Random random, final int n, final int n2) {
        // The new piece keeps this piece's facing, and the second argument is always maxX + 1. For
        // facing 0 the start is (minX + n, maxX + 1, maxZ + 1), one past maxZ; facing 2 uses minZ
        // - 1 instead, and facings 1 and 3 step past minX or maxX2 with minZ + n.
        switch (this.height) {
            default: {
                return null;
            }
            case 0: {
                return StructureGenerator.generateNextPiece(startEntry, list, random, this.boundingBox.minX + n, this.boundingBox.maxX + 1, this.boundingBox.maxZ + 1, this.height, this.depth);
            }
            case 1: {
                return StructureGenerator.generateNextPiece(startEntry, list, random, this.boundingBox.minX - 1, this.boundingBox.maxX + 1, this.boundingBox.minZ + n, this.height, this.depth);
            }
            case 2: {
                return StructureGenerator.generateNextPiece(startEntry, list, random, this.boundingBox.minX + n, this.boundingBox.maxX + 1, this.boundingBox.minZ - 1, this.height, this.depth);
            }
            case 3: {
                return StructureGenerator.generateNextPiece(startEntry, list, random, this.boundingBox.maxX2 + 1, this.boundingBox.maxX + 1, this.boundingBox.minZ + n, this.height, this.depth);
            }
        }
    }
    
    public final PieceRegistry getNextComponentRight(final StartEntry startEntry, final List list, final Random random, final int n, final int n2) {
        // Mirror of the left lookup: facings 0 and 2 start one past maxX2 with new facing 3, and
        // facings 1 and 3 start one past maxZ with new facing 0. Any other height gives null.
        switch (this.height) {
            default: {
                return null;
            }
            case 0: {
                return StructureGenerator.generateNextPiece(startEntry, list, random, this.boundingBox.maxX2 + 1, this.boundingBox.maxX + n, this.boundingBox.minZ + n2, 3, this.depth);
            }
            case 1: {
                return StructureGenerator.generateNextPiece(startEntry, list, random, this.boundingBox.minX + n2, this.boundingBox.maxX + n, this.boundingBox.maxZ + 1, 0, this.depth);
            }
            case 2: {
                return StructureGenerator.generateNextPiece(startEntry, list, random, this.boundingBox.maxX2 + 1, this.boundingBox.maxX + n, this.boundingBox.minZ + n2, 3, this.depth);
            }
            case 3: {
                return StructureGenerator.generateNextPiece(startEntry, list, random, this.boundingBox.minX + n2, this.boundingBox.maxX + n, this.boundingBox.maxZ + 1, 0, this.depth);
            }
        }
    }
    
    /**
     * True only for a non-null box whose maxX is above 10; a null box gives false without an
     * exception, and a maxX of exactly 10 also gives false.
     */
    public static boolean canGoDeeper(final BoundingBox boundingBox) {
        return boundingBox != null && boundingBox.maxX > 10;
    }

    /**
     * Alias of getRandomDoor, so it takes one nextInt draw from the caller's Random.
     */
    public static DoorType randomOrientation(final Random random) {
        return getRandomDoor(random);
    }

    /**
     * The three create methods map to left, forward and right in that order, forwarding every
     * argument unchanged.
     */
    public final PieceRegistry createFirstChild(final StartEntry startEntry, final List list, final Random random, final int n, final int n2) {
        return this.getNextComponentLeft(startEntry, list, random, n, n2);
    }

    public final PieceRegistry createSecondChild(final StartEntry startEntry, final List list, final Random random, final int n, final int n2) {
        return this.getNextComponentForward(startEntry, list, random, n, n2);
    }

    public final PieceRegistry createThirdChild(final StartEntry startEntry, final List list, final Random random, final int n, final int n2) {
        return this.getNextComponentRight(startEntry, list, random, n, n2);
    }

    /**
     * Alias of canGoDeeper, with the same null check and the same rule that maxX must be above 10.
     */
    public static boolean isValidTag(final BoundingBox boundingBox) {
        return canGoDeeper(boundingBox);
    }
}
