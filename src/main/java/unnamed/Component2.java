/*
 * Abstract base whose subclasses supply the emptiness, validity, description and decoration
 * queries; only the identity comparison is implemented here.
 */
package unnamed;

public abstract class Component2 {
    private WindowCloseHandler3 parentNode;
    private FlockingCreature bounds;
    private ChestMode mask;

    public abstract boolean isEmpty();

    /**
     * True only when other is this exact instance; null or any distinct object, even an equal one,
     * gives false.
     */
    public final boolean isSameAs(Component2 other) {
        if ((other == null) || (this != other))
            return false;
        return true;
    }

    public abstract boolean isValid();

    public abstract String getDescription();

    public abstract String decorate(String text);
}
