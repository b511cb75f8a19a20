/*
 * A Callable that returns the string form of the client's input handler state, read at the moment
 * call runs.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ToStringCallable implements Callable
{
	private GameClient client;

	public ToStringCallable(final GameClient client) {
		this.client = client;
	}

	@Override
	public Object call() {
		final ToStringCallable self = this;
		return GameClient.getInputHandler(this.client).getState().toString();
	}
}
