/*
 * Selects only entities whose runtime type is a Constants subtype.
 */
package unnamed;

public final class InstanceOfMatcher implements EntitySelector {
   @Override
   public final boolean matches(Entity entity) {
      return entity instanceof Constants;
   }
}
