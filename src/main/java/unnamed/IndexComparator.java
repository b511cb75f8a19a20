/*
 * Orders PathNode objects by their position in a given list, scaled by a stored direction factor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

public final class IndexComparator implements Comparator
{
    private int direction;
    private ArrayList order;

    @Override
    public int compare(final Object o, final Object o2) {
        final Double n = (double)this.order.indexOf((PathNode)o);
        final Double n2 = (double)this.order.indexOf((PathNode)o2);
        // indexOf yields -1 for an object not in the list, so with direction 1 such objects sort
        // before listed ones, and direction -1 reverses everything; e.g. indices 3 and 1 give
        // Double.compare = 1, times direction.
        return Double.compare(n, n2) * this.direction;
    }

    public IndexComparator(final SortableEntryList sortableEntryList, final ArrayList order, final int direction) {
        this.order = order;
        this.direction = direction;
    }
}
