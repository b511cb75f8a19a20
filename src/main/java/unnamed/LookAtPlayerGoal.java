package unnamed;

/**
 * Walks a mob towards its attack target while the target is within maxDistance.
 */
public final class LookAtPlayerGoal extends AbstractInputHandler {
    private AbstractPathMob mob;
    private double speed;
    private float maxDistance;
    private LivingEntity target;

    public LookAtPlayerGoal(AbstractPathMob mob, double speed, float maxDistance) {
        this.mob = mob;
        this.speed = speed;
        this.maxDistance = maxDistance;
        this.slotIndex = 1;
    }

    @Override
    public final boolean isActive() {
        target = mob.attackTarget;
        return target != null && mob.getDistanceSqToEntity(target) <= maxDistance * maxDistance;
    }

    @Override
    public final boolean isDisplayed() {
        return !mob.navigator.isDone() && target.isAlive()
                && mob.getDistanceSqToEntity(target) < maxDistance * maxDistance;
    }

    @Override
    public final void onUpdate() {
        mob.navigator.moveTo(target, speed);
    }

    @Override
    public final void onPress() {
        target = null;
    }
}
