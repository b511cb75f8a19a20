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
}
