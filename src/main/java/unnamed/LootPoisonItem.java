package unnamed;

public final class LootPoisonItem extends PoisonItem
{
    private ComponentHolder componentHolder;

    @Override
    public final ItemStack resolve(ItemStack stack, World world, Entity entity)
    {
        // The base eating runs first, then the stack is always replaced.
        super.resolve(stack, world, entity);
        return new ItemStack(GameItems.lootTable);
    }

    public LootPoisonItem(int poisonLevel)
    {
        super(poisonLevel, false);
        // The argument only reaches the superclass; this field always ends as 1.
        this.poisonLevel = 1;
    }
}
