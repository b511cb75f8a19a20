/*
 * A packet carrying one string. read and write use the buffer's string methods, and handle passes
 * the packet to a ParticleVisitor.
 */
package unnamed;

public class TextNode extends Packet3 {
	
	public String text;

	@Override
	public final void read(ForwardingByteBuf buffer) {
		this.text = buffer.readString();
	}

	@Override
	public final void handle(ExplosionListener handler) {
	    ((ParticleVisitor) handler).visit(this);
	}

	@Override
	public final void write(ForwardingByteBuf buffer) {
	   buffer.writeString(this.text);
	}

}
