/*
 * Adapts a LeafBlock for NavigatorWrapper. Slots come from lookup with a first argument of 0, and
 * a stack's stackSize picks its value and its name.
 */
package unnamed;

public final class NamedSlotList extends NavigatorWrapper {
    private LeafBlock delegate;

    public NamedSlotList(LeafBlock generator) {
        super(generator);
        this.delegate = generator;
        this.count = 0;
        this.enabled = true;
    }

    @Override
    public final ShaderParams getSlot(int slot) {
        return this.delegate.lookup(0, slot);
    }

    @Override
    public final String getItemName(ItemStack stack) {
        int index;
        // A stackSize that is negative or not below the names length falls back to name 0, e.g. 5
        // with three names.
        if ((index = stack.stackSize) < 0 || index >= this.delegate.getNames().length) {
            index = 0;
        }

        return (new StringBuilder()).append(TaskWorker.getPriority()).append(LiteralStrings.strings[24]).append(this.delegate.getNames()[index]).toString();
    }

    @Override
    public final int getItemMetadata(int flags) {
        // Bit 4 is always set; other bits pass through.
        return flags | 4;
    }

    @Override
    public final int getSlotValue(ItemStack stack, int slot) {
        return this.delegate.getValueAt(stack.stackSize);
    }
}
