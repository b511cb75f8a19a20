/*
 * A scrolling list of the strings that FrameRecorder supplies. The list keeps its own selected
 * index in step with FrameRecorder's selected entry. Selecting a slot stores that string back in
 * FrameRecorder, asks it to refresh, and has the owning screen update its buttons. The constructor
 * loads the entries and then scrolls so the current selection starts out in view.
 */
package unnamed;

import java.util.ArrayList;

public final class ScrollableStringList extends ScrollableList
{
    private SettingsScreen3 owner;
    private ArrayList entries;
    private long lastUpdate;
    private int selectedIndex;

    @Override
    public final int getSlotWidth()
    {
        // Slots are 20 narrower than the list, and the scrollbar sits 6 in from the right edge.
        return width - 20;
    }

    @Override
    public final boolean isSelected(final int index)
    {
        if (index == selectedIndex)
        {
            return true;
        }

        return false;
    }

    public final void maxScroll()
    {
        // Reloads the entries and finds the position of the selected string; when the list is
        // empty or the string is missing, the index stays 0.
        this.entries = FrameRecorder.getEntries();
        this.selectedIndex = 0;
        for (int i = 0, l = this.entries.size(); i < l; i++)
        {
            final String s = (String) this.entries.get(i);
            if (s.equals(FrameRecorder.selectedEntry))
            {
                this.selectedIndex = i;
                return;
            }
        }
    }

    public ScrollableStringList(final SettingsScreen3 owner, final int width, final int height, final int contentMarginTop, final int slotHeight, final int screenHeight)
    {
        super(owner.gameClient, width, height, 30, slotHeight, 16);
        this.lastUpdate = 0L;
        this.owner = owner;
        this.maxScroll();
        // scroll so that the selected entry starts out in view
        final int selectedTop = this.selectedIndex << 4;
        // With slotHeight 200, halfVisible is 85, so index 10, at offset 160 (index times 16),
        // scrolls the list by 75.
        final int halfVisible = (slotHeight - 30) / 2;
        if (selectedTop > halfVisible)
        {
            this.scrollBy(selectedTop - halfVisible);
        }
    }

    @Override
    public final int getSlotCount()
    {
        return entries.size();
    }

    @Override
    public final int getScrollbarX()
    {
        return width - 6;
    }

    @Override
    public final void drawBackground()
    {
    }

    @Override
    public final void drawSlotOverlay(final int index, final boolean doubleClick, final int mouseX, final int mouseY)
    {
        if (index == selectedIndex)
        {
            // A repeat on the selected slot within the same millisecond returns early, so one
            // action does not apply the same selection twice.
            if (lastUpdate == System.currentTimeMillis())
            {
                return;
            }
        }

        this.selectedIndex = index;
        lastUpdate = System.currentTimeMillis();
        FrameRecorder.setSelectedEntry((String) this.entries.get(index));
        FrameRecorder.refreshSelection();
        this.owner.updateButtonStates();
    }

    @Override
    public final void drawSlot(final int index, final int x, final int y, final int entryHeight, final Tessellator tessellator, final int mouseX, final int mouseY)
    {
        String s = (String) this.entries.get(index);
        // The default and placeholder entries are drawn with translated labels instead of their
        // raw strings.
        if (s.equals(FrameRecorder.defaultEntry))
        {
            s = TranslationLoader.lookupKey(StringTable9.strings[257]);
        }
        else if (s.equals(FrameRecorder.placeholderEntry))
        {
            s = TranslationLoader.lookupKey(StringTable9.strings[258]);
        }

        final SettingsScreen3 owner = this.owner;
        owner.drawString(owner.fontRenderer, s, width / 2, y + 1, 14737632);
    }

    @Override
    public final int contentHeight()
    {
        // 18 pixels per entry, so 5 entries give 90.
        return this.entries.size() * 18;
    }
}
