package unnamed;

/**
 * Called once for each index of a layout, with the helper that measures it.
 */
public interface LayoutCallback {
   void accept(LayoutHelper helper, int index);
}
