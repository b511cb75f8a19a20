/*
 * Returns every stack unchanged and ignores the renderer argument.
 */
package unnamed;

public final class PassThroughFilter implements Transformer2 {
    @Override
    public final ItemStack transform(BlockRenderer2 pos, ItemStack stack) {
            return stack;
    }
}
