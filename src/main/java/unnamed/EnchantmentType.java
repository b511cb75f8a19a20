/*
 * Block type with render type 2 whose max stack grows by 20 per level and whose flammability adds
 * 50 to the superclass stack value.
 */
package unnamed;

public final class EnchantmentType extends BlockType2 {
    public EnchantmentType(int i, int i1) {
        super(i, i1, GuiRowToggle.standard);
        this.unlocalizedName = StringTable8.strings[432];
    }

    @Override
    public final int getFlammability(int i) {
        // Calls the superclass getMaxStack rather than the override below.
        return super.getMaxStack(i) + 50;
    }

    @Override
    public final int getMaxStack(int i) {
        // Level 1 gives 5, level 3 gives 45, and level 0 gives -15.
        return 5 + 20 * (i - 1);
    }

    @Override
    public final int getRenderType() {
        return 2;
    }
}
