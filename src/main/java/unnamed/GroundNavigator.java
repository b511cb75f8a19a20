package unnamed;

public final class GroundNavigator extends AbstractInputHandler {
   private CreatureEntity creature;

   public GroundNavigator(CreatureEntity creature) {
      this.creature = creature;
      this.slotIndex = 5;
   }

   /**
    * Clears attackTarget3.
    */
   @Override
   public final void onPress() {
      this.creature.attackTarget3 = null;
   }

   /**
    * Drops the navigator's path on every update, so no path is followed while this is active.
    */
   @Override
   public final void onUpdate() {
      CreatureEntity owner;
      PathNavigator2 navigator;
      (navigator = (owner = this.creature).navigator).path = null;
   }

   /**
    * Active only when the creature is alive, not in liquid, falling, and without velocityChanged
    * set. The target must also exist, be within 16 blocks, and have an open container that is a
    * SlotContainer.
    */
   @Override
   public final boolean isActive() {
      if (!this.creature.isAlive()) {
         return false;
      } else if (this.creature.isInLiquid()) {
         return false;
      } else if (!this.creature.onGround) {
         return false;
      } else if (this.creature.velocityChanged) {
         return false;
      } else {
         AbstractLivingEntity target;
         if ((target = (AbstractLivingEntity) this.creature.attackTarget3) == null) {
            return false;
         } else if (this.creature.getDistanceTo(target) > 16.0D) {
            return false;
         } else {
            return target.openContainer instanceof SlotContainer;
         }
      }
   }
}
