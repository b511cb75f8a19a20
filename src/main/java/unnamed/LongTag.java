/*
 * Holds a pair of longs that are read and written as two consecutive longs, formatted from a
 * string table entry and dispatched to an ElementVisitor. The three-argument constructor can
 * negate the second value, while the no-argument one leaves both at zero for read to fill.
 */
package unnamed;

public final class LongTag extends Packet {
    public long first;
    public long second;

    @Override
    public final void read(ForwardingByteBuf buf) {
        this.first  = buf.readLong();
        this.second = buf.readLong();
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeLong(this.first);
        buf.writeLong(this.second);
    }

    @Override
    public final String describe() {
        return String.format(StringTable8.strings[525], first, second);
    }

    @Override
    public final void accept(PacketVisitor visitor) {
        ((ElementVisitor)visitor).visit(this);
    }

    /**
     * When flip is false, second becomes -y, with zero mapped to -1 so it is never zero: y=5 gives
     * -5, y=0 gives -1.
     */
    public LongTag(long x, long y, boolean flip) {
        this.first = x;
        this.second = y;

        if(!flip) {
            this.second = -this.second;
            if(this.second == 0L) {
                this.second = -1L;
            }
        }


    }
    public LongTag() {
    }

}
