package unnamed;

/**
 * The states that a connection goes through. The first four are the protocol's, with the id that
 * the handshake sends for them (the code gives none, so each is its ordinal); the others are the
 * states of the pipe and socket connections.
 */
public enum ConnectionState implements BufferSource {
    HANDSHAKING(0),
    PLAY(1),
    STATUS(2),
    LOGIN(3),
    INITIAL(-1),
    CONNECTED(-1),
    FAILED(-1),
    OPENING(-1),
    OPEN(-1),
    CLOSED(-1),
    ERROR(-1),
    NONE(-1),
    FIRST_STATE(-1),
    SECOND_STATE(-1),
    /** The frame kind that the copied-style frame passes (the code names it under ScreenType and ContainerMode). */
    DEFAULT(-1),
    /** The frame kind of the frame whose data is checked on reading (the code names it under FrameType). */
    VALIDATED(-1);

    /** The state that follows a finished login. */
    public static final ConnectionState loginState = PLAY;
    /** The state that a handshake asks for when it only asks the server for its status. */
    public static final ConnectionState login = STATUS;
    /** The state that a handshake asks for when a player joins. */
    public static final ConnectionState INSTANCE = LOGIN;

    public final int id;

    ConnectionState(int id) {
        this.id = id;
    }

    /**
     * Returns the protocol state with the given id, or null for an id that none has.
     */
    public static ConnectionState fromId(int id) {
        for (ConnectionState state : new ConnectionState[] {HANDSHAKING, PLAY, STATUS, LOGIN}) {
            if (state.id == id) {
                return state;
            }
        }
        return null;
    }
}
