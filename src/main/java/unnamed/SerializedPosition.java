/*
 * Defines a packet with two floats and a count that read and write in the same field order: posX
 * as a float, count as a short, then posY as a float. accept casts the visitor to ElementVisitor
 * and passes this packet to it.
 */
package unnamed;

public final class SerializedPosition extends Packet
{
    public float posY;
    public float posX;
    public int count;
    private InventorySlot slot;
    private GenContext context;
    
    @Override
    public final void read(final ForwardingByteBuf buf) {
        this.posX = buf.readFloat();
        this.count = buf.readShort();
        this.posY = buf.readFloat();
    }
    
    @Override
    public final void write(final ForwardingByteBuf buf) {
        buf.writeFloat(this.posX);
        buf.writeShort(this.count);
        buf.writeFloat(this.posY);
    }
    
    @Override
    public final void accept(final PacketVisitor visitor) {
        ((ElementVisitor)visitor).visit(this);
    }
    
    public SerializedPosition() {
    }
    
    public SerializedPosition(final float x, final int count, final float posY) {
        super();
        this.posX = x;
        this.count = count;
        this.posY = posY;
    }
}
