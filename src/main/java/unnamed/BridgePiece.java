package unnamed;

import java.util.List;
import java.util.Random;

public class BridgePiece extends BasePiece {
	private PlatformDetector platformDetector;
	private NamedType namedType;

	public BridgePiece(int type, Random random, BoundingBox box, int height) {
		super(type);
		this.height = height;
		this.boundingBox = box;
	}

	public static BridgePiece createPiece(List pieces, Random random, int x,
			int y, int z, int height, int type) {
		// Box is 5 wide, 10 high and 19 long, offset by -1, -3, 0 from x, y, z.
		BoundingBox box = BoundingBox.createOffset(x, y, z, -1, -3, 0, 5,
				10, 19, height);
		// Null when the box is invalid or overlaps an existing piece.
		return StructurePiece.isHighLevel(box)
				&& PieceRegistry.findIntersecting(pieces, box) == null ? new BridgePiece(
				type, random, box, height) : null;
	}

	public BridgePiece() {
	}

	@Override
	public final void addComponents(PieceRegistry piece, List pieces, Random random) {
		fillRoom((RandomWorld) piece, pieces, random, 1, 3, false);
	}

	@Override
	public final boolean addComponentParts(World world, Random random,
			BoundingBox box) {
		// Solid deck at y3-4 covers the whole 5 by 19 footprint.
		fillBox(world, box, 0, 3, 0, 4, 4, 18, Blocks.solid, Blocks.solid, false);
		fillBox(world, box, 1, 5, 0, 3, 7, 18, Blocks.empty, Blocks.empty, false);
		fillBox(world, box, 0, 5, 0, 0, 5, 18, Blocks.solid, Blocks.solid, false);
		fillBox(world, box, 4, 5, 0, 4, 5, 18, Blocks.solid, Blocks.solid, false);
		fillBox(world, box, 0, 2, 0, 4, 2, 5, Blocks.solid, Blocks.solid, false);
		fillBox(world, box, 0, 2, 13, 4, 2, 18, Blocks.solid, Blocks.solid, false);
		fillBox(world, box, 0, 0, 0, 4, 1, 3, Blocks.solid, Blocks.solid, false);
		fillBox(world, box, 0, 0, 15, 4, 1, 18, Blocks.solid, Blocks.solid, false);

		int x;
		int z;
		// 18 - z mirrors each step, filling y=-1 under z 0-2 and 16-18.
		for (x = 0; x <= 4; ++x) {
			for (z = 0; z <= 2; ++z) {
				placeBlock(world, Blocks.solid, 0, x, -1, z, box);
				placeBlock(world, Blocks.solid, 0, x, -1, 18 - z, box);
			}
		}

		// Railing posts stand at z 1, 4, 14 and 17 on both edges, x0 and x4.
		fillBox(world, box, 0, 1, 1, 0, 4, 1, Blocks.railing, Blocks.railing, false);
		fillBox(world, box, 0, 3, 4, 0, 4, 4, Blocks.railing, Blocks.railing, false);
		fillBox(world, box, 0, 3, 14, 0, 4, 14, Blocks.railing, Blocks.railing, false);
		fillBox(world, box, 0, 1, 17, 0, 4, 17, Blocks.railing, Blocks.railing, false);
		fillBox(world, box, 4, 1, 1, 4, 4, 1, Blocks.railing, Blocks.railing, false);
		fillBox(world, box, 4, 3, 4, 4, 4, 4, Blocks.railing, Blocks.railing, false);
		fillBox(world, box, 4, 3, 14, 4, 4, 14, Blocks.railing, Blocks.railing, false);
		fillBox(world, box, 4, 1, 17, 4, 4, 17, Blocks.railing, Blocks.railing, false);
		return true;
	}
}
