package unnamed;

/**
 * Measurable
 *
 * Interface for measurable objects.
 */
public interface Measurable {
    double getWidth();
    double scale(double input);
    String getLabel();
    boolean isVisible();

    // The label and visibility under the names that the items and the attribute registry use.
    default String getAttributeName() {
        return this.getLabel();
    }

    default String getName() {
        return this.getLabel();
    }

    default boolean isEnabled() {
        return this.isVisible();
    }
}
