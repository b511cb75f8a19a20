/*
 * Carries one int and one double, which process fills from a buffer and handle(ForwardingByteBuf)
 * writes back. Handling it on a NetworkClient takes no action.
 */
package unnamed;

public class IntDoublePacket extends Packet2 {
    private int intValue;
    private double doubleValue;

    @Override
    public final void process(ForwardingByteBuf buffer) {
        // Field order must match handle(ForwardingByteBuf): int first, then double.
        this.intValue = buffer.readInt();
        this.doubleValue = buffer.readDouble();
    }

    @Override
    public final void handle(ForwardingByteBuf buffer) {
        buffer.writeInt(this.intValue);
        buffer.writeDouble(this.doubleValue);
    }

    @Override
    public final void handle(NetworkClient client) {

    }
}
