package unnamed;

public final class BufferHolder extends Packet
{
	public BufferHolder()
	{
	}

	public BufferHolder(long timestamp)
	{
		value = timestamp;
	}

	/**
	 * Reads the raw packetdata from the data stream.
	 */
	@Override
	public final void read(ForwardingByteBuf data)
	{
		// Reads 8 bytes, so it must stay in step with write.
		value = data.readLong();
	}

	/**
	 * Writes the raw packet data to the data stream.
	 */
	@Override
	public final void write(ForwardingByteBuf data)
	{
		data.writeLong(value);
	}

	/**
	 * Passes this packet on to the given handler.
	 */
	@Override
	public final void accept(PacketVisitor handler)
	{
		((Listener3)handler).onEvent(this);
	}
	
	/**
	 * Always true, so this packet is marked async.
	 */
	@Override
	public final boolean isAsync()
	{
		return true;
	}

	public long value;
	
	private SlimeEntity slime;
}
