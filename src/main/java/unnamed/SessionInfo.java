/*
 * Serializes an owner UUID, two center coordinates, a size and a list of names. read consumes the
 * fields in exactly the order write produces them. handle dispatches the packet to the visitor
 * cast to ParticleVisitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SessionInfo extends Packet3 {
    public UUID ownerId;
    public double centerX;
    public double centerZ;
    public List<String> names;
    public double size;
    
    @Override
    public final void handle(ExplosionListener visitor) {
        ((ParticleVisitor)visitor).visit(this);
    }

    @Override
    public final void write(ForwardingByteBuf buffer) {
        buffer.writeUUID(ownerId);
        buffer.buf.writeDouble(centerX);
        buffer.buf.writeDouble(centerZ);
        // size is written before the name list even though it is declared last, and read must keep
        // this same order.
        buffer.buf.writeDouble(size);
        
        // The name count is written as a varint ahead of the strings so that read knows how many
        // strings to consume.
        buffer.writeVarInt(names.size());
        
        for (String name : names) {
            buffer.writeString(name);
        }
    }

    @Override
    public final void read(ForwardingByteBuf buffer) {
        ownerId = buffer.readUUID();
        centerX = buffer.buf.readDouble();
        centerZ = buffer.buf.readDouble();
        size = buffer.buf.readDouble();
             
        int count = buffer.readVarInt();
        // A fresh list is built on every read, so a count of zero yields an empty list rather than
        // null.
        names = new ArrayList<>();
        
        for (int idx = 0; idx < count; ++idx) {
            names.add(buffer.readString());
        }
    }
    
}
