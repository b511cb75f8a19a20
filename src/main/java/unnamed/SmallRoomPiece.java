/*
 * Generates a 5x5x5 room piece for a structure. createPiece builds the piece only if its box
 * passes isHighLevel and overlaps no existing piece. When the room is generated, it is filled,
 * gets an entrance at local (1,1,0) and has an opening carved in one wall chosen by variant.
 * addChildPieces then attaches a child on the matching side.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SmallRoomPiece extends ComposedPiece
{
	public SmallRoomPiece(int type, Random random, BoundingBox box, int variantIn)
	{
		super(type);
		variant = variantIn;
		height = variantIn;
		orientation = randomOrientation(random);
		boundingBox = box;
	}
	
	@Override
	public boolean addComponentParts(World worldIn, Random randomIn, BoundingBox structureBoundingBoxIn)
	{
		// Any liquid in the clipped box stops generation and returns false.
		if (hasLiquidInBox(worldIn, structureBoundingBoxIn))
		{
			return false;
		}
		else
		{
			fillRandom(worldIn, structureBoundingBoxIn, 0, 0, 0, 4, 4, 4, true, randomIn, StructureGenerator.getInstance());
			placeEntrance(worldIn, structureBoundingBoxIn, orientation, 1, 1, 0);
			
			// Variants 2 and 3 open the wall at x = 0, and every other variant opens x = 4; either
			// way the opening is air over y 1..3 and z 1..3.
			if (variant != 2 && variant != 3)
			{
				fillBox(worldIn, structureBoundingBoxIn, 4, 1, 1, 4, 3, 3, ResourceTable.air, ResourceTable.air, false);
			}
			else
			{
				fillBox(worldIn, structureBoundingBoxIn, 0, 1, 1, 0, 3, 3, ResourceTable.air, ResourceTable.air, false);
			}
			
			return true;
		}
	}
	
	public static SmallRoomPiece createPiece(List pieces, Random random, int x, int y, int z, int variantIn, int type)
	{
		BoundingBox box = BoundingBox.createOffset(x, y, z, -1, -1, 0, 5, 5, 5, variantIn);
		return (StructurePiece.isHighLevel(box)) && (PieceRegistry.findIntersecting(pieces, box) == null) ? new SmallRoomPiece(type, random, box, variantIn) : null;
	}
	
	@Override
	public void addChildPieces(PieceRegistry start, List pieces, Random random)
	{
		// The child choice mirrors the opening chosen in addComponentParts: variants 2 and 3 use
		// createFirstChild, and the rest use createThirdChild.
		if (variant != 2 && variant != 3)
		{
			createThirdChild((StartEntry)start, pieces, random, 1, 1);
		}
		else
		{
			createFirstChild((StartEntry)start, pieces, random, 1, 1);
		}
	}
	
	public SmallRoomPiece() {}
}
