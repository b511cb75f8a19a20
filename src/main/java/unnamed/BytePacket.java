/*
 * Carries an opaque byte array. process fills it from a buffer, and the buffer overload of handle
 * writes it back out. Receiving on a client does nothing.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public class BytePacket
extends Packet2 {
    private byte[] data;

    @Override
    public final void process(ForwardingByteBuf forwardingByteBuf) {
        this.data = readBytes((ByteBuf)forwardingByteBuf);
    }

    @Override
    public final void handle(ForwardingByteBuf forwardingByteBuf) {
        writeBytes(forwardingByteBuf, this.data);
    }

    @Override
    public final void handle(NetworkClient client) {
    }

    public BytePacket() {
    }

    public BytePacket(byte[] byArray) {
        this.data = byArray;
    }
}
