package unnamed;

/**
 * The colours of the key binding rows' labels, highlighted or plain. The code pins neither, so
 * they stay unset.
 */
public final class KeyBindingColors {
	public static int highlightColor, normalColor;
}
