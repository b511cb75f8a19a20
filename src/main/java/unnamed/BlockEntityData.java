/*
 * Carries a block position, a flag value and a compound tag as a packet. read and write use the
 * same field order: int x, short y, int z, one byte of flags, then the tag.
 */
package unnamed;

public final class BlockEntityData
extends Packet {
    public int flags;
    public CompoundTag tag;
    public int xPos;
    private Item blockState;
    private TaskBuffer boundingBox;
    public int yPos;
    private TableModelBridge entityRef;
    public int zPos;
    private RegionFile extraInfo;

    public BlockEntityData(int x, int y, int z, int flagBits, CompoundTag tag) {
        this.xPos = x;
        this.yPos = y;
        this.zPos = z;
        this.flags = flagBits;
        this.tag = tag;
    }

    public BlockEntityData() {
    }

    @Override
    public final void read(ForwardingByteBuf buf) {
        this.xPos = buf.readInt();
        // y travels as a short, so only values within the short range come back unchanged after
        // write and read.
        this.yPos = buf.readShort();
        this.zPos = buf.readInt();
        // Read as an unsigned byte, so flags ends up in 0..255; write keeps only the low eight
        // bits, so 300 is sent as 44.
        this.flags = buf.readUnsignedByte();
        this.tag = buf.readNbt();
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeInt(this.xPos);
        buf.writeShort(this.yPos);
        buf.writeInt(this.zPos);
        buf.writeByte((byte)this.flags);
        buf.writeNbt(this.tag);
    }

    /**
     * The handler must be an ElementVisitor, or the cast throws ClassCastException.
     */
    @Override
    public final void accept(PacketVisitor handler) {
        ((ElementVisitor) handler).visit(this);
    }
}
