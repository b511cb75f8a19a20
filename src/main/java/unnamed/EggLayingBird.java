/*
 * Models a small breedable bird that flaps, falls slowly and lays eggs on a timer. The constructor
 * sets its size, draws a random egg delay and registers eight AI tasks at priorities 0 to 7. Each
 * tick, tickCooldown updates the flap state, damps falling and, unless blocked, counts the egg
 * timer down to drop an egg. The chickenJockey flag is saved and loaded under one shared key, and
 * it changes the experience reward, navigation and egg laying.
 */
package unnamed;

public class EggLayingBird extends BreedableAnimal {
    /**
     * Multiplier for how fast flap advances each tick, reset to 1 in the air and decayed by 0.9
     * every tick.
     */
    private float flapSpeed = 1.0F;
    /**
     * The prev fields hold the values of flapTarget and flap from before the current tick's
     * update.
     */
    public float prevFlapTarget;
    public float flapTarget;
    public float prevFlap;
    public float flap;
    /**
     * Ticks left until the next egg, drawn as 6000 to 11999.
     */
    private int eggTime;
    /**
     * Jockey birds give a fixed 10 experience, lay no eggs and may navigate only without a rider.
     */
    public boolean chickenJockey;
    private TargetSearchGoal rideState;

    @Override
    public final void readFromNBT(CompoundTag tag) {
        super.readFromNBT(tag);
        // Uses the same key that writeToNBT writes, so the flag survives a save and reload.
        chickenJockey = tag.getBoolean(StringConstants.strings[493]);
    }



    public EggLayingBird(World world) {
        super(world);
        setSize(0.3F, 0.7F);
        eggTime = random.nextInt(6000) + 6000;
        tasks.addTask(0, new IdleTask(this));
      tasks.addTask(1, new PhysicsTask(this, 1.4D));
      tasks.addTask(2, new ChaseTargetGoal(this, 1.0D));
      tasks.addTask(3, new ChaseBehavior(this, 1.0D, GameItems.wheatSeeds, false));
      tasks.addTask(4, new NearestTargetAI(this, 1.10D));
      tasks.addTask(5, new WanderGoal(this, 1.0D));
      tasks.addTask(6, new WatchClosestTask(this, Entity.class, 6.0F));
      tasks.addTask(7, new SwirlParticle(this));
    }


    @Override
    public final boolean canFlap()
    {
        return true;
    }

    @Override
    public final boolean isAiEnabled()
    {
        // Since canFlap always returns true, the AI is always enabled.
        return canFlap();
    }


    @Override
    public final void registerAttributes()
    {
        super.registerAttributes();
        getAttribute(AttributeRegistry.maxHealth).setBaseValue(4.0D);
        getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.25D);
    }

    @Override
    public final boolean isBreedingItem(ItemStack itemstack)
    {
        // A null stack is never a breeding item.
        return itemstack != null && itemstack.item instanceof BlockSpreadRule;
    }

    @Override
    public final void playStepSound(int i, int j, int k, Block block)
    {
        onMovement(StringConstants.strings[492], 0.15F, 1.0F);
    }

    @Override
    public final String getAmbientSound()
    {
        return StringConstants.strings[491];
    }

    @Override
    public final void updateRiderPosition()
    {
        super.updateRiderPosition();
        // The rider sits 0.1 ahead along the bird's yaw and half its height up; at yaw 0, sin is 0
        // and cos is 1, so x is unchanged and z shifts by -0.1.
        float f = MathHelper.fastSin(rotationYaw * (float)Math.PI / 180.0f);
        float f1 = MathHelper.fastCos(rotationYaw * (float)Math.PI / 180.0f);
        float f2 = 0.1f;
        float f3 = 0.0f;
        float f4 = 0.0f;
        float f5 = -0.1f;
        riddenByEntity.setPosition(posX + (double)(f2 * f + f4 * f1), posY + (double)(height * 0.5F) + riddenByEntity.getMountedYOffset() + (double)f3, posZ + (double)(f5 * f1 - f4 * f));
        if (riddenByEntity instanceof LivingEntity)
        {
            ((LivingEntity)riddenByEntity).rotationYaw = rotationYaw;
        }
    }

    @Override
    public final int getExperienceReward(Entity attackingentity)
    {
        if (chickenJockey){
        	return 10;
        }
        else {
        	return super.getExperienceReward(attackingentity);
        }
    }

    @Override
    public final String getHurtSound()
    {
        return StringConstants.strings[491];
    }

    @Override
	public final void tickCooldown() {
		super.tickCooldown();
        prevFlap = flap;
		prevFlapTarget = flapTarget;
		// The target falls by 0.3 per tick on the ground and rises by 1.2 otherwise; the clamps
		// below keep it in 0 to 1.
		flapTarget = (float)((double)flapTarget + (double)(onGround ? -1 : 4) * 0.3D);

		if (flapTarget < 0.0F)
		{
			flapTarget = 0.0F;
	    }

		if (flapTarget > 1.0F)
		{
			flapTarget = 1.0F;
		}

		// Speed is raised back to 1 whenever off the ground, then decays by 0.9 per tick, so 1.0
		// becomes 0.9, then 0.81.
		if (!onGround && flapSpeed < 1.0F)
		{
			flapSpeed = 1.0F;
		}
		flapSpeed = (float)((double)flapSpeed * 0.9D);
	    // While off the ground, downward motion is cut to 60% each tick, which slows the descent.
	    if (!onGround && motionY < 0.0D)
	    {
	    	motionY *= 0.6D;
	    }
	    flap += flapSpeed * 2.0F;

		// These returns skip only the egg countdown, because the flap and fall updates above have
		// already run.
		if (world.disableSpawns || this.isReady()){
			return;
		}
		if (chickenJockey){
			return;
		}

		// This is a pre-decrement, so the egg drops on the tick the counter reaches 0. The pitch
		// (nextFloat - nextFloat) * 0.2 + 1 lies between 0.8 and 1.2. The timer is then redrawn.
		if (--eggTime <= 0)
		{
			onMovement(StringConstants.strings[489], 1.0F, (random.nextFloat() - random.nextFloat()) * 0.2F + 1.0F);
			this.dropItem(GameItems.egg, 1, 0.0F);
			eggTime = random.nextInt(6000) + 6000;
		}


	}

    @Override
    public final Item getDropItem()
    {
        return GameItems.feather;
    }
    @Override
    public final void onLanded(float f) {
        // Landing does nothing here, and the parent's handling is not called.
        return;
    }


    @Override
	public final CooldownEntity createChild(CooldownEntity other) {
		// The other parent is ignored, and the child starts with chickenJockey false.
		return new EggLayingBird(world);
	}


    @Override
    public final boolean canNavigate()
    {
       	if (chickenJockey && riddenByEntity == null){
       		return true;
        }
        else {
        	return false;
        }
    }


    @Override
    public final void dropDeathLoot(boolean flag, int i)
    {
        // Feathers number 0 to 2 plus 0 to i; with i = 2, that gives 0 to 4 feathers.
        int j = random.nextInt(3) + random.nextInt(1 + i);

        for (int k = 0; k < j; k++)
        {
            dropItem(GameItems.feather, 1, 0.0F);
        }

        // Exactly one meat item drops, cooked if the bird dies while burning.
        if (isBurning())
        {
        	this.dropItem(GameItems.cookedChicken, 1, 0.0F);
        }
        else
        {
        	this.dropItem(GameItems.chicken, 1, 0.0F);
        }

    }

    @Override
    public final String getDeathSound()
    {
        return StringConstants.strings[490];
    }

    @Override
	public final void writeToNBT(CompoundTag tag) {
			super.writeToNBT(tag);
			tag.setBoolean(StringConstants.strings[493], chickenJockey);
	}

}
