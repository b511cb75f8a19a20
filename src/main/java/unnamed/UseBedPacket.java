package unnamed;

/**
 * Tells clients that a player lies down in the bed at x, y, z.
 */
public final class UseBedPacket extends Packet {
    public int entityId;
    public int x;
    public int y;
    public int z;

    public UseBedPacket() {
    }

    public UseBedPacket(Entity player, int x, int y, int z) {
        this.entityId = player.entityId;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public final void read(ForwardingByteBuf buf) {
        this.entityId = buf.readInt();
        this.x = buf.readInt();
        this.y = buf.readUnsignedByte();
        this.z = buf.readInt();
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeInt(this.entityId);
        buf.writeInt(this.x);
        buf.writeByte(this.y);
        buf.writeInt(this.z);
    }

    @Override
    public final void accept(PacketVisitor visitor) {
        ((ElementVisitor) visitor).visit(this);
    }
}
