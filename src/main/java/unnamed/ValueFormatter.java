package unnamed;

/** The label of the highest threshold at or below a value, under the name that the item bar calls. */
public final class ValueFormatter {
    public static String colorFor(java.util.List<ThresholdLabel> labels, int value) {
        return ThresholdLabel.labelFor(labels, value);
    }
}
