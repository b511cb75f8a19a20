/*
 * Packet visitor adding callbacks for block updates, ticks and entity events.
 */
package unnamed;

public interface ListenerCallbacks extends PacketVisitor {

    void onBlockUpdate(ShortTag packet);

    void onTick();

    void onEntityEvent(EncryptionHandshakePacket packet);
}
