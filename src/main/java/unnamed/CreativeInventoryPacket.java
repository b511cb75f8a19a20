package unnamed;

import java.io.IOException;

/**
 * A stack that a client's player in creative mode puts into an inventory slot, or drops when the
 * slot is negative.
 */
public final class CreativeInventoryPacket extends Packet {
    public int slotId;
    public ItemStack stack;

    public CreativeInventoryPacket() {
    }

    public CreativeInventoryPacket(int slotId, ItemStack stack) {
        this.slotId = slotId;
        this.stack = stack;
    }

    @Override
    public final void read(ForwardingByteBuf buf) throws IOException {
        this.slotId = buf.readShort();
        this.stack = buf.readItemStack();
    }

    @Override
    public final void write(ForwardingByteBuf buf) {
        buf.writeShort(this.slotId);
        buf.writeItemStack(this.stack);
    }

    @Override
    public final void handle(PacketVisitor visitor) {
        ((PacketListener) visitor).handleCreativeInventoryAction(this);
    }
}
