/*
 * Packet that carries one int, written and read as a single buffer int, and flagged async.
 */
package unnamed;

public final class IntPacket extends Packet
{
	public int value;

	public IntPacket(int value)
	{
		this.value = value;
	}

	@Override
	public final void write(ForwardingByteBuf buffer)
	{
		buffer.writeInt(this.value);
	}

	@Override
	public final void read(ForwardingByteBuf buffer)
	{
		this.value = buffer.readInt();
	}

	/**
	 * The no-arg form leaves value at 0 until read fills it.
	 */
	public IntPacket()
	{
	}

	/**
	 * Any handler that is not an ElementVisitor throws ClassCastException here.
	 */
	@Override
	public final void accept(PacketVisitor handler)
	{
		((ElementVisitor)handler).handleIntPacket(this);
	}

	@Override
	public final boolean isAsync()
	{
		return true;
	}
}
