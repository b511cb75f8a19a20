/*
 * Follows the creature's current attack target: isActive copies attackTarget3 into the inherited
 * target and reports true only while the creature has one.
 */
package unnamed;

public final class AttackGoal extends WatchClosestTask {

   private SupportedBlock block;
   private CreatureEntity creature;
   private InventoryScreen screen;
   private ResourceTable table;
   private ComponentState state;


   public AttackGoal(CreatureEntity creature) {
      super(creature, AbstractLivingEntity.class, 8.0F);
      this.creature = creature;
   }

   @Override
   public final boolean isActive() {
      if(this.creature.hasAttackTarget()) {
         this.target = this.creature.attackTarget3;
         return true;
      } else {
         return false;
      }
   }
}
