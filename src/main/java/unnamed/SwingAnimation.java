/*
 * Sets both arm rotations from a factor f between full pose and rest. While swingCooldown's
 * duration exceeds the registry's total ticks, f follows that timer's progress; afterwards the
 * recovery timer is started on first need and f falls as it progresses.
 */
package unnamed;

public class SwingAnimation extends BaseTask {
	private GameLauncher model;
	private SkewedRandom swingCooldown = new SkewedRandom(250L);
	private BlockMaterialHolder target;
	private SkewedRandom recoveryCooldown = new SkewedRandom(250L);

	@Override
	public final void perform(SkinnedClientPlayer entity, ModelBase state) {
		// If neither timer branch applies, f keeps 1 and the arms stay in the full pose.
		float f = 1.0F;
		SkewedRandom swing;
		if ((swing = swingCooldown).duration
				> registry.getTotalTicks()) {
			f = swingCooldown.getProgress();
		} else {
			SkewedRandom recovery;
			// near the end of the timer the arms are lowered again
			if (registry.getElapsedMillis()
					<= (recovery = recoveryCooldown).duration) {
				if (!recoveryCooldown.isRunning()) {
					recoveryCooldown.start();
				}
				f = 1.0F - recoveryCooldown.getProgress();
			}
		}
		// Every angle scales linearly with f: f = 1 gives -180 degrees about X and ±15 about Z,
		// and f = 0.5 gives -90 and ±7.5.
		state.leftArm.rotationX = (float) Math.toRadians(-180.0F * f);
		state.rightArm.rotationX = (float) Math.toRadians(-180.0F * f);
		state.rightArm.rotationZ = (float) Math.toRadians(-15.0F * f);
		state.leftArm.rotationZ = (float) Math.toRadians(15.0F * f);
	}

	public SwingAnimation() {
		super(StringConstants.strings[390], new TileCache(2000L));
		swingCooldown.start();
	}
}
