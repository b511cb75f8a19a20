/*
 * Abstract registry base holding a static shared instance, initially null, and a RenderContext
 * that each holder creates at construction.
 */
package unnamed;

public abstract class InstanceHolderBase implements Registry
{
    private ItemListError listError;
    private ComponentBase component;
    private FenceBlock3 fence;
    public static InstanceHolderBase instance = null;
    private RenderContext renderContext = new RenderContext();

    public RenderContext getRenderContext() {
        return this.renderContext;
    }
}
