/*
 * A packet carrying an entity id and a maxCount, where the constructor takes the id from the
 * tracked entity. It is serialised as an int followed by a byte, and a visitor receives it as a
 * LayerVisitor.
 */
package unnamed;

public final class TimedValue extends Packet
{
    private FileLoadHandler owner;
    private int count;
    public int maxCount;

    public TimedValue() { }

    @Override
    public final void read(final ForwardingByteBuf buf)
    {
        // Reads in the same order that write emits: the int first, then the byte.
        count = buf.readInt();
        maxCount = buf.readByte();
    }

    @Override
    public final String describe() { return String.format(StringTable9.strings[177], count, maxCount); }

    public TimedValue(Entity tracked, int maxCount) {
        this.count = tracked.entityId;
        this.maxCount = maxCount;
    }

    @Override
    public final void write(final ForwardingByteBuf buf)
    {
        buf.writeInt(count);
        buf.writeByte(maxCount);
    }

    @Override
    public final void accept(final PacketVisitor visitor) { ((LayerVisitor) visitor).visit(this); }

}
