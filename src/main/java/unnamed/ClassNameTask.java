/*
 * Callable that returns the canonical class name of the client's current screen.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ClassNameTask implements Callable {
	private GameClient target;

	public ClassNameTask(GameClient client) {
		this.target = client;
	}

	@Override
	public final Object call() {
		return target.currentScreen.getClass().getCanonicalName();
	}
}
