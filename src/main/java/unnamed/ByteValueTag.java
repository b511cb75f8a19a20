/*
 * Carries two bytes on top of the fields of PacketBase. Write appends them after the base fields
 * and read takes them back in that order. Both constructors mark the packet valid.
 */
package unnamed;

public final class ByteValueTag extends PacketBase {

	private HeldItemRenderer2 keyTag;
	
	public ByteValueTag(int code, byte key, byte value) {
		super(code);
		this.fourth = key;
		this.fifth = value;
		
		this.valid = true;
	}
	
	@Override
	public final void accept(PacketVisitor visitor) {
		((ElementVisitor) visitor).visit(this);
	}

	public ByteValueTag() {
		this.valid = true;
	}
	
	@Override
	public final void read(ForwardingByteBuf buf) {
		super.read(buf);
		// Must match the write order in write: base fields, then the two angles.
		this.fourth = buf.readByte();
		this.fifth = buf.readByte();
	}
	
	@Override
	public final void write(ForwardingByteBuf buf) {
		super.write(buf);
		buf.writeByte(this.fourth);
		buf.writeByte(this.fifth);
	}
	
	@Override
	public final String toString() {
		return super.toString() + String.format(ConstantStrings.stringPool[156], Byte.valueOf(this.fourth), Byte.valueOf(this.fifth));
	}

}
