/*
 * Carries two strings around a long, and read and write handle them in the same order (name,
 * timestamp, label), so the byte layout stays symmetric.
 */
package unnamed;

public class NamedLongData extends Packet3 {
	public String name;
	public long timestamp;
	public String label;

	@Override
	public final void read(ForwardingByteBuf buffer) {
		name = buffer.readString();
		ForwardingByteBuf sameBuffer = buffer;
		// The long goes straight through the wrapped delegate buffer, between the two string
		// reads, in the same place write puts it.
		timestamp = buffer.delegate.readLong();
		label = buffer.readString();
	}

	@Override
	public final void write(ForwardingByteBuf buffer) {
		buffer.writeString(name);
		ForwardingByteBuf sameBuffer = buffer;
		buffer.delegate.writeLong(timestamp);
		buffer.writeString(label);
	}

	/**
	 * The cast fails unless the listener is a ParticleVisitor.
	 */
	@Override
	public final void handle(ExplosionListener listener) {
		((ParticleVisitor) listener).visit(this);
	}
}
