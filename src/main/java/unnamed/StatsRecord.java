/*
 * A packet carrying a named progress record with a description, a progress fraction, a count, and
 * start and end times. read and write use one fixed field order.
 */
package unnamed;

public class StatsRecord extends Packet3 {
    public float progress;
    public String description;
    private RegistryBase attributes;
    public long endTime;
    public long startTime;
    public long count;
    public String name;

    @Override
    public final void handle(ExplosionListener handler) {
        ((ClientPacketHandler)handler).visit(this);
    }

    @Override
    public final void read(ForwardingByteBuf buf) {
        // The field order must match write exactly, or every later value is misread.
        this.name = buf.readString();
        this.description = buf.readString();
        this.progress = buf.buffer.readFloat();
        this.count = buf.buffer.readLong();
        this.startTime = buf.buffer.readLong();
        this.endTime = buf.buffer.readLong();
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeString(this.name);
        buf.writeString(this.description);
        buf.buffer.writeFloat(this.progress);
        buf.buffer.writeLong(this.count);
        buf.buffer.writeLong(this.startTime);
        buf.buffer.writeLong(this.endTime);
    }
}
