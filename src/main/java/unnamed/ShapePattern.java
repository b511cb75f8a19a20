/*
 * Matches a width-by-height pattern of stacks against a 3-by-3 container at every offset it fits,
 * drawn or mirrored, and yields a copy of the fallback stack.
 */
package unnamed;

public class ShapePattern implements DrawTarget {

	private int width, height;
	private ItemStack[] cells;
	private ItemStack fallback;
	private boolean mirrored;

	public ShapePattern(int width, int height, ItemStack[] cells, ItemStack fallback) {
		super();
		this.width = width;
		this.height = height;
		this.cells = cells;
		this.fallback = fallback;
	}

	/**
	 * Grid cells outside the placed pattern must be empty; with width 2 at x=1, grid column 1
	 * reads pattern column 0, or 1 when flipped.
	 */
	private boolean matchesAt(ItemContainer2 container, int x, int y, boolean flipped) {
		for (int i = 0; i < 3; ++i) {
			for (int j = 0; j < 3; ++j) {
				int cellX = i - x;
				int cellY = j - y;
				ItemStack pattern = null;

				if (cellX >= 0 && cellY >= 0 && cellX < this.width && cellY < this.height) {
					if (flipped) {
						pattern = this.cells[this.width - cellX - 1 + cellY * this.width];
					} else {
						pattern = this.cells[cellX + cellY * this.width];
					}
				}

				ItemStack actual;
				if ((actual = container.getSlot(i, j)) != null || pattern != null) {
					// Exactly one of the two being null fails the match.
					if ((actual != null || pattern == null) && (actual == null || pattern != null)) {
						if (pattern.item != actual.item) {
							return false;
						}

						// 32767 in the pattern matches any value
						if (pattern.damage != 32767 && pattern.damage != actual.damage) {
							return false;
						}
					} else {
						return false;
					}
				}
			}
		}

		return true;
	}

	@Override
	public boolean bindLayer(ItemContainer2 container, World world) {
		// Width 3 is tried only at offset 0; the flipped form goes first at each offset.
		for (int x = 0; x <= 3 - this.width; ++x) {
			for (int y = 0; y <= 3 - this.height; ++y) {
				if (this.matchesAt(container, x, y, true)) {
					return true;
				}

				if (this.matchesAt(container, x, y, false)) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public final int getWidth() {
		// Returns the cell count, so a 2 by 3 pattern gives 6.
		return width * height;
	}

	@Override
	public final ItemStack getView() {
		return fallback;
	}

	public final ShapePattern mirror() {
		// The flag affects only createView, not matching.
		this.mirrored = true;
		return this;
	}

	@Override
	public ItemStack createView(ItemContainer2 container) {
		ItemStack result = fallback.copy();

		if (this.mirrored) {
			// Every slot is scanned, so the last tagged stack in index order wins.
			for (int k = 0; k < container.slots.length; ++k) {
				ItemStack state;
				if ((state = container.getStateByIndex(k)) != null && state.hasTagCompound()) {
					result.tagCompound = (CompoundTag) state.tagCompound.copy();
				}
			}
		}

		return result;
	}
}
