package unnamed;

/**
 * Makes a tamed mob that is not sitting follow its owner once it is farther than minDistance,
 * until it is within maxDistance again or has no path.
 */
public final class TargetSearchGoal extends AbstractInputHandler {
    private TameableMob mob;
    private double speed;
    private float maxDistance;
    private float minDistance;
    private AbstractLivingEntity owner;
    private int repathTicks;

    public TargetSearchGoal(TameableMob mob, double speed, float maxDistance, float minDistance) {
        this.mob = mob;
        this.speed = speed;
        this.maxDistance = maxDistance;
        this.minDistance = minDistance;
        this.slotIndex = 3;
    }

    @Override
    public final boolean isActive() {
        AbstractLivingEntity candidate = mob.getOwner();
        if (candidate == null || mob.isSitting() || mob.getDistanceSqToEntity(candidate) < minDistance * minDistance) {
            return false;
        }
        owner = candidate;
        return true;
    }

    @Override
    public final boolean isDisplayed() {
        return !mob.navigator.isDone() && !mob.isSitting() && mob.getDistanceSqToEntity(owner) > maxDistance * maxDistance;
    }

    @Override
    public final void onUpdate() {
        repathTicks = 0;
    }

    @Override
    public final void onPress() {
        owner = null;
    }

    /**
     * Looks at the owner and asks for a new path every 10 ticks.
     */
    @Override
    public final void onRelease() {
        LookHelper look = mob.lookHelper;
        look.targetX = owner.posX;
        look.targetY = owner.posY + owner.getEyeHeight();
        look.targetZ = owner.posZ;
        look.maxYawChange = 10.0F;
        look.maxPitchChange = mob.getVerticalFaceSpeed();
        look.looking = true;
        if (--repathTicks <= 0) {
            repathTicks = 10;
            mob.navigator.moveTo(owner, speed);
        }
    }
}
