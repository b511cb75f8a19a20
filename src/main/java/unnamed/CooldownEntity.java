/*
 * Keeps an age-like counter in data slot 12 and ties the mob's size to it: a negative value halves
 * width and height, while zero or above gives full size. On the server, onUpdate moves the value
 * one step toward zero every tick; the client only resizes from the value it holds. Using a spawn
 * egg of a matching class on the mob spawns a child at -24000. The value is saved to and loaded
 * from the tag. Most other methods forward an override to a second public name that calls the
 * superclass, so subclasses may override either name.
 */
package unnamed;

public abstract class CooldownEntity extends AbstractPathMob {
   private CircleRenderer circleRenderer;

   private ItemDataPacket itemDataPacket;

   /**
    * Starts at -1 so that setSize can tell its first call, which applies the size, from later
    * calls.
    */
   private float baseWidth = -1f;

   private float baseHeight;

   private MobRenderer mobRenderer;

   private SortedLabel sortedLabel;

   public final void setCooldown(int cooldown) {
      // Writing the slot and then resizing keeps the size in step with the value. Because isReady
      // yields a boolean, the boolean setSlow that scales the size runs here, not the int
      // overload, which would call back into this method.
      ParameterBundle.updateDataValue(12, Integer.valueOf(cooldown));
      this.setSlow(this.isReady());
   }

   public final void addCooldown(int cooldown) {
      // Adds the argument as seconds at 20 ticks each, then clamps at zero. From -1000, adding 10
      // gives -800; from -100, adding 10 gives 100, which becomes 0.
      int i = this.getCooldown();
      i += cooldown * 20;
      if(i > 0) {
         i = 0;
      }

      this.setCooldown(i);
   }

   /**
    * setAge, setGrowingAge, setSkinIndex and setSlow(int) all end in setCooldown, so each of them
    * writes slot 12 and resizes.
    */
   public final void setAge(int age) {
      this.setCooldown(age);
   }

   public final void setGrowingAge(int age) {
      this.setAge(age);
   }

   public final void setSkinIndex(int age) {
      this.setGrowingAge(age);
   }

   public final void setCooldownAmount(int cooldown) {
      this.addCooldown(cooldown);
   }

   public final int getCooldown() {
      return ParameterBundle.getDataValue(12);
   }

   // the age, under the name that the breeding animals read it by
   public final int getMaxHealthValue() {
      return this.getCooldown();
   }

   public final int getHealthRaw() {
      return this.getCooldown();
   }

   // the age, under the name that a mob's shearing and summoning checks read it by
   public final int getSlot() {
      return this.getCooldown();
   }

   public final boolean isReady() {
      // True only below zero; zero and positive values give the full size.
      return this.getCooldown() < 0;
   }

   /**
    * Called by the spawn egg with this mob as both parents, and by getHeldItem. The spawn egg adds
    * nothing when this returns null.
    */
   public abstract CooldownEntity createChild(CooldownEntity other);

   // createChild and setGrowingAge, under the names that the mating goal calls
   public final CooldownEntity getHeldItem(CooldownEntity other) {
      return this.createChild(other);
   }

   public final void setSlow(int age) {
      this.setGrowingAge(age);
   }

   public final void setSize(float width, float height) {
      // flag stays false until a call has stored a positive width. Later calls store the new base
      // size without applying it until the next scaleMotion. For example, a first setSize(0.9,
      // 1.3) applies 0.9 by 1.3, and a negative value then gives 0.45 by 0.65.
      boolean flag = this.baseWidth > 0.0F;
      this.baseWidth = width;
      this.baseHeight = height;
      if(!flag) {
         this.scaleMotion(1.0F);
      }

   }

   public final void scaleMotion(float motion) {
      // Always scales the stored base size, not the current size, so repeated calls do not
      // compound.
      super.setSize(this.baseWidth * motion, this.baseHeight * motion);
   }

   public void setSlow(boolean slow) {
      this.scaleMotion(slow?0.5F:1.0F);
   }

   public final void here() {
      super.here();
      // After the superclass setup, the slot starts at 0 through setDataValue; the mob is not
      // resized here.
      ParameterBundle.setDataValue(12, Integer.valueOf(0));
   }

   public void onUpdate() {
      super.onUpdate();
      // Only the server counts: -3 becomes -2, 5 becomes 4, and 0 stays 0. The client resizes each
      // tick from its current value instead.
      if(!world.isRemote) {
         int i;
         if((i = this.getCooldown()) < 0) {
            this.setCooldown(i + 1);
         } else if(i > 0) {
            this.setCooldown(i - 1);
         }
      } else {
         this.setSlow(this.isReady());
      }

   }

   public boolean interact(AbstractLivingEntity player) {
      ItemStack stack;
      // Returns true for any spawn egg, even on the client or when the class does not match. Any
      // other item, or an empty hand, gives false.
      if((stack = player.dataWatcher.getWatchedItem()) != null) {
         if(stack.item == GameItems.spawnEgg) {
            if(!world.isRemote) {
               Class class2;
               CooldownEntity entity;
               // The egg's damage value names a class through ClassRegistry, and the egg acts only
               // when this mob is of that class or a subclass of it.
               if((class2 = ClassRegistry.getClassByName(stack.damage)) != null && class2.isAssignableFrom(this.getClass()) && (entity = this.createChild(this)) != null) {
                  // At -24000 the child is half size, and onUpdate raises the value by one per
                  // tick until it reaches 0.
                  entity.setCooldown(-24000);
                  entity.setPositionAndRotation(this.posX, this.posY, this.posZ, 0.0F, 0.0F);
                  world.track(entity);
                  if(stack.hasExtraTag()) {
                     entity.setCustomName(stack.getDisplayName());
                  }

                  // Creative players keep the egg. Otherwise one egg is used up, and the held slot
                  // is cleared once the stack is empty.
                  if(!player.abilities.creativeMode) {
                     --stack.stackSize;
                     if(stack.stackSize <= 0) {
                        player.dataWatcher.setWatchedItem(player.dataWatcher.selectedSlot, (ItemStack)null);
                     }
                  }
               }
            }

            return true;
         }
      }

      return false;
   }

   public void writeToNBT(CompoundTag tag) {
      super.writeToNBT(tag);
      tag.setInteger(LangStrings.strings[585], this.getCooldown());
   }

   public void readFromNBT(CompoundTag tag) {
      super.readFromNBT(tag);
      // Loading goes through setCooldown, so the size matches the stored value straight away.
      this.setCooldown(tag.getInteger(LangStrings.strings[585]));
   }

   public CooldownEntity(World world) {
      super(world);
   }

   // the sound interval, the experience and the target search, under the names that the animals
   // override
   @Override
   public int getAmbientSoundInterval() {
      return this.getMaxTicks();
   }

   /**
    * Each override in this class has this shape: the overridden method calls a second public
    * method, and that one calls the superclass.
    */
   public int getMaxTicks() {
      return super.getAmbientSoundInterval();
   }

   @Override
   public int getExperiencePoints(AbstractLivingEntity player) {
      return this.getExperienceReward(player);
   }

   public int getExperienceReward(Entity entity) {
      return this.getAttackStrength(entity);
   }

   /**
    * The last of three steps: getExperiencePoints calls getExperienceReward, which calls this
    * method, which asks the superclass.
    */
   public int getAttackStrength(Entity entity) {
      return super.getExperiencePoints((AbstractLivingEntity)entity);
   }

   // A player's use of the animal: the spawn egg in interact, and the animals' own uses under the
   // two names that they override
   @Override
   public boolean interactMob(AbstractLivingEntity player) {
      return this.onHitEntity(player);
   }

   @Override
   public boolean onHitEntity(AbstractLivingEntity player) {
      return this.canSeeEntity(player);
   }

   /**
    * Both interactMob and onHitEntity arrive here, and this runs the spawn-egg check in interact.
    * An override at any of the three names replaces the egg handling unless it calls up the chain.
    */
   public boolean canSeeEntity(AbstractLivingEntity player) {
      return this.interact(player);
   }

   @Override
   public Entity createPath() {
      return this.findBreedingPartner();
   }

   public Entity findBreedingPartner() {
      return super.createPath();
   }

   // the attacker, under the name that the trading mob overrides
   @Override
   public void setRevengeTarget(LivingEntity attacker) {
      this.setAttacker(attacker);
   }

   public void setAttacker(LivingEntity attacker) {
      super.setRevengeTarget(attacker);
   }

   // the status from the server, under the name that the horse overrides
   @Override
   public void handleStatus(byte status) {
      this.onDeath(status);
   }

   public void onDeath(byte status) {
      super.handleStatus(status);
   }

   // the base values and the fall, under the names that the horse overrides
   @Override
   public void applyEntityAttributes() {
      this.setTamed();
   }

   public void setTamed() {
      super.applyEntityAttributes();
   }

   @Override
   public void fall(float distance) {
      this.handleFall(distance);
   }

   public void handleFall(float distance) {
      super.fall(distance);
   }

   @Override
   public void dropFewItems(boolean recentlyHit, int lootingLevel) {
      this.dropDeathLoot(recentlyHit, lootingLevel);
   }

   public void dropDeathLoot(boolean recentlyHit, int lootingLevel) {
      super.dropFewItems(recentlyHit, lootingLevel);
   }

   @Override
   public void mobTick() {
      // mobTick passes through clearPotionEffects and updateAirState before it reaches the
      // superclass; neither adds any other work here.
      this.clearPotionEffects();
   }

   public void clearPotionEffects() {
      this.updateAirState();
   }

   public void updateAirState() {
      super.mobTick();
   }

   // hooks that the villager overrides; the code gives them no caller
   public String getTextKey() {
      return null;
   }

   public boolean isMountable() {
      return true;
   }
}
