package unnamed;

public final class InstanceFilter implements EntitySelector {
   @Override
   public final boolean matches(Entity entity) {
      // Only living entities with a creature type other than DEFAULT pass; null fails instanceof.
      if (entity instanceof LivingEntity && ((LivingEntity)entity).getCreatureAttribute() != CreatureAttribute.UNDEFINED) {
         return true;
      } else {
         return false;
      }
   }
}
