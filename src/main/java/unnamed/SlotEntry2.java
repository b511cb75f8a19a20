/*
 * A packet carrying an entity id and a count, sent as a VarInt followed by one byte.
 */
package unnamed;

public final class SlotEntry2
extends Packet
{
    public int index, count;
    private SaveSlots target;

    public SlotEntry2() {}

    public SlotEntry2(Entity entity, int count)
    {
        this.index = entity.entityId;
        this.count = count;
    }

    @Override
    public final void read(ForwardingByteBuf buf)
    {
        this.index = buf.readVarInt();
        // Read unsigned, so the count is 0 to 255; writeByte keeps only the low 8 bits, so 300
        // arrives as 44.
        this.count = buf.readUnsignedByte();
    }

    @Override
    public final void write(ForwardingByteBuf buf)
    {
        buf.writeVarInt(this.index);
        buf.writeByte(this.count);
    }

    @Override
    public final void accept(PacketVisitor visitor)
    {((ElementVisitor)visitor).visit(this);}

    @Override
    public final String describe()
    {return String.format(StringTable8.strings[177],
                          this.index, this.count);}
}
