package unnamed;

import java.util.Random;

public final class RandomDelayStrategy extends Block {


	/**
	 * Returns the quantity of items to drop on block destruction.
	 */
	@Override
	public final int quantityDroppedWithBonus(int chunk, Random random)
	{
		// chunk must be at least 0, since nextInt needs a positive bound; the sum goes to clampInt
		// with bounds 1 and 4.
		return MathUtil.clampInt(quantityDropped(random) + random
								.nextInt(chunk + 1), 1, 4);
	}

	@Override
	public final int quantityDropped(Random random)
	{
		// Gives 2, 3 or 4.
		return 2 + random.nextInt(3);
	}

	/**
	 * Returns the map color for the given metadata.
	 */
	@Override
	public final MapColor getMapColor(int i)
	{
		return MapColor.MAP_COLOR_0;
	}

	/**
	 * Returns the item dropped by this block.
	 */
	@Override
	public final Item createTileEntity(int i, Random random, int j)
	{
		return GameItems.stoneSlab;
	}
	
	public RandomDelayStrategy(Material3 material) {
		super(material);
		blockPathway = GameObjectType.BLOCK_REGISTRY;
	}
}
