/*
 * Block type whose stack check always accepts air, and whose per-level values grow linearly with
 * the level argument.
 */
package unnamed;

public final class EnchantmentDefinition extends BlockType2 {

    private CrashReportSection enchantTarget;
    private Rect4 bounds;
    private ServerListScreen maxLevel;

    @Override
    public final boolean canStack(ItemStack is) {
        // Air always stacks, and any other item falls back to the parent's check.
        if (is.item != GameItems.air && !super.canStack(is)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int getRenderType() {
        return 5;
    }

    @Override
    public final int getFlammability(int i) {
        // Calls the parent's getMaxStack, not this class's override, then adds 50.
        return 50 + super.getMaxStack(i);
    }

    @Override
    public final int getMaxStack(int i) {
        // Linear in i: i=1 gives 1, i=2 gives 11, i=3 gives 21.
        return 1 + 10 * (i - 1);
    }

    public EnchantmentDefinition(int id, int i) {
        super(id, i, GuiRowToggle.FOR_TYPE_35);
        String name = StringConstants.strings[211];
        EnchantmentDefinition self = this;
        self.unlocalizedName = name;
    }
}
