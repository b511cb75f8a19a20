package unnamed;

/**
 * The server's handler for the play packets that a client sends; each packet calls the method for
 * its own type. The subclasses of MultiValueTag reach visit(MultiValueTag).
 */
public interface LayerVisitor extends PacketVisitor {

    void visit(ByteArrayTag packet);

    void visit(BytePairPacket packet);

    void visit(IntNode packet);

    void visit(IntTag packet);

    void visit(IntValueNode packet);

    void visit(LiteralText packet);

    void visit(MultiValueTag packet);

    void visit(PlacedBlock packet);

    void visit(PositionUpdate packet);

    void visit(RecordEntry2 packet);

    void visit(SettingsPacket packet);

    void visit(SignUpdatePacket packet);

    void visit(StateRecord packet);

    void visit(TimedValue packet);

    void visitClickWindow(ClickWindowPacket packet);

    void visitIndexedRef(IndexedRef packet);

    void visitSetSlot(SetSlotPacket packet);

    /**
     * Takes no argument: the packet that calls it carries nothing the handler reads.
     */
    void lookup();
}
