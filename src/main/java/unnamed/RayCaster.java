/*
 * Task that runs when the creature stands outside its allowed range: it picks a random position
 * toward its home position and walks there. isActive chooses and stores the target, onUpdate sends
 * it to the navigator at the given speed, and isDisplayed keeps the task running until navigation
 * is done.
 */
package unnamed;

public final class RayCaster extends AbstractInputHandler {

	private double speed;
	private double targetZ;
	private AbstractPathMob creature;
	private double targetX;
	private double targetY;

	@Override
	public final boolean isDisplayed() {
		return !this.creature.navigator.isDone();
	}

	@Override
	public final void onUpdate() {
		this.creature.navigator.moveTo(this.targetX, this.targetY, this.targetZ, this.speed);
	}

	public RayCaster(final AbstractPathMob creature, final double speed) {
		this.creature = creature;
		this.speed = speed;
		this.slotIndex = 1;	
	}

	@Override
	public final boolean isActive() {
		if (!this.creature.isPositionInRange(MathHelper2.floorDouble(this.creature.posX), MathHelper2.floorDouble(this.creature.posY), MathHelper2.floorDouble(this.creature.posZ))) {
            BlockPos home = this.creature.homePosition;
            final Vec3 target = RandomPosGenerator.findPosTowards(this.creature, 16, 7, Vec3.of(home.x, home.y, home.z));

            // If no position is found the task stays inactive and the previous target fields are
            // kept.
            if (target != null) {
                this.targetX = target.x;
                this.targetY = target.y;
                this.targetZ = target.z;
                return true;
            }
            return false;
        }
        return false;
    }

}
