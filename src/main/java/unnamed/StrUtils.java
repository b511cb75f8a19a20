package unnamed;

/**
 * String helpers for the resource pack properties.
 */
public final class StrUtils {
    /**
     * The text without the prefix where it starts with it; otherwise the text itself.
     */
    public static String removePrefix(String text, String prefix) {
        return text != null && prefix != null && text.startsWith(prefix) ? text.substring(prefix.length()) : text;
    }
}
