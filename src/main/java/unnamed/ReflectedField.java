/*
 * Wraps one reflection Field fixed at construction and exposes it through the FieldHolder
 * interface.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ReflectedField implements FieldHolder {

   private WanderAI wander;
   private TilePosition position;
   private MoveToTargetTask moveTask;
   private Field field;
   private EntityTracker tracker;
   private PipeBlock2 pipe;

   @Override
   public final Field getField() {
      return this.field;
   }

   public ReflectedField(Field field) {
      this.field = field;
   }
}
