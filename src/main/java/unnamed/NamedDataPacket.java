/*
 * Packet carrying a team's key and label plus a small status code. write sends title, parentRef
 * and flags in that order, and read takes them back in the same order, so both methods must change
 * together.
 */
package unnamed;

public final class NamedDataPacket extends Packet
{
    public NamedDataPacket()
    {
    }

    /**
     * title comes from team.key and parentRef from team.label.
     */
    public NamedDataPacket(ScorePlayerTeam team, int returnCode)
    {
        this.title = team.key;
        this.parentRef = team.label;
        this.flags = returnCode;
    }

    public String parentRef;

    public int flags;

    private PathProvider sourceRef;

    private Holder holder;

    public String title;

    @Override
    public final void read(ForwardingByteBuf buf)
    {
        // Reads are capped at 16 characters for title and 32 for parentRef; flags travels as a
        // single byte.
        this.title = buf.readString(16);
        this.parentRef = buf.readString(32);
        this.flags = buf.readByte();
    }

    @Override
    public final void write(ForwardingByteBuf buf)
    {
        buf.writeString(this.title);
        buf.writeString(this.parentRef);
        buf.writeByte(this.flags);
    }

    @Override
    public final void accept(PacketVisitor visitor)
    {
        ((ElementVisitor) visitor).visit(this);
    }
}
