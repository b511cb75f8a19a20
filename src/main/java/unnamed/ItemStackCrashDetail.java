package unnamed;

import java.util.concurrent.Callable;

public final class ItemStackCrashDetail implements Callable {
	private ItemStack stack;

	public ItemStackCrashDetail(DrawContext context, ItemStack stack) {
		this.stack = stack;
	}

	/**
	 * Names the stack's item at the moment call runs.
	 */
	@Override
	public final Object call() {
		return String.valueOf(this.stack.item);
	}
}
