/*
 * Packet carrying a level, two UUIDs and a display name. read and write use the same field order,
 * which both ends must keep. handle casts the listener to ParticleVisitor.
 */
package unnamed;

import java.util.UUID;

public class ProfileRecord extends Packet3 {

	@Override
	public final void read(ForwardingByteBuf buffer) {
		this.level = buffer.readVarInt();
		this.ownerId = buffer.readUUID();
		this.sessionId = buffer.readUUID();
		this.displayName = buffer.readString();
	}

	@Override
	public final void handle(ExplosionListener visitor) {
		((ParticleVisitor)visitor).visit(this);
	}

	@Override
	public final void write(ForwardingByteBuf buffer) {
		buffer.writeVarInt(this.level);
		buffer.writeUUID(this.ownerId);
		buffer.writeUUID(this.sessionId);
		buffer.writeString(this.displayName);
	}

	public int level;
	public String displayName;
	public UUID ownerId;
	public UUID sessionId;

}
