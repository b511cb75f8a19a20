package unnamed;

public final class RandomSourceDelegate extends AttachedFoliageBlock
{
	private LootTable sourceA;

	private MainMenuScreen2 sourceB;

	/**
	 * Resolves the same state of the stone block for every position.
	 */
	@Override public final ShaderParams resolveState(final int x, final int y)
	{
		final Block block = Blocks.stone;
		// The state depends only on this meta, never on x or y.
		final int meta = 1;
		return block.getStateAt(meta, 0);
	}

	public RandomSourceDelegate()
	{
		super(true);
	}
}
