/*
 * A Callable that reports the item stack's damage state as a string; the context argument is not
 * kept.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ValueSupplier
implements Callable {
	private ItemStack stack;

	@Override
	public final Object call() {
		return String.valueOf(this.stack.getDamageState());
	}

	public ValueSupplier(DrawContext context, ItemStack stack) {
		this.stack = stack;
	}
}
