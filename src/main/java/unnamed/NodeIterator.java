/*
 * Iterator subclass that keeps a node array, the current node, an index, a size and a modification
 * count as private state, and overrides remove, hasNext and next.
 */
package unnamed;

public final class NodeIterator extends AbstractLinkedIterator {

    private NodeIterator2[] nodes;
    private SmoothingLayer3 table;
    private EntryBundle currentNode;
    private SkullTileEntity height;
    private int index;
    private int size;
    private int modCount;

    @Override
    public final void remove() {
        throw null;
    }

    @Override
    public final boolean hasNext() {
        throw null;
    }

    @Override
    public final Object next() {
        throw null;
    }

}
