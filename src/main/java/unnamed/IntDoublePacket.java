package unnamed;

public class IntDoublePacket extends Packet2 {
    private int intValue;
    private double doubleValue;

    @Override
    public final void process(PacketBuffer buffer) {
        // Field order must match handle(PacketBuffer): int first, then double.
        this.intValue = buffer.readInt();
        this.doubleValue = buffer.readDouble();
    }

    @Override
    public final void handle(PacketBuffer buffer) {
        buffer.writeInt(this.intValue);
        buffer.writeDouble(this.doubleValue);
    }

    @Override
    public final void handle(NetworkClient client) {

    }
}
