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
}
