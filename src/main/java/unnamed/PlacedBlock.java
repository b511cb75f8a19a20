/*
 * Holds one placed-block message and converts it to and from a byte buffer, with read and write
 * using the same field order: chunk int, flags byte, tile int, rotation byte, anchor item stack,
 * then three scale bytes. accept casts the visitor to LayerVisitor, so any other visitor type
 * throws ClassCastException.
 */
package unnamed;

public final class PlacedBlock extends Packet {
    public int tileIndex;
    private ChunkCodec owner;
    public float scaleY;
    public int chunkX;
    public float scaleX;
    private JsonHelper animation;
    private NullWriter tint;
    public float scaleZ;
    public int rotation;
    public ItemStack anchor;
    public int flags;
    private DyeItemSet sound;

    @Override
    public final void accept(PacketVisitor visitor) {
        ((LayerVisitor) visitor).visit(this);
    }

    public PlacedBlock(int chunkX, int flags, int tileIndex, int rotation, ItemStack anchor, float scaleX, float scaleY, float scaleZ) {
        this.chunkX = chunkX;
        this.flags = flags;
        this.tileIndex = tileIndex;
        this.rotation = rotation;
        // Stores anchor.copy() rather than the caller's stack; a null anchor stays null.
        this.anchor = anchor != null ? anchor.copy() : null;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.scaleZ = scaleZ;
    }

    @Override
    public final void read(ForwardingByteBuf buffer) {
        this.chunkX = buffer.readInt();
        // Read as unsigned, so flags and rotation arrive in the range 0 to 255.
        this.flags = buffer.readUnsignedByte();
        this.tileIndex = buffer.readInt();
        this.rotation = buffer.readUnsignedByte();
        this.anchor = buffer.readItemStack();
        // scales are sent as unsigned bytes in sixteenths
        this.scaleX = buffer.readUnsignedByte() / 16.0F;
        this.scaleY = buffer.readUnsignedByte() / 16.0F;
        this.scaleZ = buffer.readUnsignedByte() / 16.0F;
    }

    public PlacedBlock() {
    }

    @Override
    public final void write(ForwardingByteBuf buffer) {
        buffer.writeInt(this.chunkX);
        buffer.writeByte(this.flags);
        buffer.writeInt(this.tileIndex);
        buffer.writeByte(this.rotation);
        buffer.writeItemStack(this.anchor);
        // Inverse of read: a scale of 1.5 is written as 24, and the int cast truncates, so 1.53 is
        // also written as 24.
        buffer.writeByte((int) (this.scaleX * 16.0F));
        buffer.writeByte((int) (this.scaleY * 16.0F));
        buffer.writeByte((int) (this.scaleZ * 16.0F));
    }
}
