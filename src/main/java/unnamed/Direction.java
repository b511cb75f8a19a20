package unnamed;

/**
 * The six faces of a block, in side order: 0 bottom, 1 top, 2 north (-z), 3 south (+z),
 * 4 west (-x), 5 east (+x), with the step that each one points.
 */
public enum Direction
{
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0);

    public final int offsetX;
    public final int offsetY;
    public final int offsetZ;
    // the same steps, under the names that the dispense behaviour reads
    public final int x, y, z;

    private Direction(int offsetX, int offsetY, int offsetZ)
    {
        this.offsetX = this.x = offsetX;
        this.offsetY = this.y = offsetY;
        this.offsetZ = this.z = offsetZ;
    }

    /**
     * The face with the given side index; an index past the last wraps around.
     */
    public static Direction fromIndex(int index)
    {
        return values()[index % values().length];
    }
}
