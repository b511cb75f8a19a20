/*
 * On each shuffle, sets the initial value to Blocks.FIRST with probability 0.4 and to
 * Blocks.SECOND otherwise, ignoring the flag.
 */
package unnamed;

import java.util.Random;

public final class RandomToggleModifier extends AbstractShuffler {

	private KeyInputHandler keyInputHandler;
	private ScheduledTask scheduledTask;

	public RandomToggleModifier(Object o) {
		this();
	}

	public RandomToggleModifier() {
	}

	@Override
	public final void shuffle(Random random, boolean flag) {
		if (random.nextFloat() < 0.4F) {
			initialValue = Blocks.FIRST;
		} else {
			initialValue = Blocks.SECOND;
		}
	}
}
