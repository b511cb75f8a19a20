package unnamed;

/**
 * The text typed so far that a client sends for completion; the server answers with a
 * StringArrayPacket.
 */
public final class TabCompletePacket extends Packet
{
	public String text;

	public TabCompletePacket() {
	}

	@Override
	public final void read(ForwardingByteBuf buf)
	{
		this.text = buf.readString(32767);
	}

	@Override
	public final void write(ForwardingByteBuf buf)
	{
		buf.writeString(this.text);
	}

	@Override
	public final void accept(PacketVisitor handler)
	{
		((PacketListener)handler).handleTabComplete(this);
	}
}
