/*
 * A Packet2 whose process and both handle overrides are empty, ignoring any buffer or client
 * passed in.
 */
package unnamed;

public class NoOpListener extends Packet2 {
   @Override
   public final void process(ForwardingByteBuf buf) {}

   @Override
   public final void handle(NetworkClient client) {}

   @Override
   public final void handle(ForwardingByteBuf buf) {}
}
