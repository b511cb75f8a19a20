/*
 * Turns an item stack into another for a renderer, with PassThroughFilter as DEFAULT.
 */
package unnamed;

public interface Transformer2 {
    ItemStack transform(BlockRenderer2 blockRenderer, ItemStack stack);
    
    public static Transformer2 DEFAULT = new PassThroughFilter();
}
