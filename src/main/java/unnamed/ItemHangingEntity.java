package unnamed;

/**
 * Places a hanging entity of the given class, such as a painting or an item frame, on the side of
 * the block it is used on.
 */
public final class ItemHangingEntity extends Item {
	/**
	 * The hanging direction for each block side; the top and bottom (sides 0 and 1) take none.
	 */
	private static final int[] DIRECTIONS = DirectionTables.rotationIndex;
	private Class hangingClass;

	public ItemHangingEntity(Class hangingClass) {
		this.hangingClass = hangingClass;
	}

	@Override
	public final boolean canPlaceAt(ItemStack stack, Entity entity, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		if (side < 2 || side > 5 || !entity.isChunkLoaded(stack)) {
			return false;
		}
		HangingEntity hanging;
		try {
			hanging = (HangingEntity) this.hangingClass
					.getConstructor(World.class, int.class, int.class, int.class, int.class)
					.newInstance(world, x, y, z, DIRECTIONS[side]);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		if (!hanging.canSurvive()) {
			return false;
		}
		if (!world.isRemote) {
			world.spawnEntity(hanging);
		}
		--stack.stackSize;
		return true;
	}
}
