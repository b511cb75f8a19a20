package unnamed;

public final class SwitchMap {
    /**
     * Indexed by ordinal; constants not listed stay 0.
     */
    public static int[] switchLookup = new int[Structure.values().length];

    static {
        try {
            switchLookup[Structure.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            switchLookup[Structure.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
