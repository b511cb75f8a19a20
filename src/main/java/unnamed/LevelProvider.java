/*
 * Pairs an entity state with a level that it reports as its size.
 */
package unnamed;

public final class LevelProvider implements SizedValue {
   private EntityState state;
   private int level;
   private ServerSelectionList serverList;

   @Override
   public final int getSize() {
      return this.level;
   }

   public LevelProvider(EntityState state, int level) {
      this.state = state;
      this.level = level;
   }

   @Override
   public final Object getValue() {
      // Each call builds a new EntityState from the stored one.
      return new EntityState(this.state);
   }
}
