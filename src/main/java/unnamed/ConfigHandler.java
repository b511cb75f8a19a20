package unnamed;

/**
 * The coloured mob that ClassRegistry registers and dyes act on; its renderer and models see it
 * as PigState. A sheared (locked) mob keeps its colour until it has eaten grass.
 */
public class ConfigHandler extends PigState {

    public ConfigHandler(World world) {
        super(world);
        this.setSize(0.9F, 1.3F);
        this.navigator.canOpenDoors = true;
        // the other animals' goals as GoalDrivenMob adds them, with the grass eating before the
        // wandering
        this.goalSelector.addGoal(0, new IdleTask(this));
        this.goalSelector.addGoal(1, new PhysicsTask(this, 2.0D));
        this.goalSelector.addGoal(2, new ChaseTargetGoal(this, 1.0D));
        this.goalSelector.addGoal(3, new ChaseBehavior(this, 1.25D, GameItems.wheat, false));
        this.goalSelector.addGoal(4, new NearestTargetAI(this, 1.25D));
        this.goalSelector.addGoal(5, new EatGrassTask(this));
        this.goalSelector.addGoal(6, new WanderGoal(this, 1.0D));
        this.goalSelector.addGoal(7, new WatchClosestTask(this, Entity.class, 6.0F));
        this.goalSelector.addGoal(8, new SwirlParticle(this));
    }

    @Override
    public CooldownEntity createChild(CooldownEntity other) {
        return new ConfigHandler(this.world);
    }

    // its tasks run, as the other animals' do
    @Override
    public final boolean isPersistent() {
        return true;
    }

    @Override
    public void registerAttributes() {
        super.registerAttributes();
        this.getAttributeInstance(AttributeRegistry.maxHealth).setBaseValue(10.0D);
        this.getAttributeInstance(AttributeRegistry.movementSpeed).setBaseValue((double)0.2F);
    }

    /**
     * Shears on a grown, unsheared mob drop one to three wool of its colour and wear the shears.
     */
    @Override
    public boolean onHitEntity(Entity attacker) {
        ItemStack held = ((AbstractLivingEntity) attacker).inventory.getCurrentItem();
        if (held != null && held.item == GameItems.shears && !isSheared() && !isReady()) {
            if (!world.isRemote) {
                setSheared(true);
                int count = 1 + this.random.nextInt(3);
                for (int i = 0; i < count; ++i) {
                    this.entityDropItem(new ItemStack(Blocks.wool, 1, getColorIndex()), 1.0F);
                }
            }
            held.damageItem(1, attacker);
            return true;
        }
        return super.onHitEntity(attacker);
    }

    public boolean isLocked() {
        return isSheared();
    }

    public int getMask() {
        return getColorIndex();
    }

    public void setMask(int mask) {
        setColorIndex(mask);
    }

    public float getInterpolatedValue(float partialTicks) {
        return getLegProgress(partialTicks);
    }

    public float getInterpolatedAngle(float partialTicks) {
        return getBodySway(partialTicks);
    }
}
