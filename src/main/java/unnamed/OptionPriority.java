package unnamed;

/**
 * The customization levels (Priorities) under the names the time module uses.
 */
public final class OptionPriority {
    public static final Priorities LOW = Priorities.LOW;
    public static final Priorities MEDIUM = Priorities.MID;
    public static final Priorities HIGH = Priorities.HIGH;
}
