package unnamed;

public class NamedLongData extends Packet3 {
	public String name;
	public long timestamp;
	public String label;

	@Override
	public final void readData(ForwardingByteBuf buffer) {
		// The field order must match writeData exactly: name, an 8-byte timestamp, then label.
		name = buffer.readString();
		ForwardingByteBuf sameBuffer = buffer;
		timestamp = buffer.delegate.readLong();
		label = buffer.readString();
	}

	@Override
	public final void writeData(ForwardingByteBuf buffer) {
		buffer.writeString(name);
		ForwardingByteBuf sameBuffer = buffer;
		buffer.delegate.writeLong(timestamp);
		buffer.writeString(label);
	}

	/**
	 * The cast fails unless the listener is a NamedLongDataHandler.
	 */
	@Override
	public final void process(PacketListener listener) {
		((NamedLongDataHandler) listener).handle(this);
	}
}
