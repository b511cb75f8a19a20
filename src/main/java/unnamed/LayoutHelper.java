package unnamed;

/**
 * Measures the entry at an index of a layout with the given renderer.
 */
public interface LayoutHelper {
   float measure(int index, CreatureAttribute renderer);
}
