package unnamed;

import java.io.IOException;

/**
 * A chat line or command that a player typed, sent from the client to the server.
 */
public final class ChatPacket extends Packet {
    public String message;

    public ChatPacket() {
    }

    public ChatPacket(String message) {
        this.message = message;
    }

    @Override
    public final void read(ForwardingByteBuf buf) throws IOException {
        this.message = buf.readString(100);
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeString(this.message);
    }

    @Override
    public final void handle(PacketVisitor visitor) {
        ((PacketListener) visitor).handleChat(this);
    }
}
