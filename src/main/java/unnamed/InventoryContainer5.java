/*
 * Builds a container of two input slots and one output slot, all backed by a SlotContainer3,
 * followed by the player's 27 main-inventory slots and 9 hotbar slots. getSlotStack moves a slot's
 * whole stack into another group and reports what moved. clearDragItem hands anything left in the
 * inputs back to the player. The three mode setters all forward to the shared slotContainer, which
 * is also refreshed whenever the inventory changes.
 */
package unnamed;

public final class InventoryContainer5 extends SlotContainer {
   private World world;
   public SlotContainer3 slotContainer;
   /** slotContainer under the name that the server player reads; set once. */
   public SlotContainer3 merchantInventory;
   private PacketHandler3 handler;
   private FowlBiome biome;
   private ClickSound clickSound;
   private Widget2 widget;
   private AnimatedSpriteData spriteData;

   @Override
   public final boolean canInteract(AbstractLivingEntity player) {
      // Interaction is allowed only when the handler's getSlotStack result is the very same object
      // as the player, compared by reference.
      return this.handler.getSlotStack() == player;
   }

   @Override
   public final ItemStack getSlotStack(AbstractLivingEntity player, int index) {
      // Holds a copy of the slot's stack taken before any move; null is returned when the slot is
      // empty, a merge fails, or nothing left the slot.
      ItemStack result = null;
      TileState slot;
      if ((slot = (TileState)this.slots.get(index)) != null && slot.hasStack()) {
         ItemStack stack;
         result = (stack = slot.getStack()).copy();
         // slots 0-1 are inputs, 2 is the output, 3-29 the main inventory and 30-38 the hotbar
         if (index == 2) {
            // Output goes to any of slots 3 through 38, and onCraftedFrom then receives both the
            // remaining stack and the pre-move copy.
            if (!this.mergeItemStack(stack, 3, 39, true)) {
               return null;
            }

            slot.onCraftedFrom(stack, result);
         } else if (index != 0 && index != 1) {
            // Main inventory (3-29) sends to the hotbar and the hotbar (30-38) sends to the main
            // inventory, while inputs 0 and 1 reach the last branch and may go anywhere in 3-38.
            if (index >= 3 && index < 30) {
               if (!this.mergeItemStack(stack, 30, 39, false)) {
                  return null;
               }
            } else if (index >= 30 && index < 39 && !this.mergeItemStack(stack, 3, 30, false)) {
               return null;
            }
         } else if (!this.mergeItemStack(stack, 3, 39, false)) {
            return null;
         }

         if (stack.stackSize == 0) {
            slot.setStack((ItemStack)null);
         } else {
            slot.onSlotChanged();
         }

         // Equal sizes mean the merge moved nothing. Example: 10 items in slot 5 all merge into
         // the hotbar, leaving size 0, so the slot is cleared and a copy of 10 is returned.
         if (stack.stackSize == result.stackSize) {
            return null;
         }

         slot.setStackFor(player, stack);
      }

      return result;
   }

   @Override
   public final void onClickHook(int first, int second) {
   }

   public InventoryContainer5(Evaluator inventory, PacketHandler3 handler, World world) {
      this.handler = handler;
      this.world = world;
      this.slotContainer = new SlotContainer3(inventory.world, handler);
      this.merchantInventory = this.slotContainer;
      this.addSlot(new TileState(this.slotContainer, 0, 36, 53));
      this.addSlot(new TileState(this.slotContainer, 1, 62, 53));
      // The order of addSlot calls fixes the container indices 0-38 that getSlotStack depends on.
      this.addSlot(new SortingInventory(inventory.world, handler, this.slotContainer, 2, 120, 53));

      int row;
      for(row = 0; row < 3; ++row) {
         for(int column = 0; column < 9; ++column) {
            // Main rows use inventory indices 9-35; for example row 1, column 2 takes index 20 at
            // x 44, y 102.
            this.addSlot(new TileState(inventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
         }
      }

      for(row = 0; row < 9; ++row) {
         // The hotbar uses inventory indices 0-8 on y 142; for example entry 4 sits at x 80.
         this.addSlot(new TileState(inventory, row, 8 + row * 18, 142));
      }

   }

   @Override
   public final void detectChanges() {
      super.detectChanges();
   }

   @Override
   public final void clearDragItem(AbstractLivingEntity player) {
      super.clearDragItem(player);
      this.handler.clearDragItem((AbstractLivingEntity)null);
      super.clearDragItem(player);
      // Unless the world's disableSpawns is set, each non-null stack left in input slots 0 and 1
      // is passed to player.attachTo.
      if (!this.world.disableSpawns) {
         ItemStack stack;
         if ((stack = this.slotContainer.getSlot(0)) != null) {
            player.attachTo(stack);
         }

         if ((stack = this.slotContainer.getSlot(1)) != null) {
            player.attachTo(stack);
         }
      }

   }

   @Override
   public final void addListener(PacketSink listener) {
      super.addListener(listener);
   }

   public final void setMode(int mode) {
      this.slotContainer.setMode(mode);
   }

   // setMode under the names that the trading screen and the server use for the chosen recipe.
   public final void setRecipeIndex(int index) {
      this.setMode(index);
   }

   public final void isValidDragButton(int index) {
      this.setMode(index);
   }

   @Override
   public final void onInventoryChanged(StateSource source) {
      // The slot container updates before the base class handles the change.
      this.slotContainer.onInventoryChanged();
      super.onInventoryChanged(source);
   }
}
