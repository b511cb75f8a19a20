package unnamed;

/**
 * Which chat a player sees: the server drops all chat for HIDDEN and player chat for SYSTEM, and
 * the client's chat panel draws nothing while its setting is DISABLED.
 */
public enum ChatVisibility {
    HIDDEN,
    SYSTEM,
    DISABLED
}
