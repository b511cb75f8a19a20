package unnamed;

import java.util.concurrent.Callable;

/**
 * Names, for a crash report, the stack that an inventory failed to take.
 */
public final class CallableTask implements Callable {
	private ItemStack stack;

	public CallableTask(Evaluator inventory, ItemStack stack) {
		this.stack = stack;
	}

	@Override
	public final Object call() {
		return this.stack.getDisplayName();
	}
}
