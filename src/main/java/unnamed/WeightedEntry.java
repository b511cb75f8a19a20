/*
 * Tracks a class together with a priority, a count and a limit, where a limit of 0 means
 * unlimited.
 */
package unnamed;

public final class WeightedEntry {
   public int limit;

   public boolean allowDuplicates;
   public int priority;

   private ItemVariant registry;
   public int count;
   public Class type;

   public WeightedEntry(Class clazz, int priority, int limit) {
      this(clazz, priority, limit, false);
   }

   public final boolean hasCapacity() {
      // For example, a limit of 3 gives false at count 3 and true at count 2, while a limit of 0
      // gives true for any count. canAcquire uses the same test.
      return this.limit != 0 && this.count >= this.limit ? false : true;
   }
   
   public WeightedEntry(Class clazz, int priority, int limit, boolean allowDuplicates) {
      this.type = clazz;
      this.priority = priority;
      this.limit = limit;
      this.allowDuplicates = allowDuplicates;
   }
   
   public final boolean canAcquire() {
      return this.limit != 0 && this.count >= this.limit ? false : true;
   }
}
