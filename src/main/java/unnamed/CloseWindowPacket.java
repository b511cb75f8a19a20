package unnamed;

/** Tells the client that the server closed the window with this id. No handler in the code takes it. */
public final class CloseWindowPacket extends Packet {
	public int windowId;

	public CloseWindowPacket() {
	}

	public CloseWindowPacket(int windowId) {
		this.windowId = windowId;
	}

	@Override
	public final void read(ForwardingByteBuf buffer) {
		this.windowId = buffer.readUnsignedByte();
	}

	@Override
	public final void write(ForwardingByteBuf buffer) {
		buffer.writeByte(this.windowId);
	}

	@Override
	public final void accept(PacketVisitor handler) {
	}
}
