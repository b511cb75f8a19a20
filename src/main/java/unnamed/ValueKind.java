package unnamed;

/**
 * The value kinds that ValueMapping turns into case numbers, in its case order.
 */
public enum ValueKind {
    MODE,
    TYPE,
    VARIANT
}
