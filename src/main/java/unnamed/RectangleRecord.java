package unnamed;

public final class RectangleRecord extends MultiValueTag {
    private RecordHolder holder;


    private ItemEntityRenderer renderer;

    /**
     * Only enabled is set; yaw and pitch stay at zero until readData fills them.
     */
    public RectangleRecord() {
        this.enabled = true;
    }

    @Override
    public final void accept(PacketVisitor handler) {
        ((LayerVisitor) handler).visit(this);
    }

    @Override
    public final void write(ForwardingByteBuf buffer) {
        // Yaw and pitch are written before the superclass data, and readData reads them in the
        // same order; change both together.
        buffer.writeFloat(this.yaw);
        buffer.writeFloat(this.pitch);
        super.write(buffer);
    }

    public RectangleRecord(float speed, float scale, boolean powered) {
        this.yaw = speed;
        this.pitch = scale;
        this.onGround = powered;
        this.enabled = true;
    }

    @Override
    public final void read(ForwardingByteBuf buffer) {
        this.yaw = buffer.readFloat();
        this.pitch = buffer.readFloat();
        super.read(buffer);
    }
}
