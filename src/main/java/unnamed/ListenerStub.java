/*
 * Packet with no payload; handling it on a client sends a handshake.
 */
package unnamed;

public class ListenerStub extends Packet2 {

    @Override
    public final void process(ForwardingByteBuf buffer) {}

    @Override
    public final void handle(NetworkClient client) {
        NetworkClient.sendHandshake();
    }

    @Override
    public final void handle(ForwardingByteBuf buffer) {}
}
