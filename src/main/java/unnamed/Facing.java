package unnamed;

/**
 * The six faces of a block in side order (0 bottom, 1 top, 2 north, 3 south, 4 west, 5 east),
 * with the step of each side on each axis, indexed by side.
 */
public enum Facing
{
    DOWN,
    UP,
    NORTH,
    SOUTH,
    WEST,
    EAST;

    public static final int[] offsetX = { 0, 0, 0, 0, -1, 1 };
    public static final int[] offsetY = { -1, 1, 0, 0, 0, 0 };
    public static final int[] offsetZ = { 0, 0, -1, 1, 0, 0 };
    public static final int[] xOffsets = offsetX;
    public static final int[] yOffsets = offsetY;
    public static final int[] zOffsets = offsetZ;
}
