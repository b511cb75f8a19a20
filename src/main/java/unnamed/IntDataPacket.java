/*
 * Adapts a tracked entity to the packet interface. Its floored position and world give the
 * location, encoding writes only its entity id, and syncing (also used for reset) copies the
 * inherited title and parent into the entity's value store.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

public final class IntDataPacket extends AbstractPacket {
    private TrackedEntity data;

    public IntDataPacket(TrackedEntity entity) {
        super();
        this.data = entity;
    }

    @Override
    public final BlockPos getPrimary() {
        // Y is raised half a block before flooring, so posY 63.6 gives block 64 while 63.4 gives
        // 63.
        return new BlockPos(MathHelper2.floorDouble(this.data.posX), MathHelper2.floorDouble(this.data.posY + 0.5D), MathHelper2.floorDouble(this.data.posZ));
    }

    @Override
    public final void decode(ByteBuf buf) {
        buf.writeInt(this.data.entityId);
    }

    @Override
    public final void sync() {
        ValueStore store = this.data.dataWatcher;
        store.setValue(23, this.title);
        ValueStore store2 = this.data.dataWatcher;
        // The parent component is stored as JSON text, unlike the title, which is stored as is.
        store2.setValue(24, TextComponentSerializer.toJson(this.parent));
    }

    @Override
    public final void reset() {
        this.sync();
    }

    @Override
    public final World getTertiary() {
        return this.data.world;
    }

    @Override
    public final int getLength() {
        return 1;
    }
}
