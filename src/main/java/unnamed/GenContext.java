package unnamed;

public final class GenContext {
	private boolean initialized;
	public ResultListener seededRandom;
	private UpdateCheckThread state;
	public HttpRequest world = null;
	/** world and seededRandom under the names the connection reads. */
	public HttpRequest request;
	public ResultListener listener;

	/**
	 * The null assignment is immediately replaced by the seed argument.
	 */
	public GenContext(HttpRequest world, ResultListener seed) {
		seededRandom = null;
		this.world = world;
		seededRandom = seed;
		this.request = world;
		this.listener = seed;
	}
}
