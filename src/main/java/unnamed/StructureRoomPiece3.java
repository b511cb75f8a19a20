/*
 * Builds a 5 by 11 by 5 room with a spiral stair of stone brick and slabs. createPiece places a
 * room only where its box passes isValidTag and meets no listed piece. The x, z constructor makes
 * a special piece at a fixed height. isSpecial is saved to the tag and read back, and for a
 * special piece addComponents registers RandomRoomPiece2 with the generator before adding the
 * child.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureRoomPiece3 extends ComposedPiece {
    private ZipResourcePack2 blockTemplate;
    private boolean isSpecial = false;
    private ModelBase boundsKey;
    private BowItem pieceHolder;

    public StructureRoomPiece3(int type, Random rand, int x, int z) {
        super(type);
        // Only this constructor sets isSpecial; the bounds constructor keeps the default false.
        this.isSpecial = true;
        this.height = rand.nextInt(4);
        this.orientation = DoorType.OPENING;
        // height is 0..3, but both branches build the same box: x to x+4, 64 to 74, and z to z+4.
        switch (this.height) {
            case 0:
            case 2: {
                this.boundingBox = new BoundingBox(x, 64, z, x + 5 - 1, 74, z + 5 - 1);
                break;
            }
            default: {
                this.boundingBox = new BoundingBox(x, 64, z, x + 5 - 1, 74, z + 5 - 1);
            }
        }
    }

    /**
     * bounds is kept as given and rot is stored in height; only the orientation of the upper door
     * is random.
     */
    public StructureRoomPiece3(int type, Random rand, BoundingBox bounds, int rot) {
        super(type);
        this.height = rot;
        this.orientation = StructureRoomPiece3.randomOrientation(rand);
        this.boundingBox = bounds;
    }

    /**
     * Used when restoring from a tag; readNbt then fills isSpecial.
     */
    public StructureRoomPiece3() {
    }

    @Override
    public final void addComponents(PieceRegistry registry, List list, Random rand) {
        // The class is registered before createSecondChild runs, and only for special pieces.
        if (this.isSpecial) {
            StructureGenerator.setPendingPieceClass(RandomRoomPiece2.class);
        }
        this.createSecondChild((StartEntry) registry, list, rand, 1, 1);
    }

    public static StructureRoomPiece3 tryCreate(List list, Random rand, int x, int y, int z, int rot, int type) {
        return createPiece(list, rand, x, y, z, rot, type);
    }

    public static StructureRoomPiece3 createPiece(List list, Random rand, int x, int y, int z, int rot, int type) {
        BoundingBox box = BoundingBox.createOffset(x, y, z, -1, -7, 0, 5, 11, 5, rot);
        // Null when isValidTag rejects the box or the box intersects a piece already in list;
        // otherwise a new non-special piece is built.
        return !StructureRoomPiece3.isValidTag(box) || PieceRegistry.findIntersecting(list, box) != null ? null : new StructureRoomPiece3(type, rand, box, rot);
    }

    @Override
    public final void writeNbt(CompoundTag tag) {
        super.writeNbt(tag);
        // Must use the same key as readNbt, or the flag is lost on reload.
        tag.putBoolean(StringTable13.strings[56], this.isSpecial);
    }

    @Override
    public final void readNbt(CompoundTag tag) {
        super.readNbt(tag);
        this.isSpecial = tag.getBoolean(StringTable13.strings[56]);
    }

    @Override
    public final boolean addComponentParts(World world, Random rand, BoundingBox bounds) {
        // Any liquid in the box cancels the whole piece before a single block is placed.
        if (hasLiquidInBox(world, bounds)) {
            return false;
        }

        // Fills the whole local box, 0..4 by 0..10 by 0..4, using the generator instance before
        // anything else is placed.
        fillBox(world, bounds, 0, 0, 0, 4, 10, 4, true, rand, StructureGenerator.getInstance());

        // The opening at (1, 7, 0) uses the stored orientation; the one at (1, 1, 4) is always
        // DoorType.OPENING.
        addBlocks(world, bounds, this.orientation, 1, 7, 0);
        addBlocks(world, bounds, DoorType.OPENING, 1, 1, 4);

        // Each slab sits one step higher in the middle coordinate than a brick at the same other
        // two, so the stair descends from 6 to 1.
        placeBlock(world, Blocks.stonebrick, 0, 2, 6, 1, bounds);
        placeBlock(world, Blocks.stonebrick, 0, 1, 5, 1, bounds);
        placeBlock(world, Blocks.stone_slab, 0, 1, 6, 1, bounds);
        placeBlock(world, Blocks.stonebrick, 0, 1, 5, 2, bounds);
        placeBlock(world, Blocks.stonebrick, 0, 1, 4, 3, bounds);
        placeBlock(world, Blocks.stone_slab, 0, 1, 5, 3, bounds);
        placeBlock(world, Blocks.stonebrick, 0, 2, 4, 3, bounds);
        placeBlock(world, Blocks.stonebrick, 0, 3, 3, 3, bounds);
        placeBlock(world, Blocks.stone_slab, 0, 3, 4, 3, bounds);
        placeBlock(world, Blocks.stonebrick, 0, 3, 3, 2, bounds);
        placeBlock(world, Blocks.stonebrick, 0, 3, 2, 1, bounds);
        placeBlock(world, Blocks.stone_slab, 0, 3, 3, 1, bounds);
        placeBlock(world, Blocks.stonebrick, 0, 2, 2, 1, bounds);
        placeBlock(world, Blocks.stonebrick, 0, 1, 1, 1, bounds);
        placeBlock(world, Blocks.stone_slab, 0, 1, 2, 1, bounds);
        placeBlock(world, Blocks.stonebrick, 0, 1, 1, 2, bounds);
        placeBlock(world, Blocks.stone_slab, 0, 1, 1, 3, bounds);
        return true;
    }
}
