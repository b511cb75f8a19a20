package unnamed;

/**
 * A trading partner: it is told of each trade made and of the stack on offer, and it holds its
 * customer and its list of trades.
 */
public interface PacketHandler3 {
   void handleFirst(PageNode recipe);

   void handleSecond(ItemStack stack);

   Entity lookup();

   void handleThird(EntryList3 list);

   void handleFourth(Entity target);

   EntryList3 fetchResult();

   // The trading partner under the names that InventoryContainer5 uses: who it is, and setting it
   // when the screen closes.
   default Entity getSlotStack() {
      return this.lookup();
   }

   default void clearDragItem(AbstractLivingEntity partner) {
      this.handleFourth(partner);
   }

   // the list of trades under the names that the server player reads and the villager overrides
   default EntryList3 getRecipes() {
      return this.fetchResult();
   }

   default EntryList3 getEntryList() {
      return this.fetchResult();
   }
}
