/*
 * A tile slot that is active only while its FlaggedTag is accessible, and accepts an item only
 * when the parent check, that accessibility and the item filter all pass.
 */
package unnamed;

public final class FilteredSlot extends TileState
{
   private FlaggedTag container;

   @Override
   public final boolean isActive()
   {
      return this.container.isAccessible();
   }

   @Override
   public final boolean canPlaceItem(ItemStack stack)
   {
      // The filter is consulted only after both earlier conditions hold; otherwise the method
      // returns false.
      if (super.canPlaceItem(stack) && this.container.isAccessible())
      {
         final ItemStack copy = stack;
         if (FlaggedTag.isAllowed(stack.item))
         {
            return true;
         }
      }

      return false;
   }

   public FilteredSlot(final HorseContainer unused, final StateSource state, final int x, final int y, final int z, final FlaggedTag tag)
   {
      super(state, x, y, z);
      this.container = tag;
   }
}
