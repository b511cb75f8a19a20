/*
 * A breedable animal mob that can be ridden. It keeps a sitting flag in bit 0 of watched byte 16,
 * saves it to NBT, and uses it when dropping loot and when it is hit. Its goals are registered in
 * the constructor with priorities from 0 to 8. Its drops and getFirstHandItem both depend on
 * whether it is burning. On the server, summonAllies puts a structure holding a summon item at its
 * position and then despawns the mob.
 */
package unnamed;

public class CompanionMob extends BreedableAnimal
{
    private AbstractScrollList scrollList;
    public ChaseAI chaseAI;
    private TimerHudElement owner;

    public CompanionMob(World world)
    {
        super(world);
        this.setSize(0.9F, 0.9F);
        this.navigator.canOpenDoors = true;
        this.goalSelector.addGoal(0, new IdleTask(this));
        this.goalSelector.addGoal(1, new PhysicsTask(this, 1.25D));
        // The chase goal is registered at priority 2 and is also stored in the public chaseAI
        // field.
        this.goalSelector.addGoal(2, this.chaseAI = new ChaseAI(this, 0.3F));
        this.goalSelector.addGoal(3, new ChaseTargetGoal(this, 1.0D));
        // Both ChaseBehavior goals use priority 4 and the same speed; they differ only in the
        // item, one for the tempt item and one for the breeding food.
        this.goalSelector.addGoal(4, new ChaseBehavior(this, 1.2D, GameItems.temptItem, false));
        this.goalSelector.addGoal(4, new ChaseBehavior(this, 1.2D, GameItems.breedingFood, false));
        this.goalSelector.addGoal(5, new NearestTargetAI(this, 1.1D));
        this.goalSelector.addGoal(6, new WanderGoal(this, 1.0D));
        this.goalSelector.addGoal(7, new WatchClosestTask(this, Entity.class, 6.0F));
        this.goalSelector.addGoal(8, new SwirlParticle(this));
    }

    public final void resetCooldown()
    {
        super.resetCooldown();
        // This sets watched slot 16 to byte 0, meaning not sitting. isSitting and setSitting read
        // and overwrite this same slot.
        this.dataWatcher.addObject(16, Byte.valueOf((byte)0));
    }

    public final void writeToNBT(CompoundTag tag)
    {
        super.writeToNBT(tag);
        // The flag is saved under string table entry 411. readFromNBT reads the same entry, so the
        // two indexes must stay equal.
        tag.setBoolean(StringConstants3.stringTable[411], this.isSitting());
    }

    public final void readFromNBT(CompoundTag tag)
    {
        super.readFromNBT(tag);
        this.setSitting(tag.getBoolean(StringConstants3.stringTable[411]));
    }

    public final void playStepSound(int x, int y, int z, Block block)
    {
        this.onMovement(StringTable4.strings[289], 0.15F, 1.0F);
    }

    public final String getDeathSound()
    {
        return StringTable4.strings[287];
    }

    public final String getHurtSound()
    {
        return StringTable4.strings[288];
    }

    public final String getAmbientSound()
    {
        // The ambient sound is the same entry, 287, as the death sound.
        return StringTable4.strings[287];
    }

    // its tasks run, as the other animals' do
    public final boolean isPersistent()
    {
        return true;
    }

    public final void dropFewItems(boolean recentlyHit, int lootingLevel)
    {
        // Drops 1 to 3 base items plus 0 to lootingLevel more, so lootingLevel = 2 gives 1 to 5 in
        // total. lootingLevel must be at least 0, because nextInt needs a positive bound.
        int count = this.random.nextInt(3) + 1 + this.random.nextInt(lootingLevel + 1);

        for (int i = 0; i < count; ++i)
        {
            // The burning check runs for each item, so every drop in one call matches the burning
            // state at that time.
            if (this.isBurning())
            {
                this.dropItem(GameItems.cookedItem, 1, 0.0F);
            }
            else
            {
                this.dropItem(GameItems.rawItem, 1, 0.0F);
            }
        }

        // Sitting adds one bonus item on top of the count, so a roll of 2 while sitting gives 3
        // drops.
        if (this.isSitting())
        {
            this.dropItem(GameItems.bonusItem, 1, 0.0F);
        }
    }

    public final CooldownEntity createChild(CooldownEntity other)
    {
        // The other parent is ignored, and the child is a new CompanionMob in this mob's world.
        return new CompanionMob(world);
    }

    public final boolean isBreedingItem(ItemStack stack)
    {
        // A null stack returns false rather than failing.
        return stack != null && stack.item == GameItems.breedingFood;
    }

    public final void registerAttributes()
    {
        super.registerAttributes();
        this.getAttributeInstance(AttributeRegistry.maxHealth).setAttribute(10.0D);
        this.getAttributeInstance(AttributeRegistry.movementSpeed).setAttribute(0.25D);
    }

    // bit 0 of watched byte 16 holds the sitting flag
    public final boolean isSitting()
    {
        // Only bit 0 is tested. setSitting writes the whole byte as 1 or 0, so any other bits are
        // cleared.
        return (this.dataWatcher.getByte(16) & 1) != 0;
    }

    public final void setSitting(boolean sitting)
    {
        if (sitting)
        {
            this.dataWatcher.updateObject(16, Byte.valueOf((byte)1));
        }
        else
        {
            this.dataWatcher.updateObject(16, Byte.valueOf((byte)0));
        }
    }

    public final void fallDamage(float distance)
    {
        // The superclass fall handling runs first, whatever the distance.
        super.fallDamage(distance);

        // Only falls above 5.0 count, and a riding player gets 1 of the fall stat.
        if (distance > 5.0F && this.riddenByEntity instanceof AbstractLivingEntity)
        {
            ((AbstractLivingEntity)this.riddenByEntity).damageEntity(SoundEvents.fall, 1);
        }
    }

    public final boolean isAggressive()
    {
        ItemStack held;
        // This assumes the rider is a player. It is true only while the rider holds the tempt
        // item.
        return (held = ((AbstractLivingEntity)this.riddenByEntity).inventory.getHeldItem()) != null && held.item == GameItems.temptItem;
    }

    public final boolean onHitEntity(Entity entity)
    {
        if (super.onHitEntity(entity))
        {
            return true;
        }
        else if (this.isSitting() && !world.isRemote)
        {
            // With no rider, or when the hitter is the rider, the hitter is given this mob as its
            // attack target and the hit counts as handled.
            if (this.riddenByEntity == null || this.riddenByEntity == entity)
            {
                entity.setAttackTarget((Entity)this);
                return true;
            }
        }

        return false;
    }

    public final void updateTasks()
    {
        super.updateTasks();
    }

    public final void summonAllies(BoltState bolt)
    {
        if (!world.isRemote)
        {
            StructureTypeB structure = new StructureTypeB(world);
            structure.setSlot(0, new ItemStack(GameItems.summonItem));
            // The structure is placed at this mob's position and rotation before it is added to
            // the world. despawn runs after that, so the structure takes the mob's place.
            structure.generate(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
            world.addStructure(structure);
            this.despawn();
        }
    }

    public final Item getFirstHandItem()
    {
        // This uses the same burning check as dropFewItems, so it returns cooked while the mob is
        // burning and raw otherwise.
        return this.isBurning() ? GameItems.cookedItem : GameItems.rawItem;
    }
}
