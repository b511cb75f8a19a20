/*
 * Wraps an ArrayList that may hold nulls and keeps a running count of non-null elements, which
 * each mutator updates. compact uses that count with a size threshold and a load factor to squeeze
 * the nulls out in place. Writes made straight to the public backing list bypass the count.
 */
package unnamed;

import java.util.ArrayList;

public final class SparseList {
    private DualReferenceHolder helperSlot;
    private int threshold;
    private int nonNullCount;
    private ChangelogGui changelog;
    public ArrayList backing;
    private float loadFactor;

    public SparseList() {
        this(10, 0.75F);
    }

    public SparseList(int capacity) {
        this(capacity, 0.75F);
    }

    /**
     * Fields get placeholder values first and are then overwritten; capacity serves both as the
     * initial ArrayList capacity and as the size threshold for compact.
     */
    public SparseList(int capacity, float loadFactor) {
        this.threshold = 0;
        this.loadFactor = 1.0F;
        this.nonNullCount = 0;
        this.backing = null;
        this.backing = new ArrayList(capacity);
        this.threshold = capacity;
        this.loadFactor = loadFactor;
    }

    public final boolean contains(Object element) {
        return this.backing.contains(element);
    }

    public final Object get(int index) {
        return this.backing.get(index);
    }

    public final Object set(int index, Object element) {
        Object previous = this.backing.set(index, element);
        // The count changes only when null is replaced by non-null or the reverse; swapping one
        // non-null for another leaves it unchanged.
        if (element != previous) {
            if (previous == null) {
                ++this.nonNullCount;
            }

            if (element == null) {
                --this.nonNullCount;
            }
        }

        return previous;
    }

    public final boolean add(Object element) {
        if (element != null) {
            ++this.nonNullCount;
        }

        return this.backing.add(element);
    }

    public final void clear() {
        this.backing.clear();
        this.nonNullCount = 0;
    }

    public final Object remove(int index) {
        Object removed = this.backing.remove(index);
        if (removed != null) {
            --this.nonNullCount;
        }

        return removed;
    }

    public final int size() {
        return this.backing.size();
    }

    // Drops null slots once the list is larger than the threshold and sparse enough.
    public final void compact() {
        // An empty list with no non-null elements is just cleared.
        if (this.nonNullCount <= 0 && this.backing.size() <= 0) {
            this.clear();
        } else {
            if (this.backing.size() > this.threshold) {
                // Example: with threshold 10 and load factor 0.75, 12 slots with 6 non-null give
                // 0.5, so compaction runs; 12 slots with 10 non-null give about 0.83, and the list
                // is left as is.
                float ratio = (float)this.nonNullCount / (float)this.backing.size();
                if (ratio <= this.loadFactor) {
                    int writeIndex = 0;

                    Object element;
                    int index;
                    // Moves each non-null element down to writeIndex, keeping relative order;
                    // afterwards writeIndex equals the number of non-null elements.
                    for(index = 0; index < this.backing.size(); ++index) {
                        element = this.backing.get(index);
                        if (element != null) {
                            if (index != writeIndex) {
                                this.backing.set(writeIndex, element);
                            }

                            ++writeIndex;
                        }
                    }

                    // Past writeIndex only nulls or elements already copied lower remain; removing
                    // them from the end avoids shifting, and nonNullCount already equals the
                    // number kept.
                    for(index = this.backing.size() - 1; index >= writeIndex; --index) {
                        this.backing.remove(index);
                    }
                }
            }

        }
    }
}
