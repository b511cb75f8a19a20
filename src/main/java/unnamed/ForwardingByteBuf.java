/*
 * Wraps a Netty ByteBuf and adds wire encodings on top of it: seven-bit variable-length ints,
 * varint-prefixed UTF-8 strings, short-prefixed compound tags, item stacks, UUIDs as two longs,
 * and optional values marked by a boolean flag. Every standard ByteBuf method forwards to the
 * wrapped buffer. The added encoders are built from those same forwarding primitives, so all bytes
 * land in one buffer and move one shared pair of reader and writer indices. Each reader expects
 * exactly the field order its matching writer produced, so reads must follow the same sequence as
 * the writes.
 */
package unnamed;

import com.google.common.base.Charsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.ByteBufProcessor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.GatheringByteChannel;
import java.nio.channels.ScatteringByteChannel;
import java.nio.charset.Charset;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Holds no buffer state of its own: capacity, indices, marks, byte order and reference count all
 * belong to the wrapped buffer.
 */
public final class ForwardingByteBuf
extends ByteBuf {
    /**
     * All three fields are set to the same buffer. Methods that go through buf (readUUID,
     * readString(), the optional helpers) therefore share indices with those that go through
     * delegate. A null argument is stored as is, and the first forwarded call then throws
     * NullPointerException.
     */
    public ForwardingByteBuf(ByteBuf byteBuf) {
        this.delegate = byteBuf;
        this.buf = byteBuf;
        this.buffer = byteBuf;
    }

    // Reads a variable-length int of at most five bytes, seven bits per byte.
    public final int readVarInt() {
        // n accumulates the value; n2 counts the bytes read and also sets the shift, seven bits
        // per byte.
        int n = 0;
        int n2 = 0;
        byte by;
        do {
            by = this.readByte();
            // Each byte's low seven bits are placed above the bits already read. Example: bytes
            // 0xAC then 0x02 give 44 from the first, then 2 << 7 = 256, for 300.
            n |= (by & 127) << n2++ * 7;
            // The check follows the increment, so five bytes pass. If the fifth byte still has its
            // top bit set, a sixth byte is read and then the throw happens.
            if (n2 > 5) {
                throw new RuntimeException(StringConstants3.stringTable[760]);
            }
        } while ((by & 128) == 128);
        return n;
    }

    /**
     * Reads a varint byte-length prefix and then that many bytes, enforcing two limits derived
     * from n: at most n << 2 encoded bytes, and at most n chars after UTF-8 decoding. Example with
     * n = 16: a prefix of 65 throws before any payload is read, while 40 bytes that decode to 17
     * chars throw after being read.
     */
    public final String readString(int n) {
        try {
            int n2;
            if ((n2 = this.readVarInt()) > n << 2) {
                throw new IOException(StringConstants3.stringTable[761] + n2 + StringConstants3.stringTable[762] + (n << 2) + LiteralStrings.strings[56]);
            }
            // For any non-negative n, a negative prefix is below n << 2 and gets past the first
            // check, so it is rejected here separately.
            if (n2 < 0) {
                throw new IOException(StringConstants3.stringTable[763]);
            }
            String string;
            // This test counts the chars of the decoded string, not the n2 bytes consumed, and
            // those bytes stay consumed when it throws.
            if ((string = new String(this.readBytes(n2).array(), Charsets.UTF_8)).length() > n) {
                throw new IOException(StringConstants3.stringTable[764] + n2 + StringConstants3.stringTable[762] + n + LiteralStrings.strings[56]);
            }
            return string;
        }
        catch (IOException iOException) {
            iOException.printStackTrace();
            throw new RuntimeException(iOException);
        }
    }

    /**
     * Emits seven bits per byte, lowest group first, with 128 set on every byte except the last.
     * Example: 300 becomes 0xAC (44 | 128) followed by 0x02, which readVarInt turns back into 300.
     */
    public final void writeVarInt(int n) {
        // -128 masks every bit above the low seven; the loop runs while any of them are still set.
        while ((n & -128) != 0) {
            this.writeByte(n & 127 | 128);
            // The unsigned shift brings in zeros, so a negative value ends after five bytes
            // instead of looping forever.
            n >>>= 7;
        }
        this.writeByte(n);
    }

    /**
     * Writes the UTF-8 byte count as a varint, then the bytes themselves. Because the prefix
     * counts bytes, not chars, "é" is written as prefix 2 followed by two bytes. Both readString()
     * and readString(int) read this layout.
     */
    public final void writeString(String string) {
        byte[] arrby;
        // The 32767 cap applies to the encoded byte length, which can exceed string.length() for
        // non-ASCII text.
        if ((arrby = string.getBytes(Charsets.UTF_8)).length > 32767) {
            try {
                throw new IOException(StringConstants3.stringTable[765] + string.length() + StringConstants3.stringTable[766] + 32767 + LiteralStrings.strings[56]);
            }
            catch (IOException iOException) {
                // When over the cap, nothing at all is written, neither the prefix nor the bytes,
                // and the exception is passed on to the caller.
                iOException.printStackTrace();
                throw new RuntimeException(iOException);
            }
        }
        this.writeVarInt(arrby.length);
        this.writeBytes(arrby);
    }

    /**
     * Returns how many bytes writeVarInt emits for n by testing which seven-bit groups hold set
     * bits; the masks clear the low 7, 14, 21 and 28 bits in turn. Example: 300 has bits above the
     * low 7 but none above the low 14, so the result is 2. Any negative value has the sign bit set
     * and gets 5.
     */
    public static int varIntSize(int n) {
        if ((n & -128) == 0) {
            return 1;
        }
        if ((n & -16384) == 0) {
            return 2;
        }
        if ((n & -2097152) == 0) {
            return 3;
        }
        if ((n & -268435456) == 0) {
            return 4;
        }
        return 5;
    }

    /**
     * Writes a signed short length, then the tag bytes. A null tag writes only -1, which readNbt
     * turns back into null.
     */
    public final void writeNbt(CompoundTag compoundTag) {
        if (compoundTag == null) {
            this.writeShort(-1);
        } else {
            byte[] arrby = ResourceEntry3.toBytes(compoundTag);
            // A length over 32767 would wrap to a negative short and be read back as a null tag,
            // so such tags are refused here before anything is written.
            if (arrby.length > 32767) {
                throw new IllegalArgumentException("Tag is " + arrby.length + " bytes, more than 32767");
            }
            this.writeShort((short) arrby.length);
            this.writeBytes(arrby);
        }
    }

    /**
     * Any negative length, not just -1, yields null with nothing more consumed. Otherwise exactly
     * that many bytes are read and handed to ResourceEntry3.fromBytes.
     */
    public final CompoundTag readNbt() {
        int n;
        if ((n = this.readShort()) < 0) {
            return null;
        }
        byte[] arrby = new byte[n];
        this.readBytes(arrby);
        return ResourceEntry3.fromBytes(arrby, new BitCounter(2097152L));
    }

    public final void writeItemStack(ItemStack itemStack) {
        if (itemStack == null) {
            this.writeShort(-1);
        } else {
            // The field order here must match readItemStack: short id, byte count, short damage,
            // then the tag written by writeNbt.
            this.writeShort(Item.getIdOf(itemStack.item));
            // writeByte keeps only the low eight bits of count.
            this.writeByte(itemStack.stackSize);
            // Damage is written as a short, so only its low 16 bits are kept.
            this.writeShort(itemStack.damage);
            Object nbt = null;
            if (!itemStack.item.isFalling()) {
                Item item = itemStack.item;
            }
            // A null tag goes out as the -1 length from writeNbt, which readNbt turns back into
            // null.
            this.writeNbt(itemStack.tagCompound);
        }
    }

    /**
     * Mirrors writeItemStack. A negative id means no stack: it returns null after consuming only
     * the two id bytes. Otherwise it reads count, then damage, then the tag.
     */
    public final ItemStack readItemStack() {
        ItemStack itemStack = null;
        int n;
        if ((n = this.readShort()) >= 0) {
            // readByte sign-extends, so a count written as 200 (low byte 0xC8) comes back as -56;
            // counts round-trip unchanged only within -128..127.
            int n2 = this.readByte();
            int n3 = this.readShort();
            itemStack = new ItemStack(Item.getById(n), n2, n3);
            itemStack.tagCompound = this.readNbt();
        }
        return itemStack;
    }

    /**
     * From here on, each standard ByteBuf method forwards to delegate and returns its result
     * unchanged. Methods that return a ByteBuf hand back the delegate's return value, so a chained
     * call continues on that object rather than on this wrapper and loses the added encoders.
     */
    public final int capacity() {
        return this.delegate.capacity();
    }

    public final ByteBuf capacity(int n) {
        return this.delegate.capacity(n);
    }

    public final int maxCapacity() {
        return this.delegate.maxCapacity();
    }

    public final ByteBufAllocator alloc() {
        return this.delegate.alloc();
    }

    public final boolean isDirect() {
        return this.delegate.isDirect();
    }

    /**
     * Reader and writer indices live only in the delegate, so these report the same positions that
     * the varint and string methods advance.
     */
    public final int readerIndex() {
        return this.delegate.readerIndex();
    }

    public final ByteBuf readerIndex(int n) {
        return this.delegate.readerIndex(n);
    }

    public final int writerIndex() {
        return this.delegate.writerIndex();
    }

    public final ByteBuf writerIndex(int n) {
        return this.delegate.writerIndex(n);
    }

    public final ByteBuf setIndex(int n, int n2) {
        return this.delegate.setIndex(n, n2);
    }

    public final int readableBytes() {
        return this.delegate.readableBytes();
    }

    public final int writableBytes() {
        return this.delegate.writableBytes();
    }

    public final int maxWritableBytes() {
        return this.delegate.maxWritableBytes();
    }

    public final boolean isReadable() {
        return this.delegate.isReadable();
    }

    public final boolean isReadable(int n) {
        return this.delegate.isReadable(n);
    }

    public final boolean isWritable() {
        return this.delegate.isWritable();
    }

    public final boolean isWritable(int n) {
        return this.delegate.isWritable(n);
    }

    public final ByteBuf clear() {
        return this.delegate.clear();
    }

    public final ByteBuf markReaderIndex() {
        return this.delegate.markReaderIndex();
    }

    public final ByteBuf resetReaderIndex() {
        return this.delegate.resetReaderIndex();
    }

    public final ByteBuf markWriterIndex() {
        return this.delegate.markWriterIndex();
    }

    public final ByteBuf resetWriterIndex() {
        return this.delegate.resetWriterIndex();
    }

    public final ByteBuf discardReadBytes() {
        return this.delegate.discardReadBytes();
    }

    public final ByteBuf discardSomeReadBytes() {
        return this.delegate.discardSomeReadBytes();
    }

    public final ByteBuf ensureWritable(int n) {
        return this.delegate.ensureWritable(n);
    }

    public final int ensureWritable(int n, boolean bl) {
        return this.delegate.ensureWritable(n, bl);
    }

    /**
     * The get and set methods use absolute indices and leave the reader and writer indices where
     * they are.
     */
    public final boolean getBoolean(int n) {
        return this.delegate.getBoolean(n);
    }

    public final byte getByte(int n) {
        return this.delegate.getByte(n);
    }

    public final short getUnsignedByte(int n) {
        return this.delegate.getUnsignedByte(n);
    }

    public final short getShort(int n) {
        return this.delegate.getShort(n);
    }

    public final int getUnsignedShort(int n) {
        return this.delegate.getUnsignedShort(n);
    }

    public final int getMedium(int n) {
        return this.delegate.getMedium(n);
    }

    public final int getUnsignedMedium(int n) {
        return this.delegate.getUnsignedMedium(n);
    }

    public final int getInt(int n) {
        return this.delegate.getInt(n);
    }

    public final long getUnsignedInt(int n) {
        return this.delegate.getUnsignedInt(n);
    }

    public final long getLong(int n) {
        return this.delegate.getLong(n);
    }

    public final char getChar(int n) {
        return this.delegate.getChar(n);
    }

    public final float getFloat(int n) {
        return this.delegate.getFloat(n);
    }

    public final double getDouble(int n) {
        return this.delegate.getDouble(n);
    }

    public final ByteBuf getBytes(int n, ByteBuf byteBuf) {
        return this.delegate.getBytes(n, byteBuf);
    }

    public final ByteBuf getBytes(int n, ByteBuf byteBuf, int n2) {
        return this.delegate.getBytes(n, byteBuf, n2);
    }

    public final ByteBuf getBytes(int n, ByteBuf byteBuf, int n2, int n3) {
        return this.delegate.getBytes(n, byteBuf, n2, n3);
    }

    public final ByteBuf getBytes(int n, byte[] arrby) {
        return this.delegate.getBytes(n, arrby);
    }

    public final ByteBuf getBytes(int n, byte[] arrby, int n2, int n3) {
        return this.delegate.getBytes(n, arrby, n2, n3);
    }

    public final ByteBuf getBytes(int n, ByteBuffer byteBuffer) {
        return this.delegate.getBytes(n, byteBuffer);
    }

    public final ByteBuf getBytes(int n, OutputStream outputStream, int n2) throws IOException {
        return this.delegate.getBytes(n, outputStream, n2);
    }

    public final int getBytes(int n, GatheringByteChannel gatheringByteChannel, int n2) throws IOException {
        return this.delegate.getBytes(n, gatheringByteChannel, n2);
    }

    public final ByteBuf setBoolean(int n, boolean bl) {
        return this.delegate.setBoolean(n, bl);
    }

    public final ByteBuf setByte(int n, int n2) {
        return this.delegate.setByte(n, n2);
    }

    public final ByteBuf setShort(int n, int n2) {
        return this.delegate.setShort(n, n2);
    }

    public final ByteBuf setMedium(int n, int n2) {
        return this.delegate.setMedium(n, n2);
    }

    public final ByteBuf setInt(int n, int n2) {
        return this.delegate.setInt(n, n2);
    }

    public final ByteBuf setLong(int n, long l) {
        return this.delegate.setLong(n, l);
    }

    public final ByteBuf setChar(int n, int n2) {
        return this.delegate.setChar(n, n2);
    }

    public final ByteBuf setFloat(int n, float f) {
        return this.delegate.setFloat(n, f);
    }

    public final ByteBuf setDouble(int n, double d) {
        return this.delegate.setDouble(n, d);
    }

    public final ByteBuf setBytes(int n, ByteBuf byteBuf) {
        return this.delegate.setBytes(n, byteBuf);
    }

    public final ByteBuf setBytes(int n, ByteBuf byteBuf, int n2) {
        return this.delegate.setBytes(n, byteBuf, n2);
    }

    public final ByteBuf setBytes(int n, ByteBuf byteBuf, int n2, int n3) {
        return this.delegate.setBytes(n, byteBuf, n2, n3);
    }

    public final ByteBuf setBytes(int n, byte[] arrby) {
        return this.delegate.setBytes(n, arrby);
    }

    public final ByteBuf setBytes(int n, byte[] arrby, int n2, int n3) {
        return this.delegate.setBytes(n, arrby, n2, n3);
    }

    public final ByteBuf setBytes(int n, ByteBuffer byteBuffer) {
        return this.delegate.setBytes(n, byteBuffer);
    }

    public final int setBytes(int n, InputStream inputStream, int n2) throws IOException {
        return this.delegate.setBytes(n, inputStream, n2);
    }

    public final int setBytes(int n, ScatteringByteChannel scatteringByteChannel, int n2) throws IOException {
        return this.delegate.setBytes(n, scatteringByteChannel, n2);
    }

    public final ByteBuf setZero(int n, int n2) {
        return this.delegate.setZero(n, n2);
    }

    /**
     * The relative reads consume bytes at the delegate's reader index; readVarInt, readNbt and
     * readItemStack are built on them.
     */
    public final boolean readBoolean() {
        return this.delegate.readBoolean();
    }

    public final byte readByte() {
        return this.delegate.readByte();
    }

    public final short readUnsignedByte() {
        return this.delegate.readUnsignedByte();
    }

    public final short readShort() {
        return this.delegate.readShort();
    }

    public final int readUnsignedShort() {
        return this.delegate.readUnsignedShort();
    }

    public final int readMedium() {
        return this.delegate.readMedium();
    }

    public final int readUnsignedMedium() {
        return this.delegate.readUnsignedMedium();
    }

    public final int readInt() {
        return this.delegate.readInt();
    }

    public final long readUnsignedInt() {
        return this.delegate.readUnsignedInt();
    }

    public final long readLong() {
        return this.delegate.readLong();
    }

    public final char readChar() {
        return this.delegate.readChar();
    }

    public final float readFloat() {
        return this.delegate.readFloat();
    }

    public final double readDouble() {
        return this.delegate.readDouble();
    }

    /**
     * Returns a new buffer holding the next n bytes; readString(int) decodes from that buffer's
     * backing array.
     */
    public final ByteBuf readBytes(int n) {
        return this.delegate.readBytes(n);
    }

    public final ByteBuf readSlice(int n) {
        return this.delegate.readSlice(n);
    }

    public final ByteBuf readBytes(ByteBuf byteBuf) {
        return this.delegate.readBytes(byteBuf);
    }

    public final ByteBuf readBytes(ByteBuf byteBuf, int n) {
        return this.delegate.readBytes(byteBuf, n);
    }

    public final ByteBuf readBytes(ByteBuf byteBuf, int n, int n2) {
        return this.delegate.readBytes(byteBuf, n, n2);
    }

    public final ByteBuf readBytes(byte[] arrby) {
        return this.delegate.readBytes(arrby);
    }

    public final ByteBuf readBytes(byte[] arrby, int n, int n2) {
        return this.delegate.readBytes(arrby, n, n2);
    }

    public final ByteBuf readBytes(ByteBuffer byteBuffer) {
        return this.delegate.readBytes(byteBuffer);
    }

    public final ByteBuf readBytes(OutputStream outputStream, int n) throws IOException {
        return this.delegate.readBytes(outputStream, n);
    }

    public final int readBytes(GatheringByteChannel gatheringByteChannel, int n) throws IOException {
        return this.delegate.readBytes(gatheringByteChannel, n);
    }

    public final ByteBuf skipBytes(int n) {
        return this.delegate.skipBytes(n);
    }

    /**
     * The relative writes advance the delegate's writer index; every added encoder is composed
     * from writeByte, writeShort and writeBytes here.
     */
    public final ByteBuf writeBoolean(boolean bl) {
        return this.delegate.writeBoolean(bl);
    }

    public final ByteBuf writeByte(int n) {
        return this.delegate.writeByte(n);
    }

    public final ByteBuf writeShort(int n) {
        return this.delegate.writeShort(n);
    }

    public final ByteBuf writeMedium(int n) {
        return this.delegate.writeMedium(n);
    }

    public final ByteBuf writeInt(int n) {
        return this.delegate.writeInt(n);
    }

    public final ByteBuf writeLong(long l) {
        return this.delegate.writeLong(l);
    }

    public final ByteBuf writeChar(int n) {
        return this.delegate.writeChar(n);
    }

    public final ByteBuf writeFloat(float f) {
        return this.delegate.writeFloat(f);
    }

    public final ByteBuf writeDouble(double d) {
        return this.delegate.writeDouble(d);
    }

    public final ByteBuf writeBytes(ByteBuf byteBuf) {
        return this.delegate.writeBytes(byteBuf);
    }

    public final ByteBuf writeBytes(ByteBuf byteBuf, int n) {
        return this.delegate.writeBytes(byteBuf, n);
    }

    public final ByteBuf writeBytes(ByteBuf byteBuf, int n, int n2) {
        return this.delegate.writeBytes(byteBuf, n, n2);
    }

    public final ByteBuf writeBytes(byte[] arrby) {
        return this.delegate.writeBytes(arrby);
    }

    public final ByteBuf writeBytes(byte[] arrby, int n, int n2) {
        return this.delegate.writeBytes(arrby, n, n2);
    }

    public final ByteBuf writeBytes(ByteBuffer byteBuffer) {
        return this.delegate.writeBytes(byteBuffer);
    }

    public final int writeBytes(InputStream inputStream, int n) throws IOException {
        return this.delegate.writeBytes(inputStream, n);
    }

    public final int writeBytes(ScatteringByteChannel scatteringByteChannel, int n) throws IOException {
        return this.delegate.writeBytes(scatteringByteChannel, n);
    }

    public final ByteBuf writeZero(int n) {
        return this.delegate.writeZero(n);
    }

    public final int indexOf(int n, int n2, byte by) {
        return this.delegate.indexOf(n, n2, by);
    }

    public final int bytesBefore(byte by) {
        return this.delegate.bytesBefore(by);
    }

    public final int bytesBefore(int n, byte by) {
        return this.delegate.bytesBefore(n, by);
    }

    public final int bytesBefore(int n, int n2, byte by) {
        return this.delegate.bytesBefore(n, n2, by);
    }

    public final int forEachByte(ByteBufProcessor byteBufProcessor) {
        return this.delegate.forEachByte(byteBufProcessor);
    }

    public final int forEachByte(int n, int n2, ByteBufProcessor byteBufProcessor) {
        return this.delegate.forEachByte(n, n2, byteBufProcessor);
    }

    public final int forEachByteDesc(ByteBufProcessor byteBufProcessor) {
        return this.delegate.forEachByteDesc(byteBufProcessor);
    }

    public final int forEachByteDesc(int n, int n2, ByteBufProcessor byteBufProcessor) {
        return this.delegate.forEachByteDesc(n, n2, byteBufProcessor);
    }

    /**
     * copy, slice and duplicate return whatever the delegate produces, plain ByteBufs rather than
     * wrappers.
     */
    public final ByteBuf copy() {
        return this.delegate.copy();
    }

    public final ByteBuf copy(int n, int n2) {
        return this.delegate.copy(n, n2);
    }

    public final ByteBuf slice() {
        return this.delegate.slice();
    }

    public final ByteBuf slice(int n, int n2) {
        return this.delegate.slice(n, n2);
    }

    public final ByteBuf duplicate() {
        return this.delegate.duplicate();
    }

    public final int nioBufferCount() {
        return this.delegate.nioBufferCount();
    }

    public final ByteBuffer nioBuffer() {
        return this.delegate.nioBuffer();
    }

    public final ByteBuffer nioBuffer(int n, int n2) {
        return this.delegate.nioBuffer(n, n2);
    }

    public final ByteBuffer internalNioBuffer(int n, int n2) {
        return this.delegate.internalNioBuffer(n, n2);
    }

    public final ByteBuffer[] nioBuffers() {
        return this.delegate.nioBuffers();
    }

    public final ByteBuffer[] nioBuffers(int n, int n2) {
        return this.delegate.nioBuffers(n, n2);
    }

    public final boolean hasArray() {
        return this.delegate.hasArray();
    }

    public final byte[] array() {
        return this.delegate.array();
    }

    public final int arrayOffset() {
        return this.delegate.arrayOffset();
    }

    public final boolean hasMemoryAddress() {
        return this.delegate.hasMemoryAddress();
    }

    public final long memoryAddress() {
        return this.delegate.memoryAddress();
    }

    /**
     * toString, hashCode and equals are the delegate's own. equals passes the other object to the
     * delegate unchanged, without unwrapping it.
     */
    public final String toString() {
        return this.delegate.toString();
    }

    public final String toString(Charset charset) {
        return this.delegate.toString(charset);
    }

    public final String toString(int n, int n2, Charset charset) {
        return this.delegate.toString(n, n2, charset);
    }

    public final int hashCode() {
        return this.delegate.hashCode();
    }

    public final boolean equals(Object object) {
        return this.delegate.equals(object);
    }

    public final int compareTo(ByteBuf byteBuf) {
        return this.delegate.compareTo(byteBuf);
    }

    /**
     * The reference count is the delegate's, so retaining or releasing through the wrapper acts
     * directly on the wrapped buffer.
     */
    public final ByteBuf retain(int n) {
        return this.delegate.retain(n);
    }

    public final ByteBuf retain() {
        return this.delegate.retain();
    }

    public final int refCnt() {
        return this.delegate.refCnt();
    }

    public final boolean release() {
        return this.delegate.release();
    }

    public final boolean release(int n) {
        return this.delegate.release(n);
    }

    public final ByteBuf unwrap() {
        return this.delegate.unwrap();
    }

    public final ByteOrder order() {
        return this.delegate.order();
    }

    /**
     * Returns whatever buffer the delegate produces for the requested order, not a wrapper around
     * it.
     */
    public final ByteBuf order(ByteOrder byteOrder) {
        return this.delegate.order(byteOrder);
    }

    /**
     * Target of every forwarding method. It is public and reassignable, so replacing it redirects
     * forwarding while buf and buffer still point at the original buffer.
     */
    public ByteBuf delegate;

   private Position2 position;
   private RoomGenerator roomGenerator;
   private I18n i18n;
   private ParsedExpression parsedExpression;
   /**
    * Set to the same buffer as delegate at construction; the UUID, optional and unbounded string
    * helpers read and write through this field.
    */
   public ByteBuf buf;
   public ByteBuf buffer;

   /**
    * Reads 16 bytes as two longs, most significant half first, matching the order writeUUID
    * writes.
    */
   public final UUID readUUID()
   {
      long mostSignificant = this.buf.readLong();
      long leastSignificant = this.buf.readLong();
      return new UUID(mostSignificant, leastSignificant);
   }

   /**
    * Reads one boolean flag. When it is true, the supplier is called to read the value and is
    * expected to consume from this same buffer. When it is false, null is returned and the
    * supplier is never called.
    */
   public final Object readOptional(Supplier supplier)
   {
      return this.buf.readBoolean() ? supplier.get() : null;
   }

   /**
    * Writes true followed by whatever the writer emits, or a single false for null. readOptional
    * needs a supplier that reads exactly what this writer wrote.
    */
   public final void writeOptional(Object value, Consumer<Object> writer)
   {
      this.buf.writeBoolean(value != null);
      if (value != null) {
         writer.accept(value);
      }
   }

   /**
    * Unlike readString(int), applies no char limit. The only check is that the varint length fits
    * in the bytes still readable, and it runs before the array is allocated.
    */
   public final String readString()
   {
      int length = this.readVarInt();
      // Negative lengths and lengths beyond readableBytes throw IndexOutOfBoundsException
      // directly, not wrapped. Example: a prefix of 10 with 4 bytes left throws, and the prefix
      // stays consumed.
      if (length < 0 || length > this.buf.readableBytes()) {
         throw new IndexOutOfBoundsException("String length " + length + " exceeds readable bytes " + this.buf.readableBytes());
      }
      byte[] bytes = new byte[length];
      this.buf.readBytes(bytes);
      return new String(bytes, Charsets.UTF_8);
   }

   /**
    * Writes 16 bytes, most significant long first; readUUID reads them back in that order.
    */
   public final void writeUUID(UUID uuid)
   {
      this.buf.writeLong(uuid.getMostSignificantBits());
      this.buf.writeLong(uuid.getLeastSignificantBits());
   }
}
