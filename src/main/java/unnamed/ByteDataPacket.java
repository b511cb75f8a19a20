/*
 * Carries five raw bytes after the fields handled by PacketBase. It writes and reads them in the
 * same fixed order so both ends agree, and hands itself to an ElementVisitor for handling.
 */
package unnamed;

public final class ByteDataPacket extends PacketBase {

	public ByteDataPacket(int id, byte first, byte second, byte third, byte fourth, byte fifth) {
		super(id);
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.fifth = fifth;
		this.valid = true;
	}

	public ByteDataPacket() {
		this.valid = true;
	}

	@Override
	public final String describe() {
		return super.describe() + String.format(StringTable4.strings[919],
				new Object[] { Byte.valueOf(this.first), Byte.valueOf(this.second), Byte.valueOf(this.third),
						Byte.valueOf(this.fourth), Byte.valueOf(this.fifth) });
	}

	/**
	 * The base fields go first, and read must consume them in exactly this sequence.
	 */
	public final void write(ForwardingByteBuf buf) {
		super.write(buf);
		buf.writeByte(this.first);
		buf.writeByte(this.second);
		buf.writeByte(this.third);
		buf.writeByte(this.fourth);
		buf.writeByte(this.fifth);
	}

	public final void read(ForwardingByteBuf buf) {
		super.read(buf);
		this.first = buf.readByte();
		this.second = buf.readByte();
		this.third = buf.readByte();
		this.fourth = buf.readByte();
		this.fifth = buf.readByte();
	}

	/**
	 * The visitor must be an ElementVisitor, otherwise the cast throws ClassCastException.
	 */
	public final void accept(PacketVisitor visitor) {
		((ElementVisitor) visitor).visit(this);
	}
}
