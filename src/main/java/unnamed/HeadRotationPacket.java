package unnamed;

/**
 * Turns an entity's head, in steps of 1/256 of a full turn.
 */
public final class HeadRotationPacket extends Packet {
    public int entityId;
    public byte headYaw;

    public HeadRotationPacket() {
    }

    public HeadRotationPacket(Entity entity, byte headYaw) {
        this.entityId = entity.entityId;
        this.headYaw = headYaw;
    }

    @Override
    public final void read(ForwardingByteBuf buf) {
        this.entityId = buf.readInt();
        this.headYaw = buf.readByte();
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeInt(this.entityId);
        buf.writeByte(this.headYaw);
    }

    @Override
    public final void accept(PacketVisitor visitor) {
        ((ElementVisitor) visitor).visit(this);
    }
}
