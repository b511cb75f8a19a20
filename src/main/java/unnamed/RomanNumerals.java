package unnamed;

/**
 * Small string helpers: the time left on an effect, formatting codes taken out of names, and the
 * empty test.
 */
public final class RomanNumerals {
    /**
     * A duration in ticks (20 a second) as minutes and two-digit seconds, the form of the fixed
     * text that the effect display shows in its place.
     */
    public static String toRoman(int ticks) {
        int seconds = ticks / 20;
        int minutes = seconds / 60;
        seconds %= 60;
        return seconds < 10 ? minutes + ":0" + seconds : minutes + ":" + seconds;
    }

    /**
     * The text without its formatting codes; null stays null.
     */
    public static String normalize(String text) {
        return ChatColor.stripFormatting(text);
    }

    public static String convert(String name) {
        return normalize(name);
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isEmpty(String text) {
        return isNullOrEmpty(text);
    }

    public static boolean isValidName(String name) {
        return isNullOrEmpty(name);
    }
}
