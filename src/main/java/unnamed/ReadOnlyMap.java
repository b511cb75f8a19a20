package unnamed;

import java.util.Map;

/**
 * Base of the maps whose views come from getEntries(), getKeyView() and getValues(). It does not
 * store anything itself, so put and remove are left to the subclass that does.
 */
public abstract class ReadOnlyMap implements Map {

    public abstract ObjectSet getEntries();

    public abstract ObjectSet getEntryView();

    public abstract ObjectSet getKeyView();

    public abstract NodeCollection getValues();

    @Override
    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException();
    }
}
