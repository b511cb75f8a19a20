package unnamed;

import io.netty.buffer.ByteBuf;

/**
 * A packet of the assets-server link: process reads its fields, handle(ForwardingByteBuf) writes
 * them in the same order, and handle(NetworkClient) acts on it when it arrives.
 */
public abstract class Packet2 {

    public abstract void handle(NetworkClient client);

    public abstract void process(ForwardingByteBuf buf);

    public abstract void handle(ForwardingByteBuf buf);

    public static void writeBytes(ByteBuf buf, byte[] bytes) {
        Packet.writeByteArray(buf, bytes);
    }

    public static byte[] readBytes(ByteBuf buf) {
        return Packet.readByteArray(buf);
    }
}
