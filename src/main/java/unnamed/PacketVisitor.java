package unnamed;

public interface PacketVisitor {
    void visit(Link link);
    void visitEmpty();
    void visitPair(ConnectionState sizeState, ConnectionState loadState);
}
