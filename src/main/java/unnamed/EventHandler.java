package unnamed;

public interface EventHandler extends PacketVisitor {
    /**
     * This is the single entity callback that implementations add on top of PacketVisitor.
     */
    void handle(NamedTagEntity entity);
}
