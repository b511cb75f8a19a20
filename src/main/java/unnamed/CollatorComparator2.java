/*
 * Orders PathNode objects by their name using the given Collator, then multiplies the result by
 * sign, so a caller passing -1 gets the reverse order.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;

public final class CollatorComparator2 implements Comparator {
    private Collator collator;
    private int sign;

    public CollatorComparator2(SortableEntryList list, Collator collator, int sign) {
        this.collator = collator;
        this.sign = sign;
    }

    @Override
    public final int compare(Object first, Object second) {
        return this.collator.compare(((PathNode)first).name, ((PathNode)second).name) * this.sign;
    }
}
