package unnamed;

/**
 * The customization level of a settings registry option, set with ConfigOption.setCategory.
 */
public enum BaseText {
    NORMAL,
    ADVANCED,
    EXTENDED
}
