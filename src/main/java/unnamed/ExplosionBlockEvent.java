/*
 * A packet that carries two strings. The read and write methods use the same order, second then
 * first, and handle passes the packet to the listener's onBlockExploded.
 */
package unnamed;

public class ExplosionBlockEvent extends Packet3
{
	private HotbarWidget hotbar;
	private SettingsStore settings;
	private StateHolder state;
	public String first;
	public String second;
	
	@Override
	public final void read(final ForwardingByteBuf packetBuffer) {
		// The order of these reads must match the order in write, or the two fields would swap
		// between sender and receiver.
		this.second = packetBuffer.readString();
		this.first = packetBuffer.readString();
	}
	
	@Override
	public final void handle(final ExplosionListener explosionListener) {
		explosionListener.onBlockExploded(this);
	}
	
	@Override
	public final void write(final ForwardingByteBuf packetBuffer) {
		packetBuffer.writeString(this.second);
		packetBuffer.writeString(this.first);
	}
}
