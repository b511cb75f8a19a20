package unnamed;

/**
 * Named on/off toggles that the text entry screen looks up by key.
 */
public enum OptionToggle {
	;

	public String key;
	public boolean enabled;

	public static OptionToggle findByKey(String key) {
		for (OptionToggle option : values()) {
			if (option.key.equals(key)) {
				return option;
			}
		}
		return null;
	}
}
