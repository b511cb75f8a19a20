/*
 * Holds an entity id plus three signed bytes. write sends the bytes after the base fields, and
 * read takes them back in the same order, so a decoded packet matches the one that was sent.
 */
package unnamed;

public final class ByteTriplePacket extends PacketBase {
	private BlockEntityData parentRef;
	private NamedValue5 itemRef;
	private DataHolder dataRef;
	
	/**
	 * Used when decoding; the fields stay unset until read runs.
	 */
	public ByteTriplePacket() {
	}
	
	public ByteTriplePacket(final int eid, final byte a, final byte b, final byte c) {
		super(eid);
		this.first = a;
		this.second = b;
		this.third = c;
	}
	
	@Override
	public final void write(final ForwardingByteBuf buffer) {
		super.write(buffer);
		// These three writes must stay in the same order as the reads below, or the values end up
		// in the wrong fields.
		buffer.writeByte(this.first);
		buffer.writeByte(this.second);
		buffer.writeByte(this.third);
	}
	
	@Override
	public final String describe() {
		return super.describe() + String.format(StringTable6.strings[891], Byte.valueOf(this.first), Byte.valueOf(this.second), Byte.valueOf(this.third));
	}
	
	/**
	 * The visitor is cast to ElementVisitor, so any other PacketVisitor throws ClassCastException.
	 */
	@Override
	public final void accept(final PacketVisitor handler) {
		((ElementVisitor) handler).visit(this);
	}
	
	@Override
	public final void read(final ForwardingByteBuf buffer) {
		super.read(buffer);
		this.first = buffer.readByte();
		this.second = buffer.readByte();
		this.third = buffer.readByte();
	}
}
