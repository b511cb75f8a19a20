package unnamed;

/**
 * Adds handlers for the encryption response and login profile message.
 */
public interface EventHandler2 extends PacketVisitor {
   void handleMessage(EncryptionResponsePacket packet);

   void handleEvent(LoginProfileMessage message);

   // handleEvent, under the name the login profile message calls it by
   default void handleMessage(LoginProfileMessage message) {
      this.handleEvent(message);
   }
}
