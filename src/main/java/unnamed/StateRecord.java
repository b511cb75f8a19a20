/*
 * A packet carrying a level, a power value and an active flag as a byte, a short and a byte.
 */
package unnamed;

public final class StateRecord
extends Packet
{
    public int level;
    public short power;

    private boolean active;

    public StateRecord() {}

    public StateRecord(int level, short power, boolean active)
    {
        this.level = level;
        this.power = power;
        this.active = active;
    }

    @Override
    public final void read(ForwardingByteBuf buf)
    {
        // Read as a signed byte, so level comes back in -128 to 127; a level of 200 written
        // becomes -56.
        this.level = buf.readByte();
        this.power = buf.readShort();

        // Any nonzero byte counts as active, while write only ever sends 1 or 0.
        this.active = buf.readByte() != 0;
    }

    @Override
    public final void write(ForwardingByteBuf buf)
    {
        buf.writeByte(this.level);
        buf.writeShort(this.power);
        buf.writeByte(this.active ? 1 : 0);
    }

    @Override
    public final void accept(PacketVisitor visitor)
    {((LayerVisitor)visitor).visit(this);}

    @Override
    public final String describe()
    {return String.format(StringTable9.strings[119],
                          this.level, this.power, this.active);}
}
