package unnamed;

public final class MathHelper extends MathHelper2 // callers also reach the game math through this name
{
    private static int GOLDEN_INT_INVERSE = 340573321;
    private static long GOLDEN_LONG_INVERSE = -1018231460777725123L;
    private static long GOLDEN_LONG = -7046029254386353131L;
    private static int GOLDEN_INT = -1640531527;
    
    private static Object lock;

    static
    {
        new Object();
    }
    
    // Multiplies by the golden-ratio constant and folds the high bits into the low ones
    public static int mix(int value)
    {
        int h = value * -1640531527;
        return h ^ h >>> 16;
    }
    
    
    
    // Smallest power of two that is not below the argument
    public static long nextPowerOfTwo(long value)
    {
        // Zero maps to 1. For nonzero input, 5 becomes 4, smears to 7, then returns 8. An exact
        // power such as 8 stays 8.
        if (value == 0L)
        {
            return 1L;
        }
        else
        {
            value--;
            value |= value >> 1;
            value |= value >> 2;
            value |= value >> 4;
            value |= value >> 8;
            value |= value >> 16;
            value |= value >> 32;
            return value + 1L;
        }
    }
    
    public static int maxFill(int size, float loadFactor)
    {
        // The cap at size-1 keeps at least one slot free. Size 16 at 0.75 gives 12; at 1.0 it
        // gives 15.
        return Math.min((int)Math.ceil(size * loadFactor), size - 1);
    }
    
    public static int arraySize(int expected, float loadFactor)
    {
        // Expected 10 at 0.75 gives ceil(13.33)=14, then 16. The result is never below 2, and
        // anything over 2^30 throws.
        long l = Math.max(2L, nextPowerOfTwo((long)Math.ceil(expected / loadFactor)));
        if (l > 0x40000000L)
        {
            throw new IllegalArgumentException((new StringBuilder()).append(StringConstants2.strings[144]).append(expected).append(StringConstants2.strings[145]).append(loadFactor).append(LiteralStrings.strings[56]).toString());
        }
        else
        {
            return (int)l;
        }
    }
    

    /** The index wrapped into 0..length-1, so -1 gives the last slot of a ring. */
    public static int clampIndex(int index, int length)
    {
        return (index % length + length) % length;
    }
}
