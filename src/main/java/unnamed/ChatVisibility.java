package unnamed;

/**
 * Which chat a player sees: the server drops all chat for HIDDEN and player chat for SYSTEM, and
 * the client's chat panel draws nothing while its setting is DISABLED.
 */
public enum ChatVisibility {
    HIDDEN,
    SYSTEM,
    DISABLED;

    /** The number that the client settings packet carries: the position above. */
    public final int id = this.ordinal();

    public static ChatVisibility fromId(int id) {
        return values()[id % values().length];
    }
}
