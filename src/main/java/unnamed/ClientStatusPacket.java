package unnamed;

/**
 * What a client asks the server for by a ScreenInfo value; NetworkHandler.handleClientStatus
 * answers it.
 */
public final class ClientStatusPacket extends Packet {
	public ScreenInfo status;

	public ClientStatusPacket() {
	}

	public ClientStatusPacket(ScreenInfo status) {
		this.status = status;
	}

	@Override
	public final void read(ForwardingByteBuf buffer) {
		this.status = ScreenInfo.values()[buffer.readByte()];
	}

	@Override
	public final void write(ForwardingByteBuf buffer) {
		buffer.writeByte(this.status.ordinal());
	}

	@Override
	public final void accept(PacketVisitor handler) {
		((PacketListener) handler).handleClientStatus(this);
	}
}
