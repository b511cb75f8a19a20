package unnamed;

public final class GenContext {
	private boolean initialized;
	public ResultListener seededRandom;
	private UpdateCheckThread state;
	public HttpRequest world = null;

	/**
	 * The null assignment is immediately replaced by the seed argument.
	 */
	public GenContext(HttpRequest world, ResultListener seed) {
		seededRandom = null;
		this.world = world;
		seededRandom = seed;
	}
}
