/*
 * Tile entity that hands its extra state to a packet object built with this instance. Saving and
 * loading call the base class first and then the delegate, in the same order both ways. The update
 * packet reuses the full save path.
 */
package unnamed;

public class NodeView extends TileEntityBase {

    
    public AbstractPacket delegate;

    private AccountButton cursor;

    public NodeView() {
        delegate = new PositionPacket4(this);
    }

    @Override
    public final Packet getUpdatePacket() {
        CompoundTag tag = new CompoundTag();
        // The network update carries the same data as a disk save. Any field the delegate writes
        // is therefore synced to clients.
        writeToNbt(tag);
        return new BlockEntityData(posX, posY, posZ, 2, tag);
    }

    @Override
    public final void writeToNbt(CompoundTag tag) {
        super.writeToNbt(tag);
        delegate.write(tag);
    }

    @Override
    public final void readFromNbt(CompoundTag tag) {
        super.readFromNbt(tag);
        delegate.read(tag);
    }
}
