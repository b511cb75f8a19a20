/*
 * Holds a Vector of items and counts its entries.
 */
package unnamed;

import java.util.Vector;

public final class VectorList {
    public Vector items;
    private ClickWindowPacket data;
    private BlockType key;
    private Difficulty parent;

    /**
     * Returns the size of items, or zero when items is null; the filter has no effect on the
     * count.
     */
    public final int countItems(ItemFilter filter) {
        int stacks = 0;
        if (this.items != null) {
            stacks = this.items.size();
            // Each index from 0 to size minus 1 is read, and the value returned is still the size.
            for (int k = 0; k < stacks; k++) {
                this.items.elementAt(k);
            }
        }
        return stacks;
    }
}
