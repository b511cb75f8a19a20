/*
 * Carries a single string that handle writes whole and process reads back, passing 52 to
 * readString. Handling it on a NetworkClient does nothing.
 */
package unnamed;

public class StringDataPacket extends Packet2 {
    private String text;

    @Override
    public final void process(ForwardingByteBuf buffer) {
        this.text = buffer.readString(52);
    }

    public StringDataPacket(String text) {
        this.text = text;
    }

    @Override
    public final void handle(ForwardingByteBuf buffer) {
        buffer.writeString(this.text);
    }

    @Override
    public final void handle(NetworkClient client) {

    }
}
