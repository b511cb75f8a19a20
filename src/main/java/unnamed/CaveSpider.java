/*
 * Defines a small spider variant with 12 base max health whose successful attacks poison living
 * targets for a time set by the world's difficulty.
 */
package unnamed;

public class CaveSpider extends SpiderLikeMonster
{
	private StringValue attachedComponent;
	private SpellSlot spellSlot;
	private MobSpawnTable spawnTable;
	
	public CaveSpider(World worldIn)
	{
		super(worldIn);
		this.setSize(0.7F, 0.5F);
	}
	
	@Override
	public final DrawableHook wrapDrawable(DrawableHook drawable)
	{
		return drawable;
	}
	
	@Override
	public final void applyAttributes()
	{
		super.applyAttributes();
		this.getAttribute(AttributeRegistry.maxHealth).setBaseValue(12.0D);
	}
	
	/**
	 * Attacks the given entity; on success a living target is also poisoned, depending on the difficulty.
	 */
	@Override
	public final boolean attack(Entity target)
	{
		if (super.attack(target))
		{
			if (target instanceof LivingEntity)
			{
				int i = 0;
				
				// Normal gives 7 and hard gives 15; any other difficulty leaves i at 0, so no
				// effect is added.
				if (world.difficulty == Difficulty.NORMAL)
				{
					i = 7;
				}
				else if (world.difficulty == Difficulty.HARD)
				{
					i = 15;
				}
				
				// The effect duration passed is i * 20, so hard gives 300, at amplifier 0.
				if (i > 0)
				{
					((LivingEntity)target).addPotionEffect(new PotionEffect(StatusEffect.poison.id, i * 20, 0));
				}
			}
			
			// Success depends only on the base attack, whether or not poison was applied.
			return true;
		}
		else
		{
			return false;
		}
	}
}
