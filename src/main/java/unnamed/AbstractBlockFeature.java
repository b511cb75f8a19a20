package unnamed;

public abstract class AbstractBlockFeature extends Block implements TreeTypeSource {
    @Override
    public boolean receiveBlockEvent(final World world, final int x, final int y, final int z, final int eventId, final int eventParam) {
        super.receiveBlockEvent(world, x, y, z, eventId, eventParam);
        final TileEntityBase tile;
        // True only when a tile entity exists here and handles the event; the superclass result is
        // ignored.
        return (tile = world.getTileSlice(x, y, z)) != null && tile.onEvent(eventId, eventParam);
    }

    @Override
    public void onBlockRemoved(final World world, final int x, final int y, final int z, final Block block, final int v) {
        super.onBlockRemoved(world, x, y, z, block, v);
        // Drops the block entity at this position after the superclass handling.
        world.removeBlockEntity(x, y, z);
    }

    public AbstractBlockFeature(final Material3 material) {
        super(material);
        this.flipX = true;
    }

    @Override
    public void onBlockAdded(final World world, final int x, final int y, final int z) {
        super.onBlockAdded(world, x, y, z);
    }
}
