/*
 * Carries a variable-length int array as a packet. write emits one length byte followed by each
 * int, and read rebuilds the array from that same layout. describe formats the count together with
 * the joined values, and accept hands the packet to the listener cast to ElementVisitor.
 */
package unnamed;

public final class IntArrayPacket extends Packet {
    public int[] values;

    @Override
    public final String describe() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            // The separator goes before every element except the first, so {1, 2, 3} becomes 1,
            // separator, 2, separator, 3.
            if (i > 0) {
                builder.append(LiteralStrings.strings[310]);
            }
            builder.append(values[i]);
        }
        return String.format(StringTable9.strings[585], Integer.valueOf(values.length), builder);
    }

    // Byte count prefix followed by the ints
    @Override
    public final void write(ForwardingByteBuf stream) {
        stream.writeByte(values.length);
        for (int i = 0; i < values.length; i++) {
            stream.writeInt(values[i]);
        }
    }

    public IntArrayPacket(int... values) {
        this.values = values;
    }

    public IntArrayPacket() {}

    @Override
    public final void accept(PacketVisitor listener) {
        ((ElementVisitor) listener).handle(this);
    }

    @Override
    public final void read(ForwardingByteBuf stream) {
        // The array is sized from the single length byte that write emitted, so the two must stay
        // in step.
        values = new int[stream.readByte()];
        for (int i = 0; i < values.length; i++) {
            values[i] = stream.readInt();
        }
    }
}
