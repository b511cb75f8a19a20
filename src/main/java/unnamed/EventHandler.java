package unnamed;

public interface EventHandler extends Visitor2 {
    /**
     * This is the single entity callback that implementations add on top of Visitor2.
     */
    void handle(NamedTagEntity entity);
}
