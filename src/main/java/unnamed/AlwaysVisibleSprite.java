package unnamed;

/**
 * Slot whose item check ignores the stack and always passes.
 */
public final class AlwaysVisibleSprite extends TileState
{
	public AlwaysVisibleSprite(final PanoramaState state, final StateSource element, final int index, final int x,
							   final int y)
	{
		super(element, index, x, y);
	}

	/**
	 * @return Always true.
	 */
	@Override public final boolean canAccept(final ItemStack stack)
	{
		return true;
	}
}
