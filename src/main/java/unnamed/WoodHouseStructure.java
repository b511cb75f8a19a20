/*
 * Defines a 9x5x11 structure piece. create places its bounding box from a start point and
 * direction, and rejects it if the box fails the height check or overlaps a piece already in the
 * list. placeParts then builds walls, bars and doors, clipped to the given box. The constructor
 * keeps dir in the height field and picks a random orientation, which addBlocks uses.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class WoodHouseStructure extends ComposedPiece
{

	private ValueMapping pieceData;


	@Override
	public final boolean placeParts(World world, Random r1, BoundingBox b)
	{
		if (isBlockedBy(world, b))
		{
			return false;
		}
		// The shell spans local 0..8, 0..4 and 0..10, matching the 9x5x11 box from create.
		fillRandom(world, b, 0, 0, 0, 8, 4, 10, true, r1, StructureGenerator.getInstance());
		addBlocks(world, b, orientation, 1, 1, 0);
		final Block opening = ResourceTable.air;
		// Clears an air opening 3 wide and 3 high in the far wall at z = 10.
		fillBox(world, b, 1, 1, 10, 3, 3, 10, opening, opening, false);
		fillRandom(world, b, 4, 1, 1, 4, 3, 1, false, r1, StructureGenerator.getInstance());
		fillRandom(world, b, 4, 1, 3, 4, 3, 3, false, r1, StructureGenerator.getInstance());
		fillRandom(world, b, 4, 1, 7, 4, 3, 7, false, r1, StructureGenerator.getInstance());
		fillRandom(world, b, 4, 1, 9, 4, 3, 9, false, r1, StructureGenerator.getInstance());
		final Block wall = ResourceTable.iron_bars;
		// Bars fill the dividing wall at z 4..6, and a second run extends from x 5 to 7 at z = 5.
		fillBox(world, b, 4, 1, 4, 4, 3, 6, wall, wall, false);
		final Block innerWall = ResourceTable.iron_bars;
		fillBox(world, b, 5, 1, 5, 7, 3, 5, innerWall, innerWall, false);
		placeBlock(world, ResourceTable.iron_bars, 0, 4, 3, 2, b);
		placeBlock(world, ResourceTable.iron_bars, 0, 4, 3, 8, b);
		placeBlock(world, ResourceTable.door, getFacingMeta(ResourceTable.door, 3), 4, 1, 2, b);
		// Each door takes two blocks: the lower half at y 1 with the facing metadata, and the
		// upper half at y 2 with 8 added.
		placeBlock(world, ResourceTable.door, getFacingMeta(ResourceTable.door, 3) + 8, 4, 2, 2, b);
		placeBlock(world, ResourceTable.door, getFacingMeta(ResourceTable.door, 3), 4, 1, 8, b);
		placeBlock(world, ResourceTable.door, getFacingMeta(ResourceTable.door, 3) + 8, 4, 2, 8, b);
		return true;
	}

	public static WoodHouseStructure tryCreate(List p, Random r, int x, int y, int z, int dir, int depth)
	{
		return create(p, r, x, y, z, dir, depth);
	}

	public static WoodHouseStructure create(List p, Random r, int x, int y, int z, int dir, int depth)
	{
		// The box is 9 by 5 by 11, offset by (-1, -1, 0) from the start point and turned by dir.
		BoundingBox box = BoundingBox.createOffset(x, y, z, -1, -1, 0, 9, 5, 11, dir);
		if (!StructurePiece.isHighLevel(box) || PieceRegistry.findIntersecting(p, box) != null)
		{
			return null;
		}
		return new WoodHouseStructure(depth, r, box, dir);
	}
	public WoodHouseStructure()
	{}
	public WoodHouseStructure(int depth, Random r, BoundingBox b, int dir)
	{
		super(depth);
		this.height = dir;
		this.orientation = randomOrientation(r);
		this.boundingBox = b;
	}
	@Override
	public final void createChildren(PieceRegistry p, List c, Random r)
	{
		// Adds one child piece with offsets 1 and 1. The cast means the registry passed in must be
		// a StartEntry.
		createSecondChild((StartEntry)p, c, r, 1, 1);
	}
}
