package unnamed;

import java.io.IOException;

/**
 * A tracked entity's animation by its number, from the server; a client's own arrives as
 * TimedValue.
 */
public final class AnimationPacket extends Packet {
    public int entityId;
    public int animationType;

    public AnimationPacket() {
    }

    public AnimationPacket(Entity entity, int animationType) {
        this.entityId = entity.entityId;
        this.animationType = animationType;
    }

    @Override
    public final void read(ForwardingByteBuf buf) throws IOException {
        this.entityId = buf.readVarInt();
        this.animationType = buf.readUnsignedByte();
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeVarInt(this.entityId);
        buf.writeByte(this.animationType);
    }

    @Override
    public final void accept(PacketVisitor visitor) {
        ((ElementVisitor) visitor).visit(this);
    }
}
