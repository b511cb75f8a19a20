/*
 * Builds a static table that gives each listed `FlagKind` constant a fixed number from 1 to 16,
 * indexed by the constant's ordinal. Each assignment sits in its own try with an empty
 * `NoSuchFieldError` catch. If a named constant does not exist at run time, only that slot is
 * skipped and class initialization still finishes. Any slot without an assignment stays 0, which
 * no listed constant uses.
 */
package unnamed;

/**
 * A map from {@link FlagKind} values to numeric indices.
 */
public final class EnumIndexMap {

    private HudElement state;

    private FloatRecord lastState;

    private ForwardingByteBuf pendingState;

    /**
     * The table is sized to the runtime count of `FlagKind` constants, so every ordinal is a valid
     * index.
     */
    public static int[] ordinalIndexMap = new int[FlagKind.values().length];

    static {
        try {
            // `FIRST` gets 1 whatever its ordinal is, so the numbers stay stable even if the enum
            // is reordered.
            ordinalIndexMap[FlagKind.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndexMap[FlagKind.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndexMap[FlagKind.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndexMap[FlagKind.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndexMap[FlagKind.FIFTH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndexMap[FlagKind.SIXTH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndexMap[FlagKind.SEVENTH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndexMap[FlagKind.EIGHTH.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndexMap[FlagKind.NINTH.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndexMap[FlagKind.TENTH.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndexMap[FlagKind.ELEVENTH.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndexMap[FlagKind.TWELFTH.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndexMap[FlagKind.THIRTEENTH.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndexMap[FlagKind.FOURTEENTH.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndexMap[FlagKind.FIFTEENTH.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalIndexMap[FlagKind.SIXTEENTH.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
    }
}
