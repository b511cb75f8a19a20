/*
 * Callable that returns the Tag.labels entry at the index fixed at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class IndexedSupplier implements Callable {
   private int index;

   @Override
   public final Object call() {
      return Tag.labels[this.index];
   }

   public IndexedSupplier(CompoundTag compound, int index) {
      this.index = index;
   }
}
