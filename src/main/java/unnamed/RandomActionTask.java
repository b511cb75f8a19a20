/*
 * Steers a ridden entity that lacks flag 2 toward random nearby positions and, on release, rolls
 * whether to accept its rider or throw it off. isActive picks a target and stores it in the three
 * target fields, onUpdate moves there at the configured speed, and isDisplayed keeps the task
 * going while a rider remains and the entity's ItemBarOverlay is not active.
 */
package unnamed;

public final class RandomActionTask extends AbstractInputHandler {
   private FlaggedTag entity;
   private double targetX;
   private double targetY;
   private double targetZ;
   private double speed;
   private ChatCommand command;

   @Override
   public final boolean isActive() {
      FlaggedTag current;
      if (!(current = this.entity).hasFlag(2) && this.entity.riddenByEntity != null) {
         Vec3 target = RandomPosGenerator.findRandomPos(this.entity, 5, 4);
         // When no position is found, the previously stored target stays as it was and the task
         // does not start.
         if (target == null) {
            return false;
         } else {
            this.targetX = target.x;
            this.targetY = target.y;
            this.targetZ = target.z;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final boolean isDisplayed() {
      FlaggedTag current;
      return !(current = this.entity).ItemBarOverlay.isActive() && this.entity.riddenByEntity != null;
   }

   @Override
   public final void onUpdate() {
      FlaggedTag current;
      (current = this.entity).ItemBarOverlay.moveTo(this.targetX, this.targetY, this.targetZ, this.speed);
   }

   @Override
   public final void onRelease() {
      FlaggedTag current;
      // Each release has a 1-in-50 chance of deciding anything; otherwise the rider stays and
      // nothing changes.
      if ((current = this.entity).random.nextInt(50) == 0) {
         Entity rider;
         if (this.entity.riddenByEntity instanceof AbstractLivingEntity) {
            FlaggedTag tamed;
            int fullness = (tamed = this.entity).fullness;
            FlaggedTag rolling;
            // the fuller the entity, the more likely the rider is accepted
            if ((rolling = this.entity).random.nextInt(100) < fullness) {
               // With fullness 30, the draws 0-29 (30 of 100) accept: the rider's UUID string is
               // stored, flag 2 is set, status 7 is sent and the rider stays mounted.
               FlaggedTag target = this.entity;
               rider = (AbstractLivingEntity)this.entity.riddenByEntity;
               tamed = target;
               target.setSoundName(rider.entityUniqueId.toString());
               boolean enabled = true;
               target = tamed;
               tamed.setFlag(2, enabled);
               this.entity.world.handleStatus(this.entity, (byte)7);
               return;
            }

            // A refused living rider adds 5 food before being thrown off; a rider that is not an
            // AbstractLivingEntity is thrown off without it.
            this.entity.addFood(5);
         }

         // Both sides of the riding link are cleared, then the cooldown is reset and status 6 is
         // sent.
         this.entity.riddenByEntity.setRiding((Entity)null);
         this.entity.riddenByEntity = null;
         this.entity.resetCooldown();
         this.entity.world.handleStatus(this.entity, (byte)6);
      }

   }

   public RandomActionTask(FlaggedTag entity, double speed) {
      this.entity = entity;
      this.slotIndex = 1;
      this.speed = speed;
   }
}
