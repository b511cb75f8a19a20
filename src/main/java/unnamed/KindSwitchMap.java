/*
 * Builds a lookup table from Kind ordinals to the labels 1 through 14, which a switch can then
 * branch on. The static initializer fills one slot for each constant. Each store sits in its own
 * try block, so if a Kind constant is missing at run time, only its slot stays at 0 and class
 * loading does not fail.
 */
package unnamed;

public final class KindSwitchMap {
    // maps Kind ordinals to switch case labels
    private static int[] kindOrdinalMap = new int[Kind.values().length];
    private Holder holder;

    static {
        try {
            // Because the labels are fixed here, reordering Kind changes the ordinals but not the
            // labels they map to.
            kindOrdinalMap[Kind.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinalMap[Kind.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinalMap[Kind.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinalMap[Kind.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinalMap[Kind.FIFTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinalMap[Kind.SIXTH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinalMap[Kind.SEVENTH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinalMap[Kind.EIGHTH.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinalMap[Kind.NINTH.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinalMap[Kind.TENTH.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinalMap[Kind.ELEVENTH.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinalMap[Kind.TWELFTH.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinalMap[Kind.THIRTEENTH.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            kindOrdinalMap[Kind.FOURTEENTH.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
    }
}
