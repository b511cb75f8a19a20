package unnamed;

/**
 * The customization level a setting belongs to (ConfigOption's default value). Widget3 shows
 * NONE settings in every level and hides DEFAULT ones in the simplest; the others are groups.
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
    HEADER
}
