package unnamed;

/**
 * The kinds that KindSwitchMap and OrdinalMap turn into case numbers, in their case order.
 */
public enum Kind {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH,
    SIXTH,
    SEVENTH,
    EIGHTH,
    NINTH,
    TENTH,
    ELEVENTH,
    TWELFTH,
    THIRTEENTH,
    FOURTEENTH
}
