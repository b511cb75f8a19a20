/*
 * Builds a slot container that lays out one row of a source's slots above 27 main slots and 9
 * hotbar slots of an inventory. getSlotStack moves a stack from one group to the other.
 */
package unnamed;

public final class InventoryContainer4 extends SlotContainer {

   private ProxiedConnectionThread container;
   private StateSource playerInventory;


   @Override
   public final boolean canInteract(Entity player) {
      return this.playerInventory.matches(player);
   }


   @Override
   public final void clearDragItem(Entity player) {
      super.clearDragItem(player);
      this.playerInventory.reset();
   }


   public InventoryContainer4(Evaluator inventory, StateSource source) {
      this.playerInventory = source;
      // tick runs before any slot is added, so getHeight is read after it.
      source.tick();

      int row;
      int column;
      for(row = 0; row < source.getHeight(); ++row) {
         // One slot per source entry at x = 44 + 18 × row on y 20, so entry 2 sits at x 80.
         this.addSlot(new TileState(source, row, 44 + row * 18, 20));
      }

      for(row = 0; row < 3; ++row) {
         for(column = 0; column < 9; ++column) {
            // Inventory indices 9 to 35; row 1, column 0 gives index 18 at x 8, y 69.
            this.addSlot(new TileState(inventory, column + row * 9 + 9, 8 + column * 18, row * 18 + 51));
         }
      }

      for(row = 0; row < 9; ++row) {
         // Hotbar indices 0 to 8, all on y 109.
         this.addSlot(new TileState(inventory, row, 8 + row * 18, 109));
      }
   }


   @Override
   public final ItemStack getSlotStack(Entity player, int index) {
      ItemStack result = null;
      TileState slot;
      if((slot = (TileState)super.slots.get(index)) != null && slot.hasStack()) {
         ItemStack stack;
         // The copy is taken before merging, so the stack is returned as it was before the move.
         result = (stack = slot.getStack()).copy();
         // Slots below getHeight belong to the source and merge into the inventory range;
         // inventory slots merge into the source range. A failed merge returns null.
         if(index < this.playerInventory.getHeight()) {
            if(!this.mergeItemStack(stack, this.playerInventory.getHeight(), super.slots.size(), true)) {
               return null;
            }
         } else if(!this.mergeItemStack(stack, 0, this.playerInventory.getHeight(), false)) {
            return null;
         }

         // The slot is emptied once the stack's count reaches 0.
         if(stack.stackSize == 0) {
            slot.setStack((ItemStack)null);
         } else {
            slot.onSlotChanged();
         }
      }

      return result;
   }
}
