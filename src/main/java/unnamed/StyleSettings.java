/*
 * A packet that carries one element's display settings: an optional tooltip, a name, two flags, a
 * color, a size and margins. read and write handle the fields in exactly the same order, and the
 * receiving side must match that order. handle passes the packet to the visitor.
 */
package unnamed;

public class StyleSettings extends Packet3 {
	private PatternMatcher2 texture;
	public double width;
	private NettyChannelInitializer shape;
	private ChunkedResponseThread background;
	private FontAtlas2 sprite;
	private ItemVariant border;
	public boolean visible;
	public double marginLeft;
	public double height;
	public boolean enabled;
	public String tooltip;
	public String name;
	public int color = -13421569;
	public double marginTop;

	@Override
	public final void read(final ForwardingByteBuf a) {
		final ForwardingByteBuf packetbuffer = a;
		// The tooltip goes through readOptional, so it can be absent. The name has no such wrapper
		// and is always read.
		this.tooltip = (String) packetbuffer.readOptional(packetbuffer::readString);
		this.name = a.readString();
		this.enabled = a.buf.readBoolean();
		this.visible = a.buf.readBoolean();
		this.color = a.buf.readInt();
		this.width = a.buf.readDouble();
		this.height = a.buf.readDouble();
		this.marginTop = a.buf.readDouble();
		this.marginLeft = a.buf.readDouble();
	}

	@Override
	public final void write(final ForwardingByteBuf a) {
		a.writeOptional(this.tooltip, object -> a.writeString((String) object));
		a.writeString(this.name);
		a.buf.writeBoolean(this.enabled);
		a.buf.writeBoolean(this.visible);
		a.buf.writeInt(this.color);
		a.buf.writeDouble(this.width);
		a.buf.writeDouble(this.height);
		a.buf.writeDouble(this.marginTop);
		a.buf.writeDouble(this.marginLeft);
	}

	@Override
	public final void handle(final ExplosionListener a) {
		// If the visitor is not a ClientPacketHandler, this cast throws ClassCastException.
		final ExplosionListener iPacketVisiter = a;
		((ClientPacketHandler) iPacketVisiter).visit(this);
	}
}
