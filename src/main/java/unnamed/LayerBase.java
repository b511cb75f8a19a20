package unnamed;

/**
 * The crop base under the name the root crops use: VineBlock, with the stage icon, seed and crop
 * hooks under the names those crops override.
 */
public abstract class LayerBase extends VineBlock {

    @Override
    public ShaderParams getGrownState(int side, int stage) {
        return this.getSampler(side, stage);
    }

    public ShaderParams getSampler(int side, int stage) {
        return super.getGrownState(side, stage);
    }

    @Override
    public Item getEmptyState() {
        return this.getBaseItem();
    }

    public Item getBaseItem() {
        return super.getEmptyState();
    }

    @Override
    public Item getDropItemAlt() {
        return this.getFallbackItem();
    }

    public Item getFallbackItem() {
        return super.getDropItemAlt();
    }

    // The stage icons are named after this prefix, as VineBlock names its own after the
    // unlocalized name.
    public String getTexturePrefix() {
        return this.getUnlocalizedName();
    }
}
