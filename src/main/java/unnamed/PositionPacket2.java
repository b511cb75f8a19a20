/*
 * Carries three int coordinates: write sends x, y, z in that order and read fills them in the same
 * order.
 */
package unnamed;

public final class PositionPacket2 extends Packet {

	@Override
	public final void read(ForwardingByteBuf buffer) {
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public PositionPacket2(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public final void accept(PacketVisitor visitor) {
		((ElementVisitor) visitor).visit(this);
	}

	public PositionPacket2() {
	}

	public int x;
	public int z;
	public int y;
	private Chunk2 chunk;

	@Override
	public final void write(ForwardingByteBuf buffer) {
		buffer.writeInt(this.x);
		buffer.writeInt(this.y);
		buffer.writeInt(this.z);
	}

}
