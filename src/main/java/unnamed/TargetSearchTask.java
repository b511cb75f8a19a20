/*
 * A targeting goal for a tameable mob. isActive needs the mob to be tracking and findTarget to
 * return an entity whose id differs from the last recorded one. That entity's riddenByEntity2
 * becomes target and must also have a valid path and be reachable. onUpdate records the current
 * findTarget id, so the same entity fails isActive next time.
 */
package unnamed;

public final class TargetSearchTask
extends AbstractTargetingGoal {
	private LivingEntity target;
	private TrackerHolder tracker;
	private TameableMob creature;
	/**
	 * The id of the entity findTarget returned at the last onUpdate, 0 before any.
	 */
	private int lastEntityId;

	public TargetSearchTask(TameableMob creature) {
		super(creature, false);
		this.creature = creature;
		this.slotIndex = 1;
	}

	@Override
	public final void onUpdate() {
		this.owner.refresh(this.target);
		LivingEntity found = this.creature.findTarget();
		if (found != null) {
			LivingEntity foundCopy = found;
			this.lastEntityId = found.entityId;
		}
		super.onUpdate();
	}

	@Override
	public final boolean isActive() {
		if (!this.creature.isTracking()) {
			return false;
		}
		LivingEntity found = this.creature.findTarget();
		if (found == null) {
			return false;
		}
		LivingEntity foundCopy = found;
		this.target = found.riddenByEntity2;
		LivingEntity foundCopy2 = found;
		if (found.entityId != this.lastEntityId) {
			if (this.hasValidPath(this.target, false)) {
				if (this.creature.canReach(this.target, found)) {
					return true;
				}
			}
		}
		return false;
	}
}
