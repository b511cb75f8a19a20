/*
 * Tile entity whose spawner behaviour lives in a handler built with a reference back to this
 * entity. Loading, events and NBT reads and writes pass through both the parent and the handler,
 * and the update packet carries the full NBT state under an explicit id.
 */
package unnamed;

public class ForwardingContainer extends TileEntityBase {

    private WorldAccess world5;
    public MobSpawnerBase handler = new ViewportStateAdapter(this);
    private PositionedEntry tracker;
    private ReflectedField navigator;

    @Override
    public final void onLoad() {
        handler.updateSpawner();
        super.onLoad();
    }

    @Override
    public final boolean onEvent(int opId, int value) {
        // True if either side accepts, and the parent is asked only when the handler declines.
        if (!handler.isPlayerInRange(opId) && !super.onEvent(opId, value)) {
            return false;
        }
        return true;
    }

    @Override
    public final void readFromNbt(CompoundTag tag) {
        super.readFromNbt(tag);
        handler.readFromNbt(tag);
    }

    @Override
    public final Packet getUpdatePacket() {
        CompoundTag tag = new CompoundTag();
        writeToNbt(tag);
        tag.setId(StringTable4.strings[179]);
        // The packet carries this entity's position and the tag that writeToNbt filled.
        return new BlockEntityData(posX, posY, posZ, 1, tag);
    }

    @Override
    public final void writeToNbt(CompoundTag tag) {
        super.writeToNbt(tag);
        handler.writeToNbt(tag);
    }
}
