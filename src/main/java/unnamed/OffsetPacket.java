/*
 * Carries a float scale and two integer offsets. write sends them as a float and then two shorts,
 * y before x, and read restores them in that same order. accept passes the packet to the visitor
 * after casting it to ElementVisitor.
 */
package unnamed;

public final class OffsetPacket extends Packet {
    public float scale;

    public int yOffset;

    public int xOffset;

    @SuppressWarnings("unused")
    private Payload payload;

    @SuppressWarnings("unused")
    private Settings settings;

    public OffsetPacket() {
    }

    @Override
    public final void write(ForwardingByteBuf buffer) {
        buffer.writeFloat(this.scale);
        // Offsets go out as 16-bit shorts, so values outside -32768..32767 do not survive a round
        // trip. The constructor takes x before y, unlike the order used on the wire.
        buffer.writeShort(this.yOffset);
        buffer.writeShort(this.xOffset);
    }

    @Override
    public final void read(ForwardingByteBuf buffer) {
        this.scale = buffer.readFloat();
        this.yOffset = buffer.readShort();
        this.xOffset = buffer.readShort();
    }

    public OffsetPacket(float scale, int xOffset, int yOffset) {
        this.scale = scale;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final void accept(PacketVisitor visitor) {
        ((ElementVisitor) visitor).visit(this);
    }

}
