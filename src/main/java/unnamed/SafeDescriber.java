/*
 * Callable that describes a block by its index, unlocalized name and canonical class name. If
 * building that text throws anything, it returns a fixed prefix followed by the index alone.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SafeDescriber implements Callable {
   
   private int index;
   private Block target;

   public SafeDescriber(int index, Block target) {
      this.index = index;
      this.target = target;
   }

   private String describe() {
      try {
         return String.format(ConstantStrings.stringPool[161], this.index, this.target.getUnlocalizedName(), this.target.getClass().getCanonicalName());
      } catch (Throwable e) {
         return ConstantStrings.stringPool[162] + this.index;
      }
   }

   @Override
   public final Object call() {
      return this.describe();
   }
}
