/*
 * Builds a lookup that gives each Anchor constant's ordinal a fixed case number from 1 to 10. Each
 * assignment sits in its own try, so a constant absent at run time raises NoSuchFieldError only
 * for itself, leaving that slot 0 while the rest are still filled.
 */
package unnamed;

/**
 * Maps each Anchor constant to the case index used when switching over it.
 */
public final class HitZoneMap {
    /**
     * Sized by the number of constants present, so any ordinal is in range; constants not assigned
     * below keep the default 0.
     */
    public static int[] ordinalMap = new int[Anchor.values().length];

    static {
        try {
            ordinalMap[Anchor.TOP_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[Anchor.TOP_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[Anchor.TOP_CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[Anchor.CENTER_LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[Anchor.CENTER_RIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[Anchor.CENTER.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[Anchor.BOTTOM_LEFT.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        // The bottom-row numbers do not follow statement order: BOTTOM_CENTER_RIGHT gets 8,
        // BOTTOM_CENTER_LEFT 9 and BOTTOM_RIGHT 10.
        try {
            ordinalMap[Anchor.BOTTOM_CENTER_LEFT.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[Anchor.BOTTOM_RIGHT.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[Anchor.BOTTOM_CENTER_RIGHT.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
