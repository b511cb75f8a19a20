/*
 * Keeps a two-way mapping: a list indexed by number, with gaps padded by nulls, and an identity
 * map from each object back to its number; iteration skips the gaps.
 */
package unnamed;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

/**
 * A registry that associates objects with integer indices, with lookup by identity and by index.
 */
public final class ObjectIndexRegistry implements EntryIterable {
    public List objects = Lists.newArrayList();
    public IdentityHashMap indexByObject = new IdentityHashMap<>(512);

    public final void register(int index, Object entry) {
        this.indexByObject.put(entry, index);
        // Grows the list with nulls until index is a valid slot, so index 3 on an empty list adds
        // four nulls before set fills slot 3.
        while (this.objects.size() <= index) {
            this.objects.add(null);
        }
        this.objects.set(index, entry);
    }

    public final int indexOf(Object entry) {
        // The map compares keys by ==, so an equal but distinct object is not found and gives -1.
        final Integer index = (Integer) this.indexByObject.get(entry);
        return index == null ? -1 : index;
    }

    public final Object getAt(int index) {
        return index >= 0 && index < this.objects.size() ? this.objects.get(index) : null;
    }

    public final Iterator iterator() {
        return Iterators.filter(this.objects.iterator(), Predicates.notNull());
    }
}
