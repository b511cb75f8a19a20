/*
 * Decrypts each incoming ByteBuf with one Cipher that is kept for the life of the handler and
 * passes the plaintext down the pipeline as a new heap buffer. Cipher.update keeps its state
 * between calls, so messages must arrive in stream order. Any failure is rethrown unchecked
 * through sneakyThrow.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

import javax.crypto.Cipher;

public final class DecryptHandler extends MessageToMessageDecoder
{

    public final void decode(ChannelHandlerContext context, Object msg, List list)
    {
        try
        {
            ByteBuf in = (ByteBuf) msg;
            List out = list;
            ChannelHandlerContext ctx = context;
            ByteBuf in2 = in;
            ChannelHandlerContext ctx2 = ctx;
            CipherBufferCodec codec = cipherState;
            CipherBufferCodec codec2 = codec;
            // The length is taken before reading, and the same count is passed to update.
            int readableBytes = in2.readableBytes();
            byte[] bytes = codec2.readBytes(in2);
            ByteBuf output;
            (output = ctx2.alloc().heapBuffer(codec2.cipher.getOutputSize(readableBytes))).writerIndex(codec2.cipher.update(bytes, 0, readableBytes, output.array(), output.arrayOffset()));
            out.add(output);
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }


    private CipherBufferCodec cipherState;

    public DecryptHandler(Cipher cipher)
    {
        super();
        cipherState = new CipherBufferCodec(cipher);
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
