package unnamed;

/**
 * The operators and functions of the model expressions: the symbol that names each, its binding
 * strength between two operands (higher binds tighter, 0 for functions; the code fixes only the
 * order of the strengths, so they are ranks 1 to 6), the type it gives and
 * the operand types it takes. FloatExpression computes the ARITHMETIC ones and
 * ComparisonCondition the COMPARISON ones; their case labels are the ordinal plus one.
 */
public enum Operator {
    PLUS("+", 5, ParseMode.ARITHMETIC, 2),
    MINUS("-", 5, ParseMode.ARITHMETIC, 2),
    MUL("*", 6, ParseMode.ARITHMETIC, 2),
    DIV("/", 6, ParseMode.ARITHMETIC, 2),
    MOD("%", 6, ParseMode.ARITHMETIC, 2),
    NEGATE("neg", 0, ParseMode.ARITHMETIC, 1),
    PI("pi", 0, ParseMode.ARITHMETIC, 0),
    SIN("sin", 0, ParseMode.ARITHMETIC, 1),
    COS("cos", 0, ParseMode.ARITHMETIC, 1),
    ASIN("asin", 0, ParseMode.ARITHMETIC, 1),
    ACOS("acos", 0, ParseMode.ARITHMETIC, 1),
    TAN("tan", 0, ParseMode.ARITHMETIC, 1),
    ATAN("atan", 0, ParseMode.ARITHMETIC, 1),
    ATAN2("atan2", 0, ParseMode.ARITHMETIC, 2),
    TORAD("torad", 0, ParseMode.ARITHMETIC, 1),
    TODEG("todeg", 0, ParseMode.ARITHMETIC, 1),
    MIN("min", 0, ParseMode.ARITHMETIC, new ArrayCombiner(new ParseMode[]{ParseMode.ARITHMETIC}, new ParseMode[]{ParseMode.ARITHMETIC}, null)),
    MAX("max", 0, ParseMode.ARITHMETIC, new ArrayCombiner(new ParseMode[]{ParseMode.ARITHMETIC}, new ParseMode[]{ParseMode.ARITHMETIC}, null)),
    CLAMP("clamp", 0, ParseMode.ARITHMETIC, 3),
    ABS("abs", 0, ParseMode.ARITHMETIC, 1),
    EXP("exp", 0, ParseMode.ARITHMETIC, 1),
    FLOOR("floor", 0, ParseMode.ARITHMETIC, 1),
    CEIL("ceil", 0, ParseMode.ARITHMETIC, 1),
    FRAC("frac", 0, ParseMode.ARITHMETIC, 1),
    LOG("log", 0, ParseMode.ARITHMETIC, 1),
    POW("pow", 0, ParseMode.ARITHMETIC, 2),
    RANDOM("random", 0, ParseMode.ARITHMETIC, 0),
    ROUND("round", 0, ParseMode.ARITHMETIC, 1),
    SIGNUM("signum", 0, ParseMode.ARITHMETIC, 1),
    SQRT("sqrt", 0, ParseMode.ARITHMETIC, 1),
    FMOD("fmod", 0, ParseMode.ARITHMETIC, 2),
    TIME("time", 0, ParseMode.ARITHMETIC, 0),
    IF("if", 0, ParseMode.ARITHMETIC, new ArrayCombiner(null, new ParseMode[]{ParseMode.COMPARISON, ParseMode.ARITHMETIC}, new ParseMode[]{ParseMode.ARITHMETIC})),
    INTERPOLATE("interpolate", 0, ParseMode.ARITHMETIC, new ArrayCombiner(new ParseMode[]{ParseMode.ARITHMETIC, ParseMode.ARITHMETIC}, new ParseMode[]{ParseMode.ARITHMETIC}, null, 4)),
    TRUE("true", 0, ParseMode.COMPARISON, 0),
    FALSE("false", 0, ParseMode.COMPARISON, 0),
    NOT("!", 0, ParseMode.COMPARISON, new Font2(new ParseMode[]{ParseMode.COMPARISON})),
    AND("&&", 2, ParseMode.COMPARISON, new Font2(new ParseMode[]{ParseMode.COMPARISON, ParseMode.COMPARISON})),
    OR("||", 1, ParseMode.COMPARISON, new Font2(new ParseMode[]{ParseMode.COMPARISON, ParseMode.COMPARISON})),
    GREATER(">", 4, ParseMode.COMPARISON, 2),
    GREATER_OR_EQUAL(">=", 4, ParseMode.COMPARISON, 2),
    SMALLER("<", 4, ParseMode.COMPARISON, 2),
    SMALLER_OR_EQUAL("<=", 4, ParseMode.COMPARISON, 2),
    EQUAL("==", 3, ParseMode.COMPARISON, 2),
    NOT_EQUAL("!=", 3, ParseMode.COMPARISON, 2),
    BETWEEN("between", 0, ParseMode.COMPARISON, 3),
    EQUALS("equals", 0, ParseMode.COMPARISON, 3),
    IN("in", 0, ParseMode.COMPARISON, new ArrayCombiner(new ParseMode[]{ParseMode.ARITHMETIC}, new ParseMode[]{ParseMode.ARITHMETIC}, null)),
    /** A sign that the parser skips in front of an operand. */
    NOOP("", 0, ParseMode.ARITHMETIC, 1);

    public final String symbol;
    public final int precedence;
    public final ParseMode mode;
    private final ArrayTransformer operands;

    private Operator(String symbol, int precedence, ParseMode mode, ArrayTransformer operands) {
        this.symbol = symbol;
        this.precedence = precedence;
        this.mode = mode;
        this.operands = operands;
    }

    /**
     * Takes the given number of float operands.
     */
    private Operator(String symbol, int precedence, ParseMode mode, int count) {
        this(symbol, precedence, mode, new Font2(floats(count)));
    }

    private static ParseMode[] floats(int count) {
        ParseMode[] modes = new ParseMode[count];
        java.util.Arrays.fill(modes, ParseMode.ARITHMETIC);
        return modes;
    }

    /**
     * The operator with the given symbol, or null.
     */
    public static Operator fromSymbol(String symbol) {
        for (Operator operator : values()) {
            if (operator.symbol.equals(symbol)) {
                return operator;
            }
        }
        return null;
    }

    /**
     * The operand types that the given operands must have, one for each.
     */
    public final ParseMode[] expectedModes(ModelProvider[] providers) {
        return this.operands.merge(providers);
    }

    /**
     * How many operands the operator takes when given the ones passed; 0 for a constant.
     */
    public final int compare(ModelProvider[] providers) {
        return this.expectedModes(providers).length;
    }

    public static float operandValue(ModelProvider[] args, int index) {
        return ((FloatSource)args[index]).getValue();
    }

    public static float valueAt(ModelProvider[] args, int index) {
        return operandValue(args, index);
    }

    public static boolean operandIsTrue(ModelProvider[] args, int index) {
        return ((EntryCollection)args[index]).isEmpty();
    }

    public static boolean isTrue(ModelProvider[] args, int index) {
        return operandIsTrue(args, index);
    }

    public static float minOf(ModelProvider[] args) {
        float min = operandValue(args, 0);
        for (int i = 1; i < args.length; ++i) {
            min = Math.min(min, operandValue(args, i));
        }
        return min;
    }

    public static float maxOf(ModelProvider[] args) {
        float max = operandValue(args, 0);
        for (int i = 1; i < args.length; ++i) {
            max = Math.max(max, operandValue(args, i));
        }
        return max;
    }
}
