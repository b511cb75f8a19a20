/*
 * Packet holding an origin (minX, minY, minZ), a float sizeY, a list of GridPosition entries and
 * three more floats; accept hands it to an ElementVisitor. write and read use one field order, so
 * a change to one must be mirrored in the other: four floats, an int count, three bytes per
 * position, then sizeX, offsetY and sizeZ.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BlockSnapshot extends Packet
{
    public float sizeX;
    public List blocks;
    public float sizeY;
    public float offsetY;
    public float sizeZ;
    public double minZ;
    public double minX;
    public double minY;
    
    /**
     * Casts the visitor, so a PacketVisitor that is not an ElementVisitor throws
     * ClassCastException here.
     */
    @Override
    public final void accept(final PacketVisitor packetVisitor) {
        ((ElementVisitor)packetVisitor).visit(this);
    }
    
    /**
     * The list is copied, so later edits to the caller's list do not change the packet; a null
     * vector leaves sizeX, offsetY and sizeZ at 0.
     */
    public BlockSnapshot(final double minX, final double minY, final double minZ, final float sizeY, final List list, final Vec3 vector) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.sizeY = sizeY;
        this.blocks = new ArrayList(list);
        if (vector != null) {
            this.sizeX = (float)vector.x;
            this.offsetY = (float)vector.y;
            this.sizeZ = (float)vector.z;
        }
    }
    
    @Override
    public final void write(final ForwardingByteBuf packetBuffer) {
        // The double origin is narrowed to float on the wire.
        packetBuffer.writeFloat((float)this.minX);
        packetBuffer.writeFloat((float)this.minY);
        packetBuffer.writeFloat((float)this.minZ);
        packetBuffer.writeFloat(this.sizeY);
        packetBuffer.writeInt(this.blocks.size());
        // Positions are sent as offsets from the origin truncated to int; for example, minX 100.7
        // gives base 100, and a gridX of 103 is sent as 3.
        final int baseX = (int)this.minX;
        final int baseY = (int)this.minY;
        final int baseZ = (int)this.minZ;
        for (final GridPosition blockpos : (List<GridPosition>)this.blocks) {
            packetBuffer.writeByte(blockpos.gridX - baseX);
            packetBuffer.writeByte(blockpos.gridY - baseY);
            packetBuffer.writeByte(blockpos.gridZ - baseZ);
        }
        packetBuffer.writeFloat(this.sizeX);
        packetBuffer.writeFloat(this.offsetY);
        packetBuffer.writeFloat(this.sizeZ);
    }
    
    @Override
    public final void read(final ForwardingByteBuf packetBuffer) {
        this.minX = packetBuffer.readFloat();
        this.minY = packetBuffer.readFloat();
        this.minZ = packetBuffer.readFloat();
        this.sizeY = packetBuffer.readFloat();
        // readByte yields -128 to 127, so a position comes back intact only if its offset fitted
        // that range when written; the sent 3 plus base 100 gives 103 again.
        final int count = packetBuffer.readInt();
        this.blocks = new ArrayList();
        final int baseX = (int)this.minX;
        final int baseY = (int)this.minY;
        final int baseZ = (int)this.minZ;
        for (int i = 0; i < count; ++i) {
            this.blocks.add(new GridPosition(packetBuffer.readByte() + baseX, packetBuffer.readByte() + baseY, packetBuffer.readByte() + baseZ));
        }
        this.sizeX = packetBuffer.readFloat();
        this.offsetY = packetBuffer.readFloat();
        this.sizeZ = packetBuffer.readFloat();
    }
    
    public BlockSnapshot() {
    }
}
