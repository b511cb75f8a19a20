/*
 * Slot-like tile state that accepts only wooden or iron door stacks; visiting with a non-empty
 * wooden door stack adds one to the owner's DOOR_TAKEN stat before the base handling.
 */
package unnamed;

public final class DoorPathNode extends TileState {
   private PlaceholderResult nodeSet;
   private Entity owner;

   @Override
   public final void onVisit(Entity entity, ItemStack stack) {
      // Iron doors pass canEnter but add no stat.
      if (stack.item == GameItems.WOODEN_DOOR && stack.stackSize > 0) {
         this.owner.addStat(Stats.DOOR_TAKEN, 1);
      }

      super.onVisit(entity, stack);
   }

   @Override
   public final int priority() {
      return 1;
   }

   public DoorPathNode(Entity owner, StateSource container, int slotIndex, int x, int y) {
      super(container, slotIndex, x, y);
      this.owner = owner;
   }

   public static boolean isDoorNode(ItemStack stack) {
      return stack != null && (stack.item == GameItems.WOODEN_DOOR || stack.item == GameItems.IRON_DOOR);
   }

   @Override
   public final boolean canEnter(ItemStack stack) {
      return isDoorNode(stack);
   }
}
