/*
 * Carries x, y, z, velocity, yaw and pitch ahead of the superclass's fields. read takes them in
 * the order write puts them, each before the super call. Both constructors set moving and enabled
 * to true, and accept hands the packet to the visitor as a LayerVisitor.
 */
package unnamed;

public final class StatePacket extends MultiValueTag {

    private PacketHeader header;

    @Override
    public final void write(ForwardingByteBuf buffer) {
        buffer.writeDouble(this.x);
        buffer.writeDouble(this.y);
        buffer.writeDouble(this.z);
        buffer.writeDouble(this.velocity);
        buffer.writeFloat(this.yaw);
        buffer.writeFloat(this.pitch);
        // Superclass data follows these six values, so read must also call super last or the
        // fields shift.
        super.write(buffer);
    }

    /**
     * Sets moving and enabled like the no-arg constructor.
     */
    public StatePacket(double x, double y, double z, double velocity, float yaw, float pitch, boolean onGround) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.velocity = velocity;
        this.yaw = yaw;
        this.pitch = pitch;
        this.onGround = onGround;
        this.moving = true;
        this.enabled = true;
    }

    @Override
    public final void read(ForwardingByteBuf buffer) {
        this.x = buffer.readDouble();
        this.y = buffer.readDouble();
        this.z = buffer.readDouble();
        this.velocity = buffer.readDouble();
        this.yaw = buffer.readFloat();
        this.pitch = buffer.readFloat();
        super.read(buffer);
    }

    /**
     * The visitor must be a LayerVisitor, or the cast throws.
     */
    @Override
    public final void accept(PacketVisitor visitor) {
        ((LayerVisitor)visitor).visit(this);
    }

    public StatePacket() {
        this.enabled = true;
        this.moving = true;
    }
}
