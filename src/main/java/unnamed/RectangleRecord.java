package unnamed;

public final class RectangleRecord extends MultiValueTag {
    private RecordHolder holder;


    private ItemEntityRenderer renderer;

    /**
     * Only enabled is set; speed and scale stay at zero until readData fills them.
     */
    public RectangleRecord() {
        this.enabled = true;
    }

    @Override
    public final void accept(PacketVisitor handler) {
        ((LayerVisitor) handler).visit(this);
    }

    @Override
    public final void writeData(ForwardingByteBuf buffer) {
        // Speed and scale are written before the superclass data, and readData reads them in the
        // same order; change both together.
        buffer.writeFloat(this.speed);
        buffer.writeFloat(this.scale);
        super.writeData(buffer);
    }

    public RectangleRecord(float speed, float scale, boolean powered) {
        this.speed = speed;
        this.scale = scale;
        this.powered = powered;
        this.enabled = true;
    }

    @Override
    public final void readData(ForwardingByteBuf buffer) {
        this.speed = buffer.readFloat();
        this.scale = buffer.readFloat();
        super.readData(buffer);
    }
}
