/*
 * Defines an arthropod mob that records horizontal collision in bit 0 of watcher slot 16 on each
 * update, and isOnLadder reports that bit. It only targets players within 16 blocks in dim light,
 * leaps at targets 2 to 6 blocks away, and refuses poison. On first spawn it may gain a rider or a
 * lasting random potion effect. updateAttributes sets base health and speed, then calls
 * applyAttributes so subclasses can apply their own values afterwards.
 */
package unnamed;

import java.util.Random;

public class SpiderLikeMonster extends AbstractAttackingMob {

   public SpiderLikeMonster(World world) {
      super(world);
      this.setSize(1.4F, 0.9F);
   }

   public final void onUpdate() {
      super.onUpdate();
      // The flag is only refreshed when world.disableSpawns is false; otherwise the bit keeps its
      // last value.
      if (!this.world.disableSpawns) {
         // bit 0 of watcher slot 16 is set while pressed against a wall
         byte flags = this.dataWatcher.getByte(16);
         if (this.collidedHorizontally) {
            flags = (byte) (flags | 1);
         } else {
            // -2 has every bit set except bit 0, so this clears only the wall flag and leaves the
            // other bits of slot 16 as they were.
            flags = (byte) (flags & -2);
         }

         this.dataWatcher.updateObject(16, Byte.valueOf(flags));
      }
   }

   public final boolean canBeAffected(PotionEffect effect) {
      return effect.potionId == StatusEffect.poison.INSTANCE ? false : super.canBeAffected(effect);
   }

   public final String getHurtSound() {
      return LiteralStrings.strings[260];
   }

   public final String getDeathSound() {
      return LiteralStrings.strings[260];
   }

   public final String getAmbientSound() {
      return LiteralStrings.strings[261];
   }

   public final void playStepSound(int x, int y, int z, Block block) {
      this.playSound(LiteralStrings.strings[262], 0.15F, 1.0F);
   }

   public final void dropFewItems(boolean recentlyHit, int lootingLevel) {
      super.dropFewItems(recentlyHit, lootingLevel);
      // A bone needs a recent hit, then either a 1-in-3 roll or nextInt(1 + looting) above 0. At
      // looting 0 that second roll is always 0, so the chance is 1/3.
      if (recentlyHit && (this.random.nextInt(3) == 0 || this.random.nextInt(1 + lootingLevel) > 0)) {
         this.dropItem(GameItems.BONE, 1, 0.0F);
      }
   }


   public final void entityInit() {
      super.entityInit();
      this.dataWatcher.addObject(16, Byte.valueOf((byte) 0));
   }

   public final Item getDropItem() {
      return GameItems.LEATHER;
   }

   /**
    * Finds the closest player within 16 blocks to attack, or null if the brightness here is 0.5 or more.
    */
   public final Entity findTarget() {
      float brightness = this.getBrightness(1.0F);
      return brightness < 0.5F ? this.world.getClosestPlayer(this, 16.0D) : null;
   }
   public final boolean isOnLadder() {
      return (this.dataWatcher.getByte(16) & 1) != 0;
   }

   public DrawableHook onInitialSpawn(DrawableHook data) {
      data = super.onInitialSpawn(data);
      // One spawn in 100 gets a TargetingMob placed at this position and set riding this mob.
      if (this.world.random.nextInt(100) == 0) {
         TargetingMob rider = new TargetingMob(this.world);
         rider.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, 0.0F);
         rider.onInitialSpawn(null);
         this.world.spawnEntity(rider);
         rider.startRiding(this);
      }

      // A new ModelPartHolder is made only when the caller passes no data; a holder that is passed
      // in keeps its effect.
      if (data == null) {
         data = new ModelPartHolder();
         // Outside peaceful, the chance of an effect is 0.1 times the local difficulty, so a
         // difficulty of 2.0 gives 20%.
         if (this.world.difficulty != Difficulty.PEACEFUL && this.world.random.nextFloat() < 0.1F * this.world.getLocalDifficulty(this.posX, this.posY, this.posZ)) {
            ModelPartHolder partHolder = (ModelPartHolder)data;
            Random rng = this.world.random;
            ModelPartHolder holder = partHolder;
            int roll;
            // Rolls 0 and 1 both pick moveSpeed, making it twice as likely as damageBoost,
            // regeneration or invisibility, which take 2, 3 and 4.
            if ((roll = rng.nextInt(5)) <= 1) {
               holder.visible = StatusEffect.moveSpeed.INSTANCE;
            } else if (roll <= 2) {
               holder.visible = StatusEffect.damageBoost.INSTANCE;
            } else if (roll <= 3) {
               holder.visible = StatusEffect.regeneration.INSTANCE;
            } else if (roll <= 4) {
               holder.visible = StatusEffect.invisibility.INSTANCE;
            }
         }
      }

      if (data instanceof ModelPartHolder) {
         // The effect is added only for a positive id that is registered, with duration
         // Integer.MAX_VALUE.
         if (((ModelPartHolder)data).visible > 0 && StatusEffect.registry[((ModelPartHolder)data).visible] != null) {
            this.addPotionEffect(new PotionEffect(((ModelPartHolder)data).visible, Integer.MAX_VALUE));
         }
      }

      return data;
   }

   /**
    * In bright light may randomly drop the target; otherwise leaps at a target between 2 and 6 blocks away.
    */
   public final void attackEntity(Entity target, float distanceToPlayer) {
      float brightness = this.getBrightness(1.0F);
      if (brightness > 0.5F && this.random.nextInt(100) == 0) {
         this.attackTarget = null;
      } else {
         // Only in the 2 to 6 block band with a successful 1-in-10 roll does the mob leap, and
         // then only on the ground. Every other case goes to the parent attack.
         if (distanceToPlayer > 2.0F && distanceToPlayer < 6.0F && this.random.nextInt(10) == 0) {
            if (this.onGround) {
               double deltaX = target.posX - this.posX;
               double deltaZ = target.posZ - this.posZ;
               float horizontalDistance = MathHelper2.sqrtDouble(deltaX * deltaX + deltaZ * deltaZ);
               // Unit direction times 0.4, plus 20% of the current motion. A target due east with
               // no motion gives motionX 0.4 and motionZ 0.
               this.motionX = deltaX / (double) horizontalDistance * 0.5D * 0.800000011920929D + this.motionX * 0.20000000298023224D;
               this.motionZ = deltaZ / (double) horizontalDistance * 0.5D * 0.800000011920929D + this.motionZ * 0.20000000298023224D;
               this.motionY = 0.4000000059604645D;
               return;
            }
         } else {
            super.attackEntity(target, distanceToPlayer);
         }

      }
   }

   /**
    * Empty override, so being in a web does nothing to this mob.
    */
   public final void setInWeb() {
   }

   public final CreatureAttribute getCreatureAttribute() {
      return CreatureAttribute.ARTHROPOD;
   }



   public void updateAttributes() {
      super.updateAttributes();
      // Base max health 16 and speed 0.8 replace the parent's values. applyAttributes runs last,
      // so a subclass's values win.
      this.getEntityAttribute(AttributeRegistry.maxHealth).setBaseValue(16.0D);
      this.getEntityAttribute(AttributeRegistry.movementSpeed).setBaseValue(0.800000011920929D);
      this.applyAttributes();
   }

   // the values that a kind of spider sets after the spider's own
   public void applyAttributes() {
   }
}
