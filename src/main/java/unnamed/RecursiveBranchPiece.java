/*
 * Builds one piece of a branching structure. tryCreateBranch proposes a box for one of four
 * orientations and returns null when the box overlaps a piece already in the list. The constructor
 * stores that box with a branch type and sets hasExtraBranches for tall boxes. addComponentParts
 * then fills the box's shell, corner pillars and floor gaps, and addChildPieces asks BranchPlacer
 * for further branches on the box's sides. writeNbt and readNbt persist only the type and the
 * extra-branch flag.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class RecursiveBranchPiece extends PieceRegistry
{
	private BaseRecord placement;
	private ProfileCapeHolder options;
	private int branchType;
	/**
	 * Set from the box height at construction, so a tall box gets an upper storey and up to four
	 * upper branches.
	 */
	private boolean hasExtraBranches;
	@Override
	public final void writeNbt(CompoundTag data)
	{
		data.setBoolean(StringTable9.strings[76], this.hasExtraBranches);
		data.setInteger(LangStrings.strings[130], this.branchType);
	}
	public static BoundingBox tryCreateBranch(List list, Random rand, int x, int y, int z, int orientation)
	{
		// The piece starts one column wide at x, z, with y + 2 given as its upper height.
		BoundingBox box = new BoundingBox(x, y, z, x, y + 2, z);

		// One call in four raises maxY by 4; this extra height is what makes getYSize exceed 3 in
		// the constructor.
		if (rand.nextInt(4) == 0)
			box.maxY += 4;

		// Each case widens the box to five columns across and pushes it four blocks away from x,
		// z. For example, orientation 0 spans x - 1 to x + 3 and moves maxZ to z + 4. Any other
		// value leaves the column unchanged.
		switch (orientation)
		{
		case 0:
			box.minX = x - 1;
			box.maxX2 = x + 3;
			box.maxZ = z + 4;
			break;
		case 1:
			box.minX = x - 4;
			box.minZ = z - 1;
			box.maxZ = z + 3;
			break;
		case 2:
			box.minX = x - 1;
			box.maxX2 = x + 3;
			box.minZ = z - 4;
			break;
		case 3:
			box.maxX2 = x + 4;
			box.minZ = z - 1;
			box.maxZ = z + 3;
		}

		// Callers get null on any overlap and must test for it before building a piece.
		return PieceRegistry.findIntersecting(list, box) != null ? null : box;
	}
	@Override
	public final boolean addComponentParts(World world, Random rand, BoundingBox box)
	{
		// Returns false without placing anything, so the piece is left unbuilt in this area.
		if (this.collidesWith(world, box))
			return false;

		if (this.hasExtraBranches)
		{
			Block sideMat = Blocks.renderPass;
			// Each pair of fills, one narrowed by a block in x and one in z, gives a cross-shaped
			// section with the four outer corners left out. This branch fills a lower band from
			// maxX to maxX + 2 and an upper band from maxY - 2 to maxY. The fifth fill is a layer
			// at maxX + 3, narrowed on both axes.
			this.fillBox(world, box, this.boundingBox.minX + 1, this.boundingBox.maxX, this.boundingBox.minZ, this.boundingBox.maxX2 - 1, this.boundingBox.maxX + 3 - 1, this.boundingBox.maxZ, sideMat, sideMat, false);
			this.fillBox(world, box, this.boundingBox.minX, this.boundingBox.maxX, this.boundingBox.minZ + 1, this.boundingBox.maxX2, this.boundingBox.maxX + 3 - 1, this.boundingBox.maxZ - 1, sideMat, sideMat, false);
			this.fillBox(world, box, this.boundingBox.minX + 1, this.boundingBox.maxY - 2, this.boundingBox.minZ, this.boundingBox.maxX2 - 1, this.boundingBox.maxY, this.boundingBox.maxZ, sideMat, sideMat, false);
			this.fillBox(world, box, this.boundingBox.minX, this.boundingBox.maxY - 2, this.boundingBox.minZ + 1, this.boundingBox.maxX2, this.boundingBox.maxY, this.boundingBox.maxZ - 1, sideMat, sideMat, false);
			this.fillBox(world, box, this.boundingBox.minX + 1, this.boundingBox.maxX + 3, this.boundingBox.minZ + 1, this.boundingBox.maxX2 - 1, this.boundingBox.maxX + 3, this.boundingBox.maxZ - 1, sideMat, sideMat, false);
		}
		else
		{
			Block sideMat = Blocks.renderPass;
			// One cross-shaped section covers the full height from maxX to maxY.
			this.fillBox(world, box, this.boundingBox.minX + 1, this.boundingBox.maxX, this.boundingBox.minZ, this.boundingBox.maxX2 - 1, this.boundingBox.maxY, this.boundingBox.maxZ, sideMat, sideMat, false);
			this.fillBox(world, box, this.boundingBox.minX, this.boundingBox.maxX, this.boundingBox.minZ + 1, this.boundingBox.maxX2, this.boundingBox.maxY, this.boundingBox.maxZ - 1, sideMat, sideMat, false);
		}

		// corner pillars
		this.fillBox(world, box, this.boundingBox.minX + 1, this.boundingBox.maxX, this.boundingBox.minZ + 1, this.boundingBox.minX + 1, this.boundingBox.maxY, this.boundingBox.minZ + 1, Blocks.filler, Blocks.renderPass, false);
		this.fillBox(world, box, this.boundingBox.minX + 1, this.boundingBox.maxX, this.boundingBox.maxZ - 1, this.boundingBox.minX + 1, this.boundingBox.maxY, this.boundingBox.maxZ - 1, Blocks.filler, Blocks.renderPass, false);
		this.fillBox(world, box, this.boundingBox.maxX2 - 1, this.boundingBox.maxX, this.boundingBox.minZ + 1, this.boundingBox.maxX2 - 1, this.boundingBox.maxY, this.boundingBox.minZ + 1, Blocks.filler, Blocks.renderPass, false);
		this.fillBox(world, box, this.boundingBox.maxX2 - 1, this.boundingBox.maxX, this.boundingBox.maxZ - 1, this.boundingBox.maxX2 - 1, this.boundingBox.maxY, this.boundingBox.maxZ - 1, Blocks.filler, Blocks.renderPass, false);

		// fill air gaps in the floor below the piece
		for (int x = this.boundingBox.minX; x <= this.boundingBox.maxX2; ++x)
		{
			for (int z = this.boundingBox.minZ; z <= this.boundingBox.maxZ; ++z)
			{
				Block id;

				if ((id = this.getBlockAt(world, x, this.boundingBox.maxX - 1, z, box)).material == Material3.air)
					this.placeBlock(world, Blocks.filler, 0, x, this.boundingBox.maxX - 1, z, box);
			}
		}

		return true;
	}
	public RecursiveBranchPiece()
	{
	}
	/**
	 * Passes depth to the superclass; the no-argument constructor leaves these fields at their
	 * defaults until readNbt sets them.
	 */
	public RecursiveBranchPiece(int depth, Random rand, BoundingBox box, int type)
	{
		super(depth);
		this.branchType = type;
		this.boundingBox = box;
		this.hasExtraBranches = box.getYSize() > 3;
	}
	@Override
	public final void addChildPieces(PieceRegistry piece, List list, Random rand)
	{
		int depth = this.depth;

		// Each type places three ground-level branches and leaves out orientation (type + 2) mod
		// 4. So type 0 skips 2, type 1 skips 3, type 2 skips 0 and type 3 skips 1.
		switch (this.branchType)
		{
		case 0:
			BranchPlacer.placeBranch(piece, list, rand, this.boundingBox.minX + 1, this.boundingBox.maxX, this.boundingBox.maxZ + 1, 0, depth);
			BranchPlacer.placeBranch(piece, list, rand, this.boundingBox.minX - 1, this.boundingBox.maxX, this.boundingBox.minZ + 1, 1, depth);
			BranchPlacer.placeBranch(piece, list, rand, this.boundingBox.maxX2 + 1, this.boundingBox.maxX, this.boundingBox.minZ + 1, 3, depth);
			break;
		case 1:
			BranchPlacer.placeBranch(piece, list, rand, this.boundingBox.minX + 1, this.boundingBox.maxX, this.boundingBox.minZ - 1, 2, depth);
			BranchPlacer.placeBranch(piece, list, rand, this.boundingBox.minX + 1, this.boundingBox.maxX, this.boundingBox.maxZ + 1, 0, depth);
			BranchPlacer.placeBranch(piece, list, rand, this.boundingBox.minX - 1, this.boundingBox.maxX, this.boundingBox.minZ + 1, 1, depth);
			break;
		case 2:
			BranchPlacer.placeBranch(piece, list, rand, this.boundingBox.minX + 1, this.boundingBox.maxX, this.boundingBox.minZ - 1, 2, depth);
			BranchPlacer.placeBranch(piece, list, rand, this.boundingBox.minX - 1, this.boundingBox.maxX, this.boundingBox.minZ + 1, 1, depth);
			BranchPlacer.placeBranch(piece, list, rand, this.boundingBox.maxX2 + 1, this.boundingBox.maxX, this.boundingBox.minZ + 1, 3, depth);
			break;
		case 3:
			BranchPlacer.placeBranch(piece, list, rand, this.boundingBox.minX + 1, this.boundingBox.maxX, this.boundingBox.minZ - 1, 2, depth);
			BranchPlacer.placeBranch(piece, list, rand, this.boundingBox.minX + 1, this.boundingBox.maxX, this.boundingBox.maxZ + 1, 0, depth);
			BranchPlacer.placeBranch(piece, list, rand, this.boundingBox.maxX2 + 1, this.boundingBox.maxX, this.boundingBox.minZ + 1, 3, depth);
		}

		// Each upper branch has an even chance of being placed, at height maxX + 4. The four
		// nextBoolean calls run in a fixed order, so reordering them changes the layout produced
		// from the same seed.
		if (this.hasExtraBranches)
		{
			if (rand.nextBoolean())
				BranchPlacer.placeBranch(piece, list, rand, this.boundingBox.minX + 1, this.boundingBox.maxX + 3 + 1, this.boundingBox.minZ - 1, 2, depth);

			if (rand.nextBoolean())
				BranchPlacer.placeBranch(piece, list, rand, this.boundingBox.minX - 1, this.boundingBox.maxX + 3 + 1, this.boundingBox.minZ + 1, 1, depth);

			if (rand.nextBoolean())
				BranchPlacer.placeBranch(piece, list, rand, this.boundingBox.maxX2 + 1, this.boundingBox.maxX + 3 + 1, this.boundingBox.minZ + 1, 3, depth);

			if (rand.nextBoolean())
				BranchPlacer.placeBranch(piece, list, rand, this.boundingBox.minX + 1, this.boundingBox.maxX + 3 + 1, this.boundingBox.maxZ + 1, 0, depth);
		}
	}
	@Override
	public final void readNbt(CompoundTag data)
	{
		// The keys must match writeNbt, since the box itself is not stored under them.
		this.hasExtraBranches = data.getBoolean(StringTable9.strings[76]);
		this.branchType = data.getInt(LangStrings.strings[130]);
	}
}
