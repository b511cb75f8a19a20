package unnamed;

/**
 * How a mob moves.
 */
public enum MoveType {
    NORMAL
}
