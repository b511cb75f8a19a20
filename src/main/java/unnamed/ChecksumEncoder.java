/*
 * Computes a running checksum over outgoing data. The constructor seeds two modular sums from the
 * key's bytes. Each write then folds in every readable byte of the buffer, followed by a fixed
 * suffix, and stores the packed result in checksum before passing the buffer on. The sums are
 * never reset, so each checksum depends on every earlier write and on the order of those writes.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;

import javax.crypto.SecretKey;

// Keeps Adler-32 style running sums over the key, every outgoing buffer and a fixed suffix
public final class ChecksumEncoder extends ChannelOutboundHandlerAdapter
{
    private byte[] prefix;
    private long sumB;
    private long sumA;
    public long checksum;
    
    public ChecksumEncoder(final SecretKey secretKey) {
        this.sumA = 1L;
        this.sumB = 0L;
        this.prefix = StringTable4.strings[466].getBytes();
        for (byte b : secretKey.getEncoded()) {
            this.sumA = (this.sumA + (b & 0xFF)) % 65521L;
            this.sumB = (this.sumB + this.sumA) % 65521L;
        }
    }
    
    @Override
    public final void write(final ChannelHandlerContext channelHandlerContext, final Object o, final ChannelPromise channelPromise) throws Exception {
        final ByteBuf byteBuf2;
        final ByteBuf byteBuf = byteBuf2 = (ByteBuf)o;
        // A message that is not a ByteBuf fails the cast above with ClassCastException before any
        // sum changes.
        while (byteBuf2.readableBytes() > 0) {
            final int n = byteBuf.readByte() & 0xFF;
            this.sumA = (this.sumA + n) % 65521L;
            this.sumB = (this.sumB + this.sumA) % 65521L;
        }
        // Consuming bytes moved the reader index, so it is reset to 0 so the next handler reads
        // the buffer from the start.
        byteBuf.readerIndex(0);
        for (final byte b : this.prefix) {
            this.sumA = (this.sumA + (b & 0xFF)) % 65521L;
            this.sumB = (this.sumB + this.sumA) % 65521L;
        }
        // Both sums stay below 65521, so sumA fits the low 16 bits and sumB the high 16 bits
        // without overlap.
        this.checksum = (this.sumB << 16 | this.sumA);
        super.write(channelHandlerContext, o, channelPromise);
    }
}
