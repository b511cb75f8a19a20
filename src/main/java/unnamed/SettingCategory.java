package unnamed;

/**
 * The customization level of a health bar option, set with ConfigOption.setCategory.
 */
public enum SettingCategory {
    GENERAL,
    COLORS
}
