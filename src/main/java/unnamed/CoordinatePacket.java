/*
 * Carries three integer coordinates over the network. write and read handle x, y and z in the same
 * order, so the two ends stay aligned. accept sends the packet to the visitor's visit overload,
 * after casting it to ElementVisitor.
 */
package unnamed;

public final class CoordinatePacket extends Packet
{   
    @Override
    public final void write(ForwardingByteBuf buffer)
    {
        buffer.writeInt(this.x);
        buffer.writeInt(this.y);
        buffer.writeInt(this.z);
    }

    /**
     * Leaves all coordinates at zero until read fills them in.
     */
    public CoordinatePacket()
    {
    }

    @Override
    public final boolean isAsync()
    {
        // Reports that the packet is not handled asynchronously.
        return false;
    }

    @Override
    public final void read(ForwardingByteBuf buffer)
    {
        this.x = buffer.readInt();
        this.y = buffer.readInt();
        this.z = buffer.readInt();
    }

    public CoordinatePacket(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public final void accept(PacketVisitor visitor)
    {
        ((ElementVisitor)visitor).visit(this);
    }

    @Override
    public final String toString()
    {
        // Fills a format string from the string table with x, y and z, in that order.
        return String.format(StringTable4.strings[395], this.x, this.y, this.z);
    }

    private ReorderableEntry entry;
    public int x;
    private ResourceLabel label;
    public int y;
    private I18n translator;
    private Navigator navigator;
    public int z;
}
