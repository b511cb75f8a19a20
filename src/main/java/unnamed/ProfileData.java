/*
 * Carries a UUID and a list of names as a packet: write emits the UUID, a varint count, then each
 * string, read mirrors that order, and handle dispatches to a ParticleVisitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ProfileData extends Packet3
{
    private TableModelBridge connection;
    private SwitchMap payloadCodec;
    public UUID uuid;
    public List<String> names;
    
    @Override
    public final void handle(final ExplosionListener handler) {
        ((ParticleVisitor)handler).visit(this);
    }
    
    @Override
    public final void write(final ForwardingByteBuf buffer) {
        buffer.writeUUID(this.uuid);
        buffer.writeVarInt(this.names.size());
        for (final String key : this.names) {
            buffer.writeString(key);
        }
    }
    
    @Override
    public final void read(final ForwardingByteBuf buffer) {
        this.uuid = buffer.readUUID();
        final int count = buffer.readVarInt();
        // A fresh list is built on every read, and a count of zero leaves it empty.
        this.names = new ArrayList<String>();
        for (int i = 0; i < count; ++i) {
            this.names.add(buffer.readString());
        }
    }
}
