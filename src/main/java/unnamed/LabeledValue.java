package unnamed;

public final class LabeledValue {
	public boolean enabled;
	private MinecraftServer server;
	public String value;
	public String key;
	/** The key under the name that the row sends in its packet. */
	public String name;

	/**
	 * Only key and value are set, so enabled starts false.
	 */
	public LabeledValue(final String key, final String value) {
		this.key = key;
		this.name = key;
		this.value = value;
	}
}
