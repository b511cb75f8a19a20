/*
 * Packet holding a UUID and an int. process reads the UUID as two longs, most significant bits
 * first, and then the int. handle(ForwardingByteBuf) writes them in that same order.
 */
package unnamed;

import java.util.UUID;

public class UuidIntPair extends Packet2 {

	public UUID uuid;

	public int index;

	@Override
	public final void process(ForwardingByteBuf in) {
		long mostBits = in.buf.readLong();
		long leastBits = in.buf.readLong();
		this.uuid = new UUID(mostBits, leastBits);
		this.index = in.readInt();
	}

	@Override
	public final void handle(ForwardingByteBuf out) {
		ForwardingByteBuf target = out;
		out.buf.writeLong(this.uuid.getMostSignificantBits());
		target.buf.writeLong(this.uuid.getLeastSignificantBits());
		out.writeInt(this.index);
	}

	@Override
	public final void handle(NetworkClient client) {
		NetworkClient.handle(this);
	}
}
