package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Numbers for a presence message, built by chained add calls; MatchOptions sends it as a JSON
 * array.
 */
public final class IntList implements Iterable<Integer> {
    private final List<Integer> values = new ArrayList<Integer>();

    public IntList add(int value) {
        this.values.add(value);
        return this;
    }

    @Override
    public Iterator<Integer> iterator() {
        return this.values.iterator();
    }
}
