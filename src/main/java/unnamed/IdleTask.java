/*
 * Drives a mob in water: the task is active while the mob is in liquid or submerged, and on
 * release it sets the mob's jump flag with 80% probability. Constructing it enables swimming on
 * the mob's navigator.
 */
package unnamed;

public final class IdleTask extends AbstractInputHandler
{
    private AbstractMob entity;

    public IdleTask(final AbstractMob squid1) {
        this.entity = squid1;
        super.slotIndex = 4;
        squid1.navigator.canSwim = true;
    }

    @Override public final boolean isActive() {
        return this.entity.isInLiquid() || this.entity.isSubmerged();
    }

    @Override public final void onRelease() {
        if (this.entity.random.nextFloat() < 0.8f) {
            final AbstractMob entityMob1 = this.entity;
            entityMob1.jumpHelper.jumping = true;
        }
    }
}
