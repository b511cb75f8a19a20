/*
 * Carries one chunk's coordinates, a flags byte, section and height bit masks and a full-chunk
 * flag over the wire. read and write visit the fields in the same order, so the two must be
 * changed together. accept hands the packet to a visitor.
 */
package unnamed;

public final class ChunkDataPacket extends Packet {
    public int chunkX;
    public int chunkZ;
    public int flags;
    public int sectionMask;
    public int heightMask;
    public boolean fullChunk;

    public ChunkDataPacket() {
        super();
    }

    public ChunkDataPacket(int chunkX, int chunkZ, int flags, int sectionMask, int heightMask, boolean fullChunk) {
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
        this.flags = flags;
        this.sectionMask = sectionMask;
        this.heightMask = heightMask;
        this.fullChunk = fullChunk;
    }

    @Override
    public final void read(ForwardingByteBuf buf) {
        this.chunkX = buf.readInt();
        this.chunkZ = buf.readInt();
        // Masking with 255 reads the byte as unsigned, so flags ends up in 0 to 255; a stored byte
        // of -1 becomes 255.
        this.flags = buf.readByte() & 255;
        this.sectionMask = buf.readInt();
        this.heightMask = buf.readInt();
        this.fullChunk = buf.readBoolean();
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeInt(this.chunkX);
        buf.writeInt(this.chunkZ);
        // Only the low 8 bits are sent, so a flags value of 256 goes out as 0.
        buf.writeByte(this.flags & 255);
        buf.writeInt(this.sectionMask);
        buf.writeInt(this.heightMask);
        buf.writeBoolean(this.fullChunk);
    }

    @Override
    public final void accept(PacketVisitor v) {
        ((ElementVisitor)v).visit(this);
    }
}
