/*
 * A block backed by a NodeView tile entity whose delegate packet holds its state. When a neighbour
 * changes, the low bit of the block's stored value records whether it is powered; becoming powered
 * also schedules an update one tick later, and tick then lets the delegate update itself and
 * notifies the horizontal neighbours. Weak power is read from the delegate's version field,
 * activating the block passes the node to the player, and a custom item name is copied to the
 * delegate on placement.
 */
package unnamed;

import java.util.Random;

public final class RedstoneWireBlock2 extends AbstractBlockFeature {
    private PageData pageData;
    private CommandHandler2 commandHandler;

    @Override
    public final void neighborChanged(World world, int coords, int radius, int facing, Block type) {
        if (!world.disableSpawns) {
            boolean bl = world.isBlockPowered(coords, radius, facing);
            int n = world.getColorIndex(coords, radius, facing);
            // The lowest bit remembers whether the block was powered
            boolean bl2 = (n & 1) != 0;
            // Only a change of powered state writes, e.g. stored 6 becoming powered writes 7 and
            // schedules a tick, and losing power later writes 7 & -2 = 6.
            if (bl && !bl2) {
                world.setBlock(coords, radius, facing, n | 1, 4);
                world.scheduleNeighborUpdate(coords, radius, facing, this, 1);
            } else if (!bl && bl2) {
                world.setBlock(coords, radius, facing, n & -2, 4);
            }
        }
    }

    @Override
    public final int getWeakPower(World world, int x, int y, int z) {
        NodeView nodeView;
        TileEntityBase tileEntity = world.getTileSlice(x, y, z);
        // A missing tile entity, or one of another type, gives no power.
        if (tileEntity != null && tileEntity instanceof NodeView) {
            nodeView = (NodeView) tileEntity;
            AbstractPacket packet = nodeView.delegate;
            return packet.version;
        }
        return 0;
    }

    @Override
    public final void tick(World world, int x, int y, int z, Random random) {
        NodeView nodeView;
        TileEntityBase tileEntity = world.getTileSlice(x, y, z);
        if (tileEntity != null && tileEntity instanceof NodeView) {
            nodeView = (NodeView) tileEntity;
            AbstractPacket packet = nodeView.delegate;
            packet.updateNode(world);
            world.forEachHorizontalNeighbor(x, y, z, this);
        }
    }

    @Override
    public final int getDropCount(Random random) {
        // Breaking it drops no items.
        return 0;
    }

    @Override
    public final boolean onBlockActivated(World world, int x, int y, int z, AbstractLivingEntity player, int face, float hitX, float hitY, float hitZ) {
        NodeView nodeView = (NodeView) world.getTileSlice(x, y, z);
        if (nodeView != null) {
            player.applyNode(nodeView);
        }
        return true;
    }

    @Override
    public final int tickDelay(World world) {
        return 1;
    }

    @Override
    public final TileEntityBase createTreeType(int meta) {
        return new NodeView();
    }

    @Override
    public final void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {
        NodeView nodeView = (NodeView) world.getTileSlice(x, y, z);
        if (stack.hasCustomName()) {
            AbstractPacket packet = nodeView.delegate;
            String string = stack.getDisplayName();
            packet.name = string;
        }
    }

    public RedstoneWireBlock2() {
        super(Material3.circuits);
    }

    @Override
    public final boolean isSimpleBlock() {
        return true;
    }
}
