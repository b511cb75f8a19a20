/*
 * Produces the held client's settings label as a string, read anew each time call runs.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DescriptionSupplier implements Callable {
	private GameClient owner;

	@Override
	public final Object call() {
		DescriptionSupplier supplier = this;
		return supplier.owner.gameSettings.label.toString();
	}

	public DescriptionSupplier(GameClient client) {
		this.owner = client;
	}
}
