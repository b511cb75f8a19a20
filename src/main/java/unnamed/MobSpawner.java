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

public MobSpawner(AbstractPathMob entitycreature, Class oclass, int i, boolean flag) {
    this(entitycreature, oclass, i, flag, false);
}

	@Override
	public boolean isActive() {
		AbstractPathMob entityliving;
		if (this.rarity > 0
				&& (entityliving = this.mob).rand
						.nextInt(rarity) != 0)
			return false;
		double d = this.getRange();
		List list = this.mob.world
				.getEntities(entityClass, this.mob
						.boundingBox.expand(d, 4D, d), pool);
		Collections.sort(list, comparator);
		if (list.isEmpty())
			return false;
		else {
			chosen = (LivingEntity) list.get(0);
			return true;
		}
	}

    public MobSpawner(AbstractPathMob entitycreature, Class oclass, int i, boolean flag, boolean flag1)
    {
    	this(entitycreature, oclass, i, flag, flag1, null);
    }
    
    public MobSpawner(AbstractPathMob entitycreature, Class oclass, int i, boolean flag, boolean par3, EntitySelector selector)
    {
        super(entitycreature, flag, par3);
        this.entityClass = oclass;
        this.rarity = i;
        this.comparator = new DistanceComparator(entitycreature);
        this.slotIndex = 1;
        this.pool = new CompositeResourceFilter(this, selector);
    }

    @Override
    public final void onUpdate()
    {
    	this.mob.setTarget(this.chosen);
        super.onUpdate();
    }

}
