package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Room piece that is 11 by 7 by 11 blocks, furnished at random as one of five variants. It is the
 * stronghold table's room with three exits and no shelves (weight 10, at most 6): the library is the
 * other room of that weight, and the two weight-20 pieces beside it are turns.
 */
public class MansionPiece extends ComposedPiece
{

	public MansionPiece(int i, Random random, BoundingBox boundingbox, int j)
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
	public final void createChildren(PieceRegistry structureStart,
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
	public static MansionPiece tryCreate(List pieces,
	                                           Random random, int x, int y, int z,
	                                           int orientation, int height)
	{
		// Offsets -4, -1, 0 put the given point at local (4, 1, 0), which is where generateIn
		// places the door. Local coordinates then run 0 to 10, 0 to 6, 0 to 10.
		BoundingBox boundingbox = BoundingBox.createOffset(x, y, z, -4,
		                                                     -1, 0, 11, 7, 11, orientation);
		return !isValidTag(
		        boundingbox) || PieceRegistry.findIntersecting(pieces, boundingbox) != null ? null
		                  : new MansionPiece(height, random, boundingbox, orientation);
	}

	@Override
	public final boolean addComponentParts(World world, Random random,
	                                BoundingBox boundingbox)
	{
		// Returns false without placing anything when the area is blocked.
		if (hasLiquidInBox(world, boundingbox))
		{
			return false;
		}
		fillBoxRandomly(world, boundingbox, 0, 0, 0, 10, 6, 10, true, random,
		                   StructureGenerator.getInstance());
		placeDoor(world, boundingbox, orientation, 4, 1, 0);
		Block c = Blocks.edgeBlock;
		// These three fills cover 3-wide, 3-high patches on the far wall and both side walls.
		fillBoxWithBlocks(world, boundingbox, 4, 1, 10, 6, 3, 10, c, c, false);
		c = Blocks.edgeBlock;
		fillBoxWithBlocks(world, boundingbox, 0, 1, 4, 0, 3, 6, c, c, false);
		c = Blocks.edgeBlock;
		fillBoxWithBlocks(world, boundingbox, 10, 1, 4, 10, 3, 6, c, c, false);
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
				placeBlock(world, Blocks.planks, 0, 1, 3, j,
				               boundingbox);
				placeBlock(world, Blocks.planks, 0, 9, 3, j,
				               boundingbox);
			}

			for (int k = 1; k <= 9; k++)
			{
				placeBlock(world, Blocks.planks, 0, k, 3, 1,
				               boundingbox);
				placeBlock(world, Blocks.planks, 0, k, 3, 9,
				               boundingbox);
			}

			placeBlock(world, Blocks.planks, 0, 5, 1, 4, boundingbox);
			placeBlock(world, Blocks.planks, 0, 5, 1, 6, boundingbox);
			placeBlock(world, Blocks.planks, 0, 5, 3, 4, boundingbox);
			placeBlock(world, Blocks.planks, 0, 5, 3, 6, boundingbox);
			placeBlock(world, Blocks.planks, 0, 4, 1, 5, boundingbox);
			placeBlock(world, Blocks.planks, 0, 6, 1, 5, boundingbox);
			placeBlock(world, Blocks.planks, 0, 4, 3, 5, boundingbox);
			placeBlock(world, Blocks.planks, 0, 6, 3, 5, boundingbox);
			for (int l = 1; l <= 3; l++)
			{
				placeBlock(world, Blocks.planks, 0, 4, l, 4,
				               boundingbox);
				placeBlock(world, Blocks.planks, 0, 6, l, 4,
				               boundingbox);
				placeBlock(world, Blocks.planks, 0, 4, l, 6,
				               boundingbox);
				placeBlock(world, Blocks.planks, 0, 6, l, 6,
				               boundingbox);
			}

			placeBlock(world, Blocks.ceilingBlock, 0, 5, 3, 5, boundingbox);
			// Builds a 7 by 7 platform at y 3 with a 3 by 3 hole at x and z 4 to 6, which is 40
			// slabs. The frame and ceiling blocks placed inside the hole above are left as they
			// are.
			for (int i1 = 2; i1 <= 8; i1++)
			{
				placeBlock(world, Blocks.wooden_slab, 0, 2, 3, i1,
				               boundingbox);
				placeBlock(world, Blocks.wooden_slab, 0, 3, 3, i1,
				               boundingbox);
				if (i1 <= 3 || i1 >= 7)
				{
					placeBlock(world, Blocks.wooden_slab, 0, 4, 3, i1,
					               boundingbox);
					placeBlock(world, Blocks.wooden_slab, 0, 5, 3, i1,
					               boundingbox);
					placeBlock(world, Blocks.wooden_slab, 0, 6, 3, i1,
					               boundingbox);
				}
				placeBlock(world, Blocks.wooden_slab, 0, 7, 3, i1,
				               boundingbox);
				placeBlock(world, Blocks.wooden_slab, 0, 8, 3, i1,
				               boundingbox);
			}

			placeBlock(world, Blocks.blockOptions,
			               getMetadataWithOffset(Blocks.blockOptions, 4), 9, 1, 3,
			               boundingbox);
			placeBlock(world, Blocks.blockOptions,
			               getMetadataWithOffset(Blocks.blockOptions, 4), 9, 2, 3,
			               boundingbox);
			placeBlock(world, Blocks.blockOptions,
			               getMetadataWithOffset(Blocks.blockOptions, 4), 9, 3, 3,
			               boundingbox);
			// Sits at y 4, on top of the platform. The loot pool is the templates plus one
			// enchanted item, and the count is 1 to 4.
			createChest(world, boundingbox, random, 3, 4, 8, LootEntry
			             .concat(pieceTemplates,
			                     new LootEntry[] {
			                                 EnchantedItem.randomEnchantedItem(random,
			                                                                   1, 1, 1) }),
			         1 + random.nextInt(4));
			break;
		}
		return true;
	}

	@Override
	public final void readNbt(CompoundTag compound)
	{
		super.readNbt(compound);
		// Must use the same key as writeAdditional so a saved variant loads back unchanged.
		variant = compound.getInt(StringConstants3.stringTable[403]);
	}

	@Override
	public final void writeNbt(CompoundTag compound)
	{
		super.writeNbt(compound);
		compound.setInteger(StringConstants3.stringTable[403], variant);
	}

	public MansionPiece()
	{
	}

	private int variant;
	private static LootEntry pieceTemplates[] = {
		new LootEntry(GameItems.floorBlock, 0, 1, 5, 10),
		new LootEntry(GameItems.wallBlock, 0, 1, 3, 5),
		new LootEntry(GameItems.cornerBlock, 0, 4, 9, 5),
		new LootEntry(GameItems.pillarBlock, 0, 3, 8, 10),
		new LootEntry(GameItems.trimBlock, 0, 1, 3, 15),
		new LootEntry(GameItems.lightBlock, 0, 1, 3, 15),
		new LootEntry(GameItems.doorBlock, 0, 1, 1, 1)
	};
}
