/*
 * Record of a model part's slot, weight and texture, which the constructor sets from its
 * arguments.
 */
package unnamed;

public class ModelPartInfo
{
    public float weight;
    public int slot;
    private RenderData shape;
    private PipeTileEntity parent;
    public ModelPart texture;
    private ValueList pivot;
    private IdleTask bounds;
    private ShaderParams animation;
    
    public ModelPartInfo(final int slot, final float weight, final ModelPart texture) {
        super();
        // These defaults are overwritten at once, so the final values are exactly the arguments
        // passed in.
        this.slot = 0;
        this.weight = 0.0f;
        this.texture = null;
        this.slot = slot;
        this.weight = weight;
        this.texture = texture;
    }
}
