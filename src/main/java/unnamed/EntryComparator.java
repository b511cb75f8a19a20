/*
 * Orders NamedValue5 entries by ascending priority; the registry argument is not kept.
 */
package unnamed;

import java.util.Comparator;

public final class EntryComparator implements Comparator {

    public EntryComparator(EntryRegistry registry) {
    }

    @Override
    public final int compare(Object first, Object second) {
        NamedValue5 firstValue = (NamedValue5) first;
        NamedValue5 secondValue = (NamedValue5) second;
        // For example, priorities 2 and 5 give 2 - 5 = -3, so the entry with priority 2 sorts
        // first.
        return firstValue.priority - secondValue.priority;
    }
}
