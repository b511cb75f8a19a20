package unnamed;

public abstract class AbstractBlockFeature extends Block implements TreeTypeSource {
    // The sound group the block's own sounds play in; the note block sets it.
    public BlockCategory blockType;

    @Override
    public boolean onBlockEvent(final World world, final int x, final int y, final int z, final int eventId, final int eventParam) {
        super.onBlockEvent(world, x, y, z, eventId, eventParam);
        final TileEntityBase tile;
        // True only when a tile entity exists here and handles the event; the superclass result is
        // ignored.
        return (tile = world.getTileSlice(x, y, z)) != null && tile.onEvent(eventId, eventParam);
    }

    // the same removal, under the form that the chest's removal hands on to, with the metadata at the position
    public final void onBlockDestroyedBy(final World world, final int x, final int y, final int z, final Block block) {
        this.onBlockDestroyedBy(world, x, y, z, block, world.getBlockMetadata(x, y, z));
    }

    @Override
    public void onBlockDestroyedBy(final World world, final int x, final int y, final int z, final Block block, final int v) {
        super.onBlockDestroyedBy(world, x, y, z, block, v);
        // Drops the block entity at this position after the superclass handling.
        world.removeBlockEntity(x, y, z);
    }

    // The chunk asks for the tile entity under this name; kinds that name it createTileEntity or
    // createNewTileEntity answer through it.
    @Override
    public TileEntityBase createTreeType(final int index) {
        return this.createNewTileEntity(index);
    }

    public AbstractBlockFeature(final Material3 material) {
        super(material);
        this.flipX = this.hasTileEntity = true;
    }

    @Override
    public void onBlockPlacedBy(final World world, final int x, final int y, final int z) {
        super.onBlockPlacedBy(world, x, y, z);
    }
}
