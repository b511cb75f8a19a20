/*
 * A block type with fixed properties: getMaxStack gives 20 and getFlammability 50 for any
 * metadata, and getRenderType gives 1. Its unlocalized name is taken from a string table entry in
 * the constructor.
 */
package unnamed;

public final class BlockVariant extends BlockType2 {
    private MipLevelSize mipSize;
    private OptionsMenuScreen2 optionsMenu;

    public BlockVariant(int textureIndex, int blockId) {
        super(textureIndex, blockId, GuiRowToggle.FOR_TYPE_35);
        unlocalizedName = StringTable6.strings[935];
    }

    @Override
    public final int getMaxStack(int metadata) {
        return 20;
    }

    @Override
    public final int getFlammability(int metadata) {
        return 50;
    }

    @Override
    public final int getRenderType() {
        return 1;
    }
}
