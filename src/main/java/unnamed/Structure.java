package unnamed;

/**
 * The two structure kinds that SwitchMap turns into case numbers, in its case order.
 */
public enum Structure {
    PRIMARY,
    SECONDARY
}
