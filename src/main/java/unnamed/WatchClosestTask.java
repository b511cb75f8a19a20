package unnamed;

/**
 * Turns the mob's head towards the closest entity of a class within range, for 40 to 79 ticks.
 * It starts on 2 ticks in 100.
 */
public class WatchClosestTask extends AbstractInputHandler {
    private AbstractMob mob;
    private Class watchedClass;
    private float range;
    protected Entity target;
    private float chance = 0.02F;
    private int lookTime;

    public WatchClosestTask(AbstractMob mob, Class watchedClass, float range) {
        this.mob = mob;
        this.watchedClass = watchedClass;
        this.range = range;
        this.slotIndex = 2;
    }

    /**
     * Starts on the given share of ticks instead of 2 in 100.
     */
    public WatchClosestTask(AbstractMob mob, Class watchedClass, float range, float chance) {
        this(mob, watchedClass, range);
        this.chance = chance;
    }

    @Override
    public boolean isActive() {
        if (mob.random.nextFloat() >= this.chance) {
            return false;
        }
        target = mob.world.findClosestEntity(watchedClass, mob.boundingBox.expand(range, 3.0, range), mob);
        return target != null;
    }

    @Override
    public final boolean isDisplayed() {
        return target.isEntityAlive() && mob.getDistanceSqToEntity(target) <= range * range && lookTime > 0;
    }

    @Override
    public final void onUpdate() {
        lookTime = 40 + mob.random.nextInt(40);
    }

    @Override
    public final void onPress() {
        target = null;
    }

    @Override
    public final void onRelease() {
        LookHelper look = mob.lookHelper;
        look.targetX = target.posX;
        look.targetY = target.posY + target.getEyeHeight();
        look.targetZ = target.posZ;
        look.maxYawChange = 10.0F;
        look.maxPitchChange = mob.getVerticalFaceSpeed();
        look.looking = true;
        lookTime--;
    }
}
