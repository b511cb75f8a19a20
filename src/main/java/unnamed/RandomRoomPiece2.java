/*
 * A structure piece for one room with up to four optional doorways, each chosen at random when the
 * piece is made and saved to NBT so a reloaded piece keeps them. create places the room's box
 * relative to a point and returns null when the box fails the height check or overlaps an existing
 * piece. addChildPieces attaches neighbours through the open doorways, and generateRooms builds
 * the room and then carves those doorways with air.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RandomRoomPiece2 extends ComposedPiece {

    private BiomeForest template;
    private boolean hasLeftDoor;
    private boolean hasRightDoor;
    private boolean hasTopDoor;
    private boolean hasBottomDoor;
    private ConnectionHandler2 doorTemplate;

    private ButtonFactory Hitbox;
    // The doorway under the name this room reads; set with orientation.
    private DoorType sizeLimit;

    @Override
    public final void readNbt(CompoundTag compoundIn) {
        super.readNbt(compoundIn);
        // sizeLimit has no key of its own, so it is rebuilt from the orientation that
        // super.readNbt has just restored; the super call must run first.
        this.sizeLimit = this.orientation;
        // These keys must stay identical to the ones in writeNbt, or reloaded pieces lose
        // their doors.
        this.hasLeftDoor = compoundIn.getBoolean(StringTable10.strings[626]);
        this.hasTopDoor = compoundIn.getBoolean(StringTable10.strings[627]);
        this.hasRightDoor = compoundIn.getBoolean(StringTable10.strings[628]);
        this.hasBottomDoor = compoundIn.getBoolean(StringTable10.strings[629]);
    }

    public RandomRoomPiece2(final int i, final Random random, final BoundingBox boundingBox, final int n) {
        super(i);
        this.variant = n;
        this.sizeLimit = this.randomOrientation(random);
        this.height = n;
        this.orientation = this.sizeLimit;
        this.boundingBox = boundingBox;
        this.hasLeftDoor = random.nextBoolean();
        this.hasTopDoor = random.nextBoolean();
        this.hasRightDoor = random.nextBoolean();
        // The fourth door is open when nextInt(3) is 1 or 2, which gives a chance of 2/3. Each of
        // the other three doors has a chance of 1/2.
        this.hasBottomDoor = random.nextInt(3) > 0;
    }

    public static RandomRoomPiece2 create(final List list, final Random random, final int n, final int n2, final int n3, final int n4, final int n5) {
        final BoundingBox with;
        // The box is 10 by 9 by 11, offset by (-4, -3, 0) from (n, n2, n3), and n4 goes both to
        // the box builder and to the new piece. findIntersecting runs only if the height check
        // passes.
        if (StructurePiece.isHighLevel(with = BoundingBox.createOffset(n, n2, n3, -4, -3, 0, 10, 9, 11, n4)) && PieceRegistry.findIntersecting(list, with) == null) {
            return new RandomRoomPiece2(n5, random, with, n4);
        }
        return null;
    }

    public static RandomRoomPiece2 tryCreate(final List list, final Random random, final int n, final int n2, final int n3, final int n4, final int n5) {
        return create(list, random, n, n2, n3, n4, n5);
    }

    /**
     * Leaves every field at its default so that readNbt can fill them when a saved piece is
     * loaded.
     */
    public RandomRoomPiece2() {
    }

    @Override
    public final void writeNbt(final CompoundTag compoundTag) {
        super.writeNbt(compoundTag);
        compoundTag.setBoolean(StringTable10.strings[626], this.hasLeftDoor);
        compoundTag.setBoolean(StringTable10.strings[627], this.hasTopDoor);
        compoundTag.setBoolean(StringTable10.strings[628], this.hasRightDoor);
        compoundTag.setBoolean(StringTable10.strings[629], this.hasBottomDoor);
    }

    @Override
    public final void addChildPieces(final PieceRegistry components, final List list, final Random random) {
        // Variants 1 and 2 swap the two offsets. A side doorway then uses offset 5 instead of 3,
        // and an upper doorway uses 3 instead of 5.
        int n = 3;
        int n2 = 5;
        if (this.variant == 1 || this.variant == 2) {
            n = 5;
            n2 = 3;
        }
        // This child is created whatever the door flags are. Left and top doorways use
        // createFirstChild and right and bottom use createThirdChild; left and right sit at height
        // 1, top and bottom at height 7.
        this.createSecondChild((StartEntry)components, list, random, 5, 1);
        if (this.hasLeftDoor) {
            this.createFirstChild((StartEntry)components, list, random, n, 1);
        }
        if (this.hasTopDoor) {
            this.createFirstChild((StartEntry)components, list, random, n2, 7);
        }
        if (this.hasRightDoor) {
            this.createThirdChild((StartEntry)components, list, random, n, 1);
        }
        if (this.hasBottomDoor) {
            this.createThirdChild((StartEntry)components, list, random, n2, 7);
        }
    }

    @Override
    public final boolean generateRooms(final World world, final Random random, final BoundingBox boundingBox) {
        // An occupied area places nothing and reports false.
        if (this.isOccupied(world, boundingBox)) {
            return false;
        }
        // The whole 10 by 9 by 11 shell is filled first, so the air carved by the later calls
        // overwrites it; moving the carving earlier would let this fill close the doorways.
        this.fillRandom(world, boundingBox, 0, 0, 0, 9, 8, 10, true, random, StructureGenerator.getInstance());
        this.addBlocks(world, boundingBox, this.sizeLimit, 4, 3, 0);
        if (this.hasLeftDoor) {
            // The left doorway covers x=0, y 3 to 5, z 1 to 3. The right doorway mirrors it at
            // x=9.
            this.fillBox(world, boundingBox, 0, 3, 1, 0, 5, 3, ResourceTable.air, ResourceTable.air, false);
        }
        if (this.hasRightDoor) {
            this.fillBox(world, boundingBox, 9, 3, 1, 9, 5, 3, ResourceTable.air, ResourceTable.air, false);
        }
        if (this.hasTopDoor) {
            // Top and bottom doorways are upper openings in the same two side walls, at y 5 to 7
            // and z 7 to 9.
            this.fillBox(world, boundingBox, 0, 5, 7, 0, 7, 9, ResourceTable.air, ResourceTable.air, false);
        }
        if (this.hasBottomDoor) {
            this.fillBox(world, boundingBox, 9, 5, 7, 9, 7, 9, ResourceTable.air, ResourceTable.air, false);
        }
        // This back opening at z=10 is always carved, whatever the door flags are.
        this.fillBox(world, boundingBox, 5, 1, 10, 7, 3, 10, ResourceTable.air, ResourceTable.air, false);
        // Later fills overwrite earlier ones where they overlap, so the order of the interior
        // steps below decides which blocks remain.
        this.fillRandom(world, boundingBox, 1, 2, 1, 8, 2, 6, false, random, StructureGenerator.getInstance());
        this.fillRandom(world, boundingBox, 4, 1, 5, 4, 4, 9, false, random, StructureGenerator.getInstance());
        this.fillRandom(world, boundingBox, 8, 1, 5, 8, 4, 9, false, random, StructureGenerator.getInstance());
        this.fillRandom(world, boundingBox, 1, 4, 7, 3, 4, 9, false, random, StructureGenerator.getInstance());
        this.fillRandom(world, boundingBox, 1, 3, 5, 3, 3, 6, false, random, StructureGenerator.getInstance());
        this.fillBox(world, boundingBox, 1, 3, 4, 3, 3, 4, ResourceTable.connectedWall, ResourceTable.connectedWall, false);
        this.fillBox(world, boundingBox, 1, 4, 6, 3, 4, 6, ResourceTable.connectedWall, ResourceTable.connectedWall, false);
        this.fillRandom(world, boundingBox, 5, 1, 7, 7, 1, 8, false, random, StructureGenerator.getInstance());
        this.fillBox(world, boundingBox, 5, 1, 9, 7, 1, 9, ResourceTable.connectedWall, ResourceTable.connectedWall, false);
        this.fillBox(world, boundingBox, 5, 2, 7, 7, 2, 7, ResourceTable.connectedWall, ResourceTable.connectedWall, false);
        this.fillBox(world, boundingBox, 4, 5, 7, 4, 5, 9, ResourceTable.connectedWall, ResourceTable.connectedWall, false);
        this.fillBox(world, boundingBox, 8, 5, 7, 8, 5, 9, ResourceTable.connectedWall, ResourceTable.connectedWall, false);
        // This row spans x 5 to 7 between the wall columns placed at x=4 and x=8.
        this.fillBox(world, boundingBox, 5, 5, 7, 7, 5, 9, ResourceTable.connectedDoor, ResourceTable.connectedDoor, false);
        this.placeDoor(world, ResourceTable.doorBlock, 0, 6, 5, 6, boundingBox);
        return true;
    }

}
