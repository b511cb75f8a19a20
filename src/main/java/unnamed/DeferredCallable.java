/*
 * Callable that returns the client's session value while that session is active, and otherwise a
 * fixed string from StringTable8.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DeferredCallable implements Callable
{
	private GameClient source;
	
	public DeferredCallable(final GameClient source) {
		super();
		this.source = source;
	}
	
	@Override
	public final Object call() {
		if (this.source.session.active) {
			return this.source.session.getValue();
		}
		return StringTable8.strings[509];
	}
}
