/*
 * Serialises a name, a value and a flag in matching order: handle writes them, process reads them
 * back with length caps of 52 and 32, and handling on a client sends the packet again.
 */
package unnamed;

public class NameValuePacket extends Packet2 {

    public boolean enabled;
    public String name;
    public String value;

    @Override
    public final void handle(ForwardingByteBuf buf) {
        buf.writeString(name);
        buf.writeString(value);
        buf.writeBoolean(enabled);
    }

    @Override
    public final void process(ForwardingByteBuf buf) {
        name = buf.readString(52);
        value = buf.readString(32);
        enabled = buf.readBoolean();
    }

    @Override
    public final void handle(NetworkClient client) {
        NetworkClient.sendPacket(this, true);
    }

}
