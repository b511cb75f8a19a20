package unnamed;

public final class InstanceFilter implements EntitySelector {
   @Override
   public final boolean matches(Entity entity) {
      // Only living entities that are not undead, as the boss is, pass; null fails instanceof.
      if (entity instanceof LivingEntity && ((LivingEntity)entity).getCreatureAttribute() != CreatureAttribute.UNDEAD) {
         return true;
      } else {
         return false;
      }
   }
}
