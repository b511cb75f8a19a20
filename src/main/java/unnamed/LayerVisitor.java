package unnamed;

/**
 * The handler that the play packets below are handed to; each packet calls the method for its
 * own type.
 */
public interface LayerVisitor extends PacketHandler {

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

    void visit(RectangleRecord packet);

    void visit(SettingsPacket packet);

    void visit(SignUpdatePacket packet);

    void visit(StatePacket packet);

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
