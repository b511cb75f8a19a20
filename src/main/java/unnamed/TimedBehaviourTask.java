package unnamed;

/**
 * Lets a mob that stands at a door on its path hit it for 240 ticks; on the hard difficulty the
 * door then breaks.
 */
public final class TimedBehaviourTask extends AbstractTargetTracker {
    private int breakTicks;

    public TimedBehaviourTask(AbstractMob mob) {
        super(mob);
    }

    @Override
    public final void onUpdate() {
        super.onUpdate();
        breakTicks = 0;
    }

    /**
     * Goes on while the door is within 2 blocks, until it breaks.
     */
    @Override
    public final boolean isDisplayed() {
        return breakTicks <= 240 && mob.distanceSqTo(tileX, surfaceY, tileY) < 4.0;
    }

    @Override
    public final void onRelease() {
        super.onRelease();
        breakTicks++;
        if (breakTicks == 240 && mob.world.difficulty == Difficulty.HARD) {
            mob.world.breakBlock(tileX, surfaceY, tileY, false);
        }
    }
}
