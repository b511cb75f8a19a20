/*
 * Steers an ExploderMob's creeper state: onUpdate caches the attack target and clears the
 * navigator path, and onRelease sets state 1 only for a cached target within distance 7 that the
 * sensor can see, otherwise -1.
 */
package unnamed;

public final class ThresholdTask extends AbstractInputHandler {
	private FileListTransferable controller;
	private LivingEntity target;
	private WildcardPattern pattern;
	private ExploderMob host;
	private LinedTextButton cursor;

	@Override
	public final void onPress() {
		target = null;
	}

	public ThresholdTask(ExploderMob mob) {
		host = mob;
		slotIndex = 1;
	}

	@Override
	public final void onRelease() {
		if (target == null) {
			host.setCreeperState(-1);
		} else if (host.getDistanceSq(target) > 49.0) {
			host.setCreeperState(-1);
		} else if (!host.sensor.canSee(target)) {
			host.setCreeperState(-1);
		} else {
			host.setCreeperState(1);
		}
	}

	@Override
	public final boolean isActive() {
		LivingEntity target = host.attackTarget;
		// Stays active while already primed or while the live target is under distance 3 (squared
		// distance below 9).
		return host.getCreeperState() > 0 || (target != null && host.getDistanceSq(target) < 9.0);
	}

	@Override
	public final void onUpdate() {
		host.navigator.path = null;
		target = host.attackTarget;
	}
}
