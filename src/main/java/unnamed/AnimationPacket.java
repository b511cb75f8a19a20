package unnamed;

import java.io.IOException;

/**
 * An entity's animation by its number: from a client, its player's (1 is a swing of the arm);
 * from the server, any tracked entity's.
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
    public final void handle(PacketVisitor visitor) {
        if (visitor instanceof PacketListener) {
            ((PacketListener) visitor).handleAnimation(this);
        } else {
            ((ElementVisitor) visitor).visit(this);
        }
    }
}
