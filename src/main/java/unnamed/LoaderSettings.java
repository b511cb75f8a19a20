/*
 * List iterator over AbstractListIterator that keeps a current element, an index and an
 * ItemInHandRenderer reference. Every navigation override executes throw null, which in Java
 * raises a NullPointerException, so no call returns normally.
 */
package unnamed;

public final class LoaderSettings extends AbstractListIterator {

    private Object current;
    private int index;
    private ItemInHandRenderer backing;

    @Override
    public final boolean hasNext() {
        throw null;
    }

    @Override
    public final boolean hasPrevious() {
        throw null;
    }

    @Override
    public final Object previous() {
        throw null;
    }

    @Override
    public final int nextIndex() {
        throw null;
    }

    @Override
    public final int previousIndex() {
        throw null;
    }

    @Override
    public final Object next() {
        throw null;
    }
}
