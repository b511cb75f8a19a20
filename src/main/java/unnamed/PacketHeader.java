package unnamed;

/**
 * One toast of the NotificationOverlay. It sits at the right edge of the screen; a new one enters
 * just below the bottom edge and slides up to its place.
 */
public final class PacketHeader {
    /** The current y. */
    public int totalLength;
    /** The y the toast slides to, or -1 when it is in place. */
    public int payloadLength;
    /** The toast's height. */
    public int headerLength = 18;
    /** How long the toast stays, in milliseconds. */
    public long sequence;
    /** Frames since the current slide began; the slide speeds up as it grows. */
    public int size;
    public ToastKind kind;
    public long startTime;
    public String name;

    public PacketHeader(MipLevelSize screenSize, ToastKind kind, String name, long duration) {
        this.kind = kind;
        this.name = name;
        this.sequence = duration;
        this.startTime = System.currentTimeMillis();
        this.totalLength = screenSize.height;
        this.payloadLength = screenSize.height - this.headerLength - 5;
    }
}
