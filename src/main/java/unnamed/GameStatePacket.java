package unnamed;

import java.io.IOException;

/**
 * Tells a client that a part of the game's state changed: which part by its number (rain
 * starting or stopping, the game mode, the end credits and so on), with a value for it.
 */
public final class GameStatePacket extends Packet {
    public int state;
    public float value;

    public GameStatePacket() {
    }

    public GameStatePacket(int state, float value) {
        this.state = state;
        this.value = value;
    }

    @Override
    public final void read(ForwardingByteBuf buf) throws IOException {
        this.state = buf.readUnsignedByte();
        this.value = buf.readFloat();
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeByte(this.state);
        buf.writeFloat(this.value);
    }

    @Override
    public final void accept(PacketVisitor visitor) {
        ((ElementVisitor) visitor).visit(this);
    }
}
