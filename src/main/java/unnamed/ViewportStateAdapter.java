/*
 * Routes MobSpawnerBase calls to a ForwardingContainer's world and position. A change to the spawn
 * data triggers a light check at that spot, and each event becomes a block event.
 */
package unnamed;

public final class ViewportStateAdapter extends MobSpawnerBase {

	private ForwardingContainer delegate;

	@Override
	public final void setSpawnData(OptionEntry key) {
		super.setSpawnData(key);
		// The world may be unset, so the light check runs only once a world exists.
		if (delegate.world != null) {
			delegate.world.checkLightFor(delegate.posX, delegate.posY, delegate.posZ);
		}
	}

	@Override
	public final void broadcastEvent(int id) {
		// The id argument is not used. A block event with the fixed values 1 and 0 is sent every
		// time.
		delegate.world.addBlockEvent(delegate.posX, delegate.posY, delegate.posZ, Blocks.mobSpawner,
				1, 0);
	}

	@Override
	public final int getX() {
		return delegate.posZ;
	}

	@Override
	public final int getY() {
		return delegate.posX;
	}

	@Override
	public final int getZ() {
		return delegate.posY;
	}

	@Override
	public final World getWorld() {
		return delegate.world;
	}

	public ViewportStateAdapter(ForwardingContainer controller) {
		delegate = controller;
	}
}
