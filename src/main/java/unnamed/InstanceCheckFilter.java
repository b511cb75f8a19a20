/*
 * Entity filter that accepts only living entities which are also StateSource instances.
 */
package unnamed;

public final class InstanceCheckFilter implements EntitySelector {
   @Override
   public final boolean matches(Entity entity) {
      if (entity instanceof StateSource && entity.isAlive()) {
         return true;
      } else {
         return false;
      }
   }
}
