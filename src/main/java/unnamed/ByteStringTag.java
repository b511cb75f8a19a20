/*
 * Packet holding one number and one short string: read fills both from the buffer, write sends
 * them in the same order, and accept passes itself to the visitor cast to ElementVisitor.
 */
package unnamed;

public final class ByteStringTag extends Packet
{
    private CompoundTag owner;
    public int value;
    public String text;
    private NoOpFlagTask listener;
    
    public ByteStringTag() {
    }
    
    @Override
    public final void read(final ForwardingByteBuf forwardingByteBuf) {
        this.value = forwardingByteBuf.readByte();
        // Passes 16 as the length limit to readString.
        this.text = forwardingByteBuf.readString(16);
    }
    
    @Override
    public final void accept(final PacketVisitor visitor2) {
        ((ElementVisitor)visitor2).visit(this);
    }
    
    @Override
    public final void write(final ForwardingByteBuf forwardingByteBuf) {
        forwardingByteBuf.writeByte(this.value);
        forwardingByteBuf.writeString(this.text);
    }
    
    public ByteStringTag(final int value, final ValueNotifier valueNotifier) {
        this.value = value;
        // A null notifier makes the text a fixed entry from the shared string table instead of a
        // key.
        if (valueNotifier == null) {
            this.text = LiteralStrings.strings[139];
        }
        else {
            this.text = valueNotifier.key;
        }
    }
}
