/*
 * Callable that returns the canonical class name of the owning client's current screen each time
 * it is called.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class OwnerClassNameSupplier implements Callable {
	private GameClient owner;

	@Override
	public final Object call() {
		return this.owner.currentScreen.getClass().getCanonicalName();
	}

	public OwnerClassNameSupplier(final GameClient owner) {
		this.owner = owner;
	}

}
