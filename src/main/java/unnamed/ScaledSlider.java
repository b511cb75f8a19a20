/*
 * A block type with render type 3 whose getMaxStack and getFlammability grow linearly with their
 * argument; for example, an argument of 2 gives 20 and 50.
 */
package unnamed;

public final class ScaledSlider extends BlockType2
{
	private TimedSpriteRenderer renderer;
	private ModelHolder4 pendingValue;

	@Override
	public final int getRenderType()
	{
		return 3;
	}

	@Override
	public final int getMaxStack(int i)
	{
		return i * 10;
	}

	/**
	 * Create a new slider block
	 */
	public ScaledSlider(int id, int texture)
	{
		super(id, texture , BlockMaterial.DEFAULT_STYLE);
		this.unlocalizedName = StringTable6.strings[920];
	}

	@Override
	public final int getFlammability(int i)
	{
		return i * 10 + 30;
	}

}
