package unnamed;

/**
 * Slot view over one index of a container; x and y are only stored here.
 */
public class TileState {
   public int width;
   public int slotIndex;
   public StateSource container;
   private ListType listType;
   public int xPos;
   public int yPos;

   public void onSlotChanged() {
      this.container.tick4();
   }

   public void onCrafting(ItemStack stack, int amount) {
   }

   /**
    * The limit comes from the container rather than from the slot.
    */
   public int getMaxStackSize() {
      return this.container.getMode();
   }

   public boolean canInteract(Entity entity) {
      return true;
   }

   public void setStackFor(Entity entity, ItemStack stack) {
      this.onSlotChanged();
   }

   public ItemStack takeStack(int amount) {
      return this.container.getStateAt(this.slotIndex, amount);
   }

   public void onPickup(ItemStack stack) {
   }

   public boolean canAccept(ItemStack stack) {
      return true;
   }

   public boolean isEnabled() {
      return !false;
   }

   public ShaderParams getBackgroundIcon() {
      return null;
   }

   public TileState(StateSource container, int slotIndex, int x, int y) {
      this.container = container;
      this.slotIndex = slotIndex;
      this.xPos = x;
      this.yPos = y;
   }

   public ItemStack getStack() {
      return this.container.getStateByIndex(this.slotIndex);
   }

   /**
    * Reports the damage increase only for non-null stacks holding the same item; damage 3 to 5
    * calls onCrafting(before, 2).
    */
   public final void onCraftedFrom(ItemStack before, ItemStack after) {
      if(before != null && after != null) {
         Item beforeItem = before.item;
         Item afterItem = after.item;
         int difference = after.damage - before.damage;
         if(beforeItem == afterItem && difference > 0) {
            this.onCrafting(before, difference);
         }
      }

   }

   /**
    * Writes through to the container, then notifies it.
    */
   public void setStack(ItemStack stack) {
      this.container.setState(this.slotIndex, stack);
      this.onSlotChanged();
   }

   public boolean hasStack() {
      return this.getStack() != null;
   }

   /**
    * True only when the container is the same reference and the index matches.
    */
   public boolean isSameSlot(StateSource other, int index) {
      boolean result = true;
      if(other == this.container && index == this.slotIndex) {
         return result;
      } else {
         result = false;
         return result;
      }
   }
}
