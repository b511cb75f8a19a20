/*
 * Defines a fixed room piece of a generated structure, 7 by 11 by 7 blocks. createPiece places the
 * box relative to a start position and direction. It returns null when StructurePiece.isHighLevel
 * reports false or the box overlaps a piece already in the list, and otherwise builds the piece.
 * buildRooms writes blocks in coordinates local to the piece.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StructureRoomPiece extends BasePiece
{
	
	private ButtonFactory pieceData;
	private TargetSelector2 pieceType;

	public static StructureRoomPiece createPiece(List list, Random rand, 
		int inX, int inY, int inZ, int inDir, int componentType)
	{
		BoundingBox struc;
		struc = 
			BoundingBox.createOffset(
				inX, inY, inZ, -2, 0, 0, 7, 11, 7, inDir);
		return !StructurePiece.isHighLevel(struc) || 
			PieceRegistry.findIntersecting(list, struc) != null ? null : 
			new StructureRoomPiece(componentType, rand, struc, inDir);
	}

	public StructureRoomPiece(int componentType, Random rand, 
		BoundingBox struc, int dir)
	{
		super(componentType);
		// The direction is kept in the inherited height field.
		this.height = dir;
		this.boundingBox = struc;
	}

	@Override
	public final void addChildPieces(PieceRegistry pieceRegistry, List list, Random rand)
	{
		addRoomPieces(
			(RandomWorld)pieceRegistry, list, rand, 6, 2, false);
	}

	@Override
	public final boolean buildRooms(World world, Random rand, BoundingBox box)
	{
		Block wall = Blocks.wallBlock;
		// Local coordinates run 0 to 6 in x and z and 0 to 10 in y, matching the size given to
		// createOffset; y 0 to 1 is a solid wallBlock base.
		fillBox(world, box, 0, 0, 0, 6, 1, 6, wall, wall, false);
		Block roof = Blocks.roofBlock;
		// The roofBlock fill of y 2 to 10 comes first, so the wall fills listed after it are
		// placed over its edges.
		fillBox(world, box, 0, 2, 0, 6, 10, 6, roof, roof, false);
		Block wall2 = Blocks.wallBlock;
		// The z 0 side is walled only at x 0 to 1 and x 5 to 6, leaving x 2 to 4 open below the
		// fence and wall set at y 5 to 8 further down.
		fillBox(world, box, 0, 2, 0, 1, 8, 0, wall2, wall2, false);
		Block wall3 = Blocks.wallBlock;
		fillBox(world, box, 5, 2, 0, 6, 8, 0, wall3, wall3, false);
		Block wall4 = Blocks.wallBlock;
		fillBox(world, box, 0, 2, 1, 0, 8, 6, wall4, wall4, false);
		Block wall5 = Blocks.wallBlock;
		fillBox(world, box, 6, 2, 1, 6, 8, 6, wall5, wall5, false);
		Block wall6 = Blocks.wallBlock;
		fillBox(world, box, 1, 2, 6, 5, 8, 6, wall6, wall6, false);
		Block floor = Blocks.netherBrickFence;
		fillBox(world, box, 0, 3, 2, 0, 5, 4, floor, floor, false);
		Block floor2 = Blocks.netherBrickFence;
		fillBox(world, box, 6, 3, 2, 6, 5, 2, floor2, floor2, false);
		Block floor3 = Blocks.netherBrickFence;
		fillBox(world, box, 6, 3, 4, 6, 5, 4, floor3, floor3, false);
		placeBlock(world, Blocks.wallBlock, 0, 5, 2, 5, box);
		Block wall7 = Blocks.wallBlock;
		// Columns at z 5 rise one block per step from x 4 to x 1, with tops at y 3, 4, 5 and 6.
		fillBox(world, box, 4, 2, 5, 4, 3, 5, wall7, wall7, false);
		Block wall8 = Blocks.wallBlock;
		fillBox(world, box, 3, 2, 5, 3, 4, 5, wall8, wall8, false);
		Block wall9 = Blocks.wallBlock;
		fillBox(world, box, 2, 2, 5, 2, 5, 5, wall9, wall9, false);
		Block wall10 = Blocks.wallBlock;
		fillBox(world, box, 1, 2, 5, 1, 6, 5, wall10, wall10, false);
		Block wall11 = Blocks.wallBlock;
		fillBox(world, box, 1, 7, 1, 5, 7, 4, wall11, wall11, false);
		Block roof2 = Blocks.roofBlock;
		fillBox(world, box, 6, 8, 2, 6, 8, 4, roof2, roof2, false);
		Block wall12 = Blocks.wallBlock;
		fillBox(world, box, 2, 6, 0, 4, 8, 0, wall12, wall12, false);
		Block floor4 = Blocks.netherBrickFence;
		fillBox(world, box, 2, 5, 0, 4, 5, 0, floor4, floor4, false);
		for (int x = 0; x <= 6; x++)
		{
			for (int z = 0; z <= 6; z++)
			{
				// Places wallBlock at y -1 under all 49 columns of the 7 by 7 footprint.
				placeBlockInBox(world, Blocks.wallBlock, 0, x, -1, z, box);
			}
		}
		return true;
	}

	public StructureRoomPiece()
	{
		//empty constructor
	}
}
