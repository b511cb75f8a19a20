/*
 * A network packet carrying a name, an x/y/z position, a yaw and a tick count. read and write must
 * keep the same wire order: one string, four doubles, then one int. handle casts the listener to
 * ParticleVisitor, so any other listener type throws ClassCastException.
 */
package unnamed;

public class PositionPacket5 extends Packet3 {

    private ResourceTable handler;
    private BackgroundWorker context;
    public String name;
    public double yaw;
    public int ticks;
    public double posZ;
    public double posX;
    public double posY;


    @Override
    public final void read(ForwardingByteBuf buf) {
        this.name = buf.readString();
        this.posX = buf.buf.readDouble();
        this.posY = buf.buf.readDouble();
        this.posZ = buf.buf.readDouble();
        this.yaw = buf.buf.readDouble();
        this.ticks = buf.buf.readInt();
    }

    @Override
    public final void handle(ExplosionListener handler) {
        ((ParticleVisitor)handler).visit(this);
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeString(this.name);
        buf.buf.writeDouble(this.posX);
        buf.buf.writeDouble(this.posY);
        buf.buf.writeDouble(this.posZ);
        buf.buf.writeDouble(this.yaw);
        buf.buf.writeInt(this.ticks);
    }
}
