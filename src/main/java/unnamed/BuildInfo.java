package unnamed;

/**
 * The build values that the settings registry lists in its detail rows. The code pins none of
 * them, so they stay unset.
 */
public final class BuildInfo {
    public static String revision;
    public static String number;
}
