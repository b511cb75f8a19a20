/*
 * Packet of two strings: handle(ForwardingByteBuf) writes them in order, and process reads them
 * back in that same order with limits of 52 and 100.
 */
package unnamed;

public class TextPair extends Packet2
{
   public String first;
   public String second;

   public TextPair()
   {
   }

   public TextPair(final String first, final String second)
   {
      this.first = first;
      this.second = second;
   }

   @Override
   public final void handle(final NetworkClient visitor)
   {
      // Dispatches to the static NetworkClient.handle, passing this packet.
      NetworkClient.handle(this);
   }

   @Override
   public final void handle(final ForwardingByteBuf buf) 
   {
      buf.writeString(this.first);
      buf.writeString(this.second);
   }

   @Override
   public final void process(final ForwardingByteBuf buf)
   {
      this.first = buf.readString(52);
      this.second = buf.readString(100);
   }
}
