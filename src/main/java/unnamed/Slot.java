package unnamed;

/**
 * A slot of the creative inventory screen that stands for one slot of the player's own container.
 * It has its own place on the screen and hands every read and write on to that slot.
 */
public final class Slot extends TileState {
   private TileState parent;

   public Slot(CreativeInventoryScreen screen, TileState parent, int index) {
      super(parent.container, index, 0, 0);
      this.parent = parent;
   }

   public static TileState getParent(Slot slot) {
      return slot.parent;
   }

   @Override
   public final void setStackFor(Entity entity, ItemStack stack) {
      this.parent.setStackFor(entity, stack);
   }

   @Override
   public final boolean canAccept(ItemStack stack) {
      return this.parent.canAccept(stack);
   }

   @Override
   public final ItemStack getStack() {
      return this.parent.getStack();
   }

   @Override
   public final boolean hasStack() {
      return this.parent.hasStack();
   }

   @Override
   public final void setStack(ItemStack stack) {
      this.parent.setStack(stack);
   }

   @Override
   public final void onSlotChanged() {
      this.parent.onSlotChanged();
   }

   @Override
   public final int getMaxStackSize() {
      return this.parent.getMaxStackSize();
   }

   @Override
   public final ShaderParams getBackgroundIcon() {
      return this.parent.getBackgroundIcon();
   }

   @Override
   public final ItemStack takeStack(int amount) {
      return this.parent.takeStack(amount);
   }

   @Override
   public final boolean isSameSlot(StateSource other, int index) {
      return this.parent.isSameSlot(other, index);
   }
}
