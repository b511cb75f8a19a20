/*
 * Leap goal: when the owner stands on the ground 2–4 blocks from its attack target, it may start,
 * then pushes the owner toward the target and sets its vertical speed to the constructor's speed.
 * isActive stores the target that onUpdate reads, so isActive must run first.
 */
package unnamed;

public final class ApproachTargetGoal extends AbstractInputHandler {

	private AbstractMob owner;
	private float speed;
	private InventoryContainer7 random;
	private LivingEntity target;

	@Override
	public final boolean isDisplayed() {
		return !this.owner.onGround;
	}

	public ApproachTargetGoal(AbstractMob entity, float f) {
		this.owner = entity;
		this.speed = f;
		this.slotIndex = 5;
	}

	@Override
	public final boolean isActive() {
		if ((this.target = owner.attackTarget) == null) {
			return false;
		}
		double sqDistance = owner.distanceSqToEntity(this.target);
		// Starts only at 2–4 blocks from the target (squared 4–16) while owner.onGround is set,
		// with a 1-in-5 chance per check.
		if (sqDistance >= 4.0D && sqDistance <= 16.0D && owner.onGround && owner.random.nextInt(5) == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Each horizontal axis becomes 1.2 times its old motion plus 0.4 times the unit direction;
	 * with old motionX 0.1 and the target due east, motionX becomes 0.1 + 0.4 + 0.02 = 0.52.
	 */
	@Override
	public final void onUpdate() {
		double xDiff = target.posX - owner.posX;
		double zDiff = target.posZ - owner.posZ;
		float distance = MathHelper.sqrtDouble(xDiff * xDiff + zDiff * zDiff);
		owner.motionX += xDiff / distance * 0.5D * 0.800000011920929D + owner.motionX * 0.20000000298023224D;
		owner.motionZ += zDiff / distance * 0.5D * 0.800000011920929D + owner.motionZ * 0.20000000298023224D;
		owner.motionY = speed;
	}
}
