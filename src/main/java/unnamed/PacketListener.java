package unnamed;

/**
 * Handles the packets that a player's client sends to the server.
 */
public interface PacketListener extends PacketVisitor {
    void handleTabComplete(TabCompletePacket packet);
    void handleCloseWindow();
    void handleKeepAlive(KeepAliveResponsePacket packet);
    void handleWindowClick(ClickWindowPacket packet);
    void handlePlayerDigging(PlayerDiggingPacket packet);
    void handleUseEntity(UseEntityPacket packet);
    void handleCustomPayload(CustomPayloadPacket packet);
    void handleUpdateSign(UpdateSignPacket packet);
    void handleConfirmTransaction(TransactionResponsePacket packet);
    void handleEnchantItem(EnchantItemPacket packet);
    void handlePlayerMovement(MultiValueTag packet);
    void handleAnimation(AnimationPacket packet);
    void handleCreativeInventoryAction(CreativeInventoryPacket packet);
    void handleChat(LiteralText packet);
    void handleClientSettings(ClientSettingsPacket packet);
    void handleBlockPlacement(BlockPlacementPacket packet);
    void handleHeldItemChange(HeldItemChangePacket packet);
    void handleInput(InputPacket packet);
    void handlePlayerAbilities(AbilitiesPacket packet);
    void handleEntityAction(IntTag packet);
    void handleClientStatus(ClientStatusPacket packet);
}
