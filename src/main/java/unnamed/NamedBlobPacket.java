package unnamed;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;

/**
 * Packet carrying a named byte payload.
 */
public final class NamedBlobPacket extends Packet {

    /** Payload size limit; data of this length or more is rejected. */
    public static final int MAX_BYTES = 1024 * 1024;
    private BobbingCamera codec;


    /**
     * Payload bytes.
     */
    public byte[] data;


    /**
     * Name of the payload, read back with at most 20 characters.
     */
    public String name;


    @Override
    public final void write(ForwardingByteBuf buffer) {
        buffer.writeString(this.name);
        buffer.writeShort(this.data.length);
        buffer.writeBytes(this.data);
    }

    @Override
    public final void read(ForwardingByteBuf buffer) {
        this.name = buffer.readString(20);
        // Read as unsigned, so a payload arrives with 0 to 65535 bytes.
        int length = buffer.readUnsignedShort();
        this.data = new byte[length];
        buffer.readBytes(this.data);
    }

    public NamedBlobPacket(String name, ByteBuf data) {
        // Takes the written bytes of the backing array, not its unused capacity; a buffer without
        // one makes array() throw.
        this(name, Arrays.copyOf(data.array(), data.writerIndex()));
    }

    public NamedBlobPacket() {
    }

    @Override
    public final void accept(PacketVisitor handler) {
        ((ElementVisitor) handler).visit(this);
    }

    public NamedBlobPacket(String name, byte[] data) {
        this.name = name;
        this.data = data;

        // The largest accepted length is 1048575 bytes; the check runs after both fields are
        // assigned.
        if (data.length >= MAX_BYTES) {
            throw new IllegalArgumentException(StringTable9.strings[877]);
        }
    }

}
