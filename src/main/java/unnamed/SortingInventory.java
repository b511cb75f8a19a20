package unnamed;

/**
 * The result slot of a trade: nothing can be put in, and taking the result pays for it with the
 * stacks in the two input slots and tells the merchant of the trade.
 */
public final class SortingInventory extends TileState {
   private PacketHandler3 merchant;
   private SlotContainer3 merchantInventory;

   public SortingInventory(AbstractLivingEntity player, PacketHandler3 merchant, SlotContainer3 merchantInventory, int index, int x, int y) {
      super(merchantInventory, index, x, y);
      this.merchant = merchant;
      this.merchantInventory = merchantInventory;
   }

   @Override
   public final boolean canAccept(ItemStack stack) {
      return false;
   }

   @Override
   public final void setStackFor(Entity entity, ItemStack stack) {
      PageNode recipe = this.merchantInventory.pendingStack;
      if (recipe != null) {
         ItemStack first = this.merchantInventory.getStateByIndex(0);
         ItemStack second = this.merchantInventory.getStateByIndex(1);
         // The inputs may lie in either order.
         if (pay(recipe, first, second) || pay(recipe, second, first)) {
            this.merchant.handleFirst(recipe);
            this.merchantInventory.setState(0, first != null && first.stackSize <= 0 ? null : first);
            this.merchantInventory.setState(1, second != null && second.stackSize <= 0 ? null : second);
         }
      }
      super.setStackFor(entity, stack);
   }

   /**
    * Takes the recipe's price from the two stacks when they hold it, and reports whether they did.
    */
   private static boolean pay(PageNode recipe, ItemStack first, ItemStack second) {
      if (first == null || first.item != recipe.left.item) {
         return false;
      }
      if (recipe.middle != null) {
         if (second == null || second.item != recipe.middle.item) {
            return false;
         }
         second.stackSize -= recipe.middle.stackSize;
      }
      first.stackSize -= recipe.left.stackSize;
      return true;
   }
}
