/*
 * Packet with a message string, a timestamp and a player count, sent through a ForwardingByteBuf.
 */
package unnamed;

public class ServerInfo2 extends Packet3
{
	private InventorySlotPacket handler;
	public String motd;
    public int playerCount;
    public long timestamp;

	@Override
    public final void handle(ExplosionListener handler)
    {
		((ParticleVisitor) handler).visit(this);
    }
	
	@Override
    public final void read(ForwardingByteBuf buffer)
    {
		// Field order must match write: string, then long, then int.
		this.motd = buffer.readString();
        this.timestamp = buffer.buf.readLong();
        this.playerCount = buffer.buf.readInt();
    }
	
	@Override
    public final void write(ForwardingByteBuf buffer)
    {
		buffer.writeString(this.motd);
        buffer.buf.writeLong(this.timestamp);
		buffer.buf.writeInt(this.playerCount);
    }
}
