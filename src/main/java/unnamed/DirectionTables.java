/*
 * Static lookup tables for four horizontal directions, indexed 0 to 3, with dx and dz giving unit
 * steps, for example index 1 steps dz = -1.
 */
package unnamed;

public final class DirectionTables
{

    public static int dz[];
    public static int dx[] = 
    {
        1, 0, -1, 0
    };
    public static String labels[] = {
        LangStrings.strings[756], LangStrings.strings[757], LangStrings.strings[755], LangStrings.strings[758]
    };
    private MapData position;
    private SteeringPlayer cursor;
    public static int sideByFacing[] = {
        3, 4, 2, 5
    };
    /**
     * Maps a six-side index to a direction and is the inverse of sideByFacing, so side 4 gives 1
     * and back; sides 0 and 1 give -1.
     */
    public static int rotationIndex[] = {
        -1, -1, 2, 0, 1, 3
    };
    /**
     * The entries are (i+2), (i+1) and (i+3) modulo 4.
     */
    public static int opposite[] = {
        2, 3, 0, 1
    };
    public static int counterClockwise[] = {
        1, 2, 3, 0
    };
    public static int clockwise[] = {
        3, 0, 1, 2
    };
    public static int swapPairs[][] = {
        {
            1, 0, 3, 2, 5, 4
        }, {
            1, 0, 5, 4, 2, 3
        }, {
            1, 0, 2, 3, 4, 5
        }, {
            1, 0, 4, 5, 3, 2
        }
    };

    static 
    {
        dz = (new int[]
        {
            0, -1, 0, 1
        });
    }

    // Picks the direction index of the axis with the larger magnitude
    public static int dominantDirection(double i, double j)
    {
        // Magnitudes are compared as floats, and a tie falls to the j axis. For (-3, 1) the i axis
        // wins and the result is 3.
        if (MathHelper2.absFloat((float)i) > MathHelper2.absFloat((float)j))
        {
            if (i > 0.0D)
            {
                return 1;
            } else
            {
                return 3;
            }
        }
        if (j > 0.0D)
        {
            return 2;
        } else
        {
            return 0;
        }
    }
}
