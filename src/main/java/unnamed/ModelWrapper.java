/*
 * Wraps a block so every slot lookup goes to the delegate block with 2 and the given meta, while
 * item metadata returns the damage value unchanged.
 */
package unnamed;

public class ModelWrapper extends NavigatorWrapper
{
    private Block wrappedSource;
    private ClusterFeature5 slot;
    private TempStorage tempStorage;
    
    @Override
    public final ShaderParams getSlot(final int meta) {
        return this.wrappedSource.getSlot(2, meta);
    }
    
    public ModelWrapper(final Block block, final Block delegate) {
        super(block);
        this.enabled = true;
        this.wrappedSource = delegate;
        this.count = 0;
    }
    
    @Override
    public final int getItemMetadata(final int damage) {
        return damage;
    }
}
