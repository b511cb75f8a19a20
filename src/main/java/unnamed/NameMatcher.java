package unnamed;

/**
 * Tests and trims names by their beginnings and endings.
 */
public final class NameMatcher {
    /**
     * True when the name starts with one of the prefixes, or when there are none.
     */
    public static boolean startsWithAny(String name, String[] prefixes) {
        if (prefixes == null || prefixes.length == 0) {
            return true;
        }
        for (String prefix : prefixes) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the name ends with one of the suffixes, or when there are none.
     */
    public static boolean endsWithAny(String name, String[] suffixes) {
        if (suffixes == null || suffixes.length == 0) {
            return true;
        }
        for (String suffix : suffixes) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The text without the given prefix and suffix, each taken off only where it is present.
     */
    public static String stripAffixes(String text, String prefix, String suffix) {
        if (text.startsWith(prefix)) {
            text = text.substring(prefix.length());
        }
        if (text.endsWith(suffix)) {
            text = text.substring(0, text.length() - suffix.length());
        }
        return text;
    }
}
