/*
 * Holds two strings: handle(ForwardingByteBuf) writes first and then second, and process reads
 * them back in that same order with caps of 52 and 1024.
 */
package unnamed;

public class NamedStringPacket extends Packet2
{

    public String second;
    public String first;

    public NamedStringPacket(String s, String s1)
    {
        first = s;
        second = s1;
    }

    @Override
    public final void handle(NetworkClient networkclient)
    {
        // Calls the static NetworkClient.handle, so the passed client is ignored.
        NetworkClient.handle(this);
    }

    public NamedStringPacket()
    {
    }

    @Override
    public final void process(ForwardingByteBuf packetbuffer)
    {
        first = packetbuffer.readString(52);
        second = packetbuffer.readString(1024);
    }

    @Override
    public final void handle(ForwardingByteBuf packetbuffer)
    {
        packetbuffer.writeString(first);
        packetbuffer.writeString(second);
    }
}
