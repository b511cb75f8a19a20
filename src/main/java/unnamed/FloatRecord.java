/*
 * A packet carrying a label, a position, a size, three rotation values and a color index; read and
 * write stream these fields in the same fixed order, and accept hands the packet to a visitor.
 */
package unnamed;

public final class FloatRecord extends Packet {

    private SignalException Hitbox;

    public String label;
    public float posX;
    public float posY;
    public float posZ;
    public float sizeX;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public int colorIndex;

    public FloatRecord() {
    }

    /**
     * Parameters map in order: n to n3 become posX to posZ, n4 becomes sizeX, and n5 becomes
     * colorIndex.
     */
    public FloatRecord(final String s, final float n, final float n2, final float n3, final float n4, final float rotationX, final float rotationY, final float rotationZ, final int n5) {
        this.label = s;
        this.posX = n;
        this.posY = n2;
        this.posZ = n3;
        this.sizeX = n4;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.rotationZ = rotationZ;
        this.colorIndex = n5;
    }

    @Override
    public final void read(final ForwardingByteBuf forwardingByteBuf) {
        // Fields must be read in exactly the order write emits them, since the stream has no field
        // tags; reordering either side misreads every field after the change. The label is read
        // with a length limit of 64.
        this.label = forwardingByteBuf.readString(64);
        this.posX = forwardingByteBuf.readFloat();
        this.posY = forwardingByteBuf.readFloat();
        this.posZ = forwardingByteBuf.readFloat();
        this.sizeX = forwardingByteBuf.readFloat();
        this.rotationX = forwardingByteBuf.readFloat();
        this.rotationY = forwardingByteBuf.readFloat();
        this.rotationZ = forwardingByteBuf.readFloat();
        this.colorIndex = forwardingByteBuf.readInt();
    }

    @Override
    public final void write(final ForwardingByteBuf forwardingByteBuf) {
        forwardingByteBuf.writeString(this.label);
        forwardingByteBuf.writeFloat(this.posX);
        forwardingByteBuf.writeFloat(this.posY);
        forwardingByteBuf.writeFloat(this.posZ);
        forwardingByteBuf.writeFloat(this.sizeX);
        forwardingByteBuf.writeFloat(this.rotationX);
        forwardingByteBuf.writeFloat(this.rotationY);
        forwardingByteBuf.writeFloat(this.rotationZ);
        forwardingByteBuf.writeInt(this.colorIndex);
    }

    @Override
    public final void accept(final PacketVisitor visitor2) {
        // Double dispatch: the call resolves to the visitor's overload for FloatRecord.
        visitor2.visit(this);
    }

}
