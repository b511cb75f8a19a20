package unnamed;

/** A packet containing {@link #value short}
 *
 */
public final class IntValueNode extends Packet {
    private PacketHeader header;
    public int value;

    /**
     * Constructor for creating a new integer update packet
     *
     */
    public IntValueNode(int intVal) {
        value = intVal;
    }

    /**
     * Used before readPacketData fills in value.
     */
    public IntValueNode() {

    }

    /** Pass this packet to
     * {@link LayerVisitor#visit(IntValueNode) the handler}
     */
    @Override
    public final void accept(PacketVisitor handler) {
        ((LayerVisitor)handler).visit(this);
    }

    /** {@link #value Read the integer contained in the packet}
     *
     */
    @Override
    public final void read(ForwardingByteBuf data) {
        // Sent as a short, so only -32768 to 32767 round-trip; 40000 reads back as -25536.
        value = data.readShort();
    }

    /** {@link #value Write the integer contained in the packet}
     */
    @Override
    public final void write(ForwardingByteBuf data) {
        data.writeShort(value);
    }
}
