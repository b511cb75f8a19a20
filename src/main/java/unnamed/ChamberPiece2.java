/*
 * Builds a room piece with doors at both ends, chance cobwebs and optional side openings. The
 * constructor draws the orientation and two side-door flags from the random source; generateBody
 * places blocks from them, addChildPieces requests matching neighbours, and the NBT methods store
 * the flags so a reloaded piece keeps the same openings.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ChamberPiece2 extends ComposedPiece {
    private LivingEntity ownerPool;
    private HumanoidModel chestBox;
    private boolean hasRightDoor;
    private boolean hasLeftDoor;

    public static ChamberPiece2 tryCreate(List pieces, Random random, int x, int y, int z, int facing, int componentType) {
        return createPiece(pieces, random, x, y, z, facing, componentType);
    }

    public static ChamberPiece2 createPiece(List pieces, Random random, int x, int y, int z, int facing, int componentType) {
		BoundingBox box;

		// The box is 5 by 5 by 7 with offsets -1, -1, 0 from (x, y, z), turned by facing; null is
		// returned when isHighLevel rejects it or any listed piece already overlaps it.
		if (StructurePiece.isHighLevel(box = BoundingBox.createOffset(x, y, z, -1, -1, 0, 5, 5, 7, facing)) && PieceRegistry.findIntersecting(pieces, box) == null) {
			return new ChamberPiece2(componentType, random, box, facing);
		} else {
			return null;
		}
	}

	@Override
	public final boolean generateBody(World world, Random random, BoundingBox box) {
		if (hasLiquidInBox(world, box)) {
			return false;
		} else {
			this.fillRandom(world, box, 0, 0, 0, 4, 4, 6, true, random, StructureGenerator.getInstance());
			this.placeDoor(world, box, this.orientation, 1, 1, 0);
			this.addBlocks(world, box, DoorType.WOODEN_DOOR, 1, 1, 6);
			// Each cobweb, at x 1 or 3 and z 1 or 5, has its own 10 percent chance.
			this.placeWithChance(world, box, random, 0.1F, 1, 2, 1, ResourceTable.cobweb, 0);
			this.placeWithChance(world, box, random, 0.1F, 3, 2, 1, ResourceTable.cobweb, 0);
			this.placeWithChance(world, box, random, 0.1F, 1, 2, 5, ResourceTable.cobweb, 0);
			this.placeWithChance(world, box, random, 0.1F, 3, 2, 5, ResourceTable.cobweb, 0);
			Block block;

			// The x=0 wall span, y 1 to 3 and z 2 to 4, is cleared only when hasLeftDoor is set,
			// where the left child joins; the x=4 span likewise for the right child.
			if (this.hasLeftDoor) {
        		block = ResourceTable.air;
				this.fillBox(world, box, 0, 1, 2, 0, 3, 4, block, block, false);
			}

			if (this.hasRightDoor) {
        		block = ResourceTable.air;
				this.fillBox(world, box, 4, 1, 2, 4, 3, 4, block, block, false);
			}

			return true;
		}
	}

	public ChamberPiece2() {
	}

	@Override
	public final void addChildPieces(PieceRegistry start, List pieces, Random random) {
		// The second child is always requested; the side children follow only with their flag set,
		// so this order fixes which random values each child draws.
		this.createSecondChild((StartEntry)start, pieces, random, 1, 1);

		if (this.hasLeftDoor) {
			this.createFirstChild((StartEntry)start, pieces, random, 1, 2);
		}

		if (this.hasRightDoor) {
			this.createThirdChild((StartEntry)start, pieces, random, 1, 2);
		}
	}

	@Override
	public final void writeNbt(CompoundTag tag) {
		super.writeNbt(tag);
		// Keys 502 and 503 must stay identical to those read back in readNbt.
		tag.putBoolean(StringTable9.strings[502], this.hasLeftDoor);
		tag.putBoolean(StringTable9.strings[503], this.hasRightDoor);
	}

	public ChamberPiece2(int componentType, Random random, BoundingBox box, int facing) {
		super(componentType);
		this.height = facing;
		// Drawn before the two flags; each flag is true for one of the two nextInt(2) outcomes, so
		// both side openings appear in about one room in four.
		this.orientation = randomOrientation(random);
		this.boundingBox = box;
		this.hasLeftDoor = random.nextInt(2) == 0;
		this.hasRightDoor = random.nextInt(2) == 0;
	}

	@Override
	public final void readNbt(CompoundTag tag) {
		super.readNbt(tag);
		this.hasLeftDoor = tag.getBoolean(StringTable9.strings[502]);
		this.hasRightDoor = tag.getBoolean(StringTable9.strings[503]);
	}
}
