/*
 * A packet that carries one string; process reads it from a buffer, handle(buf) writes it, and
 * handle(client) passes the packet on.
 */
package unnamed;

public class StringTag2 extends Packet2 {
    public String text;
    public StringTag2() {}

    @Override
    public final void process(ForwardingByteBuf buf) {
        // Reading is limited to Short.MAX_VALUE, which is 32767.
        this.text = buf.readString(Short.MAX_VALUE);
    }

    @Override
    public final void handle(ForwardingByteBuf buf) {
        buf.writeString(this.text);
    }

    public StringTag2(String text) {
        this.text = text;
    }

    @Override
    public final void handle(NetworkClient client) {
        // Passes this packet to the static NetworkClient.handle1.
        NetworkClient.handle1(this);
    }
}
