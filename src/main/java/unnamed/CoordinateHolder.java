package unnamed;

/**
 * One frame of an animated texture: x is the index of the picture shown, y counts the ticks spent
 * on the frame so far and z is how many ticks it lasts.
 */
public class CoordinateHolder
{
    public int x;
    public int y;
    public int z;

    public CoordinateHolder(int x, int z)
    {
        this.x = x;
        this.z = z;
    }
}
