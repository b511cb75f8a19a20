package unnamed;

public final class AiAttackTask extends Item
{
    private BiomeWrapper pathNavigator;
    private PatternCommand attackSensor;
    private FlagChecker target;

    @Override
    public final boolean isSneaking() {
        return true;
    }

    public AiAttackTask() {
        super();
        this.itemProperties = GameObjectType.renderType;
        int defaultMaxDamage = 1;
        super.defaultMaxDamage = defaultMaxDamage;
        int n = 25;
        super.count = n;
    }

    @Override
    public final boolean isSolid() {
        return true;
    }

    @Override
    public final ItemStack selectTarget(final ItemStack itemStack, final World world, final Entity entity) {
        if (entity.isRiding() && entity.ridingEntity instanceof CompanionMob) {
            final ChaseAI followGoal = ((CompanionMob)entity.ridingEntity).chaseAI;
            // This fires only when no target is set, speed is over 30% of max, and at least 7 uses
            // remain (count minus damage).
            if (!followGoal.hasTarget && followGoal.currentSpeed > followGoal.maxSpeed * 0.3f && itemStack.item.count - itemStack.damage >= 7) {
                followGoal.hasTarget = true;
                followGoal.attackTimer = 0;
                // The interval falls between 140 and 980 inclusive.
                followGoal.attackInterval = followGoal.entity.random.nextInt(841) + 140;
                itemStack.damageItem(7, entity);
                // At a size of zero the stack is swapped for brokenItem, which keeps the same tag
                // compound.
                if (itemStack.stackSize == 0) {
                    final ItemStack result = new ItemStack(GameItems.brokenItem);
                    result.tagCompound = itemStack.tagCompound;
                    return result;
                }
            }
        }
        return itemStack;
    }
}
