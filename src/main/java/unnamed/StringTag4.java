/*
 * Network packet carrying one string. write and read move value through the buffer's string
 * encoding, and handle passes the packet to the handler's visit method.
 */
package unnamed;

public class StringTag4 extends Packet3 {

	public StringTag4(){

	}

	private PackInfo owner;
	private ModelHolder4 enabled;
	public String value;

	private PackInfo holder;

	@Override
	public final void handle(ExplosionListener networkHandler){
		((ParticleVisitor)networkHandler).visit(this);
	}

	@Override
	public final void write(ForwardingByteBuf out){
		out.writeString(value);
	}

	@Override
	public final void read(ForwardingByteBuf in){
		value = in.readString();
	}
}
