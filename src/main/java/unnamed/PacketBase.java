package unnamed;

/**
 * The base of the packets that move or turn an entity: the entity's id, then each subclass's own
 * bytes, the position deltas first and the two angles after them.
 */
public abstract class PacketBase extends Packet {
    public int entityId;
    public byte first;
    public byte second;
    public byte third;
    public byte fourth;
    public byte fifth;
    /** Whether the packet carries the two angles. */
    public boolean valid;

    public PacketBase() {
    }

    public PacketBase(int entityId) {
        this.entityId = entityId;
    }

    @Override
    public void read(ForwardingByteBuf buf) {
        this.entityId = buf.readInt();
    }

    @Override
    public void write(ForwardingByteBuf buf) {
        buf.writeInt(this.entityId);
    }

    public String describe() {
        return String.format(LiteralStrings.strings[153], this.entityId);
    }
}
