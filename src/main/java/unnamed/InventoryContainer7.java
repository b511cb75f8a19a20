/*
 * Lays out slots for a container inventory whose height is a multiple of nine, followed by three
 * player rows and a hotbar. On quick transfer it moves stacks between those two groups.
 */
package unnamed;

public final class InventoryContainer7 extends SlotContainer {
    private int rowCount;
    public StateSource playerInventory;
    private StateSource chestInventory;

    @Override
    public final void clearDragItem(AbstractLivingEntity player) {
        super.clearDragItem(player);
        this.playerInventory.reset();
    }

    public InventoryContainer7(StateSource inventory, StateSource lowerInventory) {
        this.playerInventory = lowerInventory;
        // A height of 27 gives 3 rows and a yOffset of -18, which lifts the player rows from 103
        // to 85 to sit under the shorter container grid.
        this.rowCount = lowerInventory.getHeight() / 9;
        lowerInventory.tick();
        int yOffset = (this.rowCount - 4) * 18;
        int row;
        int column;

        for(row = 0; row < this.rowCount; ++row)
            for(column = 0; column < 9; ++column)
                this.addSlot(new TileState(lowerInventory, column + row * 9, 8 + column * 18, 18 + row * 18));

        // Slot order matters to getSlotStack: container slots take indices below rowCount * 9,
        // then the 27 main player slots use inventory indices 9 to 35, then the hotbar uses 0 to
        // 8.
        for(row = 0; row < 3; ++row)
            for(column = 0; column < 9; ++column)
                this.addSlot(new TileState(inventory, column + row * 9 + 9, 8 + column * 18, 103 + row * 18 + yOffset));

        for(row = 0; row < 9; ++row)
            this.addSlot(new TileState(inventory, row, 8 + row * 18, 161 + yOffset));

    }

    @Override
    public final boolean canInteract(AbstractLivingEntity player) {
        return this.playerInventory.matches(player);
    }

    @Override
    public final ItemStack getSlotStack(AbstractLivingEntity player, int slotIndex) {
        ItemStack result = null;
        TileState slot = (TileState) this.slots.get(slotIndex);
        if (slot != null && slot.hasStack()) {
            ItemStack stack;
            result = (stack = slot.getStack()).copy();
            // Container stacks go to the player slots, filled from the end; player stacks go into
            // the container from the start. The result is a copy taken before the merge, or null
            // when the slot is empty or the merge fails.
            if (slotIndex < this.rowCount * 9) {
                if (!this.mergeItemStack(stack, this.rowCount * 9, this.slots.size(), true))
                    return null;
            } else if (!this.mergeItemStack(stack, 0, this.rowCount * 9, false))
                return null;

            // A stack whose count reaches 0 after merging empties the slot; otherwise the slot is
            // only marked changed.
            if (stack.stackSize == 0)
                slot.setStack(null);
            else
                slot.onSlotChanged();
        }

        return result;
    }
}
