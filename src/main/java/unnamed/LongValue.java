/*
 * Wraps a long given to the superclass, and consume ignores every value.
 */
package unnamed;

public final class LongValue extends BitCounter {

   public LongValue(final long value) {
      super(value);
   }

   @Override
   public final void consume(final long value) {
   }
}
