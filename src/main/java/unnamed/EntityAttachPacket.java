package unnamed;

/**
 * Tells a client that an entity now rides, or is leashed to, another (kind 0 rides, 1 leashes);
 * a missing holder, which ends it, is sent as id -1.
 */
public class EntityAttachPacket extends Packet {
    public int kind;
    public int entityId;
    public int holderId;

    public EntityAttachPacket() {
    }

    public EntityAttachPacket(int kind, Entity entity, Entity holder) {
        this.kind = kind;
        this.entityId = entity.entityId;
        this.holderId = holder == null ? -1 : holder.entityId;
    }

    @Override
    public final void read(ForwardingByteBuf buf) {
        this.kind = buf.readInt();
        this.entityId = buf.readInt();
        this.holderId = buf.readInt();
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeInt(this.kind);
        buf.writeInt(this.entityId);
        buf.writeInt(this.holderId);
    }

    @Override
    public final void accept(PacketVisitor visitor) {
        ((ElementVisitor) visitor).visit(this);
    }
}
