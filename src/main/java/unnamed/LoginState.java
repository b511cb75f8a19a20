package unnamed;

/**
 * Where a player's login stands on the server, in the order it passes through them.
 */
public enum LoginState {
    CONNECTING,
    ENCRYPTING,
    AUTHENTICATED,
    ACCEPTED,
    READY,
    DONE
}
