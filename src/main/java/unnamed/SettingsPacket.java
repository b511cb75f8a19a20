/*
 * Serializes five integer settings, three as single bytes and two as full ints, in one fixed
 * order.
 */
package unnamed;

public final class SettingsPacket extends Packet {
	public int channel;
	public int value;
	public int level;
	public int count;
	public int flags;

	private ScrollableList ownerRef;
	private AbstractAudioOutput targetRef;
	private IndexedEntry scopeRef;
	private NamedItem viewRef;

	public SettingsPacket(int channel, int value, int level, int count, int flags) {
		this.channel = channel;
		this.value = value;
		this.level = level;
		this.count = count;
		this.flags = flags;
	}

	public SettingsPacket() {
	}

	public final void write(ForwardingByteBuf buf) {
		buf.writeByte(this.channel);
		buf.writeInt(this.value);
		buf.writeByte(this.level);
		buf.writeInt(this.count);
		buf.writeByte(this.flags);
	}

	/**
	 * Byte fields come back unsigned, so they read in the range 0..255, and the order must mirror
	 * write field for field or every later value shifts.
	 */
	public final void read(ForwardingByteBuf buf) {
		this.channel = buf.readUnsignedByte();
		this.value = buf.readInt();
		this.level = buf.readUnsignedByte();
		this.count = buf.readInt();
		this.flags = buf.readUnsignedByte();
	}

	public final void accept(PacketVisitor visitor) {
		((LayerVisitor) visitor).visit(this);
	}
}
