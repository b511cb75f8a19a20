/*
 * Packet carrying an owner UUID and a byte array. write and read must use the same order (UUID
 * first, then the array), or the fields are misparsed on the other side.
 */
package unnamed;

import java.util.UUID;

public class OwnerDataPacket extends Packet3
{
    private SortingInventory label;
    private BlockPos config;
    private MotionParticle stats;
    private byte[] payload2;
    public UUID ownerId;
    
    @Override
    public final void write(final ForwardingByteBuf buffer) {
        buffer.writeUUID(this.ownerId);
        writeByteArray(buffer, this.payload2);
    }
    
    @Override
    public final void handle(final ExplosionListener packetVisitor2) {
        ((ParticleVisitor)packetVisitor2).visit(this);
    }
    
    @Override
    public final void read(final ForwardingByteBuf buffer) {
        this.ownerId = buffer.readUUID();
        this.payload2 = readByteArray(buffer);
    }
}
