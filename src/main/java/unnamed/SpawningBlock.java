package unnamed;

/**
 * The hopper block: it holds the hopper's tile entity and opens its screen through the player
 * that uses it. Its metadata holds the facing that the tile entity pushes items through; the
 * code gives no placement rule for it, so a placed hopper faces down (0).
 */
public class SpawningBlock extends AbstractBlockFeature {

    public SpawningBlock(Material3 material) {
        super(material);
    }

    // a funnel, not a full cube: the chest below it still opens to it
    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public TileEntityBase createTileEntity(int meta) {
        return new StorageChest();
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, Entity player, int side, float hitX, float hitY, float hitZ) {
        StorageChest hopper;
        if (!world.disableSpawns && (hopper = (StorageChest) world.getTileSlice(x, y, z)) != null) {
            ((AbstractLivingEntity) player).openHopper(hopper);
        }
        return true;
    }

    // The facing sits in the low three bits, as in the dropper's metadata.
    public static int getFacingIndex(int meta) {
        return meta & 7;
    }

    // Only faces 0 to 5 have entries in the direction tables.
    public static boolean isValidFacing(int meta) {
        return getFacingIndex(meta) < 6;
    }
}
