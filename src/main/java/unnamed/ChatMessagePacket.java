package unnamed;

import java.io.IOException;

/**
 * A chat line that the server shows a client; system lines still reach players who see only
 * system messages.
 */
public final class ChatMessagePacket extends Packet {
    public TagCollection message;
    public boolean system;

    public ChatMessagePacket() {
    }

    public ChatMessagePacket(TagCollection message) {
        this(message, true);
    }

    public ChatMessagePacket(TagCollection message, boolean system) {
        this.message = message;
        this.system = system;
    }

    @Override
    public final void read(ForwardingByteBuf buf) throws IOException {
        this.message = TextComponentSerializer.fromJson(buf.readString(32767));
        this.system = buf.readBoolean();
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeString(TextComponentSerializer.toJson(this.message));
        buf.writeBoolean(this.system);
    }

    @Override
    public final void accept(PacketVisitor visitor) {
        ((ElementVisitor) visitor).visit(this);
    }
}
