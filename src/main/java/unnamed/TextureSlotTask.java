/*
 * A targeting goal for a tameable mob that aims at the ridingEntity2 of the entity the mob finds,
 * firing once per change in that entity's slotId. isActive stores the candidate and requires a
 * slotId different from lastSlot plus both target checks. onUpdate sets the target and records the
 * current slotId, so the goal stays inactive until the slotId changes again.
 */
package unnamed;

public final class TextureSlotTask extends AbstractTargetingGoal
{
    private TameableMob nodeCache;
    private LivingEntity entity;
    private int lastSlot;
    private PlayerHeadModel headModel;
    
    @Override
    public final void onUpdate() {
        this.world.setTargetEntity(this.entity);
        final LivingEntity entity;
        if ((entity = this.nodeCache.findEntity()) != null) {
            this.lastSlot = entity.slotId;
        }
        super.onUpdate();
    }
    
    public TextureSlotTask(final TameableMob nodeCache) {
        super(nodeCache, false);
        this.nodeCache = nodeCache;
        super.slotIndex = 1;
    }
    
    @Override
    public final boolean isActive() {
        if (!this.nodeCache.isReady()) {
            return false;
        }
        final LivingEntity entity;
        if ((entity = this.nodeCache.findEntity()) == null) {
            return false;
        }
        // Stored before the checks, so onUpdate targets the candidate from the latest isActive
        // call, even one that returned false.
        this.entity = entity.ridingEntity2;
        final int slotId;
        if ((slotId = entity.slotId) != this.lastSlot && super.isValidTarget(this.entity, false) && this.nodeCache.canTarget(this.entity, entity)) {
            return true;
        }
        return false;
    }
}
