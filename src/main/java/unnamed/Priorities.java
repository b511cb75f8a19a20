package unnamed;

/**
 * The customization level a setting belongs to (ConfigOption's default value). Widget3 checks
 * it against the chosen level, where NONE and DEFAULT are treated apart from the others.
 */
public enum Priorities {
    NONE,
    DEFAULT,
    LOW,
    NORMAL,
    NORMAArray,
    MID,
    HIGH,
    EXTRA,
    PANEL,
    HEADER;

    /** The names that some callers use for DEFAULT and HIGH. */
    public static final Priorities defaultPriority = DEFAULT;
    public static final Priorities highPriority = HIGH;
    /** Levels that some options name and the code pins to no constant. */
    public static Priorities priority;
    public static Priorities rangeDefault;
}
