/*
 * Adds the width that LayoutHelper measures for each index it is given, using the renderer field,
 * to a running float total.
 */
package unnamed;

public final class FloatAccumulator implements LayoutCallback {
   private ResourceHolder resourceHolder;
   public CreatureAttribute renderer;
   public float total;

   public FloatAccumulator() {}

   @Override
   public final void accept(LayoutHelper helper, int index) {
      this.total += helper.measure(index, this.renderer);
   }

   public FloatAccumulator(Object o) {
      this();
   }
}
