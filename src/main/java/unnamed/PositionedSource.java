package unnamed;

/**
 * The spawner logic under the name that the spawner cart's handle extends: its status hook and
 * its three coordinates are the spawner's event and x, y and z under the names it overrides.
 */
public abstract class PositionedSource extends MobSpawnerBase {

	public abstract void onStatusChange(int status);

	public abstract int getNextAirAfterSwim();

	public abstract int getHurtSound();

	public abstract int getDeathSound();

	@Override
	public final void broadcastEvent(int eventId) {
		this.onStatusChange(eventId);
	}

	@Override
	public final int getX() {
		return this.getNextAirAfterSwim();
	}

	@Override
	public final int getY() {
		return this.getHurtSound();
	}

	@Override
	public final int getZ() {
		return this.getDeathSound();
	}
}
