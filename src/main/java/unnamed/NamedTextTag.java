/*
 * The packet's writer sends name then value, and process reads them back in that same order, so
 * the two methods must stay matched.
 */
package unnamed;

public class NamedTextTag extends Packet2 {
   public String value;
   public String name;

   @Override
   public final void handle(ForwardingByteBuf buf) {
      buf.writeString(this.name);
      buf.writeString(this.value);
   }

   public NamedTextTag() {
   }

   @Override
   public final void process(ForwardingByteBuf buf) {
      // The limits passed to readString differ: 52 for name, 32 for value.
      this.name = buf.readString(52);
      this.value = buf.readString(32);
   }

   public NamedTextTag(String name, String value) {
      this.name = name;
      this.value = value;
   }

   @Override
   public final void handle(NetworkClient client) {
      // The client argument is not used; the packet goes through the static sendPacket.
      NetworkClient.sendPacket(this, false);
   }
}
