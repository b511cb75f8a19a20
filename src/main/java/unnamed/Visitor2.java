package unnamed;

public interface Visitor2 {
    void visit(Link link);
    void visitEmpty();
    void visitPair(ConnectionState sizeState, ConnectionState loadState);
}
