/*
 * Defines a block type that, for any argument, reports a max stack of 1 and flammability 41, with
 * render type 1, the default style and a fixed unlocalized name.
 */
package unnamed;

public final class IntRange2 extends BlockType2 {

	private BufferAllocator defaultValue;

	@Override
	public final int getMaxStack(int i) {
		return 1;
	}

	@Override
	public final int getRenderType() {
		return 1;
	}

	@Override
	public final int getFlammability(int i) {
		return 1 + 40;
	}

	public IntRange2(int EndBlockID, int EndBlock) {
		super(EndBlockID, EndBlock, GuiRowToggle.DEFAULT_STYLE);
		this.unlocalizedName = StringTable9.strings[984];
	}
}
