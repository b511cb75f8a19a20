/*
 * Acts as a crafting result slot that accepts no insertions and counts how many result items are
 * taken. onItemAdded and extractItem add to pendingAmount, and transferItems passes that total to
 * onCrafted, clears it and awards stats by the kind of item made. tickInventory runs transferItems
 * and then walks every craft-matrix slot, handing back each ingredient's parent item.
 */
package unnamed;

public final class InventoryHopper extends TileState {
   private AbstractLivingEntity entity;
   private StateSource source;
   private SpawnRecord record;
   /**
    * Items taken but not yet reported to onCrafted; transferItems sets it back to 0.
    */
   private int pendingAmount;
   private ChatScreen screen;

   @Override
   public final void onItemAdded(ItemStack stack, int amount) {
      this.pendingAmount += amount;
      this.transferItems(stack);
   }

   // Reports the crafted amount to the stack and awards the matching stats
   @Override
   public final void transferItems(ItemStack stack) {
      ItemStack crafted = stack;
      stack.onCrafted(this.entity.world, this.entity, this.pendingAmount);
      // Cleared right after reporting so the next transfer does not count the same items again.
      this.pendingAmount = 0;
      if (crafted.item == Item.fromBlock(Blocks.craftingTable)) {
         this.entity.addStat(Achievements.buildWorkbench, 1);
      }

      if (crafted.item instanceof ItemPickaxe) {
         this.entity.addStat(Achievements.buildPickaxe, 1);
      }

      if (crafted.item == Item.fromBlock(Blocks.furnace)) {
         this.entity.addStat(Achievements.buildFurnace, 1);
      }

      if (crafted.item instanceof ItemPlacementRule) {
         this.entity.addStat(Achievements.buildHoe, 1);
      }

      if (crafted.item == GameItems.bread) {
         this.entity.addStat(Achievements.makeBread, 1);
      }

      if (crafted.item == GameItems.cake) {
         this.entity.addStat(Achievements.bakeCake, 1);
      }

      // Any ItemPickaxe whose material is not WOOD also earns this stat, on top of buildPickaxe
      // above.
      if (crafted.item instanceof ItemPickaxe
         && ((ItemPickaxe)crafted.item).owner != ToolMaterial.WOOD) {
         this.entity.addStat(Achievements.buildBetterPickaxe, 1);
      }

      if (crafted.item instanceof RangedWeaponItem) {
         this.entity.addStat(Achievements.buildSword, 1);
      }

      if (crafted.item == Item.fromBlock(Blocks.enchantingTable)) {
         this.entity.addStat(Achievements.enchantments, 1);
      }

      if (crafted.item == Item.fromBlock(Blocks.bookshelf)) {
         this.entity.addStat(Achievements.bookcase, 1);
      }
   }

   @Override
   public final boolean canTransfer(ItemStack stack) {
      // Always false, so nothing can be placed into this slot.
      return false;
   }

   @Override
   public final ItemStack extractItem(int amount) {
      if (this.hasStack()) {
         // The count is capped by what the slot holds: asking for 64 from a stack of 3 adds 3.
         this.pendingAmount = this.pendingAmount + Math.min(amount, this.getStack().stackSize);
      }

      return super.extractItem(amount);
   }

   // Uses up one of each ingredient and gives back any container items
   @Override
   public final void tickInventory(Entity player, ItemStack stack) {
      this.transferItems(stack);

      // Covers every matrix slot from 0 to getHeight() - 1, and empty slots are skipped.
      for (int slot = 0; slot < this.source.getHeight(); slot++) {
         ItemStack ingredient;
         if ((ingredient = this.source.getStateByIndex(slot)) != null) {
            // Called with 1 on each non-empty slot; the result is not used.
            this.source.getStateAt(slot, 1);
            // ingredient was read before the call above, so hasParent is checked on the item that
            // was in the slot at that point.
            if (ingredient.item.hasParent()) {
               ItemStack remainder = new ItemStack(ingredient.item.parent);
               Item sourceItem = ingredient.item;
               // The player inventory comes first; the matrix slot is only used when that insert
               // fails.
               if (!this.entity.inventory.insertStack(remainder)) {
                  // If the slot has emptied, the remainder goes back into it; otherwise it is
                  // dropped from the entity.
                  if (this.source.getStateByIndex(slot) == null) {
                     this.source.setState(slot, remainder);
                  } else {
                     this.entity.dropItem(remainder);
                  }
               }
            }
         }
      }
   }

   public InventoryHopper(AbstractLivingEntity player, StateSource craftMatrix, StateSource inventory, int index, int x, int y) {
      // The super call gets the output inventory; the craft matrix is kept separately in source.
      super(inventory, index, x, y);
      this.entity = player;
      this.source = craftMatrix;
   }
}
