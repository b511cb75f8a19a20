package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Room piece that is 11 by 7 by 11 blocks, furnished at random as one of five variants.
 */
public class DungeonRoomPiece extends ComposedPiece
{

	public DungeonRoomPiece(int i, Random random, BoundingBox boundingbox, int j)
	{
		super(i);
		height = j;
		orientation = randomOrientation(random);
		boundingBox = boundingbox;
		// Values 0 to 4. Variants 3 and 4 have no case in generateIn, so those rooms get only the
		// shell, door and patched walls.
		variant = random.nextInt(5);
	}

	@Override
	public final void addComponentParts(PieceRegistry structureStart,
	                                    List pieces, Random random)
	{
		// The children draw from the shared random in this order, so reordering these calls
		// changes the layout for the same seed.
		createSecondChild((StartEntry) structureStart, pieces, random, 4,
		                      1);
		createFirstChild((StartEntry) structureStart, pieces, random, 1, 4);
		createThirdChild((StartEntry) structureStart, pieces, random, 1, 4);
	}

	/**
	 * Returns null when the box is rejected by isValidTag or overlaps an existing piece, so
	 * callers must check for null.
	 */
	public static DungeonRoomPiece createPiece(List pieces,
	                                           Random random, int x, int y, int z,
	                                           int orientation, int height)
	{
		// Offsets -4, -1, 0 put the given point at local (4, 1, 0), which is where generateIn
		// places the door. Local coordinates then run 0 to 10, 0 to 6, 0 to 10.
		BoundingBox boundingbox = BoundingBox.createOffset(x, y, z, -4,
		                                                     -1, 0, 11, 7, 11, orientation);
		return !isValidTag(
		        boundingbox) || PieceRegistry.findOverlapping(pieces, boundingbox) != null ? null
		                  : new DungeonRoomPiece(height, random, boundingbox, orientation);
	}

	@Override
	public final boolean generateIn(World world, Random random,
	                                BoundingBox boundingbox)
	{
		// Returns false without placing anything when the area is blocked.
		if (isBlocked(world, boundingbox))
		{
			return false;
		}
		fillWithRandomBlocks(world, boundingbox, 0, 0, 0, 10, 6, 10, true, random,
		                   StructureGenerator.getInstance());
		placeDoor(world, boundingbox, orientation, 4, 1, 0);
		Block c = Blocks.edgeBlock;
		// These three fills cover 3-wide, 3-high patches on the far wall and both side walls.
		fillWithBlocks(world, boundingbox, 4, 1, 10, 6, 3, 10, c, c, false);
		c = Blocks.edgeBlock;
		fillWithBlocks(world, boundingbox, 0, 1, 4, 0, 3, 6, c, c, false);
		c = Blocks.edgeBlock;
		fillWithBlocks(world, boundingbox, 10, 1, 4, 10, 3, 6, c, c, false);
		switch (variant)
		{
		case 0:
			placeBlock(world, Blocks.lightBlock, 0, 5, 1, 5, boundingbox);
			placeBlock(world, Blocks.lightBlock, 0, 5, 2, 5, boundingbox);
			placeBlock(world, Blocks.lightBlock, 0, 5, 3, 5, boundingbox);
			placeBlock(world, Blocks.ceilingBlock, 0, 4, 3, 5,
			               boundingbox);
			placeBlock(world, Blocks.ceilingBlock, 0, 6, 3, 5,
			               boundingbox);
			placeBlock(world, Blocks.ceilingBlock, 0, 5, 3, 4,
			               boundingbox);
			placeBlock(world, Blocks.ceilingBlock, 0, 5, 3, 6,
			               boundingbox);
			placeBlock(world, Blocks.carpetBlock, 0, 4, 1, 4,
			               boundingbox);
			placeBlock(world, Blocks.carpetBlock, 0, 4, 1, 5,
			               boundingbox);
			placeBlock(world, Blocks.carpetBlock, 0, 4, 1, 6,
			               boundingbox);
			placeBlock(world, Blocks.carpetBlock, 0, 6, 1, 4,
			               boundingbox);
			placeBlock(world, Blocks.carpetBlock, 0, 6, 1, 5,
			               boundingbox);
			placeBlock(world, Blocks.carpetBlock, 0, 6, 1, 6,
			               boundingbox);
			placeBlock(world, Blocks.carpetBlock, 0, 5, 1, 4,
			               boundingbox);
			placeBlock(world, Blocks.carpetBlock, 0, 5, 1, 6,
			               boundingbox);
			break;

		case 1:
			// Draws a square ring from 3 to 7 on both axes at floor level. Each corner is placed
			// twice.
			for (int i = 0; i < 5; i++)
			{
				placeBlock(world, Blocks.lightBlock, 0, 3, 1, 3 + i,
				               boundingbox);
				placeBlock(world, Blocks.lightBlock, 0, 7, 1, 3 + i,
				               boundingbox);
				placeBlock(world, Blocks.lightBlock, 0, 3 + i, 1, 3,
				               boundingbox);
				placeBlock(world, Blocks.lightBlock, 0, 3 + i, 1, 7,
				               boundingbox);
			}

			placeBlock(world, Blocks.lightBlock, 0, 5, 1, 5, boundingbox);
			placeBlock(world, Blocks.lightBlock, 0, 5, 2, 5, boundingbox);
			placeBlock(world, Blocks.lightBlock, 0, 5, 3, 5, boundingbox);
			placeBlock(world, Blocks.shelfBlock, 0, 5, 4, 5, boundingbox);
			break;

		case 2:
			for (int j = 1; j <= 9; j++)
			{
				placeBlock(world, Blocks.frameBlock, 0, 1, 3, j,
				               boundingbox);
				placeBlock(world, Blocks.frameBlock, 0, 9, 3, j,
				               boundingbox);
			}

			for (int k = 1; k <= 9; k++)
			{
				placeBlock(world, Blocks.frameBlock, 0, k, 3, 1,
				               boundingbox);
				placeBlock(world, Blocks.frameBlock, 0, k, 3, 9,
				               boundingbox);
			}

			placeBlock(world, Blocks.frameBlock, 0, 5, 1, 4, boundingbox);
			placeBlock(world, Blocks.frameBlock, 0, 5, 1, 6, boundingbox);
			placeBlock(world, Blocks.frameBlock, 0, 5, 3, 4, boundingbox);
			placeBlock(world, Blocks.frameBlock, 0, 5, 3, 6, boundingbox);
			placeBlock(world, Blocks.frameBlock, 0, 4, 1, 5, boundingbox);
			placeBlock(world, Blocks.frameBlock, 0, 6, 1, 5, boundingbox);
			placeBlock(world, Blocks.frameBlock, 0, 4, 3, 5, boundingbox);
			placeBlock(world, Blocks.frameBlock, 0, 6, 3, 5, boundingbox);
			for (int l = 1; l <= 3; l++)
			{
				placeBlock(world, Blocks.frameBlock, 0, 4, l, 4,
				               boundingbox);
				placeBlock(world, Blocks.frameBlock, 0, 6, l, 4,
				               boundingbox);
				placeBlock(world, Blocks.frameBlock, 0, 4, l, 6,
				               boundingbox);
				placeBlock(world, Blocks.frameBlock, 0, 6, l, 6,
				               boundingbox);
			}

			placeBlock(world, Blocks.ceilingBlock, 0, 5, 3, 5, boundingbox);
			// Builds a 7 by 7 platform at y 3 with a 3 by 3 hole at x and z 4 to 6, which is 40
			// stairs. The frame and ceiling blocks placed inside the hole above are left as they
			// are.
			for (int i1 = 2; i1 <= 8; i1++)
			{
				placeBlock(world, Blocks.stairBlock, 0, 2, 3, i1,
				               boundingbox);
				placeBlock(world, Blocks.stairBlock, 0, 3, 3, i1,
				               boundingbox);
				if (i1 <= 3 || i1 >= 7)
				{
					placeBlock(world, Blocks.stairBlock, 0, 4, 3, i1,
					               boundingbox);
					placeBlock(world, Blocks.stairBlock, 0, 5, 3, i1,
					               boundingbox);
					placeBlock(world, Blocks.stairBlock, 0, 6, 3, i1,
					               boundingbox);
				}
				placeBlock(world, Blocks.stairBlock, 0, 7, 3, i1,
				               boundingbox);
				placeBlock(world, Blocks.stairBlock, 0, 8, 3, i1,
				               boundingbox);
			}

			placeBlock(world, Blocks.blockOptions,
			               pickBlock(Blocks.blockOptions, 4), 9, 1, 3,
			               boundingbox);
			placeBlock(world, Blocks.blockOptions,
			               pickBlock(Blocks.blockOptions, 4), 9, 2, 3,
			               boundingbox);
			placeBlock(world, Blocks.blockOptions,
			               pickBlock(Blocks.blockOptions, 4), 9, 3, 3,
			               boundingbox);
			// Sits at y 4, on top of the platform. The loot pool is the templates plus one
			// enchanted item, and the count is 1 to 4.
			addChest(world, boundingbox, random, 3, 4, 8, SpawnEntry
			             .concat(pieceTemplates,
			                     new SpawnEntry[] {
			                                 EnchantedItem.randomEnchantedItem(random,
			                                                                   1, 1, 1) }),
			         1 + random.nextInt(4));
			break;
		}
		return true;
	}

	@Override
	public final void readAdditional(CompoundTag compound)
	{
		super.readAdditional(compound);
		// Must use the same key as writeAdditional so a saved variant loads back unchanged.
		variant = compound.getInt(ChunkStrings.stringTable[403]);
	}

	@Override
	public final void writeAdditional(CompoundTag compound)
	{
		super.writeAdditional(compound);
		compound.setInteger(ChunkStrings.stringTable[403], variant);
	}

	public DungeonRoomPiece()
	{
	}

	private ModelBase2 roomType;

	private int variant;
	private static SpawnEntry pieceTemplates[] = {
		new SpawnEntry(Blocks2.floorBlock, 0, 1, 5, 10),
		new SpawnEntry(Blocks2.wallBlock, 0, 1, 3, 5),
		new SpawnEntry(Blocks2.cornerBlock, 0, 4, 9, 5),
		new SpawnEntry(Blocks2.pillarBlock, 0, 3, 8, 10),
		new SpawnEntry(Blocks2.trimBlock, 0, 1, 3, 15),
		new SpawnEntry(Blocks2.lightBlock, 0, 1, 3, 15),
		new SpawnEntry(Blocks2.doorBlock, 0, 1, 1, 1)
	};
}
