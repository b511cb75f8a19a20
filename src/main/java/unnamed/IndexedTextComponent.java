/*
 * Item wrapper that names stacks by a prefix plus a label picked by the stack's stackSize. Icons
 * come from the second block passed in.
 */
package unnamed;

public class IndexedTextComponent extends NavigatorWrapper {


    private String[] labels;
    private NamedValue4 namedValue;

    public Block block;
    // the icon block under the name that ContainerBlock reads
    public Block component;


    @Override
    public int getItemMetadata(int j) {
        // Metadata is passed through unchanged.
        return j;
    }



    @Override
    public final String getItemName(ItemStack stack) {
        int index = stack.stackSize;
        // An out-of-range index falls back to the first label. An empty labels array still fails
        // here.
        if (index < 0 || index >= this.labels.length) index = 0;
        return this.world.getPriority() + LiteralStrings.strings[24] + this.labels[index];
    }

    public IndexedTextComponent(Block block, Block block2, String[] labels) {
        super(block);
        this.block = block2;
        this.component = block2;
        this.labels = labels;
        this.count = 0;
        this.enabled = true;
    }



    @Override
    public ShaderParams getSlot(int meta) {
        return this.block.getIcon(2, meta);
    }
}
