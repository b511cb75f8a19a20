package unnamed;

/**
 * The colours of the key binding rows' labels, dark menu or light: the palette's, as the other
 * option rows draw their labels at the same place.
 */
public final class KeyBindingColors {
	public static int highlightColor = ColorPalette.paletteShade16, normalColor = ColorPalette.paletteShade27;
}
