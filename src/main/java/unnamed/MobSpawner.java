/*
 * Targeting goal that finds entities of one class around a mob and makes one of them the mob's
 * target. isActive may skip a call by chance, then queries the world in a box grown by the goal's
 * range sideways and by 4 vertically, filtered by pool. It sorts the results with a comparator
 * built for this mob and keeps the first one. onUpdate then hands that stored entity to the mob,
 * so it relies on the last successful isActive call.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class MobSpawner extends AbstractTargetingGoal
{
    private Class entityClass;
    private LivingEntity chosen;
    private DistanceComparator comparator;
    private int rarity;
    private StatusCodes world3;

    private RenderState3 chances;
    private ChannelRegistry handler;
    private EntitySelector pool;

public MobSpawner(AbstractPathMob mob, Class targetClass, int rarity, boolean checkLineOfSight) {
    this(mob, targetClass, rarity, checkLineOfSight, false);
}

	@Override
	public boolean isActive() {
		AbstractPathMob pathMob;
		// With rarity 10 the search runs only when nextInt(10) returns 0, about one call in ten; a
		// rarity of zero or less searches on every call.
		if (this.rarity > 0
				&& (pathMob = this.mob).rand
						.nextInt(rarity) != 0)
			return false;
		double range = this.getRange();
		List list = this.mob.world
				.getEntities(entityClass, this.mob
						.boundingBox.expand(range, 4D, range), pool);
		Collections.sort(list, comparator);
		if (list.isEmpty())
			return false;
		else {
			// An empty list returns false and leaves the previously chosen entity in place.
			chosen = (LivingEntity) list.get(0);
			return true;
		}
	}

    public MobSpawner(AbstractPathMob mob, Class targetClass, int rarity, boolean checkLineOfSight, boolean canSeeTarget)
    {
    	this(mob, targetClass, rarity, checkLineOfSight, canSeeTarget, null);
    }
    
    public MobSpawner(AbstractPathMob mob, Class targetClass, int rarity, boolean checkLineOfSight, boolean canSeeTarget, EntitySelector selector)
    {
        super(mob, checkLineOfSight, canSeeTarget);
        this.entityClass = targetClass;
        this.rarity = rarity;
        this.comparator = new DistanceComparator(mob);
        this.slotIndex = 1;
        // The filter combines this goal with the optional selector, which is null when a shorter
        // constructor is used.
        this.pool = new CompositeResourceFilter(this, selector);
    }

    @Override
    public final void onUpdate()
    {
    	this.mob.setTarget(this.chosen);
        super.onUpdate();
    }

}
