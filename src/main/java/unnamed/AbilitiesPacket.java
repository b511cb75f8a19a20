package unnamed;

/**
 * The abilities a client reports to the server; NetworkHandler.handlePlayerAbilities reads only
 * whether the player flies, and the code gives no more of its fields.
 */
public abstract class AbilitiesPacket extends Packet {
	public boolean flying;

	@Override
	public final void accept(PacketVisitor handler) {
		((PacketListener) handler).handlePlayerAbilities(this);
	}
}
