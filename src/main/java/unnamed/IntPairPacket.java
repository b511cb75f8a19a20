/*
 * A packet of two ints whose accept assumes the visitor is an ElementVisitor, since it casts
 * before dispatching.
 */
package unnamed;

public final class IntPairPacket extends Packet {
    public int first;
    public int second;

    @Override
    public final void accept(PacketVisitor visitor)
    {
        ((ElementVisitor)visitor).visit(this);
    }

    @Override
    public final void read(ForwardingByteBuf buf)
    {
        // Reads in the order write uses, first then second; both sides must keep it.
        this.first = buf.readInt();
        this.second = buf.readInt();
    }

    @Override
    public final void write(ForwardingByteBuf buf)
    {
        buf.writeInt(this.first);
        buf.writeInt(this.second);
    }

    public IntPairPacket() {}

    public IntPairPacket(int pIndexOfFirstSelectedTab, int pIndexOfSecondSelectedTab)
    {
        this.first = pIndexOfFirstSelectedTab;
        this.second = pIndexOfSecondSelectedTab;
    }
}
