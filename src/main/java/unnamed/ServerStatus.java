package unnamed;

/**
 * What is known of a listed server: nothing yet, or the result of the last look at it.
 */
public enum ServerStatus {
    UNKNOWN,
    ONLINE,
    OFFLINE,
    FAILED
}
