package unnamed;

/**
 * Handles the packets that a player's client sends to the server: LayerVisitor's, and those whose
 * packet class is not yet joined.
 */
public interface PacketListener extends LayerVisitor {
    void handleTabComplete(TabCompletePacket packet);
    void handlePlayerAbilities(AbilitiesPacket packet);
    void handleClientStatus(ClientStatusPacket packet);
}
