/*
 * Carries one click on an inventory window slot as a packet. The constructor fills the fields,
 * write encodes them into a buffer in a fixed order, read decodes them in that same order, accept
 * hands the packet to a LayerVisitor, and describe turns the fields into text.
 */
package unnamed;

/**
 * Packet describing a click on a slot of an inventory window.
 */
public final class ClickWindowPacket extends Packet
{
    public int windowId;
    public int slot;
    public int button;
    public short action;
    public int mode;
    public ItemStack item;

    public ClickWindowPacket()
    {
    }

    public ClickWindowPacket(int windowIdIn, int slotIn, int usedButtonIn, int modeIn, ItemStack clickedItemIn, short actionNumberIn)
    {
        this.windowId = windowIdIn;
        this.slot = slotIn;
        this.button = usedButtonIn;
        // Stores the result of copy() rather than the caller's reference, and a null item stays
        // null.
        this.item = clickedItemIn != null ? clickedItemIn.copy() : null;
        this.action = actionNumberIn;
        this.mode = modeIn;
    }

    /**
     * Reads the raw packet data from the data stream.
     */
    @Override
    public final void read(ForwardingByteBuf buf)
    {
    	// Window id, button and mode are read as single bytes, and slot and action as shorts, in
    	// the exact order write uses; any mismatch shifts every later field.
    	this.windowId = buf.readByte();
    	this.slot = buf.readShort();
    	this.button = buf.readByte();
    	this.action = buf.readShort();
    	this.mode = buf.readByte();
    	this.item = buf.readItemStack();
    }

    @Override
    public final void write(ForwardingByteBuf buf)
    {
        // Widths and order mirror read, so changing one method without the other misaligns the
        // stream.
        buf.writeByte(this.windowId);
        buf.writeShort(this.slot);
        buf.writeByte(this.button);
        buf.writeShort(this.action);
        buf.writeByte(this.mode);
        buf.writeItemStack(this.item);
    }

    /**
     * Passes this packet on to the handler.
     */
    @Override
    public final void accept(PacketVisitor handler)
    {
		((LayerVisitor) handler).visitClickWindow(this);
    }

    @Override
    public final String describe()
    {
    	// With an item, format entry 685 also receives the item id, damage and stack size; without
    	// one, entry 686 gets only window, slot, button and mode.
    	String msg = (this.item != null) ?
    		 String.format(StringConstants3.stringTable[685], this.windowId, this.slot, this.button, this.mode, Item.getItemId(this.item.item), this.item.damage, this.item.stackSize) :
    		 String.format(StringConstants3.stringTable[686], this.windowId, this.slot, this.button, this.mode);
        return msg;
    }

    private FormatException tag;
    private NameHolder extra;
    private Mode payload;
}
