package unnamed;

/**
 * Spawns an experience orb on a client: its id, its position in 1/32 of a block, and its value.
 */
public final class ExperienceOrbSpawnPacket extends Packet {
    public int entityId;
    public int x;
    public int y;
    public int z;
    public int xpValue;

    public ExperienceOrbSpawnPacket() {
    }

    public ExperienceOrbSpawnPacket(ExperienceOrb orb) {
        this.entityId = orb.entityId;
        this.x = MathHelper2.floorDouble(orb.posX * 32.0D);
        this.y = MathHelper2.floorDouble(orb.posY * 32.0D);
        this.z = MathHelper2.floorDouble(orb.posZ * 32.0D);
        this.xpValue = orb.xpValue;
    }

    @Override
    public final void read(ForwardingByteBuf buf) {
        this.entityId = buf.readVarInt();
        this.x = buf.readInt();
        this.y = buf.readInt();
        this.z = buf.readInt();
        this.xpValue = buf.readShort();
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeVarInt(this.entityId);
        buf.writeInt(this.x);
        buf.writeInt(this.y);
        buf.writeInt(this.z);
        buf.writeShort(this.xpValue);
    }

    @Override
    public final void accept(PacketVisitor visitor) {
        ((ElementVisitor) visitor).visit(this);
    }
}
