/*
 * Copies elements from an iterator into an array from index 0 until the array is full or the
 * iterator runs out, and returns how many were stored.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorArrayFiller
{

    public static EmptyListIterator factory = new EmptyListIterator();
    private OutlineRenderer buffer;

    public static int fillArray(Iterator iterator, Object array[])
    {
        int i = 0;
        int j = array.length;
        if (j < 0)
        {
            throw new IllegalArgumentException(StringConstants3.stringTable[1014] + j + LiteralStrings.strings[66]);
        }
        if (i + j > array.length)
        {
            throw new IllegalArgumentException();
        }
        int k = j;
        do
        {
            if (k-- == 0 || !iterator.hasNext())
            {
                break;
            }
            array[i++] = iterator.next();
        } while (true);
        // k drops once more on the pass that ends the loop, hence the extra minus one: length 3
        // with 2 elements leaves k at 0 and returns 3-0-1=2, while 5 elements leave k at -1 and
        // return 3.
        return j - k - 1;
    }
}
