/*
 * Exposes a list of item entries with clearing, removal by index and lookup by index.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemEntrySource {
    public ArrayList<ItemEntry> getItems();

    public void clearItems();

    public void removeItem(int index);

    public ItemEntry getItem(int index);
}
