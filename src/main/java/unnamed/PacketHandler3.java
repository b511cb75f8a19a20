package unnamed;

/**
 * Receives packets, stacks, lists and targets; hands back a target or list.
 */
public interface PacketHandler3 {
   void handleFirst(Packet packet);

   void handleSecond(ItemStack stack);

   HandlerTarget lookup();

   void handleThird(PacketList list);

   void handleFourth(HandlerTarget target);

   PacketList fetchResult();
}
