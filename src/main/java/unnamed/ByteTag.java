/*
 * Packet carrying one int value, read from and written to the buffer as a single byte. accept
 * casts the visitor, so it must be an ElementVisitor.
 */
package unnamed;

public final class ByteTag extends Packet
{
    public int value;
    private Direction direction;
    private Priority priority;

    public ByteTag(int data) 
    {
        value = data;
    }
    
    public ByteTag() {}
    
    @Override
    public final void read(ForwardingByteBuf buf) 
    {
        value = buf.readByte();
    }
    
    @Override
    public final void accept(PacketVisitor visitor) 
    {
        ((ElementVisitor) visitor).visit(this);
    }
        
    @Override
    public final void write(ForwardingByteBuf buf) 
    {
        buf.writeByte(value);
    }
}
