/*
 * A Callable that returns the source record's timestamp as a string, read when call runs rather
 * than at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

final public class DetailStringCallable implements Callable {

   private StateRecord2 source;


   @Override
   public final Object call() {
      DetailStringCallable detailStringCallable = this;
      return String.valueOf(source.getTimestamp());
   }

   public DetailStringCallable(StateRecord2 source) {
      this.source = source;
   }
}
