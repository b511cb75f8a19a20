package unnamed;

public class SuffixedNameType extends NavigatorWrapper {
	private MapRenderer renderer;
	private String[] suffixes;
	private Block block;

	/**
	 * With reset, label becomes 0 and chars true after the superclass setup.
	 */
	public SuffixedNameType(final Block block, final boolean reset) {
		super(block);
		this.block = block;
		if (reset) {
			this.count = 0;
			this.enabled = true;
		}
	}

	@Override
	public final int getItemMetadata(final int n) {
		return n;
	}

	/**
	 * Stores the array reference and returns this for chaining; null turns suffixes off.
	 */
	public final SuffixedNameType setSubtypeNames(final String[] array) {
		this.suffixes = array;
		return this;
	}

	@Override
	public final String getItemName(final ItemStack itemStack) {
		if (this.suffixes == null) {
			return super.getItemName(itemStack);
		}
		final int stackSize;
		// The damage picks the suffix; negative or too large values give the plain name. For
		// example, damage 1 with three suffixes appends the separator and suffixes[1].
		if ((stackSize = itemStack.damage) >= 0 && stackSize < this.suffixes.length) {
			return super.getItemName(itemStack) + LiteralStrings.strings[24] + this.suffixes[stackSize];
		}
		return super.getItemName(itemStack);
	}

	@Override
	public int getVariant(final ItemStack blockID, final int i) {
		return this.block.getDropQuantity(blockID.damage);
	}

	@Override
	public final ShaderParams getIcon(final int n) {
		return this.block.getParams(0, n);
	}
}
