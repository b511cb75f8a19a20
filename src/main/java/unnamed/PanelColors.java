package unnamed;

/**
 * The module cards' background colours in the dark and the light theme, for active and inactive
 * modules. The code pins none of them, so they stay unset.
 */
public final class PanelColors {
    public static int DARK_ACTIVE, LIGHT_ACTIVE, DARK_INACTIVE, LIGHT_INACTIVE;
}
