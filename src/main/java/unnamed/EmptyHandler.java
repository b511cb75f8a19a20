package unnamed;

/**
 * A client's request for the server's status; it carries nothing.
 */
public final class EmptyHandler extends Packet {

    @Override
    public final void read(ForwardingByteBuf buf) {
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
    }

    @Override
    public final void accept(PacketVisitor visitor) {
        ((Listener3) visitor).onUpdate();
    }
}
