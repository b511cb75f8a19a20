/*
 * A packet carrying one owner UUID: read fills ownerId, write emits it, and handle does nothing.
 */
package unnamed;

import java.util.UUID;

public class UuidComponent2 extends Packet3 {
	private HeldItemRenderer2 lastSync;
	private ObservableCounter owner;
	private UUID ownerId;
	
	@Override
	public final void read(ForwardingByteBuf buf) {
		this.ownerId = buf.readUUID();
	}

	@Override
	public final void write(ForwardingByteBuf buf) {
		buf.writeUUID(this.ownerId);
	}

	@Override
	public final void handle(ExplosionListener nh) {
	}
}
