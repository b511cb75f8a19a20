/*
 * Packet carrying a single string. process reads it with 52 passed to readString, and handle
 * writes it back. The client handler forwards this packet to NetworkClient's static handler.
 */
package unnamed;

public class StringValue extends Packet2 {

   public String value;

   @Override
   public final void process(ForwardingByteBuf buf) {
      this.value = buf.readString(52);
   }

   @Override
   public final void handle(ForwardingByteBuf buf) {
      buf.writeString(this.value);
   }

   public StringValue(String value) {
      this.value = value;
   }

   public StringValue() {}

   @Override
   public final void handle(NetworkClient client) {
      NetworkClient.handle(this);
   }
}
