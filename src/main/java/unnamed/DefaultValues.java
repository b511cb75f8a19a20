package unnamed;

/**
 * The value that the server entry screen compares the third element of a detail row with (see
 * BuildInfo, whose values fill those rows). The code pins none, so it stays unset.
 */
public final class DefaultValues {
    public static String flagValue;
}
