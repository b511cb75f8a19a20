/*
 * A mob with two forms, stored as a byte in tracked value 13 and saved to NBT. Form 1 is larger,
 * fights with the wanderAI task, drops a bone and applies wither on a hit. Form 0 holds
 * TARGET_ITEM and shoots arrows through onProgress. updateAITasks picks the form when the mob is
 * set up. Changes to slot 0, and loading from NBT, call refreshPathing, so the priority-4 task
 * always matches the held item.
 */
package unnamed;

import java.util.Calendar;

public class TargetingMob extends AbstractAttackingMob
  implements ProgressListener
{
  /**
   * Only one of pathTask and wanderAI should sit at priority 4; refreshPathing removes both before
   * adding one back.
   */
  private PathFollowTask pathTask;
  private WanderAI wanderAI;
  private BoltState boltState;
  private FireIgnitionRule fireRule;

  @Override
  public final void onNeighborChange(int paramInt1, int paramInt2, int paramInt3, Block paramBlock)
  {
    onMovement(LangStrings.strings[652], 0.15F, 1.0F);
  }

  /**
   * The form is written to tracked value 13 and sets clientSide when it is 1. Value 1 gets the
   * 0.72 by 2.34 size; any other value gets 0.6 by 1.8.
   */
  private void setSizeState(int paramInt)
  {
    this.dataWatcher.setTrackStates(13, Byte.valueOf((byte)paramInt));
    this.clientSide = (paramInt == 1);
    if (paramInt == 1)
      setSize(0.72F, 2.34F);
    else
      setSize(0.6F, 1.8F);
  }

  @Override
  public final MoveType getMoveType()
  {
    return MoveType.NORMAL;
  }

  /**
   * Removing both tasks first means repeated calls never stack duplicates. Only TARGET_ITEM in
   * slot 0 selects pathTask; an empty slot or any other item selects wanderAI.
   */
  private void refreshPathing()
  {
    this.tasks.removeTask(this.wanderAI);
    this.tasks.removeTask(this.pathTask);
    if ((this.equipment[0] != null) && (this.equipment[0].item == GameItems.TARGET_ITEM))
      this.tasks.addTask(4, this.pathTask);
    else
      this.tasks.addTask(4, this.wanderAI);
  }

  @Override
  public final DrawableHook updateAITasks(DrawableHook paramDrawableHook)
  {
    DrawableHook localDrawableHook = super.updateAITasks(paramDrawableHook);
    // In an OverworldProvider world, nextInt(5) returns 1 to 4 four times in five, giving form 1
    // with rotten flesh and attack damage 4. The roll of 0, and every other provider, gives form 0
    // with TARGET_ITEM from initTasks.
    if ((this.world.chunkLoader instanceof OverworldProvider))
    {
      if (this.random.nextInt(5) > 0)
      {
        this.tasks.addTask(4, this.wanderAI);
        setSizeState(1);
        setSlot(0, new ItemStack(GameItems.ROTTEN_FLESH));
        getAttribute(AttributeRegistry.attackDamage).setBaseValue(4.0D);
      }
      else
      {
        this.tasks.addTask(4, this.pathTask);
        initTasks();
        spawnParticles();
      }
    }
    else
    {
      this.tasks.addTask(4, this.pathTask);
      initTasks();
      spawnParticles();
    }
    // The pickup chance scales with light level; at a level of 0.5 it is 0.55 × 0.5, which is
    // 27.5%.
    this.canPickUpLoot = ((this.random.nextFloat() < 0.55F * this.world.getLightLevelAt(this.posX, this.posY, this.posZ)));
    // On October 31st, sometimes put an item into the head slot that is never dropped
    Calendar localCalendar;
    if ((this.equipment[4] == null) && 
      ((localCalendar = this.world.getCalendar()).get(2) + 1 == 10) && 
      (localCalendar.get(5) == 31) && (this.random.nextFloat() < 0.25F))
    {
      // Of the 25% that get a head item, 10% get RARE and 90% get COMMON.
      setSlot(4, new ItemStack(this.random
        .nextFloat() < 0.1F ? ResourceTable.RARE : ResourceTable.COMMON));
      this.dropChances[4] = 0.0F;
    }
    return localDrawableHook;
  }

  @Override
  public final void attackEntityFrom2(MenuItem paramMenuItem)
  {
    super.attackEntityFrom2(paramMenuItem);
    if ((paramMenuItem.getSource() instanceof ArrowEntity) && 
      ((paramMenuItem.getParent() instanceof AbstractLivingEntity)))
    {
      AbstractLivingEntity localAbstractLivingEntity = (AbstractLivingEntity)paramMenuItem.getParent();
      double d1 = localAbstractLivingEntity.posX - this.posX;
      double d2 = localAbstractLivingEntity.posZ - this.posZ;
      double d3 = d1 * d1 + d2 * d2;
      // Squared horizontal distance is compared with 2500, so the effect plays only when the
      // shooter is 50 or more blocks away, with no square root needed.
      if (d3 >= 2500.0D)
        SoundEvents.hurtEffect.playEffect(localAbstractLivingEntity, 1);
    }
  }

  @Override
  public final String getDeathSound()
  {
    return LangStrings.strings[650];
  }

  @Override
  public final void tick()
  {
    float f;
    // Burning needs daytime, disableSpawns unset, brightness above 0.5, a lit block and a random
    // roll. For example, at brightness 0.9 the bound is (0.9 − 0.4) × 2 = 1.0, so nextFloat × 30 <
    // 1 passes about once in 30 ticks.
    if ((this.world.isDaytime()) && (!this.world.disableSpawns) && ((f = getBrightness(1.0F)) > 0.5F) && 
      (this.random.nextFloat() * 30.0F < (f - 0.4F) * 2.0F) && (this.world.isBlockLit(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY), MathHelper.floorDouble(this.posZ))))
    {
      boolean bool = true;
      ItemStack localItemStack;
      // An item in the head slot takes the wear instead of the mob catching fire
      if ((localItemStack = this.equipment[4]) != null)
      {
        if (localItemStack.isDamageable())
        {
          // Each qualifying tick adds 0 or 1 to the stack size. When the size reaches item.count,
          // onStackLimit runs and the head slot is emptied.
          localItemStack.setStackSize(localItemStack.stackSize + this.random.nextInt(2));
          if (localItemStack.stackSize >= localItemStack.item.count)
          {
            onStackLimit(localItemStack);
            setSlot(4, null);
          }
        }
        bool = false;
      }
      if (bool)
        addFireTicks(8);
    }
    // While disableSpawns is set, form 1 has its large size applied again on every tick.
    if ((this.world.disableSpawns) && (getStateFlag() == 1))
      setSize(0.72F, 2.34F);
    super.tick();
  }

  public final int getStateFlag()
  {
    return this.dataWatcher.getTypeTrack(13);
  }

  @Override
  public final void setSlot(int paramInt, ItemStack paramItemStack)
  {
    super.setSlot(paramInt, paramItemStack);
    // Only changes to slot 0 re-pick the movement task, and not while disableSpawns is set.
    if ((!this.world.disableSpawns) && (paramInt == 0))
      refreshPathing();
  }

  @Override
  public final void onProgress(LivingEntity paramEntityLiving, float paramFloat)
  {
    // Inaccuracy falls as difficulty rises: 14 − level × 4, so level 2 gives 6.
    ArrowEntity localEntityArrow = new ArrowEntity(this.world, this, paramEntityLiving, 1.6F, 14 - (this.world.difficulty.level << 2));
    int i = EnchantmentUtil.getEnchantmentLevel(BlockType2.power
      .id, this.equipment[0]);
    int j = EnchantmentUtil.getEnchantmentLevel(BlockType2.punch.id, this.equipment[0]);
    // Base damage is the charge × 2, plus Gaussian noise × 0.25, plus level × 0.11. Power then
    // adds 0.5 per level plus 0.5, so Power 2 adds 1.5.
    double d = paramFloat * 2.0F + this.random.nextGaussian() * 0.25D + this.world.difficulty.level * 0.11F;
    localEntityArrow.damage = d;
    if (i > 0)
      localEntityArrow.damage += i * 0.5D + 0.5D;
    if (j > 0)
      localEntityArrow.knockbackStrength = j;
    // Either Flame on the held item or form 1 sets the arrow alight for 100 ticks.
    if ((EnchantmentUtil.getEnchantmentLevel(BlockType2.flame.id, this.equipment[0]) > 0) || 
      (getStateFlag() == 1))
      localEntityArrow.addFireTicks(100);
    // Pitch is 1 divided by a value in 0.8 to 1.2, which gives about 0.83 to 1.25.
    onMovement(LiteralStrings.strings[81], 1.0F, 1.0F / (this.random
      .nextFloat() * 0.4F + 0.8F));
    this.world.spawnEntity(localEntityArrow);
  }

  @Override
  public final void readFromNBT(CompoundTag paramNBTTagCompound)
  {
    super.readFromNBT(paramNBTTagCompound);
    // The form is restored only when the key is present. refreshPathing still runs, so the task
    // matches the loaded equipment.
    if (paramNBTTagCompound.hasKey(LangStrings.strings[653], 99))
      setSizeState(paramNBTTagCompound.getInt(LangStrings.strings[653]));
    refreshPathing();
  }

  @Override
  public final String getAmbientSound()
  {
    return LangStrings.strings[651];
  }

  /**
   * Priority 4 is left empty here; refreshPathing fills it, or updateAITasks does later. It is
   * skipped when the world is null or disableSpawns is set.
   */
  public TargetingMob(World paramWorld)
  {
    super(paramWorld);
    this.pathTask = new PathFollowTask(this, 1.0D, 20, 60, 15.0F);
    this.wanderAI = new WanderAI(this, 
      AbstractLivingEntity.class, 1.2D, false);
    this.tasks.addTask(1, new IdleTask(this));
    this.tasks.addTask(2, new EntityTrackerTask(this, false));
    this.tasks.addTask(3, new RandomPositionFinder(this, 1.0D));
    this.tasks.addTask(5, new WanderGoal(this, 1.0D));
    this.tasks.addTask(6, new WatchClosestTask(this, 
      AbstractLivingEntity.class, 8.0F));
    this.tasks.addTask(6, new SwirlParticle(this));
    this.targetTasks.addTask(1, new EntityTrackerTask(this, false));
    this.targetTasks.addTask(2, new MobSpawner(this, 
      AbstractLivingEntity.class, 0, true));
    if ((paramWorld != null) && (!paramWorld.disableSpawns))
      refreshPathing();
  }

  @Override
  public final void initTasks()
  {
    super.initTasks();
    setSlot(0, new ItemStack(GameItems.TARGET_ITEM));
  }

  @Override
  public final void applyEntityAttributes()
  {
    super.applyEntityAttributes();
    getAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.25D);
  }

  @Override
  public final void entityInit()
  {
    super.entityInit();
    // New mobs start at form 0 until setSizeState changes it.
    this.dataWatcher.addTrackedTrigger(13, Byte.valueOf((byte)0));
  }

  @Override
  public final void dropLoot()
  {
    // Only form 1 drops an item here: a BONE with metadata 1.
    if (getStateFlag() == 1)
      dropItem(new ItemStack(GameItems.BONE, 1, 1), 0.0F);
  }

  @Override
  public final String getHurtSound()
  {
    return LangStrings.strings[649];
  }

  @Override
  public final void dropFewItems(boolean paramBoolean, int paramInt)
  {
    int k;
    if (getStateFlag() == 1)
    {
      // Form 1 rolls −1 to paramInt + 1, and a negative count drops nothing. With paramInt 0, one
      // item drops one time in three. Form 0 rolls 0 to paramInt + 2.
      int i = this.random.nextInt(paramInt + 3) - 1;
      for (k = 0; k < i; k++)
        dropItem(GameItems.SPECIAL_ITEM, 1, 0.0F);
    }
    else
    {
      int j = this.random.nextInt(paramInt + 3);
      for (k = 0; k < j; k++)
        dropItem(GameItems.MAIN_ITEM, 1, 0.0F);
    }
    // Both forms also drop 0 to paramInt + 2 EXTRA_ITEM.
    int m = this.random.nextInt(paramInt + 3);
    for (int n = 0; n < m; n++)
      dropItem(GameItems.EXTRA_ITEM, 1, 0.0F);
  }

  @Override
  public final void writeToNBT(CompoundTag paramNBTTagCompound)
  {
    super.writeToNBT(paramNBTTagCompound);
    // The form is saved under the same key that readFromNBT checks.
    paramNBTTagCompound.setByte(LangStrings.strings[653], (byte)getStateFlag());
  }

  // whether its tasks run (AbstractMob.isAiEnabled): its shot comes only from its tasks
  @Override
  public final boolean isAiEnabled()
  {
    return true;
  }

  @Override
  public final Item getDropItem()
  {
    return GameItems.MAIN_ITEM;
  }

  @Override
  public final void updateNavigation()
  {
    super.updateNavigation();
    // While riding an AbstractPathMob, the mob uses its mount's pathController.
    if ((this.ridingEntity instanceof AbstractPathMob))
      this.pathController = ((AbstractPathMob)this.ridingEntity).pathController;
  }

  @Override
  public final double getMountedYOffset()
  {
    // The mob sits 0.5 lower when mounted than the parent class places it.
    return super.getMountedYOffset() - 0.5D;
  }

  @Override
  public final boolean attackEntityAsMob(Entity paramEntity)
  {
    if (super.attackEntityAsMob(paramEntity))
    {
      // Wither for 200 ticks is added only after the parent attack succeeds, and only in form 1.
      if ((getStateFlag() == 1) && ((paramEntity instanceof LivingEntity)))
        ((LivingEntity)paramEntity).addPotionEffect(new PotionEffect(
          StatusEffect.wither.id, 200));
      return true;
    }
    return false;
  }
}
