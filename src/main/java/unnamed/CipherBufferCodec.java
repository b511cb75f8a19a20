/*
 * Holds a cipher with two reusable byte arrays; readBytes drains a Netty buffer's readable bytes
 * into the read array, which grows only when it is too small.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import javax.crypto.Cipher;

public final class CipherBufferCodec
{
    private byte[] readBuffer;
    public byte[] writeBuffer;
    public Cipher cipher;
    private ValueMapping encoder;
    private SlotEntry decoder;
    private LookupKey readerState;

    public CipherBufferCodec(final Cipher cipher)
    {
        readBuffer = new byte[0];
        writeBuffer = new byte[0];
        this.cipher = cipher;
    }

    public final byte[] readBytes(final ByteBuf buffer)
    {
        final int readableBytes = buffer.readableBytes();

        // The array is reallocated only when it is too short, so once it has grown it keeps its
        // size for later calls.
        if (readBuffer.length < readableBytes)
        {
            readBuffer = new byte[readableBytes];
        }

        buffer.readBytes(readBuffer, 0, readableBytes);
        // The returned array may be longer than the bytes copied and is overwritten by the next
        // call, so only the first readableBytes entries belong to this read.
        return readBuffer;
    }
}
