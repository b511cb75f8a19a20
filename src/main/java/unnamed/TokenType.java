package unnamed;

/**
 * The kinds of token in an expression, each with the characters that may start it and the
 * characters that may continue it; a kind with nothing to continue is one character long.
 */
public enum TokenType {
    IDENTIFIER("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_", "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_0123456789."),
    NUMBER(ConstantStrings.stringPool[836], ConstantStrings.stringPool[837]),
    OPERATOR(ConstantStrings.stringPool[839], ConstantStrings.stringPool[840]),
    OPEN("(", ""),
    CLOSE(")", ""),
    END(",", "");

    private final String firstChars;
    public final String chars;

    TokenType(String firstChars, String chars) {
        this.firstChars = firstChars;
        this.chars = chars;
    }

    /**
     * Returns the kind of token that the character starts, or null when none starts with it.
     */
    public static TokenType fromChar(char c) {
        for (TokenType type : values()) {
            if (type.firstChars.indexOf(c) >= 0) {
                return type;
            }
        }
        return null;
    }
}
