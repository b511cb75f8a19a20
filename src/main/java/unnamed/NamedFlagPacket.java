/*
 * Carries a boolean and a name. process reads them and the buffer handle writes them in the same
 * order, flag first, with the name read under a limit of 52. The client handle passes the packet
 * to NetworkClient.writePacket.
 */
package unnamed;

public class NamedFlagPacket extends Packet2 {

    public boolean flag;
    public String name;

    @Override
    public final void handle(NetworkClient client) {
        NetworkClient.writePacket(this);
    }

    public NamedFlagPacket() {
    }

    public NamedFlagPacket(boolean flag, String name) {
        this.flag = flag;
        this.name = name;
    }

    @Override
    public final void process(ForwardingByteBuf buffer) {
        this.flag = buffer.readBoolean();
        this.name = buffer.readString(52);
    }

    @Override
    public final void handle(ForwardingByteBuf buffer) {
        buffer.writeBoolean(this.flag);
        buffer.writeString(this.name);
    }
}
