/*
 * Network packet that carries an item stack as a string, an active flag, a count, a spawn velocity
 * and a tag name, and is dispatched to a ParticleVisitor.
 */
package unnamed;

public class ItemDataPacket extends Packet3 {

	public ItemDataPacket() {
	}

    @Override
    public final void read(ForwardingByteBuf ii) {
    	stack = ItemStack.fromString(ii.readString());
    	active = ii.buf.readBoolean();
       	count = ii.buf.readInt();
    	spawnVelocity = ii.buf.readFloat();
    	tagName = ii.readString();
    }

    @Override
    public final void write(ForwardingByteBuf ii) {
    	ii.writeString(stack.tagName);
    	ii.buf.writeBoolean(active);
    	ii.buf.writeInt(count);
    	ii.buf.writeFloat(spawnVelocity);
    	ii.writeString(tagName);
    }

    @Override
    public final void handle(ExplosionListener visitor) {
        ((ParticleVisitor) visitor).visit(this);
    }

	@Override
	public final byte [] readByteArray(ForwardingByteBuf ii) {
		return super.readByteArray(ii);
    }

	private CorridorPiece unusedHandle;
	private ComponentListBuilder unusedBuffer;

	private int count;
	private float spawnVelocity;

	public String tagName = LiteralStrings.strings[139];

	public ItemStack stack;
	public boolean active;
    
}
