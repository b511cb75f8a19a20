package unnamed;

// maps Kind ordinals to switch case numbers
public final class KindSwitchMap {
    public static int[] kindMapping = new int[Kind.values().length];

    static {
        // Each entry is guarded, so a constant missing at run time leaves its slot 0.
        try {
            kindMapping[Kind.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindMapping[Kind.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindMapping[Kind.TERTIARY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
