/*
 * Builds a 5 by 7 by 5 piece from fixed block layers with plank supports beneath, then requests
 * one stairs child. createPiece checks placement first; the constructor stores only the box and
 * facing and draws nothing from the random source.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StairPiece extends BasePiece {
    private ChecksumEncoder pieceData;

	public StairPiece() {
	}

	@Override
	public final boolean generateBody(World world, Random random, BoundingBox box) {
		Block block = ResourceTable.planks;
		// Later fills overwrite earlier ones: the cobblestone block at y 2 to 5 is replaced by
		// plank walls at x 0 and 4, and those walls get stone slabs at z 1 and 3, y 3 to 4.
		this.fillBox(world, box, 0, 0, 0, 4, 1, 4, block, block, false);
		block = ResourceTable.cobblestone;
		this.fillBox(world, box, 0, 2, 0, 4, 5, 4, block, block, false);
		block = ResourceTable.planks;
		this.fillBox(world, box, 0, 2, 0, 0, 5, 4, block, block, false);
		block = ResourceTable.planks;
		this.fillBox(world, box, 4, 2, 0, 4, 5, 4, block, block, false);
		block = ResourceTable.stoneSlab;
		this.fillBox(world, box, 0, 3, 1, 0, 4, 1, block, block, false);
		block = ResourceTable.stoneSlab;
		this.fillBox(world, box, 0, 3, 3, 0, 4, 3, block, block, false);
		block = ResourceTable.stoneSlab;
		this.fillBox(world, box, 4, 3, 1, 4, 4, 1, block, block, false);
		block = ResourceTable.stoneSlab;
		this.fillBox(world, box, 4, 3, 3, 4, 4, 3, block, block, false);
		block = ResourceTable.planks;
		this.fillBox(world, box, 0, 6, 0, 4, 6, 4, block, block, false);

		for(int x = 0; x <= 4; ++x) {
			for(int z = 0; z <= 4; ++z) {
				// All 25 floor columns, x and z 0 to 4, get plank supports from local y -1.
				this.placeSupport(world, ResourceTable.planks, 0, x, -1, z, box);
			}
		}

		return true;
	}

	public static StairPiece createPiece(List pieces, Random random, int x, int y, int z, int facing, int componentType) {
		BoundingBox box;

		// Offsets -1, 0, 0 and size 5, 7, 5; null means isHighLevel rejected the box or it
		// overlaps a listed piece.
		if (StructurePiece.isHighLevel(box = BoundingBox.createOffset(x, y, z, -1, 0, 0, 5, 7, 5, facing)) && PieceRegistry.findIntersecting(pieces, box) == null) {
			return new StairPiece(componentType, random, box, facing);
		} else {
			return null;
		}
	}

	public StairPiece(int componentType, Random random, BoundingBox box, int facing) {
		super(componentType);
		this.height = facing;
		this.boundingBox = box;
	}

	@Override
	public final void addChildPieces(PieceRegistry start, List pieces, Random random) {
		this.addStairs((RandomWorld)start, pieces, random, 1, 0, true);
	}
}
