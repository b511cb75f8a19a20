package unnamed;

/**
 * Packet carrying the item of a single slot.
 */
public final class SetSlotPacket extends Packet
{
    /**
     * The item in the slot; the constructor stores a copy.
     */
    public ItemStack item;
    public int slot;

    public SetSlotPacket()
    {
    }

    public SetSlotPacket(int slot, ItemStack item)
    {
        this.slot = slot;
        // Copies the stack so later changes to the caller's stack don't alter the packet; null
        // stays null.
        this.item = item != null ? item.copy() : null;
    }

    /**
     * Passes this packet on to the handler.
     */
    @Override
    public final void accept(PacketVisitor handler)
    {
		((LayerVisitor) handler).visitSetSlot(this);
    }

    /**
     * Writes the raw packet data to the data stream.
     */
    @Override
    public final void write(ForwardingByteBuf buf)
    {
        // Slot travels as a short; readFrom must read the fields in this same order.
        buf.writeShort(this.slot);
        buf.writeItemStack(this.item);
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public final void read(ForwardingByteBuf buf)
    {
        this.slot = buf.readShort();
        this.item = buf.readItemStack();
    }
}
