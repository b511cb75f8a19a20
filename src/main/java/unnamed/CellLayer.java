/*
 * Computes a level-based max stack, rising by 20 per level from 12 at level one, and flammability
 * as that plus 25.
 */
package unnamed;

public final class CellLayer extends BlockType2 {
	public CellLayer(int xPos, int yPos) {
		super(xPos, yPos, GuiRowToggle.MISC);
		unlocalizedName = StringTable8.strings[23];
	}

	@Override
	public final int getMaxStack(int level) {
		// Level 3: 12 + 2 * 20 = 52.
		return 12 + (level - 1) * 20;
	}

	@Override
	public final int getRenderType() {
		return 2;
	}

	@Override
	public final int getFlammability(int level) {
		return getMaxStack(level) + 25;
	}
}
