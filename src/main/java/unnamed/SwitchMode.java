package unnamed;

/**
 * A three-way mode that the switch maps turn into case numbers.
 */
public enum SwitchMode {
    PRIMARY,
    SECONDARY,
    TERTIARY
}
