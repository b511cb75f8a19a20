package unnamed;

public interface PacketVisitor {
    void visit(TagCollection reason);
    void visitEmpty();
    void visitPair(ConnectionState sizeState, ConnectionState loadState);

    default void onDisconnect(TagCollection reason) {
        visit(reason);
    }

    // handlers that ElementVisitor declares, under the type that those packets cast their visitor to
    default void visit(EntryList2 list) {
    }

    default void visit(FloatRecord record) {
    }
}
