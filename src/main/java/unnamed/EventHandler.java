package unnamed;

public interface EventHandler extends PacketVisitor {
    /**
     * This is the single entity callback that implementations add on top of PacketVisitor.
     */
    void handle(NamedTagEntity entity);

    /**
     * The disconnect, under the name that the handshake handler overrides.
     */
    @Override
    default void visit(TagCollection reason) {
        onPacket(reason);
    }

    default void onPacket(TagCollection reason) {
    }
}
