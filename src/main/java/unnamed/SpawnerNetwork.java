package unnamed;

/**
 * The spawner logic that a spawner cart carries: it spawns around the cart's block and sends its
 * status to the cart, whose handleStatus hands it back to this logic.
 */
public final class SpawnerNetwork extends MobSpawnerBase {

	private WorldEntity cart;

	public SpawnerNetwork(WorldEntity cart) {
		this.cart = cart;
	}

	@Override
	public final void broadcastEvent(int eventId) {
		cart.world.setEntityState(cart, (byte) eventId);
	}

	// The spawner logic reads getY, getZ and getX as the block's x, y and z, as the tile entity's
	// logic answers them.
	@Override
	public final int getY() {
		return MathHelper2.floorDouble(cart.posX);
	}

	@Override
	public final int getZ() {
		return MathHelper2.floorDouble(cart.posY);
	}

	@Override
	public final int getX() {
		return MathHelper2.floorDouble(cart.posZ);
	}

	@Override
	public final World getWorld() {
		return cart.world;
	}
}
