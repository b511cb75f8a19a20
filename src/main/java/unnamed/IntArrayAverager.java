/*
 * Computes the integer average of an int array.
 */
package unnamed;

public final class IntArrayAverager
{

    /**
     * The sum is divided by the length, truncating toward zero; an empty array returns 0.
     */
    public static int average(int ai[])
    {
        if(ai.length <= 0)
        {
            return 0;
        }
        int j = 0;
        for(int k = 0; k < ai.length; k++)
        {
            j += ai[k];
        }

        return j / ai.length;
    }

    private NeighborCheckFeature helper;
}
