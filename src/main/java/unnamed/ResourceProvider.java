/*
 * Answers every lookup with the shared NullLogger, whatever name is given.
 */
package unnamed;

public final class ResourceProvider implements NamedLookup {
	private LightUpdateWorker source;

	public final Logger2 lookup(String name) {
		return NullLogger.INSTANCE;
	}
}
