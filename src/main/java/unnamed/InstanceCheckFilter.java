package unnamed;

public final class InstanceCheckFilter implements EntityFilter {
   @Override
   public final boolean accepts(Entity entity) {
      // Accepts only living entities that also implement StateSource.
      if (entity instanceof StateSource && entity.isAlive()) {
         return true;
      } else {
         return false;
      }
   }
}
