/*
 * A table of up to 64 colours, each holding an index and an rgb value; every constructor call
 * registers the new colour in BY_ID at its index. The static block fills indices 0 to 35 and
 * leaves slots 36 to 63 null. byId does not read BY_ID: it passes its argument through
 * DyeColorTable.invertMask and picks one of sixteen fixed colours from the result, falling back to
 * MAP_COLOR_0.
 */
package unnamed;

public class MapColor
{
    private static MapColor MAP_COLOR_19;
    public static MapColor MAP_COLOR_11;
    private OperationListener shade;
    private static MapColor MAP_COLOR_27;
    public static MapColor[] BY_ID;
    // the colour the fire block reports; the code gives it no slot
    public static MapColor fire;
    private static MapColor MAP_COLOR_18;
    private static MapColor MAP_COLOR_21;
    public static MapColor MAP_COLOR_13;
    private static MapColor MAP_COLOR_23;
    public static MapColor MAP_COLOR_0;
    public static MapColor MAP_COLOR_30;
    public static MapColor MAP_COLOR_31;
    private static MapColor MAP_COLOR_24;
    private static MapColor MAP_COLOR_22;
    private static MapColor MAP_COLOR_17;
    /**
     * Changing rgb changes the colour seen through BY_ID as well, since the slot holds this same
     * object.
     */
    public int rgb;
    private static MapColor MAP_COLOR_26;
    public static MapColor MAP_COLOR_35;
    public static MapColor MAP_COLOR_5;
    public static MapColor MAP_COLOR_3;
    private static MapColor MAP_COLOR_16;
    public static MapColor MAP_COLOR_6;
    public static MapColor MAP_COLOR_34;
    public static MapColor MAP_COLOR_1;
    private static MapColor MAP_COLOR_25;
    public static MapColor MAP_COLOR_14;
    private static MapColor MAP_COLOR_29;
    public static MapColor MAP_COLOR_9;
    public static MapColor MAP_COLOR_7;
    public static MapColor MAP_COLOR_10;
    public static MapColor MAP_COLOR_33;
    public static MapColor MAP_COLOR_32;
    public static MapColor MAP_COLOR_4;
    public static MapColor MAP_COLOR_12;
    private static MapColor MAP_COLOR_20;
    public static MapColor MAP_COLOR_15;
    public static MapColor MAP_COLOR_2;
    public static MapColor MAP_COLOR_8;
    private static MapColor MAP_COLOR_28;
    /**
     * Reassigning index does not move the object to another BY_ID slot; it stays where the
     * constructor put it.
     */
    public int index;
    private TextEntryScreen renderer;
    static {
        // BY_ID must exist before the first constructor call below, because every constructor
        // writes into it.
        MapColor.BY_ID = new MapColor[64];
        // MAP_COLOR_0 is also what byId returns for any value outside 0 to 15.
        MAP_COLOR_0 = new MapColor(0, 0);
        MAP_COLOR_1 = new MapColor(1, 8368696);
        MAP_COLOR_2 = new MapColor(2, 16247203);
        // Indices 3 and 6 are built with the same rgb value but are separate objects in separate
        // slots.
        MAP_COLOR_3 = new MapColor(3, 10987431);
        MAP_COLOR_4 = new MapColor(4, 16711680);
        MAP_COLOR_5 = new MapColor(5, 10526975);
        MAP_COLOR_6 = new MapColor(6, 10987431);
        MAP_COLOR_7 = new MapColor(7, 31744);
        MAP_COLOR_8 = new MapColor(8, 16777215);
        MAP_COLOR_9 = new MapColor(9, 10791096);
        MAP_COLOR_10 = new MapColor(10, 12020271);
        MAP_COLOR_11 = new MapColor(11, 7368816);
        MAP_COLOR_12 = new MapColor(12, 4210943);
        MAP_COLOR_13 = new MapColor(13, 6837042);
        MAP_COLOR_14 = new MapColor(14, 16776437);
        MAP_COLOR_15 = new MapColor(15, 14188339);
        MAP_COLOR_16 = new MapColor(16, 11685080);
        MAP_COLOR_17 = new MapColor(17, 6724056);
        MAP_COLOR_18 = new MapColor(18, 15066419);
        MAP_COLOR_19 = new MapColor(19, 8375321);
        MAP_COLOR_20 = new MapColor(20, 15892389);
        MAP_COLOR_21 = new MapColor(21, 5000268);
        MAP_COLOR_22 = new MapColor(22, 10066329);
        MAP_COLOR_23 = new MapColor(23, 5013401);
        MAP_COLOR_24 = new MapColor(24, 8339378);
        MAP_COLOR_25 = new MapColor(25, 3361970);
        MAP_COLOR_26 = new MapColor(26, 6704179);
        MAP_COLOR_27 = new MapColor(27, 6717235);
        MAP_COLOR_28 = new MapColor(28, 10040115);
        MAP_COLOR_29 = new MapColor(29, 1644825);
        MAP_COLOR_30 = new MapColor(30, 16445005);
        MAP_COLOR_31 = new MapColor(31, 6085589);
        MAP_COLOR_32 = new MapColor(32, 4882687);
        MAP_COLOR_33 = new MapColor(33, 55610);
        MAP_COLOR_34 = new MapColor(34, 1381407);
        // After this line, BY_ID entries 36 to 63 are still null.
        MAP_COLOR_35 = new MapColor(35, 7340544);
    }
    
    /**
     * The switch result maps in descending order, so 0 gives MAP_COLOR_29 and 4 gives
     * MAP_COLOR_25. Every value outside 0 to 15 returns MAP_COLOR_0.
     */
    public static MapColor byId(final int n) {
        switch (DyeColorTable.invertMask(n)) {
            default: {
                return MapColor.MAP_COLOR_0;
            }
            case 0: {
                return MapColor.MAP_COLOR_29;
            }
            case 1: {
                return MapColor.MAP_COLOR_28;
            }
            case 2: {
                return MapColor.MAP_COLOR_27;
            }
            case 3: {
                return MapColor.MAP_COLOR_26;
            }
            case 4: {
                return MapColor.MAP_COLOR_25;
            }
            case 5: {
                return MapColor.MAP_COLOR_24;
            }
            case 6: {
                return MapColor.MAP_COLOR_23;
            }
            case 7: {
                return MapColor.MAP_COLOR_22;
            }
            case 8: {
                return MapColor.MAP_COLOR_21;
            }
            case 9: {
                return MapColor.MAP_COLOR_20;
            }
            case 10: {
                return MapColor.MAP_COLOR_19;
            }
            case 11: {
                return MapColor.MAP_COLOR_18;
            }
            case 12: {
                return MapColor.MAP_COLOR_17;
            }
            case 13: {
                return MapColor.MAP_COLOR_16;
            }
            case 14: {
                return MapColor.MAP_COLOR_15;
            }
            // Unlike the descending run above, 15 gives MAP_COLOR_8 rather than MAP_COLOR_14.
            case 15: {
                return MapColor.MAP_COLOR_8;
            }
        }
    }
    
    /**
     * An index of 64 or a negative index throws before any field is set, so nothing is registered.
     */
    public MapColor(final int index, final int rgb) {
        if (index < 0 || index > 63) {
            throw new IndexOutOfBoundsException(StringConstants.strings[40]);
        }
        this.index = index;
        this.rgb = rgb;
        // Building a second colour with an index already in use replaces the first in BY_ID, while
        // any static field holding the first keeps it.
        MapColor.BY_ID[index] = this;
    }
}
