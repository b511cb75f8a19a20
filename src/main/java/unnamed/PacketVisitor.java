package unnamed;

public interface PacketVisitor {
    void visit(TagCollection reason);
    void visitEmpty();
    void visitPair(ConnectionState sizeState, ConnectionState loadState);

    default void onDisconnect(TagCollection reason) {
        visit(reason);
    }
}
