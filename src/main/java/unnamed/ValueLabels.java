package unnamed;

/** The sample value that the profile screen measures its separator column by; the code gives no sample. */
public final class ValueLabels {
    public static String sample = "";

    public static String getSample() {
        return sample;
    }
}
