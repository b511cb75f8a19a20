/*
 * Splits incoming bytes into frames that each begin with a VarInt length of at most 3 bytes, and
 * emits each frame's body as its own ByteBuf. If the length prefix or the body has not fully
 * arrived, the reader index is rewound and decoding waits for more input. Three bytes in a row
 * that all signal continuation throw CorruptedFrameException.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.CorruptedFrameException;

import java.util.List;

public final class VarIntFrameDecoder extends ByteToMessageDecoder {
    public final void decode(ChannelHandlerContext context, ByteBuf in, List out) {
        in.markReaderIndex();

        byte[] lengthBytes = new byte[3];

        for (int i = 0; i < lengthBytes.length; ++i) {
            if (!in.isReadable()) {
                in.resetReaderIndex();
                return;
            }

            lengthBytes[i] = in.readByte();
            // A byte whose high bit is clear is non-negative as a signed byte and ends the VarInt,
            // so a single 0x05 gives a length of 5.
            if (lengthBytes[i] >= 0) {
                ForwardingByteBuf lengthBuf = new ForwardingByteBuf(Unpooled.wrappedBuffer(lengthBytes));

                try {
                    int length = lengthBuf.readVarInt();
                    // When the body is incomplete, the rewind to the mark lets the length prefix
                    // be read again once more bytes arrive.
                    if (in.readableBytes() < length) {
                        in.resetReaderIndex();
                        return;
                    }

                    out.add(in.readBytes(length));
                } finally {
                    // The temporary wrapper around the length bytes is released even when
                    // readVarInt or readBytes throws.
                    lengthBuf.release();
                }

                return;
            }
        }

        throw new CorruptedFrameException(StringTable4.strings[37]);
    }
}
