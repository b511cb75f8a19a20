package unnamed;

/**
 * Maps each Direction to the case index of LightCache's side switch, the case that gives the same
 * direction back, so the side section lies on the side the light source is nearer to.
 */
public final class ActionSwitchMap2 {
    public static int[] ordinalMap = new int[Direction.values().length];

    static {
        ordinalMap[Direction.UP.ordinal()] = 1;
        ordinalMap[Direction.DOWN.ordinal()] = 2;
        ordinalMap[Direction.SOUTH.ordinal()] = 3;
        ordinalMap[Direction.NORTH.ordinal()] = 4;
        ordinalMap[Direction.WEST.ordinal()] = 5;
        ordinalMap[Direction.EAST.ordinal()] = 6;
    }
}
