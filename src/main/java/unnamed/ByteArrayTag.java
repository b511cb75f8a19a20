/*
 * Packet carrying a channel name and a byte payload. write sends the channel string, the length as
 * a short, then the bytes, and read takes them back in that order.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public final class ByteArrayTag extends Packet {

	public byte[] data;

	public ByteArrayTag(String name, ByteBuf buf) {
		// Uses the buffer's whole backing array, whatever its reader and writer indexes are.
		this(name, buf.array());
	}

	public ByteArrayTag(String name, byte[] data) {
		this.channel = name;
		this.data = data;
		if(data != null) {
			this.length = data.length;
			// The length travels as a short, so payloads of 32767 bytes or more are refused.
			if(this.length >= Short.MAX_VALUE) {
				throw new IllegalArgumentException(StringTable6.strings[61]);
			}
		}
	}

	public ByteArrayTag() {
	}

	@Override
	public final void accept(PacketVisitor visitor) {
		((LayerVisitor)visitor).visit(this);
	}

	@Override
	public final void read(ForwardingByteBuf in) {
		this.channel = in.readString(20);
		this.length = in.readShort();
		// Only lengths from 1 to 32766 allocate and read bytes; a zero or negative length leaves
		// data untouched, which is null on a fresh instance.
		if(this.length > 0 && this.length < Short.MAX_VALUE) {
			this.data = new byte[this.length];
			in.readBytes(this.data);
		}
	}

	@Override
	public final void write(ForwardingByteBuf out) {
		out.writeString(this.channel);
		out.writeShort((short)this.length);
		if(this.data != null) {
			out.writeBytes(this.data);
		}
	}

	public String channel;

	private int length;

	private MutableVector3 vector;
}
