package unnamed;

/**
 * Makes a hurt or burning mob run to a random place nearby.
 */
public final class PanicTask extends AbstractInputHandler {
    private AbstractPathMob mob;
    private double speed;
    private double targetX;
    private double targetY;
    private double targetZ;

    public PanicTask(AbstractPathMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        this.slotIndex = 1;
    }

    @Override
    public final boolean isActive() {
        if (mob.getRevengeTarget() == null && !mob.isBurning()) {
            return false;
        }
        Vec3 target = RandomPosGenerator.findRandomPos(mob, 5, 4);
        if (target == null) {
            return false;
        }
        targetX = target.x;
        targetY = target.y;
        targetZ = target.z;
        return true;
    }

    @Override
    public final void onUpdate() {
        mob.navigator.moveTo(targetX, targetY, targetZ, speed);
    }

    @Override
    public final boolean isDisplayed() {
        return !mob.navigator.isDone();
    }
}
