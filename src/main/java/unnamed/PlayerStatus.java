package unnamed;

/**
 * Tells a client which hotbar slot its player holds.
 */
public final class PlayerStatus extends Packet {
    public int selectedSlot;

    public PlayerStatus() {
    }

    public PlayerStatus(int selectedSlot) {
        this.selectedSlot = selectedSlot;
    }

    @Override
    public final void read(ForwardingByteBuf buf) {
        this.selectedSlot = buf.readInt();
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeInt(this.selectedSlot);
    }

    @Override
    public final void accept(PacketVisitor visitor) {
        ((ElementVisitor) visitor).visit(this);
    }
}
