package unnamed;

/**
 * The customization level of an item bar option, set with ConfigOption.setGroup.
 */
public enum SettingGroup {
    GENERAL,
    HIDDEN,
    DISPLAY
}
