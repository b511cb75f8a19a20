/*
 * Pairs an index with an optional int array and prints both through toString.
 */
package unnamed;

public final class IndexedValues
{

    public int index;
    public int values[];
    private ReferenceIndex tag;
    private RenderChunk cursorMode;
    private ScreenDrawer extra;

    public IndexedValues(int i, int j)
    {
        index = -1;
        values = null;
        index = i;
        // Only a value from 0 to 15 is stored, as a one-element array; 16 or -1 leaves values
        // null.
        if (j >= 0 && j <= 15)
        {
            values = (new int[]
            {
                j
            });
        }
    }

    public IndexedValues(int i)
    {
        index = -1;
        values = null;
        index = i;
    }

    public IndexedValues(int i, int ai[])
    {
        index = -1;
        values = null;
        index = i;
        // The array reference is stored as given.
        values = ai;
    }

    @Override
    public final String toString()
    {
        return LiteralStrings.strings[139] + index + LiteralStrings.strings[90] + DisplayConfig.formatArray(values);
    }
}
