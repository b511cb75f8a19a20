package unnamed;

/**
 * A play-state packet that ElementVisitor takes; the code names none of its fields.
 */
public abstract class ConfigEntry2 extends Packet {
	@Override
	public final void accept(PacketVisitor visitor) {
		((ElementVisitor) visitor).visit(this);
	}
}
