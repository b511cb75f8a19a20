package unnamed;

public final class LabeledValue {
	public boolean enabled;
	private MinecraftServer server;
	public String value;
	public String key;

	/**
	 * Only key and value are set, so enabled starts false.
	 */
	public LabeledValue(final String key, final String value) {
		this.key = key;
		this.value = value;
	}
}
