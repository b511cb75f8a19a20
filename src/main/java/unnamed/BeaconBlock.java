/*
 * Defines a non-cube glass block that owns a beacon tile entity: placing a named stack copies the
 * name onto the tile, and activating the block opens the tile's GUI unless the world's
 * disableSpawns flag is set.
 */
package unnamed;

public final class BeaconBlock extends AbstractBlockFeature
{
	@Override
	public boolean needsUpdate() {
		return false;
	}

	@Override
	public int getKind() {
		return 34;
	}

	@Override
	public boolean isFullCube() {
		return false;
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, Entity player, int side, float hitX, float hitY, float hitZ) {
		if (world.disableSpawns) {
			return true;
		}

		TileEntityBeacon beacon;

		if ((beacon = (TileEntityBeacon) world.getTileSlice(x, y, z)) != null) {
			player.openGui(beacon);
		}

		return true;
	}

	@Override
	public TileEntityBase createTileEntity(int num) {
		return new TileEntityBeacon();
	}

	@Override
	public void registerIcons(IconRegister iconRegister) {
		super.registerIcons(iconRegister);
	}

	@Override
	public void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {
		super.onBlockPlacedBy(world, x, y, z, placer, stack);

		if (stack.hasDisplayName()) {
			TileEntityBeacon beacon = (TileEntityBeacon) world.getTileSlice(x, y, z);
			String s = stack.getDisplayName();
			TileEntityBeacon placed = beacon;
			beacon.customName = s;
		}
	}

	public BeaconBlock() {
		super(Material3.GLASS);
		setHardness(3.0F);
		BeaconBlock self = this;
		blockPathway = GameObjectType.MISC;
	}
}
