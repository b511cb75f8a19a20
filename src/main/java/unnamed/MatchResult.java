package unnamed;

/**
 * The answer of a handshake check: whether the other side's request or response fits this parser.
 */
public enum MatchResult {
    MATCHED,
    NOT_MATCHED
}
