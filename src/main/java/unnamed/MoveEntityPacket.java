/*
 * Moves an entity's id, a fixed-point position and byte-packed yaw and pitch. write and read use
 * the same order: the id and x, y, z as ints, then yaw and pitch as single bytes. A packet is
 * built from an Entity, from raw values, or empty so that read can fill it.
 */
package unnamed;

public final class MoveEntityPacket extends Packet {
    public byte yaw;
    private CachedDateFormat format;
    public byte pitch;
    public int entityId;
    private SingleStackStateSource buffer;
    public int x;
    private NamedValue4 payload;
    public int y;
    public int z;

    /**
     * The visitor is cast to ElementVisitor, so any other visitor type throws ClassCastException
     * here.
     */
    @Override
    public final void accept(PacketVisitor visitor) {
        ((ElementVisitor) visitor).visit(this);
    }

    public MoveEntityPacket(Entity entity) {
        this.entityId = entity.entityId;
        // Positions are stored in floored 1/32 block units, so posX 10.5 becomes 336.
        this.x = MathHelper.floorDouble(entity.posX * 32.0D);
        this.y = MathHelper.floorDouble(entity.posY * 32.0D);
        this.z = MathHelper.floorDouble(entity.posZ * 32.0D);
        // Angles are scaled so that a full 360 degrees spans 256 steps and are then narrowed to a
        // byte. A yaw of 90 gives 64, while 270 gives 192, which wraps to -64 as a signed byte.
        this.yaw = (byte) (int) (entity.rotationYaw * 256.0F / 360.0F);
        this.pitch = (byte) (int) (entity.rotationPitch * 256.0F / 360.0F);
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeInt(this.entityId);
        buf.writeInt(this.x);
        buf.writeInt(this.y);
        buf.writeInt(this.z);
        buf.writeByte(this.yaw);
        buf.writeByte(this.pitch);
    }

    @Override
    public final void read(ForwardingByteBuf buf) {
        this.entityId = buf.readInt();
        this.x = buf.readInt();
        this.y = buf.readInt();
        this.z = buf.readInt();
        this.yaw = buf.readByte();
        this.pitch = buf.readByte();
    }

    public MoveEntityPacket() {
    }

    public MoveEntityPacket(int entityId, int x, int y, int z, byte yaw, byte pitch) {
        this.entityId = entityId;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }
}
