package unnamed;

/**
 * Poses both arms and the body each frame from three curves: the blend curve eases the pose in,
 * the swing timer adds a sway, and the attack curve eases the pose back out.
 */
public class ArmSwingAnimator2 extends BaseTask {

	// Swing timer - started once the blend curve has completed
	private SmoothCosineFloat swingTimer;

	// Curve that eases the pose back toward the captured rotations while it runs
	private LightCurveEntity attackCooldown;

	private float raiseAngle;  // X rotation of both arms, scaled by the blend value
	private float idleRoll;    // Z roll of the body, scaled by the blend value
	private float chargeAngle; // X tilt of the body, scaled by the blend value

	public ArmSwingAnimator2() {
		super(StringTable7.strings[264], new TileCache(2000L));
		this.attackCooldown = new LightCurveEntity(200L);
		this.swingTimer = new SmoothCosineFloat(300L);
		// Angles are converted to radians once here; for example, 45 degrees is about 0.785 rad.
		this.raiseAngle  = (float) Math.toRadians(45.0);
		this.idleRoll    = (float) Math.toRadians(-30.0);
		this.chargeAngle = (float) Math.toRadians(-100.0);
	}

	// Blend curve that eases the whole pose in
	private LightCurveEntity swingCooldown = new LightCurveEntity(150L);

	/**
	 * Rotations are written only while the blend curve is active; otherwise the incoming model
	 * rotations are left unchanged.
	 */
	@Override
	public final void perform(SkinnedClientPlayer player, ModelBase model) {

		// Current blend value of the pose
		float cooldownLerp = this.swingCooldown.getValue();

		// If inactive, restart the blend curve once the time has reached 150
		if (!this.swingCooldown.isActive() && this.registry.getTotalTicks() >= 150L) {
			this.swingCooldown.restart();
		}

		// Only animate while the blend curve is active
		if (this.swingCooldown.isActive()) {

			// When the blend curve completes while neither the swing timer nor the attack curve runs, start the swing timer
			if (this.swingCooldown.isComplete() && !this.swingTimer.isRunning() && !this.attackCooldown.isActive()) {
				// The swing timer starts only after the blend curve completes, and never while the
				// attack curve runs.
				this.swingTimer.start();
			}

			// Capture the incoming rotations so they can be partially restored after writing our values
			float outerRotX = model.rightArm.rotateAngleX;
			float outerRotZ = model.rightArm.rotateAngleZ;

			// Both arms yaw with the swing timer
			model.rightArm.rotateAngleY = -(float) Math.toRadians(10.0F * this.swingTimer.getValue());
			model.leftArm.rotateAngleY  = -(float) Math.toRadians(10.0F * this.swingTimer.getValue());

			// Both arms roll, eased by the blend value and the swing timer
			model.rightArm.rotateAngleZ = (float) Math.toRadians(10.0) * cooldownLerp - (float) Math.toRadians(10.0F * this.swingTimer.getValue());
			model.leftArm.rotateAngleZ  = (float) Math.toRadians(10.0) * cooldownLerp - (float) Math.toRadians(10.0F * this.swingTimer.getValue());

			// Raise both arms on the X axis
			model.rightArm.rotateAngleX = this.raiseAngle * cooldownLerp;
			model.leftArm.rotateAngleX  = this.raiseAngle * cooldownLerp;

			// Body roll; the swing timer only adds to it while the attack curve is inactive
			model.body.rotateAngleZ = this.idleRoll * cooldownLerp
				- (this.attackCooldown.isActive() ? 0.0F : (float) Math.toRadians(10.0F * this.swingTimer.getValue()));

			// Body tilt, eased by the blend value
			model.body.rotateAngleX = this.chargeAngle * cooldownLerp;

			// Start the attack curve if it is inactive and the tick count is within its duration
			LightCurveEntity attackCooldown;
			if (!this.attackCooldown.isActive() && this.registry.getElapsedMillis() <= (attackCooldown = this.attackCooldown).duration) {
				this.attackCooldown.restart();

			}

			// While the attack curve runs: restore the captured arm roll, zero out yaw and ease the pose back
			if (this.attackCooldown.isActive()) {
				float chargeLerp = this.attackCooldown.getValue();

				// Scale the captured Z rotation by the attack curve
				model.rightArm.rotateAngleZ = outerRotZ * chargeLerp;
				model.leftArm.rotateAngleZ  = outerRotZ * chargeLerp;

				// Zero out yaw
				model.rightArm.rotateAngleY = 0.0F;
				model.leftArm.rotateAngleY  = 0.0F;

				// Pull X back by the difference between the raise angle and the captured pitch, eased by the attack curve
				model.rightArm.rotateAngleX = model.rightArm.rotateAngleX - (this.raiseAngle - outerRotX) * chargeLerp;
				model.leftArm.rotateAngleX  = model.leftArm.rotateAngleX  - (this.raiseAngle - outerRotX) * chargeLerp;

				// Ease body roll back
				model.body.rotateAngleZ = model.body.rotateAngleZ - this.idleRoll * chargeLerp;

				// Ease body tilt back
				model.body.rotateAngleX = model.body.rotateAngleX - this.chargeAngle * chargeLerp;
			}

		}
	}
}
