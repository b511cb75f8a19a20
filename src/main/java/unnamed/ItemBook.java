package unnamed;

/**
 * The plain book, which can take enchantments.
 */
public final class ItemBook extends Item {

	@Override
	public final int getEnchantability() {
		return 1;
	}
}
