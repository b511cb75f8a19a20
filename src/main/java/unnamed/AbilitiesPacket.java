package unnamed;

/**
 * The abilities a client reports to the server; NetworkHandler.handlePlayerAbilities reads only
 * whether the player flies. On the wire it takes the form of the server's abilities packet
 * (DisplaySettingsPacket): the flag byte, whose bit 2 is flying, and the two speeds.
 */
public class AbilitiesPacket extends Packet {
	public boolean flying;
	private float zoom;
	private float opacity;

	public AbilitiesPacket() {
	}

	public AbilitiesPacket(DisplaySettings settings) {
		this.flying = settings.flying;
		this.zoom = settings.zoomStep;
		this.opacity = settings.opacity;
	}

	@Override
	public final void write(ForwardingByteBuf buffer) {
		buffer.writeByte(this.flying ? 2 : 0);
		buffer.writeFloat(this.zoom);
		buffer.writeFloat(this.opacity);
	}

	@Override
	public final void read(ForwardingByteBuf buffer) {
		this.flying = (buffer.readByte() & 2) > 0;
		this.zoom = buffer.readFloat();
		this.opacity = buffer.readFloat();
	}

	@Override
	public final void accept(PacketVisitor handler) {
		((PacketListener) handler).handlePlayerAbilities(this);
	}
}
