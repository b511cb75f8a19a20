/*
 * Stores an Entity and the latest EntryList3 handed to handleThird; lookup and fetchResult return
 * them. The other handle methods ignore their argument.
 */
package unnamed;

public final class PacketHandlerImpl implements PacketHandler3 {
   private Entity entity;
   private SlotContainer3 container;
   private EntryList3 entries;

   @Override
   public final EntryList3 fetchResult() {
      return this.entries;
   }

   @Override
   public final Entity lookup() {
      return this.entity;
   }

   public PacketHandlerImpl(Entity entity) {
      this.entity = entity;
      // A SlotContainer3 is built with this handler, but no reference to it is kept.
      new SlotContainer3(entity, this);
   }

   @Override
   public final void handleThird(EntryList3 entries) {
      // Replaces any earlier list, so fetchResult gives back only the most recent one.
      this.entries = entries;
   }

   @Override
   public final void handleFourth(Entity entity) {
   }

   @Override
   public final void handleSecond(ItemStack stack) {
   }

   @Override
   public final void handleFirst(PageNode node) {
   }
}
