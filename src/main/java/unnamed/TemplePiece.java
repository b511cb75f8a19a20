/*
 * A nether brick structure piece that builds a sloped corridor 5 wide as ten slices along z.
 * createPiece places the piece only when its oriented bounding box is high enough and does not
 * overlap a piece already in the list. addComponentParts then draws each slice: a solid base up to
 * a floor that drops by one per slice, an air gap, a ceiling, side walls, stairs on the sloped
 * slices and fence pillars on even slices. addChildPieces delegates to buildRooms.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TemplePiece extends BasePiece {

	private RenderState renderState;
	private AbstractLinkedIterator template;
	@Override
	public final void addChildPieces(PieceRegistry piece, List pieces, Random random) {
		this.buildRooms((RandomWorld) piece, pieces, random, 1, 0, true);
	}

	public static TemplePiece createPiece(List pieces, Random random, int x, int y, int z, int offset, int type) {
		BoundingBox box;
		// The box reaches from offset -1, -7, 0 with size 5, 14, 10, turned by offset; the method
		// returns null if the level check fails or the box intersects another piece.
		if (StructurePiece.isHighLevel(box = BoundingBox.createOffset(x, y, z, -1, -7, 0, 5, 14, 10, offset))
				&& PieceRegistry.findIntersecting(pieces, box) == null) {
			return new TemplePiece(type, random, box, offset);
		} else {
			return null;
		}
	}

	public TemplePiece(int type, Random random, BoundingBox box, int offset) {
		super(type);
		// The orientation offset is stored in height.
		this.height = offset;
		this.boundingBox = box;
	}

	public TemplePiece() {
	}

	@Override
	public final boolean addComponentParts(World world, Random random, BoundingBox box) {
		// Chosen once, so every slice uses the same stair metadata.
		int cobbleMeta = this.pickMeta(Blocks.netherBrickStairs, 2);
		int depth = 0;

		while (true) {
			// Stops after slices 0 to 9 and reports success.
			if (depth > 9) {
				return true;
			}

			// Depth 0 gives floor 7 and ceiling 13 (14 capped); depth 3 gives 4 and 11; depth 6
			// gives 1 and 8; depth 9 gives 1 and 6, because floorY + 5 keeps the gap open once the
			// floor stops at 1.
			int floorY = Math.max(1, 7 - depth);
			int ceilingY = Math.min(Math.max(floorY + 5, 14 - depth), 13);
			int row = depth;
			Block wall = Blocks.netherBrick;
			this.fillBox(world, box, 0, 0, depth, 4, floorY, depth, wall, wall, false);
			Block moss = Blocks.air;
			// Clears the interior, x 1 to 3, between floor and ceiling, so walls and stairs are
			// placed into empty space.
			this.fillBox(world, box, 1, floorY + 1, depth, 3, ceilingY - 1, depth, moss, moss, false);
			// Stairs go only on the sloped slices 0 to 6.
			if (depth <= 6) {
				this.placeRandomBlock(world, Blocks.netherBrickStairs, cobbleMeta, 1, floorY + 1, depth, box);
				this.placeRandomBlock(world, Blocks.netherBrickStairs, cobbleMeta, 2, floorY + 1, depth, box);
				this.placeRandomBlock(world, Blocks.netherBrickStairs, cobbleMeta, 3, floorY + 1, depth, box);
			}

			Block ceiling = Blocks.netherBrick;
			this.fillBox(world, box, 0, ceilingY, depth, 4, ceilingY, depth, ceiling, ceiling, false);
			Block leftWall = Blocks.netherBrick;
			this.fillBox(world, box, 0, floorY + 1, depth, 0, ceilingY - 1, depth, leftWall, leftWall, false);
			Block rightWall = Blocks.netherBrick;
			this.fillBox(world, box, 4, floorY + 1, depth, 4, ceilingY - 1, depth, rightWall, rightWall, false);
			// Even slices get fences two and three blocks above the floor in both side walls.
			if ((depth & 1) == 0) {
				Block leftPillar = Blocks.netherBrickFence;
				this.fillBox(world, box, 0, floorY + 2, depth, 0, floorY + 3, depth, leftPillar, leftPillar, false);
				Block rightPillar = Blocks.netherBrickFence;
				this.fillBox(world, box, 4, floorY + 2, depth, 4, floorY + 3, depth, rightPillar, rightPillar, false);
			}

			for (int column = 0; column <= 4; ++column) {
				// Fills row y = -1 under the whole width of each slice.
				this.placeBlock(world, Blocks.netherBrick, 0, column, -1, row, box);
			}

			++depth;
		}
	}

}
