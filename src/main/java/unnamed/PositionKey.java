/*
 * A value key for a block at a position in a dimension, with its metadata. equals compares the
 * five ints by value and the block by reference. hashCode folds in the block's identity hash, so
 * equal keys always hash alike whatever Block's own equals does.
 */
package unnamed;

public final class PositionKey
{
    public int dimension;
    public int x;
    public int y;
    public int z;
    public int metadata;

    public Block block;

    /**
     * The parameters put block before z, so callers must pass arguments in that order.
     */
    public PositionKey(int dimension, int x, int y, Block block, int z, int metadata)
    {
        this.dimension = dimension;
        this.x = x;
        this.y = y;
        this.z = z;
        this.metadata = metadata;
        this.block = block;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(!(obj instanceof PositionKey))
        {
            return false;
        }

        PositionKey other = (PositionKey)obj;

        if(dimension == other.dimension && x == other.x && y == other.y && z == other.z && metadata == other.metadata && block ==  other.block)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        int result = dimension;
        // The usual multiply-by-31 chain, wrapping silently on overflow; e.g. dimension 0, x 1, y
        // 2 gives 0*31+1 = 1, then 1*31+2 = 33.
        result = 31 * result + x;
        result = 31 * result + y;
        result = 31 * result + z;
        result = 31 * result + metadata;
        // Uses the identity hash rather than block.hashCode() so that it agrees with the == test
        // in equals.
        result = 31 * result + System.identityHashCode(block);
        return result;
    }

    @Override
    public final String toString()
    {
        return StringTable6.strings[918]  + dimension + LiteralStrings.strings[444]  + x + LiteralStrings.strings[444]  + y + StringTable6.strings[919]  + z + LiteralStrings.strings[444]  + metadata + LiteralStrings.strings[444]  + block;
    }
}
