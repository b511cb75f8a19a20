/*
 * Carries an integer id and a raw byte payload through the packet buffer: write emits the id as a
 * var-int, then the payload length as a short, then the bytes, and read consumes them in the same
 * order. The no-argument constructor leaves both fields unset until read fills them.
 */
package unnamed;

public final class ByteArrayPacket extends Packet
{
    private EntitySpawnPacket2 spawnPacket;
    private IconButton button;
    public byte[] data;
    private ScreenInfo info;
    public int id;
    
    @Override
    public final String describe() {
        return String.format(LiteralStrings.strings[874], this.id, this.data.length);
    }
    
    public ByteArrayPacket(final int id, final byte[] data) {
        this.id = id;
        this.data = data;
    }
    
    @Override
    public final void write(final ForwardingByteBuf packetBuffer) {
        packetBuffer.writeVarInt(this.id);
        packetBuffer.writeShort(this.data.length);
        packetBuffer.writeBytes(this.data);
    }
    
    @Override
    public final void accept(final PacketVisitor packetVisitor) {
        ((ElementVisitor)packetVisitor).visit(this);
    }
    
    public ByteArrayPacket() {
    }
    
    @Override
    public final void read(final ForwardingByteBuf packetBuffer) {
        this.id = packetBuffer.readVarInt();
        // The length comes back as an unsigned short, 0 to 65535, and sizes the array that
        // readBytes then fills.
        this.data = new byte[packetBuffer.readUnsignedShort()];
        packetBuffer.readBytes(this.data);
    }
}
