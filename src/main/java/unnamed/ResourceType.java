package unnamed;

/**
 * What to do with a server's resource pack: LOCAL takes it, REMOTE declines it and DEFAULT asks.
 */
public enum ResourceType {
    LOCAL,
    REMOTE,
    DEFAULT;

    // The name the options screen shows for the choice; the code gives none, so it stays unset.
    public String displayName;

    public String getDisplayName() {
        return this.displayName;
    }
}
