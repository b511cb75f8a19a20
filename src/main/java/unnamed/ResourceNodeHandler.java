/*
 * A packet that carries one name string, written and read with the buffer's string methods in the
 * same single-field order.
 */
package unnamed;

public class ResourceNodeHandler extends Packet3 {
	
	private IteratorFunction loader;
	public String name;
	private LightCurveEntity collector;
	private StatusCodes tag;
	
	@Override
	public final void read(ForwardingByteBuf ii) {
		
		this.name = ii.readString();
		
	}
	
	@Override
	public final void write(ForwardingByteBuf ii) {
		
		ii.writeString(this.name);
		
	}

	/**
	 * The visitor must be a ParticleVisitor, or the cast throws ClassCastException.
	 */
	@Override
	public final void handle(ExplosionListener visitor) {
		
		((ParticleVisitor)visitor).visit(this);
		
	}
}
