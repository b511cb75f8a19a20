package unnamed;

import java.util.concurrent.Callable;

public final class IndexedSupplier implements Callable {
   private int index;

   @Override
   public final Object call() {
      return Tag.jj_gen[this.index];
   }

   public IndexedSupplier(CompoundTag compound, int index) {
      this.index = index;
   }
}
