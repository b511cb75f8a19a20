package unnamed;

public class ExploderMob extends AbstractAttackingMob {

	private int lastFuseTime;

	private int fuseTime;

	/**
	 * Number of ticks the fuse burns before the mob explodes.
	 */

	private int maxFuseTime = 30;

	/**
	 * Explosion strength; doubled when the mob is powered.
	 */

	private int explosionRadius = 3;

	public ExploderMob(World world) {

		super(world);

		goalSelector.addTask(1, new IdleTask(this));
		goalSelector.addTask(2, new ThresholdTask(this));

		goalSelector.addTask(3, new NearestTargetGoal2(this, TameableDog.class, 
															   6.0F, 1.0D, 1.2D));
		goalSelector.addTask(4, new WanderAI(this, 1.0D, false));
		goalSelector.addTask(5, new WanderGoal(this, 0.8D));
		goalSelector.addTask(6, new WatchClosestTask(this, AbstractLivingEntity.class, 8.0F));
		goalSelector.addTask(6, new SwirlParticle(this));

		dataStore.addTask(1, new MobSpawner(this, AbstractLivingEntity.class, 0, true));
		dataStore.addTask(2, new EntityTrackerTask(this, false));

	}


	@Override
	public final void initDataWatcher() {

		super.initDataWatcher();
		// Slot 16 holds the fuse state, starting at -1 so the fuse idles. Slot 17 is the powered
		// flag and slot 18 the ignited flag.
		ParameterBundle.register(16, Byte.valueOf((byte)-1));
		ParameterBundle.register(17, Byte.valueOf((byte)0));
		ParameterBundle.register(18, Byte.valueOf((byte)0));

	}

	@Override
	public final void writeToNBT(CompoundTag compound) {

		super.writeToNBT(compound);

		// The key is written only when powered, since readFromNBT tests only for its presence.
		if (ParameterBundle.get(17) == 1)
			compound.setBoolean(StringTable7.strings[518], true);

		compound.setShort(StringConstants3.stringTable[361], (short)maxFuseTime);
		compound.setByte(StringTable7.strings[519], (byte)explosionRadius);
		compound.setBoolean(StringTable7.strings[520], isChargedFlag());

	}


	/**
	 * Advances the fuse each tick while alive and explodes, outside the
	 * remote side, once it reaches the maximum fuse time.
	 */

	@Override
	public final void m_() {

		if (isAlive()) {

			lastFuseTime = fuseTime;

			// Once ignited, the state is forced to 1 every tick, so the fuse cannot count back
			// down.
			if (isChargedFlag())
				setCreeperState(1);

			int i = getCreeperState();

			// The sound plays only when a burn starts from an empty fuse.
			if (i > 0 && fuseTime == 0)
				playSound(StringTable7.strings[521], 1.0F, 0.5F);

			// A negative state counts the fuse down, and it is clamped at zero below.
			fuseTime += i;

			if (fuseTime < 0)
				fuseTime = 0;

			if (fuseTime >= maxFuseTime) {

				// Clamped so the fuse holds at the maximum while no explosion happens, as when
				// disableSpawns is set.
				fuseTime = maxFuseTime;

				ExploderMob il = this;
				
				if (!world.disableSpawns) {

					boolean flag = this.world.worldInfo.getGameRules().
												 getBoolean(LiteralStrings.strings[336]);

					// A powered mob uses double the radius; the default 3 becomes 6.
					if (il.isPowered())
						this.world.createExplosion(il, il.posX, il.posY, il.posZ, 
														il.explosionRadius << 1, flag);
					else 
						this.world.createExplosion(il, il.posX, il.posY, il.posZ, 
										  il.explosionRadius, flag);

					il.die();

				}

			}

		}

		super.m_();

	}

	/**
	 * Marks this mob as powered (data slot 17).
	 */

	@Override
	public final void onStruckByBolt(BoltState bolt) {

		super.onStruckByBolt(bolt);

		ParameterBundle.set(17, Byte.valueOf((byte)1));

	}


	@Override
	public final void updateAttributes() {

		super.updateAttributes();
		getAttributeInstance(AttributeRegistry.movementSpeed).setBaseValue(0.25D);

	}


	private boolean isChargedFlag() {

		return ParameterBundle.get(18) != 0;

	}


	@Override
	public final String getHurtSound() {

		return StringTable7.strings[523];

	}


	@Override
	public final Item getDeathItem() {

		return GameItems.deathDrop;

	}


	@Override
	public final int getMaxFallHeight() {

		ExploderMob il = this;

		return il.attackTarget == null ? 3 : 
				  3 + (int)(il.getHealth() - 1.0F);	

	}


	/**
	 * Returns the fuse state stored in data slot 16.
	 */

	public final int getCreeperState() {

		return ParameterBundle.get(16);

	}

	/**
	 * Returns the fuse progress interpolated between the last and the
	 * current tick.
	 */

	// the ticks the fuse has burned, under the name that the pulse layer scrolls by
	public final int getTimeSinceIgnited() {
		return fuseTime;
	}

	public final float getSwellProgress(float f) {
		// With the default maxFuseTime of 30 the divisor is 28, so progress passes 1 near the end;
		// last 28, current 30, f 0.5 gives 29/28, about 1.04.
		return (lastFuseTime + (fuseTime - lastFuseTime) * f) / (maxFuseTime - 2);
	}


	@Override
	public final boolean canBeLeashed() {

		return true;

	}

	// the mobs that run their tasks answer true under the name isPersistent, this one under canBeLeashed
	@Override
	public final boolean isAiEnabled() {
		return canBeLeashed();
	}


	/**
	 * Whether data slot 17 marks this mob as powered.
	 * 
	 * @return true if powered, false otherwise
	 */

	public final boolean isPowered() {
		return ParameterBundle.get(17) == 1;
	}


	/**
	 * Stores the fuse state in data slot 16.
	 */

	public final void setCreeperState(int i) {

		ParameterBundle.set(16, Byte.valueOf((byte)i));

	}


	private void ignite() {

		ParameterBundle.set(18, Byte.valueOf((byte)1));

	}


	@Override
	public final void onLanded(float f) {

		super.onLanded(f);
		// A landing adds 1.5 fuse ticks per unit of f, truncated. The cap of maxFuseTime minus 5
		// (25 by default) keeps a fall alone from reaching the explosion threshold.
		fuseTime = (int)(fuseTime + f * 1.5F);

		if (fuseTime > maxFuseTime - 5)
			fuseTime = maxFuseTime - 5;

	}

	/**
	 * Interacting while holding the igniting item plays a sound and,
	 * outside the remote side, ignites this mob.
	 */

	@Override
	public final boolean processInteract(AbstractLivingEntity player) {

		ItemStack heldItem;

		if (((heldItem = player.attackTarget.getHeldItem()) != null) && 
			(heldItem.item == GameItems.flintAndSteel)) {

			world.playSoundAt(
					posX + 0.5D, 
					posY + 0.5D, 
					posZ + 0.5D, 
					StringTable7.strings[524], 
					1.0F,
					Random5.nextFloat() * 
					0.4F + 0.8F);

			player.damageItem();

			if(!world.disableSpawns) {
				ignite();
				heldItem.addTask(1, player);
				return true;
			}


		}

		return super.processInteract(player);

	}


	@Override
	public final String getDeathSound() {

		return StringTable7.strings[522];

	}


	@Override
	public final void readAdditional(MenuItem menuItem) {

		super.readAdditional(menuItem);

		if (menuItem.getParent() instanceof TargetingMob) {

			int low = Item.getId(GameItems.lowIndex), 
				high = Item.getId(GameItems.highIndex);

			// The +1 makes the range inclusive, so the item at high can be dropped too.
			int index = low + Random5.nextInt(high - low + 1);

			dropItem(Item.getById(index), 1, 0.0F);

		}

	}


	@Override
	public final void readFromNBT(CompoundTag compound) {

		super.readFromNBT(compound);
		ParameterBundle.set(17, Byte.valueOf((byte)(compound.hasKey(StringTable7.strings[518]) ? 1 : 0)));

		// If a key is absent, the field keeps its default of 30 or 3.
		if (compound.hasKey(StringConstants3.stringTable[361], 99))
			maxFuseTime = compound.getShort(StringConstants3.stringTable[361]);

		if (compound.hasKey(StringTable7.strings[519], 99))
			explosionRadius = compound.getByte(StringTable7.strings[519]);

		if (compound.getBoolean(StringTable7.strings[520]))
			ignite();

	}


	@Override
	public final boolean attack(Entity entity) {

		return true;

	}


}
