package unnamed;

import java.nio.ByteBuffer;

/**
 * The control frame that a connection's listener hands out and that the copied-style frame is
 * built from; its kind is given by whoever makes it.
 */
public final class DefaultSettings extends BaseScreen {

    public DefaultSettings(BufferSource kind) {
        super(kind);
    }

    /** The payload, which the copied-style frame takes over. */
    public ByteBuffer getSettings() {
        return this.getBuffer();
    }
}
