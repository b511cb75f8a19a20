/*
 * Scrolling list whose rows are the elements of a supplied list, drawn under a centered header
 * built from colour codes, a fixed string and getHeaderText().
 */
package unnamed;

import java.util.List;

public abstract class SelectionList extends AbstractScrollList
{

    private List entries;
    private GameClient minecraft;
    private SlimModel scrollState;

    @Override
    public final int getScrollbarX()
    {
        // Places the scrollbar 6 pixels in from the right edge.
        return right - 6;
    }

    @Override
    public final int getSlotCount()
    {
        return entries.size();
    }

    @Override
    public final void drawHeader(int x, int y, Tessellator tessellator)
    {
        String title = (new StringBuilder()).append(ChatColor.headerPrefix).append(LiteralStrings.strings[139]).append(ChatColor.titleColor).append(getHeaderText()).toString();
        // The title is centered on x + width / 2 and drawn no lower than top + 3.
        minecraft.fontRenderer.drawString(title, x + width / 2 - minecraft.fontRenderer.getStringWidth(title) / 2, Math.min(top + 3, y), 0xffffff);
    }

    @Override
    public final int getSlotWidth()
    {
        return width;
    }

    public SelectionList(GameClient client, int listWidth, int listHeight, List list)
    {
        // The fixed arguments pass 32, listHeight - 51 and 36 to the base class; for example, a
        // height of 240 gives 189 for the second bound.
        super(client, listWidth, listHeight, 32, (listHeight - 55) + 4, 36);
        minecraft = client;
        entries = list;
        clampScroll = false;
        // Header height is 1.5 line heights truncated to int, so a line height of 9 gives 13.
        setHeaderVisible(true, (int)(1.5F * (float)client.fontRenderer.lineHeight));
    }

    @Override
    public final SlotHandler getSlot(int index)
    {
        // Every element of entries must be a ListEntry that is also a SlotHandler, or these casts
        // throw ClassCastException.
        return (SlotHandler)(ListEntry)entries.get(index);
    }

    /**
     * Subclasses that override maxScroll change the title. By default null is returned, and
     * StringBuilder appends it as the text null.
     */
    public String getHeaderText() {
        return maxScroll();
    }

    // the header text, under the name that some lists override
    public String maxScroll() {
        return null;
    }
}
