/*
 * Breeding task for a creature. isActive has a 1-in-500 chance per call to pick a home near the
 * mob and the closest CreatureEntity within 8, 3, 8 blocks, requiring both to have zero cooldown.
 * onUpdate then arms a 300-call countdown and flags the mob. onRelease walks toward the partner,
 * or spawns offspring when close. isDisplayed keeps the task going while the countdown is
 * non-negative. onPress clears the home and partner.
 */
package unnamed;

public final class MoveToTargetTask extends AbstractInputHandler {
   private int cooldown;
   private CreatureEntity mob;
   private ButtonLayout homeTarget;
   private CreatureEntity target;
   private World world;
   private SpriteRenderer2 navigation;

   public MoveToTargetTask(CreatureEntity mob) {
      this.mob = mob;
      this.world = mob.world;
      this.slotIndex = 3;
   }

   @Override
   public final boolean isDisplayed() {
      // shouldMoveToTarget dereferences homeTarget, so this is valid only between isActive setting
      // it and onPress clearing it.
      if (this.cooldown >= 0 && this.shouldMoveToTarget() && this.mob.getCooldown() == 0) {
         return true;
      } else {
         return false;
      }
   }

   // Allowed only 3600 ticks after the last breeding and while the home has room for more members.
   private boolean shouldMoveToTarget() {
      ButtonLayout home = this.homeTarget;
      if (home.nextSpawn != 0 && home.lastChecked - home.nextSpawn < 3600) {
         return false;
      }
      // The limit is 35% of the home size; for example, a size of 20 gives 7, so minX must be
      // below 7.
      int limit = (int)((float)this.homeTarget.size() * 0.35);
      return this.homeTarget.minX < limit;
   }

   @Override
   public final void onPress() {
      this.homeTarget = null;
      this.target = null;
      this.mob.hasTarget = false;
   }

   @Override
   public final boolean isActive() {
      if (this.mob.getCooldown() != 0) {
         return false;
      } else if (this.mob.random.nextInt(500) != 0) {
         return false;
      } else {
         this.homeTarget = this.world.villages.findSpot(MathHelper2.floorDouble(this.mob.posX), MathHelper2.floorDouble(this.mob.posY), MathHelper2.floorDouble(this.mob.posZ), 0);
         if (this.homeTarget == null) {
            return false;
         } else if (!this.shouldMoveToTarget()) {
            return false;
         } else {
            Entity found;
            if ((found = this.world.findClosestEntity(CreatureEntity.class, this.mob.boundingBox.expand(8.0D, 3.0D, 8.0D), this.mob)) == null) {
               return false;
            } else {
               this.target = (CreatureEntity)found;
               return this.target.getCooldown() == 0;
            }
         }
      }
   }

   @Override
   public final void onRelease() {
      this.cooldown--;
      this.mob.lookHelper.faceEntity(this.target, 10.0F, 30.0F);
      // 2.25 is 1.5 squared, so breeding needs the pair within 1.5 blocks.
      if (this.mob.distanceSqTo(this.target) > 2.25D) {
         this.mob.navigator.moveToEntity(this.target, 0.25D);
      } else if (this.cooldown == 0 && this.target.hasTarget) {
         CreatureEntity offspring = this.mob.createOffspring();
         this.target.setCooldown(6000);
         this.mob.setCooldown(6000);
         // Parents wait 6000 before breeding again, and the negative offspring value marks it as
         // young.
         offspring.setCooldown(-24000);
         offspring.setPositionAndRotation(this.mob.posX, this.mob.posY, this.mob.posZ, 0.0F, 0.0F);
         this.world.addEntity(offspring);
         this.world.onEntityAdded(offspring, (byte)12);
      }

      if (this.mob.random.nextInt(35) == 0) {
         this.world.onEntityAdded(this.mob, (byte)12);
      }

   }

   @Override
   public final void onUpdate() {
      this.cooldown = 300;
      this.mob.hasTarget = true;
   }
}
