package unnamed;

/**
 * The settings that the shader option tooltips and the key binding rows read. The code pins no
 * value for the tooltips' switch, so it stays unset.
 */
public class ClientSettings {
	public boolean colorblindMode;
	/** The dark menu switch, OptionRegistry.selectedIndex, under the name that the key rows read it by; set with it. */
	public static ConfigOption highlightLabels;
}
