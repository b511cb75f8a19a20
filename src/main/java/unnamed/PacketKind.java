package unnamed;

/**
 * The kinds of message on the local IPC pipe; a message's kind goes on the wire as its ordinal.
 */
public enum PacketKind {
    HANDSHAKE,
    FRAME,
    CLOSED,
    PING,
    PONG
}
