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
}
