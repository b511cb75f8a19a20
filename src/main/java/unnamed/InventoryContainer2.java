/*
 * Statistics list that shows only item entries with a nonzero count, either for the entry itself
 * or for a related entry that one of two lookup tables holds at the item's id. Each row draws the
 * item sprite and three count labels in columns at 115, 165 and 215, and the header draws an icon
 * over each column.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class InventoryContainer2 extends ScrollableTabList
{
    public MenuScreen5 container;
    private NodeIterator nodeIterator;

    public InventoryContainer2(MenuScreen5 chestGui)
    {
        super(chestGui);
        container = chestGui;
        entries = new ArrayList<Container>();
        // Entries keep the order of the shared list; the else-if chain stops at the first nonzero
        // count, so each entry is added at most once.
        for(Container slot : (List<Container>)ReferenceIndex.sharedEntriesAlt)
        {
            // The item id indexes both tables, so it must fall within their length; a null slot
            // skips that check.
            int i1 = Item.getId(slot.kind);
            boolean flag = false;
            if(MenuScreen5.getStats(container).getCount(slot) > 0)
            {
                flag = true;
            } else
            if(ReferenceIndex.entryTableAlt[i1] != null && MenuScreen5.getStats(container).getCount(ReferenceIndex.entryTableAlt[i1]) > 0)
            {
                flag = true;
            } else
            if(ReferenceIndex.entryTable[i1] != null && MenuScreen5.getStats(container).getCount(ReferenceIndex.entryTable[i1]) > 0)
            {
                flag = true;
            }
            if(flag)
            {
                entries.add(slot);
            }
        }

        // The sorter is built only after entries holds the filtered entries.
        sorter = new SlotOrderComparator(this, container);
    }

    /**
     * Gets the text that should be shown for the given tab.
     * 
     * @param tab The tab to get the text for
     */
    @Override
    public final String getTabTitle(int tab)
    {
        if(tab == 0)
        {
            return StringTable8.strings[256];
        }
        if(tab == 1)
        {
            return StringTable8.strings[257];
        } else
        {
            // Any tab other than 0 or 1, including negative values, gets the third title.
            return StringTable4.strings[373];
        }
    }

    @Override
    public final void drawSlot(int slot, int i, int j, int k, Tessellator tessellator, int i1, int j1)
    {
        Container s = getEntry(slot);
        Container s1 = s;
        Container s2 = s;
        Item item = s.kind;
        MenuScreen5.drawItemSprite(container, i + 40, j, item);
        int slotNum = Item.getId(item);
        // Columns read left to right: the entry from entryTable, the one from entryTableAlt, then
        // the row's own entry; even row indexes pass true to each label.
        drawLabel(ReferenceIndex.entryTable[slotNum], i + 115, j, slot % 2 == 0);
        drawLabel(ReferenceIndex.entryTableAlt[slotNum], i + 165, j, slot % 2 == 0);
        drawLabel(s1, i + 215, j, slot % 2 == 0);
    }

    /**
     * Draws the header for the container window.
     * 
     * @param x X position
     * @param y Y position
     * @param tessellator Tessellator instance
     */
    @Override
    public final void drawHeader(int x, int y, Tessellator tessellator)
    {
        super.drawHeader(x, y, tessellator);
        // A hovered column's icon is drawn one pixel further right and down; the third argument,
        // 18, 36 or 54, is what differs between the three columns.
        if(hoveredButton == 0)
        {
            MenuScreen5.drawTexturedQuad(container, x + 115 - 18 + 1, y + 1 + 1, 18, 18);
        } else
        {
            MenuScreen5.drawTexturedQuad(container, x + 115 - 18, y + 1, 18, 18);
        }
        if(hoveredButton == 1)
        {
            MenuScreen5.drawTexturedQuad(container, x + 165 - 18 + 1, y + 1 + 1, 36, 18);
        } else
        {
            MenuScreen5.drawTexturedQuad(container, x + 165 - 18, y + 1, 36, 18);
        }
        if(hoveredButton == 2)
        {
            MenuScreen5.drawTexturedQuad(container, x + 215 - 18 + 1, y + 1 + 1, 54, 18);
        } else
        {
            MenuScreen5.drawTexturedQuad(container, x + 215 - 18, y + 1, 54, 18);
        }
    }
}
