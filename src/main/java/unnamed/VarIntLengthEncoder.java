/*
 * Prefixes each outgoing ByteBuf with its readable length as a VarInt, then copies the payload
 * after it.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

public final class VarIntLengthEncoder extends MessageToByteEncoder {

    public final void encode(ChannelHandlerContext context, Object o, ByteBuf target) {
        ByteBuf src  = (ByteBuf) o;
        int dataLen = src.readableBytes();
        int lenSize = ForwardingByteBuf.varIntSize(dataLen);
        // Payloads whose length prefix would need more than 3 bytes are rejected with an
        // exception.
        if (lenSize > 3) {
            throw new IllegalArgumentException(StringTable11.strings[63] + dataLen + StringTable11.strings[64] + 3);
        }
        else {
            ForwardingByteBuf output = new ForwardingByteBuf(target);
            // Space for prefix and payload is reserved in one step before writing.
            output.ensureWritable(lenSize + dataLen);
            output.writeVarInt(dataLen);
            output.writeBytes(src, src.readerIndex(), dataLen);
        }
    }
}
