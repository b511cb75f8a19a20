/*
 * Carries a window id and a slot number over the wire; read and write use the same field order, an
 * int and then one byte, so each side must match the other. Handling goes to an ElementVisitor.
 */
package unnamed;

public final class ContainerPropertyPacket extends Packet {
	private BlobFeature containerRef;
	private HudRenderer2 itemHolder;
	private ModelBox2 propertyHolder;
    public int windowId;
    private ChaseBehavior dataHolder;
    public int slot;
    
    public ContainerPropertyPacket() {
    }


    /**
     * The slot field takes the effect's potion id, so that id must fit in one byte to survive a
     * round trip.
     */
    public ContainerPropertyPacket(final int windowId, final PotionEffect effect) {
        this.windowId = windowId;
        PotionEffect effCpy = effect;
    	this.slot = effCpy.potionId;
    }

    @Override
    public final void read(final ForwardingByteBuf buf) {
    	final ContainerPropertyPacket packet = this;
    	packet.windowId = buf.readInt();
        // Read as unsigned, so a written byte comes back as 0 to 255, never negative.
        packet.slot = buf.readUnsignedByte();
    }
    
    @Override
    public final void write(final ForwardingByteBuf buf) {
    	final ContainerPropertyPacket packet = this;
    	buf.writeInt(packet.windowId);
    	buf.writeByte(packet.slot);
    }
    
    @Override
    public final void accept(final PacketVisitor handler) {
        // The cast fails unless the visitor is an ElementVisitor.
        final ElementVisitor netHandler = (ElementVisitor)handler;
        netHandler.visit(this);
    }
}
