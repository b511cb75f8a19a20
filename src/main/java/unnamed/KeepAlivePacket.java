package unnamed;

/**
 * Sent every 30 seconds by ClientMain to keep the assets link open; it carries no fields.
 */
public class KeepAlivePacket extends Packet2 {

    @Override
    public final void handle(NetworkClient client) {
    }

    @Override
    public final void process(ForwardingByteBuf buf) {
    }

    @Override
    public final void handle(ForwardingByteBuf buf) {
    }
}
