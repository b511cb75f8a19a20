package unnamed;

/**
 * Small string helpers: Roman numerals for levels, formatting codes taken out of names, and the
 * empty test.
 */
public final class RomanNumerals {
    private static final int[] VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
    private static final String[] SYMBOLS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

    /**
     * The number in Roman numerals; 0 and negative numbers give their decimal form.
     */
    public static String toRoman(int number) {
        if (number <= 0) {
            return Integer.toString(number);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < VALUES.length; ++i) {
            while (number >= VALUES[i]) {
                number -= VALUES[i];
                builder.append(SYMBOLS[i]);
            }
        }
        return builder.toString();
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
