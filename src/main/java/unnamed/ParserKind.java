package unnamed;

/**
 * The kind that a websocket message parser reports itself as; the code names no kind.
 */
public enum ParserKind {
}
