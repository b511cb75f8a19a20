/*
 * Poses a player model on each perform call, which must repeat to move anything forward. The model
 * is stored in the client's entity tracker under the entity's unique id, and then three timers run
 * the pose. idleTimer sets the pace of the four-pose arm cycle, swingTimer eases the arms'
 * sideways turn, and cycleTimer rocks the legs, body and head. The pose, flipFlag and all three
 * timers persist between calls, so the animation resumes where the last call left it.
 */
package unnamed;

import java.util.Map;

public class ArmSwingAnimator extends BaseTask {

	private SkyLightMap pose;
	private SmoothCosineFloat swingTimer;
	private SmoothCosineFloat cycleTimer;
	private Material2 armTimer;
	private MappingResolver rangeModel;
	private boolean flipFlag;
	private LightCurveEntity idleTimer = new LightCurveEntity(375L);
	private ThornBlock effectModel;

	public ArmSwingAnimator() {
		super(StringTable10.strings[531], new TileCache(7500L));
		this.swingTimer = new SmoothCosineFloat(375L);
		this.cycleTimer = new SmoothCosineFloat(250L);
		this.flipFlag = false;
		this.cycleTimer.reset();
		// The cycle starts at RECOIL, so the first time idleTimer finishes the default branch
		// below moves it to IDLE.
		this.pose = SkyLightMap.RECOIL;
	}

	@Override
	public final void perform(SkinnedClientPlayer entity, ModelBase model) {
		ClientMain client;
		EntityTracker tracker;
		Map entries = (tracker = (client = ClientMain.getInstance()).entityTracker).entries;
		entries.put(entity.entityUniqueId, model);
		// Until idleTimer has been started, the arm cycle waits for cycleTimer to pass half its
		// progress, then starts idleTimer and swingTimer together.
		if (!this.idleTimer.isActive()) {
			if (this.cycleTimer.getProgress() >= 0.5D) {
				this.idleTimer.reset();
				this.swingTimer.reset();
			}
		} else if (this.idleTimer.isFinished()) {
			this.idleTimer.reset();
			this.swingTimer.reset();
			SkyLightMap nextPose;
			// The order is IDLE, CHARGING, SWINGING, RECOIL, then back to IDLE, with one step each
			// time idleTimer finishes.
			switch (this.pose) {
				case IDLE:
					nextPose = SkyLightMap.CHARGING;
					break;
				case CHARGING:
					nextPose = SkyLightMap.SWINGING;
					break;
				case SWINGING:
					nextPose = SkyLightMap.RECOIL;
					break;
				default:
					nextPose = SkyLightMap.IDLE;
					break;
			}
			this.pose = nextPose;
		}
		if (this.cycleTimer.isFinished()) {
			this.flipFlag = !this.flipFlag;
			this.cycleTimer.reset();
		}
		float idleProgress = this.idleTimer.getProgress();
		float swingProgress = this.swingTimer.getProgress();
		// The arms turn sideways by up to 45 degrees, scaled by swingProgress, and the sign
		// depends on the pose. For example, at swingProgress 0.5 in IDLE the right arm turns +22.5
		// degrees and the left arm -22.5 degrees.
		model.rightArm.rotateAngleY = (float) Math.toRadians((this.pose == SkyLightMap.IDLE ? 45 : -45) * swingProgress);
		model.leftArm.rotateAngleY = (float) Math.toRadians((this.pose == SkyLightMap.SWINGING ? 45 : -45) * swingProgress);
		switch (this.pose) {
			case RECOIL:
				// RECOIL sweeps the arms from -75 to +75 degrees as idleProgress goes from 0 to 1,
				// and CHARGING sweeps them back from +75 to -75; at progress 0.5 both give 0.
				model.rightArm.rotateAngleX = (float) Math.toRadians(150.0F * idleProgress - 75.0F);
				model.leftArm.rotateAngleX = (float) Math.toRadians(150.0F * idleProgress - 75.0F);
				break;
			case IDLE:
				// IDLE lowers the arms from 75 toward 0 degrees, and SWINGING raises them from -75
				// toward 0, both driven by swingProgress.
				model.rightArm.rotateAngleX = (float) Math.toRadians(75.0F - 75.0F * swingProgress);
				model.leftArm.rotateAngleX = (float) Math.toRadians(75.0F - 75.0F * swingProgress);
				break;
			case CHARGING:
				model.rightArm.rotateAngleX = (float) Math.toRadians(-150.0F * idleProgress + 75.0F);
				model.leftArm.rotateAngleX = (float) Math.toRadians(-150.0F * idleProgress + 75.0F);
				break;
			case SWINGING:
				model.rightArm.rotateAngleX = (float) Math.toRadians(75.0F * swingProgress - 75.0F);
				model.leftArm.rotateAngleX = (float) Math.toRadians(75.0F * swingProgress - 75.0F);
				break;
		}
		float cycleProgress = this.cycleTimer.getProgress();
		// flipFlag flips each time cycleTimer finishes and picks the direction. The legs tilt
		// opposite to each other by up to 15 degrees, and the body and head tilt and shift by up
		// to 0.2 with the same sign.
		if (this.flipFlag) {
			model.rightLeg.rotateAngleX = (float) Math.toRadians(-15.0F * cycleProgress);
			model.leftLeg.rotateAngleX = (float) Math.toRadians(15.0F * cycleProgress);
			model.body.rotateAngleX = (float) Math.toRadians(15.0F * cycleProgress);
			model.head.rotateAngleX = (float) Math.toRadians(15.0F * cycleProgress);
			model.head.offsetY = 0.2F * cycleProgress;
			model.body.offsetY = 0.2F * cycleProgress;
		} else {
			model.rightLeg.rotateAngleX = (float) Math.toRadians(15.0F * cycleProgress);
			model.leftLeg.rotateAngleX = (float) Math.toRadians(-15.0F * cycleProgress);
			model.body.rotateAngleX = (float) Math.toRadians(-15.0F * cycleProgress);
			model.head.rotateAngleX = (float) Math.toRadians(-15.0F * cycleProgress);
			model.head.offsetY = -0.2F * cycleProgress;
			model.body.offsetY = -0.2F * cycleProgress;
		}
	}
}
