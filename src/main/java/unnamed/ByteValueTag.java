package unnamed;

public final class ByteValueTag extends PacketBase {

	private HeldItemRenderer2 keyTag;
	
	public ByteValueTag(int code, byte key, byte value) {
		super(code);
		this.key = key;
		this.value = value;
		
		this.initialized = true;
	}
	
	@Override
	public final void accept(PacketVisitor visitor) {
		((PacketVisitor) visitor).visit(this);
	}

	public ByteValueTag() {
		this.initialized = true;
	}
	
	@Override
	public final void handle(ForwardingByteBuf buf) {
		super.handle(buf);
		// Must match the write order in process: base fields, then key, then value.
		this.key = buf.readByte();
		this.value = buf.readByte();
	}
	
	@Override
	public final void process(ForwardingByteBuf buf) {
		super.process(buf);
		buf.writeByte(this.key);
		buf.writeByte(this.value);
	}
	
	@Override
	public final String toString() {
		return super.toString() + String.format(ConstantStrings.stringPool[156], Byte.valueOf(this.key), Byte.valueOf(this.value));
	}

}
