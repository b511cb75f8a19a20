/*
 * Builds, when called, a text list of the length of each row of a two-dimensional int array, with
 * a separator string between entries and a fixed marker string in place of any null row.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ArrayDimensionsCallable implements Callable
{
    private int[][] dimensions;

    public ArrayDimensionsCallable(final TextureSprite texture, final int[][] dims)
    {
        this.dimensions = dims;
    }

    @Override
    public final Object call()
    {
        final StringBuilder buffer = new StringBuilder();
        for (final int[] row : this.dimensions)
        {
            // The separator goes only between entries, so rows of lengths 3, null and 0 give "3",
            // separator, marker, separator, "0".
            if (buffer.length() > 0)
            {
                buffer.append(LiteralStrings.strings[310]);
            }

            buffer.append((row == null) ? LiteralStrings.strings[887] : row.length);
        }
        return buffer.toString();
    }
}
