package unnamed;

/**
 * An inventory whose slots are reached by face: each side of the block names the slots that an
 * item can go into or come out of there.
 */
public interface SidedInventory extends StateSource {
    public int[] getSlotsForFace(int side);

    public ItemStack getStackInSlot(int slot);

    public boolean canInsertItem(int slot, ItemStack stack, int side);

    public default boolean isItemValidForSlot(int slot, ItemStack stack) {
        return this.canPlace(slot, stack);
    }

    // whether a stack may stand in the slot, under the name that the furnace overrides
    public default boolean canExtractItem(int slot, ItemStack stack) {
        return this.isItemValidForSlot(slot, stack);
    }
}
