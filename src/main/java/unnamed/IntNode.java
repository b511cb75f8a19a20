/*
 * A packet that carries a single int, written and read as one int field. Visitors are dispatched
 * by casting to LayerVisitor, so any other visitor fails with a ClassCastException.
 */
package unnamed;

public final class IntNode extends Packet
{
	public int value;
	private EmptyHandler data;
	
	@Override
	public final void accept(PacketVisitor vis) {
		((LayerVisitor) vis).visit(this);
	}
	
	@Override
	public final void write(ForwardingByteBuf buf) {
		buf.writeInt(this.value);
	}
	
	@Override
	public final void read(ForwardingByteBuf buf) {
		this.value = buf.readInt();
	}
	
	public IntNode() {}
	
	@Override
	public final boolean isAsync() {
		return true;
	}
	
	public IntNode(int value) {
		this.value = value;
	}
}
