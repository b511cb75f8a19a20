/*
 * Scrolling list model whose slots come in three runs: entries built from a SettingsStore, one
 * fixed placeholder slot, then the public visibleItems list. rebuildItems clears and refills the
 * first run. getSlotCount and getSlot both depend on this layout, so any change to one must be
 * matched in the other. A selectedIndex of -1 matches no slot.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public final class ItemListContainer extends AbstractScrollList
{
    private List serverEntries = Lists.newArrayList();
    public List visibleItems = Lists.newArrayList();
    private SlotHandler emptySlot = new HudRenderer();
    public int selectedIndex = -1;
    private BasicModel model;
    private PacketEncoder encoder;
    public ChatScreen owner;
    // One row, the amount that moving an entry up or down scrolls by.
    public int scrollStep;

    public ItemListContainer(ChatScreen owner, GameClient client, int left, int top, int right, int bottom, int slotHeight)
    {
        super(client, left, top, right, bottom, slotHeight);
        this.owner = owner;
        this.scrollStep = slotHeight;
    }

    // The bounds that the constructor takes, set again when the screen is resized.
    public final void updateBounds(int width, int height, int top, int bottom)
    {
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = bottom;
        // Left is forced to 0 and right to the full width, so the list spans the whole screen
        // whatever left and right the constructor was given.
        this.left = 0;
        this.right = width;
    }

    public final SlotHandler getEntry(int index)
    {
        return this.getSlot(index);
    }

    public final void updateEntries(SettingsStore store)
    {
        this.rebuildItems(store);
    }

    public final void rebuildItems(SettingsStore store)
    {
        ClientMain client;
        OptionRegistry registry;

        // Clearing first lets repeated calls replace the entries instead of appending duplicates.
        this.serverEntries.clear();

        for (int i = 0; i < store.getSize(); ++i)
        {
            ServerInfoEntry info;

            // A hidden entry always gets a ServerListEntry. Any other entry gets a ServerPingEntry
            // only if no hiddenEntries element has, at index 1, a case-insensitive match for its
            // description.
            if ((info = store.getEntry(i)).hidden)
            {
                this.serverEntries.add(new ServerListEntry(this.owner, info));
            }
            // Entries whose description is in the hidden list are skipped
            else if (!(registry = (client = ClientMain.getInstance()).options).hiddenEntries.stream().anyMatch((entry) ->
            {
                return entry[1].equalsIgnoreCase(info.description);
            }))
            {
                this.serverEntries.add(new ServerPingEntry(this.owner, info));
            }
        }
    }

    @Override
    public final boolean isSelected(int slotIndex)
    {
        if (slotIndex == this.selectedIndex)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public final int getScrollbarX()
    {
        // The scrollbar sits 30 further right than the base list places it.
        return super.getScrollbarX() + 30;
    }

    @Override
    public final int getSlotCount()
    {
        // The +1 is the placeholder slot, so the count is at least 1 even when both lists are
        // empty.
        return this.serverEntries.size() + 1 + this.visibleItems.size();
    }

    @Override
    public final int getSlotWidth()
    {
        return super.getSlotWidth() + 85;
    }

    @Override
    public final SlotHandler getSlot(int index)
    {
        if (index < this.serverEntries.size())
        {
            return (SlotHandler)this.serverEntries.get(index);
        }
        else
        {
            // Example with 3 server entries: index 3 becomes 0 and returns the placeholder, and
            // index 5 becomes 2 and returns visibleItems.get(1).
            if ((index -= this.serverEntries.size()) == 0)
            {
                return this.emptySlot;
            }
            else
            {
                return (SlotHandler)this.visibleItems.get(index - 1);
            }
        }
    }

    public final int indexOf(ServerPingEntry entry)
    {
        if (this.serverEntries.contains(entry))
        {
            return this.serverEntries.indexOf(entry);
        }
        else
        {
            // An entry in visibleItems gives its position within that list, not its slot index,
            // and an entry found in neither list gives 0.
            return this.visibleItems.contains(entry) ? this.visibleItems.indexOf(entry) : 0;
        }
    }
}
