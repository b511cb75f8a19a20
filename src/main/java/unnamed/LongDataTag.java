/*
 * Packet that carries one long value, encoded as a single long on the frame in both directions and
 * dispatched to a Visitor.
 */
package unnamed;

public final class LongDataTag extends Packet
{
	private ConnectionState2 key;


	private ConnectedBlock tagIndex;

	public long value;

	/**
	 * The handler is cast to Visitor, so any other PacketVisitor implementation throws
	 * ClassCastException here.
	 */
	@Override public final void accept (final PacketVisitor handler)
	{
		((Visitor) handler).visitEdge(this);
	}

	public LongDataTag()
	{
	}

	public LongDataTag(final long value)
	{
		this.value = value;
	}

	/**
	 * Reads data.
	 *
	 * @param forwardingByteBuf The frame.
	 */
	@Override public final void read(final ForwardingByteBuf forwardingByteBuf)
	{
		// Must mirror write: exactly one long, nothing else.
		this.value = forwardingByteBuf.readLong();
	}

	/**
	 * @return Always true.
	 */
	@Override public final boolean isAsync()
	{
		return true;
	}

	/**
	 * Writes data.
	 *
	 * @param forwardingByteBuf The frame.
	 */
	@Override public final void write(final ForwardingByteBuf forwardingByteBuf)
	{
		forwardingByteBuf.writeLong(this.value);
	}
}
