/*
 * Packet carrying three integers, written as one byte then two shorts and read back in that same
 * order, so read and write must keep matching field order and widths.
 */
package unnamed;

final public class ChunkRecord extends Packet
{
    public int typeId;
    public int dataValue;
    public int extraValue;

    @Override
	public final void read(ForwardingByteBuf buffer)
    {
    	typeId = buffer.readUnsignedByte();
        dataValue = buffer.readShort();
        extraValue = buffer.readShort();
    }

    public ChunkRecord()
    {
    }

    public ChunkRecord(int type, int data, int extra)
    {
    	typeId = type;
        dataValue = data;
        extraValue = extra;
    }

    @Override
	public final void write(ForwardingByteBuf buffer)
    {
        buffer.writeByte(typeId);
        buffer.writeShort(dataValue);
        buffer.writeShort(extraValue);
    }

    /**
     * Any visitor that is not an ElementVisitor makes this cast throw ClassCastException.
     */
    @Override
	public final void accept(PacketVisitor visitor)
    {
        ((ElementVisitor)visitor).visit(this);
    }
}
