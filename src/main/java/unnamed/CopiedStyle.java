package unnamed;

import java.nio.ByteBuffer;

public final class CopiedStyle extends BaseScreen {
    private NoPhysicsEntity style;

    public CopiedStyle(DefaultSettings mode) {
        super(ConnectionState.DEFAULT);
        // Both constructors use ConnectionState.DEFAULT; only this one copies settings from mode.
        this.setStyle(mode.getSettings());
    }

    public CopiedStyle() {
        super(ConnectionState.DEFAULT);
    }

    /** Takes over the payload of the frame it copies. */
    private void setStyle(ByteBuffer payload) {
        this.setBuffer(payload);
    }
}
