package unnamed;

public final class ViewportStateAdapter extends MobSpawnerBase {

	private ForwardingContainer delegate;

	@Override
	public final void setSpawnData(OptionEntry key) {
		super.setSpawnData(key);
		if (delegate.world != null) {
			delegate.world.checkLightFor(delegate.x, delegate.y, delegate.z);
		}
	}

	@Override
	public final void resize(int id) {
		delegate.world.addBlockEvent(delegate.x, delegate.y, delegate.z, Blocks.mobSpawner,
				1, 0);
	}

	@Override
	public final int getX() {
		return delegate.z;
	}

	@Override
	public final int getY() {
		return delegate.x;
	}

	@Override
	public final int getZ() {
		return delegate.y;
	}

	@Override
	public final World getSampler() {
		return delegate.world;
	}

	public ViewportStateAdapter(ForwardingContainer controller) {
		delegate = controller;
	}
}
