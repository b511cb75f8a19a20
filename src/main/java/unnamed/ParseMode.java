package unnamed;

/**
 * The type of a parsed expression: ARITHMETIC gives a float, COMPARISON a boolean.
 */
public enum ParseMode {
    ARITHMETIC,
    COMPARISON
}
