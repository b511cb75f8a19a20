/*
 * A packet with no payload whose only effect is to call saveIndexFile when handled.
 */
package unnamed;

public class VisitorAdapter extends Packet2 {
    @Override
    public final void handle(NetworkClient client) {
        NetworkClient.saveIndexFile();
    }

    @Override
    public final void process(ForwardingByteBuf buffer) {
    }

    @Override
    public final void handle(ForwardingByteBuf buffer) {
    }
}
