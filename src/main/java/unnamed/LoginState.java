package unnamed;

/**
 * Where a player's login stands on the server, in the order it passes through them.
 */
public enum LoginState {
    CONNECTING,
    ENCRYPTING,
    AUTHENTICATED,
    ACCEPTED,
    READY;

    /** Where the authentication thread leaves a login: accepted, for the next tick to let the player in. */
    public static final LoginState DONE = ACCEPTED;
}
