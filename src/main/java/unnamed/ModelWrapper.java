package unnamed;

public class ModelWrapper extends NavigatorWrapper
{
    private Block wrappedSource;
    private ClusterFeature5 slot;
    private TempStorage tempStorage;
    
    /**
     * Always asks the wrapped block with a fixed first argument of 2, whatever slot this wrapper
     * holds.
     */
    @Override
    public final ShaderParams getSlot(final int par1) {
        return this.wrappedSource.getSlot(2, par1);
    }
    
    /**
     * The first block goes to the superclass, the second is the delegate for getSlot.
     */
    public ModelWrapper(final Block par1ResourceSlot, final Block par2ShaderType) {
        super(par1ResourceSlot);
        this.enabled = true;
        this.wrappedSource = par2ShaderType;
        this.count = 0;
    }
    
    /**
     * Identity mapping: the value comes back unchanged.
     */
    @Override
    public final int getItemMetadata(final int par1) {
        return par1;
    }
}
