/*
 * Timed behaviour on a mob: isActive starts it on about 2% of checks, and onUpdate picks a random
 * direction and a run length. Each onRelease counts down and calls spawnParticle one unit from the
 * mob at eye height in that direction, while isDisplayed stays true as long as ticksLeft is 0 or
 * more.
 */
package unnamed;

public final class SwirlParticle extends AbstractInputHandler
{
    private double sinAngle;
    private LanguageListPanel template;
    private AbstractMob mob;
    private ColorCache blockList;
    private int ticksLeft;
    private double cosAngle;
    private BoxType boxType;
    
    @Override
    public final boolean isActive() {
        return this.mob.random.nextFloat() < 0.02f;
    }
    
    @Override
    public final void onUpdate() {
        final double angle = 6.283185307179586 * this.mob.random.nextDouble();
        this.cosAngle = Math.cos(angle);
        this.sinAngle = Math.sin(angle);
        // nextInt(20) gives 0 to 19, so ticksLeft starts between 20 and 39; the decrement that
        // reaches -1 makes isDisplayed false.
        this.ticksLeft = 20 + this.mob.random.nextInt(20);
    }
    
    @Override
    public final boolean isDisplayed() {
        return this.ticksLeft >= 0;
    }
    
    @Override
    public final void onRelease() {
        --this.ticksLeft;
        this.mob.particleEmitter.spawnParticle(this.mob.posX + this.cosAngle, this.mob.posY + this.mob.getEyeHeight(), this.mob.posZ + this.sinAngle, 10.0f, this.mob.getSearchRange());
    }
    
    public SwirlParticle(final AbstractMob mob) {
        this.mob = mob;
        final int index = 3;
        final SwirlParticle swirlParticle = this;
        swirlParticle.slotIndex = index;
    }
}
