/*
 * A packet carrying an index, a tag name, a level and a connection state, written in a fixed field
 * order that read follows exactly.
 */
package unnamed;

public final class NamedTagEntity extends Packet
{
    private int level;
    private String tagName;
    private ChainMatcher tagValue;
    public int index;
    public ConnectionState payload;

    private StyleSettings owner;

    public NamedTagEntity()
    {
        super();
    }

    @Override
    public final boolean isAsync()
    {
        return true;
    }

    /**
     * The visitor must be an EventHandler, or the cast throws ClassCastException.
     */
    @Override
    public final void accept(PacketVisitor visitor)
    {
        ((EventHandler) visitor).handle(this);
    }

    public NamedTagEntity(int index, String tagName, int level, ConnectionState payload)
    {
        super();
        this.index = index;
        this.tagName = tagName;
        this.level = level;
        this.payload = payload;
    }

    @Override
    public final void write(ForwardingByteBuf buffer)
    {
        buffer.writeVarInt(this.index);
        buffer.writeString(this.tagName);
        // Only the low 16 bits of level go out, and read takes them back unsigned, so a level
        // keeps its value only from 0 to 65535.
        buffer.writeShort(this.level);
        buffer.writeVarInt(this.payload.id);
    }

    @Override
    public final void read(ForwardingByteBuf buffer)
    {
        this.index = buffer.readVarInt();
        this.tagName = buffer.readString(255);
        this.level = buffer.readUnsignedShort();
        this.payload = ConnectionState.fromId(buffer.readVarInt());
    }
}
