/*
 * Packet that tells the client to open a container window. Read and write use the same order:
 * window id, inventory type, title, slot count and title flag, with the bytes read as unsigned. An
 * int entity id follows only when the inventory type is 11. The six-argument constructor builds
 * through the five-argument one and then sets the entity id. The empty constructor leaves the
 * fields at their defaults so read can fill them.
 */
package unnamed;

public final class OpenWindowPacket extends Packet
{
    private ConnectedWireBlock wireBlock;
    public int entityId;
    public int slotCount;
    private DataHolder2 dataHolder;
    private WoodHouseStructure structure;
    private DoubleSidedModelRenderer renderer;
    public int windowId;
    public boolean useProvidedTitle;
    public int inventoryType;
    private BubbleEntity bubble;
    public String windowTitle;

    /**
     * The entity id given here is sent only if inventoryType is 11. For any other type write drops
     * it.
     */
    public OpenWindowPacket(int windowID, int inventoryType, final String s, int slotCount, boolean useProvidedTitle, final int entityID){
        this(windowID, inventoryType, s, slotCount, useProvidedTitle);
        this.entityId = entityID;

    }

    @Override
    public final void accept(PacketVisitor h){
        ((ElementVisitor) h).visit(this);
    }

    public OpenWindowPacket(final int windowID, final int inventoryType, final String windowTitle, final int slotCount, final boolean useProvidedTitle) {
        super();
        this.windowId = windowID;
        this.inventoryType = inventoryType;
        this.windowTitle = windowTitle;
        this.slotCount = slotCount;
        this.useProvidedTitle = useProvidedTitle;
    }
    
    public OpenWindowPacket() {

    }
    
    @Override
    public final void read(final ForwardingByteBuf forwardingByteBuf) {
        // Values read this way range from 0 to 255. Since writeByte keeps only the low 8 bits, a
        // windowId of 300 would come back as 44.
        this.windowId = forwardingByteBuf.readUnsignedByte();
        this.inventoryType = forwardingByteBuf.readUnsignedByte();
        // A title longer than 32 characters is limited on the reading side only. write sends the
        // full string.
        this.windowTitle = forwardingByteBuf.readString(32);
        this.slotCount = forwardingByteBuf.readUnsignedByte();
        this.useProvidedTitle = forwardingByteBuf.readBoolean();
        // only inventory type 11 carries an entity id
        if (this.inventoryType == 11) {
            this.entityId = forwardingByteBuf.readInt();
        }
    }
    
    @Override
    public final void write(final ForwardingByteBuf forwardingByteBuf) {
        forwardingByteBuf.writeByte(this.windowId);
        forwardingByteBuf.writeByte(this.inventoryType);
        forwardingByteBuf.writeString(this.windowTitle);
        forwardingByteBuf.writeByte(this.slotCount);
        forwardingByteBuf.writeBoolean(this.useProvidedTitle);
        // This condition must match the one in read exactly, or the two sides lose their place in
        // the byte stream.
        if (this.inventoryType == 11) {
            forwardingByteBuf.writeInt(this.entityId);
        }
    }

}
