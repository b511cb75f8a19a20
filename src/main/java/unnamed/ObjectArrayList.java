/*
 * Growable list of objects backed by an array. Only indices [0, size) hold live elements; removals
 * and clear set the vacated slots to null so they hold no references. add and insert grow the
 * array through ensureCapacity, which roughly doubles it. Iteration goes through
 * ObjectArrayListIterator, starting at a checked position. clone gives a new list whose capacity
 * is exactly the current size.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ObjectArrayList extends RenderState3 implements Serializable, Cloneable, RandomAccess {
    /**
     * The array length is the capacity and can exceed size. Being transient, it is not written by
     * default serialization.
     */
    public transient Object[] elements;
    private boolean wrapped;
    public int size;

    @Override
    public final void removeRange(int n, int n2) {
        int n3 = this.size;
        if (n < 0) {
            throw new ArrayIndexOutOfBoundsException(LiteralStrings.strings[65] + n + LiteralStrings.strings[66]);
        } else if (n > n2) {
            throw new IllegalArgumentException(LiteralStrings.strings[65] + n + LiteralStrings.strings[67] + n2 + LiteralStrings.strings[56]);
        } else if (n2 > n3) {
            throw new ArrayIndexOutOfBoundsException(LiteralStrings.strings[68] + n2 + LiteralStrings.strings[69] + n3 + LiteralStrings.strings[56]);
        } else {
            Object[] objectArray = this.elements;
            System.arraycopy(objectArray, n2, objectArray, n, this.size - n2);
            this.size -= n2 - n;
            int n4 = n2 - n;
            while (n4-- != 0) {
                this.elements[this.size + n4] = null;
            }
        }
    }

    @Override
    public final boolean removeElement(Object obj) {
        // Removes only the first element that is equal (or null-equal) to obj, and reports whether
        // one was found.
        int indexOf = this.indexOf(obj);
        if (indexOf == -1) {
            return false;
        }
        this.remove(indexOf);
        return true;
    }

    @Override
    public final int indexOf(Object obj) {
        for (int i = 0; i < this.size; i++) {
            if (obj == null ? this.elements[i] == null : obj.equals(this.elements[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Compacts in place. The write index n never passes the read index i, so no element is
     * overwritten before it is read. Slots from n to the old size are nulled. Returns true only if
     * at least one element was dropped.
     */
    @Override
    public final boolean removeAll(Collection collection) {
        boolean z;
        Object[] objectArray = this.elements;
        int n = 0;
        for (int i = 0; i < this.size; i++) {
            if (!collection.contains(objectArray[i])) {
                objectArray[n++] = objectArray[i];
            }
        }
        Arrays.fill(objectArray, n, this.size, null);
        if (this.size != n) {
            z = true;
        } else {
            z = false;
        }
        this.size = n;
        if (z) {
            return true;
        }
        return false;
    }

    @Override
    public final Object clone() {
        ObjectArrayList objectArray = this;
        // The clone's capacity equals size. When an empty list is cloned, its array has length 0.
        // Its first add then grows it to length max(0 * 2, 1) = 1.
        ObjectArrayList cloned = new ObjectArrayList(objectArray.size);
        System.arraycopy(objectArray.elements, 0, cloned.elements, 0, objectArray.size);
        cloned.size = objectArray.size;
        return cloned;
    }

    @Override
    public final SelectableListIterator indexedIterator(int n) {
        this.checkPositionIndex(n);
        return new ObjectArrayListIterator(this, n);
    }

    @Override
    public final boolean isEmpty() {
        if (this.size == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean remove(Object obj) {
        return this.removeElement(obj);
    }

    public ObjectArrayList() {
        this(16);
    }

    @Override
    public final Object set(int n, Object obj) {
        if (n >= this.size) {
            throw new IndexOutOfBoundsException(LangStrings.strings[380] + n + LangStrings.strings[382] + this.size + LiteralStrings.strings[56]);
        }
        Object previous = this.elements[n];
        this.elements[n] = obj;
        return previous;
    }

    @Override
    public final Object remove(int n) {
        if (n >= this.size) {
            throw new IndexOutOfBoundsException(LangStrings.strings[380] + n + LangStrings.strings[382] + this.size + LiteralStrings.strings[56]);
        }
        Object obj = this.elements[n];
        // Decrementing first makes size the index of the last live element. Elements are shifted
        // only when a middle element is removed, and the slot that becomes free is nulled in both
        // cases.
        --this.size;
        if (n != this.size) {
            System.arraycopy(this.elements, n + 1, this.elements, n, this.size - n);
        }
        this.elements[this.size] = null;
        return obj;
    }

    private void ensureCapacity(int n) {
        if (n > this.elements.length) {
            // Doubling is done in long, so a large length cannot overflow int. The result is
            // capped at 2147483639 but never falls below n. For example, length 16 needing 17
            // grows to 32. Only the live elements are copied.
            Object[] objectArray = new Object[(int) Math.max(Math.min((long) this.elements.length * 2L, 2147483639L), n)];
            System.arraycopy(this.elements, 0, objectArray, 0, this.size);
            this.elements = objectArray;
        }
    }

    @Override
    public final Object get(int n) {
        // Only the upper bound is checked here. A negative n fails at the array access with
        // ArrayIndexOutOfBoundsException.
        if (n >= this.size) {
            throw new IndexOutOfBoundsException(LangStrings.strings[380] + n + LangStrings.strings[382] + this.size + LiteralStrings.strings[56]);
        }
        return this.elements[n];
    }

    @Override
    public final void clear() {
        // Nulls only the live slots. The array keeps its capacity for reuse.
        Arrays.fill(this.elements, 0, this.size, null);
        this.size = 0;
    }

    @Override
    public final boolean equalObjects(Object o, Object o2) {
        // Null-safe equality: two nulls are equal, and a null is not equal to a non-null.
        if (o == null) {
            if (o2 == null) {
                return true;
            }
            return false;
        }
        return o.equals(o2);
    }

    @Override
    public final void add(int n, Object obj) {
        this.checkPositionIndex(n);
        // Capacity is ensured before the shift, so index size is writable. The elements from n
        // onward then move one slot right to open index n.
        this.ensureCapacity(this.size + 1);
        if (n != this.size) {
            Object[] objectArray = this.elements;
            System.arraycopy(objectArray, n, objectArray, n + 1, this.size - n);
        }
        this.elements[n] = obj;
        ++this.size;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ListIterator listIterator(int n) {
        return this.indexedIterator(n);
    }

    public ObjectArrayList(int n) {
        // n sets the initial capacity, and the no-argument constructor uses 16. A capacity of 0 is
        // allowed because ensureCapacity always grows to at least the needed size.
        if (n < 0) {
            throw new IllegalArgumentException(StringConstants3.stringTable[769] + n + LiteralStrings.strings[66]);
        }
        this.elements = new Object[n];
        this.wrapped = false;
    }

    @Override
    public final boolean add(Object obj) {
        this.ensureCapacity(this.size + 1);
        this.elements[this.size++] = obj;
        return true;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        // Scans from size - 1 down to 0, so the highest matching index is returned.
        int i = this.size;
        while (i-- != 0) {
            if (obj == null ? this.elements[i] == null : obj.equals(this.elements[i])) {
                return i;
            }
        }
        return -1;
    }
}
