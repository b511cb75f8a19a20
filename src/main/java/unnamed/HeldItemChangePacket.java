package unnamed;

import java.io.IOException;

/**
 * The hotbar slot that a client's player now holds.
 */
public final class HeldItemChangePacket extends Packet {
    public int slotId;

    public HeldItemChangePacket() {
    }

    public HeldItemChangePacket(int slotId) {
        this.slotId = slotId;
    }

    @Override
    public final void read(ForwardingByteBuf buf) throws IOException {
        this.slotId = buf.readShort();
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeShort(this.slotId);
    }

    @Override
    public final void handle(PacketVisitor visitor) {
        ((PacketListener) visitor).handleHeldItemChange(this);
    }
}
