package unnamed;

public class GoalDrivenMob extends BreedableAnimal
{

	private ReflectiveFactory lookControl;

	private PacketEncoder moveControl;

	public GoalDrivenMob(World world)
	{
		super(world);

		this.setSize(0.9F, 1.3F);
		this.navigator.canOpenDoors = true;

		// Each goal is added with a distinct priority from 0 to 7, in the order listed here.
		this.goalSelector.addGoal(0, new IdleTask(this));
		this.goalSelector.addGoal(1, new PhysicsTask(this, 2.0D));
		this.goalSelector.addGoal(2, new ChaseTargetGoal(this, 1.0D));
		this.goalSelector.addGoal(3, new ChaseBehavior(this, 1.25D, GameItems.wheat, false));
		this.goalSelector.addGoal(4, new NearestTargetAI(this, 1.25D));
		this.goalSelector.addGoal(5, new WanderGoal(this, 1.0D));
		this.goalSelector.addGoal(6, new WatchClosestTask(this, Entity.class, 6.0F));
		this.goalSelector.addGoal(7, new SwirlParticle(this));
	}

	/**
	 * Play this mob's step sound on the given block.
	 */
	@Override
	public final void playStepSound(int x, int y, int z, Block block)
	{
		this.onMovement(StringTable4.strings[437], 0.15F, 1.0F);
	}

	/**
	 * Get the item this mob drops.
	 */
	@Override
	public final Item getDropItem()
	{
		return GameItems.leather;
	}

	@Override
	public final String getAmbientSound()
	{
		return StringTable4.strings[435];
	}

	/**
	 * Drop this mob's loot.
	 *
	 * @param lootingModifier Raises the upper bound of each drop count.
	 */
	@Override
	public final void dropFewItems(boolean recentlyHit, int lootingModifier)
	{
		// Drop a variable amount based on the looting modifier.
		int amount = this.random.nextInt(3) + this.random.nextInt(lootingModifier + 1);

		// And actually drop it.
		for (int i = 0; i < amount; ++i)
		{
			this.dropItemWithOffset(GameItems.leather, 1, 0.0F);
		}

		// Drop at least one more item; which one depends on isWetOrFire().
		amount = this.random.nextInt(3) + 1 + this.random.nextInt(lootingModifier + 1);

		// This count is 1 to 3 plus 0 to lootingModifier, so it is never zero; with looting 2 it
		// spans 1 to 5, against 0 to 4 for the first loop. lootingModifier must be at least 0,
		// because nextInt rejects a bound below 1.
		for (int i = 0; i < amount; ++i)
		{
			// Checked again for every item rather than once for the whole drop.
			if (this.isWetOrFire())
			{
				this.dropItemWithOffset(GameItems.cookedBeef, 1, 0.0F);
			}
			else
			{
				this.dropItemWithOffset(GameItems.beef, 1, 0.0F);
			}
		}
	}

	/**
	 * Give an entity the attributes this mob uses.
	 */
	@Override
	public final void registerAttributes()
	{
		super.registerAttributes();

		// Set after super.registerAttributes() so these base values replace any the parent set.
		this.getAttributeInstance(AttributeRegistry.maxHealth).setBaseValue(10.0D);

		// The float literal widens to about 0.20000000298 as a double, not exactly 0.2.
		this.getAttributeInstance(AttributeRegistry.movementSpeed).setBaseValue((double)0.2F);
	}

	@Override
	public final boolean isPersistent()
	{
		return true;
	}

	/**
	 * Gets the mob's eye height.
	 */
	@Override
	public final float getEyeHeight6()
	{
		return 0.4F;
	}

	@Override
	public final String getName6()
	{
		return StringTable4.strings[436];
	}

	@Override
	public final String getSoundName()
	{
		return StringTable4.strings[436];
	}

	/**
	 * The parent is ignored, so the child is always a new GoalDrivenMob in this mob's world.
	 */
	@Override
	public CooldownEntity createChild(CooldownEntity parent)
	{
		return this.copyWith(parent);
	}

	/**
	 * Creates a new mob of this kind in the same world.
	 */
	public GoalDrivenMob copyWith(CooldownEntity parent)
	{
		return new GoalDrivenMob(this.world);
	}

	/**
	 * Uses up one held bucket and hands back a milk bucket.
	 *
	 * @param attacker The entity holding the item.
	 */
	@Override
	public boolean onHitEntity(Entity attacker)
	{
		ItemStack held = null;
		if ((held = attacker.dataWatcher.getHeldStack()) != null)
		{
			// Creative attackers fall through to super.onHitEntity, so their item is not used up
			// here.
			if (held.item == GameItems.bucket && !((AbstractLivingEntity) attacker).abilities.creativeMode)
			{
				// Post-decrement compares the old value, so a stack at 1 goes to 0 and the held
				// slot becomes a bowl.
				if (held.stackSize-- == 1)
				{
					((AbstractLivingEntity) attacker).inventory.setState(((AbstractLivingEntity) attacker).inventory.selectedSlot, new ItemStack(GameItems.milkBucket));
				}
				else
				{
					if (!attacker.dataWatcher.hasWatched(new ItemStack(GameItems.milkBucket)))
					{
						attacker.giveItem(new ItemStack(GameItems.milkBucket, 1, 0));
					}
				}

				return true;
			}
		}

		return super.onHitEntity(attacker);
	}

	// the child, under the names that a subclass overrides
	public GoalDrivenMob lookControl(CooldownEntity parent)
	{
		return this.copyWith(parent);
	}

	public CooldownEntity createOffspring(CooldownEntity parent)
	{
		return this.createChild(parent);
	}
}
