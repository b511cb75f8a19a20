/*
 * Builds a container of 45 slots: first the nine slots of a SlotInventory in a three by three
 * grid, then 27 player inventory slots and nine hotbar slots. Whether a player may use it is
 * decided by that SlotInventory. Shift-transfer moves a stack between the grid and the player's
 * slots.
 */
package unnamed;

public final class InventoryContainer6 extends SlotContainer {
    private BowItem bowItem;
    private Tween tween;
    private SlotInventory slotInventory;
    private JsonCommand jsonCommand;
    private TextFieldScreen textFieldScreen;

    @Override
    public final boolean canInteract(Entity player) {
        return slotInventory.isUsableByPlayer(player);
    }

    @Override
    public final ItemStack transferStackInSlot(Entity player, int i) {
        ItemStack original = null;
        TileState slot;
        // Slot indices 0 to 8 are the grid and 9 to 44 are the player's slots, so the index alone
        // decides which way the stack moves.
        if ((slot = (TileState) slots.get(i)) != null
                && slot.hasStack()) {
            ItemStack stack;
            original = (stack = slot.getStack()).copy();
            if (i < 9) {
                // With the reverse flag set, merging starts from index 44, the last hotbar slot,
                // and works back toward 9.
                if (!mergeItemStack(stack, 9, 45, true)) return null;
            } else if (!mergeItemStack(stack, 0, 9, false)) return null;
            if (stack.stackSize == 0) slot.setStack(null);
            else slot.onTake();
            // If the count is unchanged after merging, nothing moved, so the method returns null.
            if (stack.stackSize == original.stackSize) return null;
            slot.setStackFor(player, stack);
        }
        return original;
    }

    /**
     * Grid slot index k+i*3 sits at x 62+k*18, y 17+i*18, so i=1, k=2 gives index 5 at (98, 35).
     */
    public InventoryContainer6(Evaluator inventory, SlotInventory container) {
        slotInventory = container;
        for (int i = 0; i < 3; i++)
            for (int k = 0; k < 3; k++) addSlot(new TileState(container, k + i * 3, 62 + k * 18, 17 + i * 18));

        // Main inventory indices 9 to 35 are offset by 9 because the player inventory's indices 0
        // to 8 are the hotbar added below.
        for (int j = 0; j < 3; j++)
            for (int l = 0; l < 9; l++) addSlot(new TileState(inventory, l + j * 9 + 9, 8 + l * 18, 84 + j * 18));

        for (int k1 = 0; k1 < 9; k1++) addSlot(new TileState(inventory, k1, 8 + k1 * 18, 142));
    }
}
