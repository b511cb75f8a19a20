/*
 * A packet carrying two strings, read and written in value-then-name order, with value read up to
 * 128 characters and name up to 512; handling it records the packet with NetworkClient.
 */
package unnamed;

public class StringPairTag extends Packet2 {
    public String name;
    public String value;

    @Override
    public final void handle(NetworkClient client) {
        NetworkClient.recordEntry(this);
    }

    @Override
    public final void process(ForwardingByteBuf buffer) {
        this.value = buffer.readString(128);
        this.name = buffer.readString(512);
    }

    @Override
    public final void handle(ForwardingByteBuf buffer) {
        buffer.writeString(this.value);
        buffer.writeString(this.name);
    }
}
