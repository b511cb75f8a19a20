package unnamed;

import java.util.HashMap;

/**
 * Hash map that the font renderer's string cache (ItemHolder2) extends: its callers only get, put
 * and clear entries.
 */
public class BlockDamage extends HashMap {
    /** The entry count that MapValuesView's size reads; kept by put, remove and clear. */
    public int entryCount;

    @Override
    public Object put(Object key, Object value) {
        Object previous = super.put(key, value);
        this.entryCount = this.size();
        return previous;
    }

    @Override
    public Object remove(Object key) {
        Object previous = super.remove(key);
        this.entryCount = this.size();
        return previous;
    }

    @Override
    public void clear() {
        super.clear();
        this.entryCount = 0;
    }
}
