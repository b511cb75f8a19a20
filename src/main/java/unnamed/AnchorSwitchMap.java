package unnamed;

/**
 * Maps each Anchor constant to the case index of LayoutElement's position switches: the left
 * column top to bottom, then the middle column, then the right column.
 */
public final class AnchorSwitchMap {
    /**
     * Indexed by ordinal; NONE keeps 0 and matches no case, which leaves the position at 0,0.
     */
    public static int[] ordinalMap = new int[Anchor.values().length];

    static {
        ordinalMap[Anchor.TOP_LEFT.ordinal()] = 1;
        ordinalMap[Anchor.CENTER_LEFT.ordinal()] = 2;
        ordinalMap[Anchor.BOTTOM_LEFT.ordinal()] = 3;
        ordinalMap[Anchor.TOP_CENTER.ordinal()] = 4;
        ordinalMap[Anchor.CENTER.ordinal()] = 5;
        ordinalMap[Anchor.BOTTOM_CENTER_LEFT.ordinal()] = 6;
        ordinalMap[Anchor.BOTTOM_CENTER_RIGHT.ordinal()] = 7;
        ordinalMap[Anchor.TOP_RIGHT.ordinal()] = 8;
        ordinalMap[Anchor.CENTER_RIGHT.ordinal()] = 9;
        ordinalMap[Anchor.BOTTOM_RIGHT.ordinal()] = 10;
    }
}
