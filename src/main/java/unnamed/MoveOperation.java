package unnamed;

/**
 * Which arrow of a list entry the pointer is on.
 */
public enum MoveOperation {
    NONE,
    UP,
    DOWN
}
