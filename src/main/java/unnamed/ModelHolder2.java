/*
 * Holds a visibility flag, false until set, and its parent mob.
 */
package unnamed;

public final class ModelHolder2 {
   public boolean visible;
   public AbstractMob parent;
   private MobSpawner handle;

   public ModelHolder2(AbstractMob parent) {
      this.parent = parent;
   }
}
