/*
 * A movement goal that picks a random nearby position and steers the mob's navigator toward it.
 * isActive chooses and stores the target, isDisplayed keeps the goal running until navigation
 * finishes, and onUpdate issues the move.
 */
package unnamed;

public final class WanderGoal extends AbstractInputHandler {
    private double targetY;
    private double targetX;
    private double speed;
    private double targetZ;
    private AbstractPathMob mob;

    @Override
    public final boolean isActive() {
        if (mob.despawnTimer >= 100) {
            return false;
        } else if (mob.random.nextInt(120) != 0) {
            return false;
        } else {
            Vec3 vec = RandomPosGenerator.findRandomPos(mob, 10, 7);
            // A null position means no target was found, so the goal does not start.
            if (vec == null) {
                return false;
            } else {
                targetX = vec.x;
                targetY = vec.y;
                targetZ = vec.z;
                return true;
            }
        }
    }

    @Override
    public final boolean isDisplayed() {
        return !mob.navigator.isDone();
    }

    @Override
    public final void onUpdate() {
        mob.navigator.moveTo(targetX, targetY, targetZ, speed);
    }

    public WanderGoal(AbstractPathMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        slotIndex = 1;
    }
}
