/*
 * Presents the keys of a map's entries by walking the entry node iterator and returning each
 * entry's key, while hasNext and remove go straight to that iterator.
 */
package unnamed;

public final class KeyIterator extends AbstractLinkedIterator {

    private MapKeySet source;
    private NodeIterator2 innerIterator;
    private ItemStateData owner;
    private UnicodeFontRenderer2 cursor2;

    public KeyIterator(MapKeySet source) {
        this.source = source;
        this.innerIterator = source.map.getEntries().nodeIterator();
    }

    @Override
    public final boolean hasNext() {
        return innerIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Each node is expected to be a SettingEntry, and any other type fails the cast.
        SettingEntry entry = ((SettingEntry)innerIterator.next());
        return entry.getKey();
    }

    @Override
    public final void remove() {
        innerIterator.remove();
    }

}
