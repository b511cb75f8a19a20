package unnamed;

/**
 * The settings that the shader option tooltips and the key binding rows read. The code pins no
 * value for them and creates none, so they stay unset.
 */
public class ClientSettings {
	public boolean colorblindMode;
	public static ConfigOption highlightLabels;
}
