package unnamed;

public final class SwitchMap {
    /**
     * Indexed by ordinal; constants not listed stay 0.
     */
    public static int[] switchLookup = new int[Structure.values().length];
    /**
     * OptionButton's case numbers by ComponentKind ordinal. The code does not show which kind has
     * which case, so every slot stays 0 and each kind shows the registry's generic value text.
     */
    public static int[] optionKindOrdinals = new int[ComponentKind.values().length];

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
