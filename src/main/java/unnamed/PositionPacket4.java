package unnamed;

import io.netty.buffer.ByteBuf;

/**
 * The command logic of a command block entity: type 0, as the server's command-block channel
 * reads it, with the block's position and world. A change marks the block and sends it on.
 */
public final class PositionPacket4 extends AbstractPacket {
    private NodeView block;

    public PositionPacket4(NodeView block) {
        super();
        this.block = block;
    }

    @Override
    public final BlockPos getPrimary() {
        return new BlockPos(this.block.posX, this.block.posY, this.block.posZ);
    }

    @Override
    public final void decode(ByteBuf buf) {
        // The order that the server reads them in: x, y, z.
        buf.writeInt(this.block.posX);
        buf.writeInt(this.block.posY);
        buf.writeInt(this.block.posZ);
    }

    @Override
    public final void sync() {
        this.block.markDirty();
        this.block.getWorld().markBlockForUpdate(this.block.posX, this.block.posY, this.block.posZ);
    }

    @Override
    public final void reset() {
        this.sync();
    }

    @Override
    public final World getTertiary() {
        return this.block.getWorld();
    }

    @Override
    public final int getLength() {
        return 0;
    }
}
