/*
 * Wraps a mutable integer index that the constructor sets.
 */
package unnamed;

public class IndexedItem {

    public int index;

    private RegionFile2 parent;

    public IndexedItem(int index) {
        this.index = index;
    }
}
