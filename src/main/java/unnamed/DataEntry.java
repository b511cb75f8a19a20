/*
 * Packet that carries a byte id, a short length and an item stack. read and write handle the
 * fields in the same order (byte, short, item stack), so a change to one must be made to the other
 * as well, or the two ends will misread the stream.
 */
package unnamed;

public final class DataEntry extends Packet {
    private TableModelBridge bridge;
    private Described owner;
    private ResultCallable2 callback;
    public int id;
    public int length;
    public ItemStack child;

    @Override
    public final void read(ForwardingByteBuf buf) {
        this.id = buf.readByte();
        this.length = buf.readShort();
        this.child = buf.readItemStack();
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeByte(this.id);
        buf.writeShort(this.length);
        buf.writeItemStack(this.child);
    }

    /**
     * The cast means only an ElementVisitor can visit this packet. Any other PacketVisitor causes
     * a ClassCastException here.
     */
    @Override
    public final void accept(PacketVisitor visitor) {
        ((ElementVisitor) visitor).visit(this);
    }

    public DataEntry(int id, int length, ItemStack itemStack) {
        this.id = id;
        this.length = length;
        this.child = itemStack == null ? null : itemStack.copy();
    }

    public DataEntry() {
    }
}
