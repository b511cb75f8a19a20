package unnamed;

/**
 * Announces a weather entity, such as a lightning bolt, with its id and position.
 */
public final class SpawnGlobalEntityPacket extends Packet {
    public int entityId;
    public double x;
    public double y;
    public double z;

    public SpawnGlobalEntityPacket() {
    }

    public SpawnGlobalEntityPacket(Entity entity) {
        this.entityId = entity.entityId;
        this.x = entity.posX;
        this.y = entity.posY;
        this.z = entity.posZ;
    }

    @Override
    public final void read(ForwardingByteBuf buf) {
        this.entityId = buf.readInt();
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeInt(this.entityId);
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
    }

    @Override
    public final void accept(PacketVisitor visitor) {
        ((ElementVisitor) visitor).visit(this);
    }
}
