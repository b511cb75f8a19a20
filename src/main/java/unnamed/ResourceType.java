package unnamed;

/**
 * What to do with a server's resource pack: LOCAL takes it, REMOTE declines it and DEFAULT asks.
 */
public enum ResourceType {
    LOCAL,
    REMOTE,
    DEFAULT
}
