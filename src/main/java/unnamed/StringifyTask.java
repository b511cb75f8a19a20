/*
 * A Callable whose call returns the stored item's tagCompound through String.valueOf, giving
 * "null" when it is null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StringifyTask implements Callable {
	private ItemStack source;

	public StringifyTask(DrawContext context, ItemStack item) {
		this.source = item;
	}

	@Override
	public final Object call() {
		ItemStack itemstack;
		final ItemStack og = this.source;
		return String.valueOf((itemstack = og).tagCompound);
	}
}
