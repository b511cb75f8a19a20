/*
 * A packet that carries an x, y, z position as doubles, yaw and pitch as floats, and a visibility
 * flag. write and read move these fields through a ForwardingByteBuf in one fixed order, and
 * accept hands the packet to an ElementVisitor.
 */
package unnamed;

public final class SizedPositionData extends Packet
{
    public double originZ;
    public double originX;
    public float pitch;
    private TempStorage codec;
    public double originY;
    public float yaw;
    public boolean visible;
    
    public SizedPositionData(final double originX, final double originY, final double originZ, final float yaw, final float pitch, final boolean visible) {
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
        this.yaw = yaw;
        this.pitch = pitch;
        this.visible = visible;
    }
    
    /**
     * The order on the wire is X, Y, Z, yaw, pitch, visible, not the order in which the fields are
     * declared.
     */
    @Override
    public final void write(final ForwardingByteBuf forwardingByteBuf) {
        forwardingByteBuf.writeDouble(this.originX);
        forwardingByteBuf.writeDouble(this.originY);
        forwardingByteBuf.writeDouble(this.originZ);
        forwardingByteBuf.writeFloat(this.yaw);
        forwardingByteBuf.writeFloat(this.pitch);
        forwardingByteBuf.writeBoolean(this.visible);
    }
    
    /**
     * A packet built this way keeps default field values until read fills them in.
     */
    public SizedPositionData() {
    }
    
    /**
     * Any visitor that is not an ElementVisitor causes a ClassCastException here.
     */
    @Override
    public final void accept(final PacketVisitor visitor) {
        ((ElementVisitor)visitor).visit(this);
    }
    
    /**
     * The reads must mirror write exactly, or every field after a mismatch is taken from the wrong
     * bytes.
     */
    @Override
    public final void read(final ForwardingByteBuf forwardingByteBuf) {
        this.originX = forwardingByteBuf.readDouble();
        this.originY = forwardingByteBuf.readDouble();
        this.originZ = forwardingByteBuf.readDouble();
        this.yaw = forwardingByteBuf.readFloat();
        this.pitch = forwardingByteBuf.readFloat();
        this.visible = forwardingByteBuf.readBoolean();
    }
}
