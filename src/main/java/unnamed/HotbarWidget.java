/*
 * Scrollable list of catalog entries drawn in three columns beside each item's icon, keeping only
 * entries whose own screen count, or the count of a related entry, is above zero. The constructor
 * filters ReferenceIndex.nonAbstractEntries into entries and installs a sorter, and drawHeader and
 * drawSlot place their columns at x offsets 115, 165 and 215 from the row origin.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class HotbarWidget extends ScrollableTabList
{
	private WorldFormatConverter slotCounts;
	private OptionButton optionButton;
	private SlotLayout slotLayout;
	public MenuScreen5 screenContext;
	/** The screen under the name that the entry sort reads it by. */
	public MenuScreen5 rankTable;
	private SettingsJsonAdapter2 slotTextures;
	private SimpleMobVariant variant;
	private SaxHandler slotStack;

	@Override
	public final void drawHeader(int i, int j, Tessellator tessellator)
	{
		super.drawHeader(i, j, tessellator);

		// The hovered header quad (index 0, 1 or 2) is drawn one pixel right and one pixel down,
		// and each header x position sits 18 pixels left of its slot column.
		if (hoveredButton == 0)
		{
			MenuScreen5.drawTexturedQuad(screenContext, i + 115 - 18 + 1, j + 1 + 1, 72, 18);
		}
		else
		{
			MenuScreen5.drawTexturedQuad(screenContext, i + 115 - 18, j + 1, 72, 18);
		}

		if (hoveredButton == 1)
		{
			MenuScreen5.drawTexturedQuad(screenContext, i + 165 - 18 + 1, j + 1 + 1, 18, 18);
		}
		else
		{
			MenuScreen5.drawTexturedQuad(screenContext, i + 165 - 18, j + 1, 18, 18);
		}

		if (hoveredButton == 2)
		{
			MenuScreen5.drawTexturedQuad(screenContext, i + 215 - 18 + 1, j + 1 + 1, 36, 18);
		}
		else
		{
			MenuScreen5.drawTexturedQuad(screenContext, i + 215 - 18, j + 1, 36, 18);
		}
	}

	@Override
	public final String getTabTitle(int i)
	{
		// Indexes 1 and 2 get their own strings, while 0, negatives and anything above 2 all share
		// the third.
		if (i == 1)
		{
			return StringTable7.strings[256];
		}

		return i != 2 ? StringTable7.strings[258] : StringTable7.strings[257];
	}

	@Override
	public final void drawSlot(int i, int j, int k, int l, Tessellator tessellator, int i1, int j1)
	{
		RegistryEntryBuilder entry = getEntry(i);
		RegistryEntryBuilder entry1 = entry;
		RegistryEntryBuilder entry2 = entry;
		Item obj = entry.item;
		MenuScreen5.drawItemIcon(screenContext, j + 40, k, obj);
		// The item id indexes both related-entry tables, so column 115 shows the special entry,
		// column 165 the regular one and column 215 this row's entry, and even rows pass true for
		// the last flag.
		int l1 = Item.getId(obj);
		drawLabel(ReferenceIndex.entryTableSpecial[l1], j + 115, k, i % 2 == 0);
		drawLabel(ReferenceIndex.entryTable[l1], j + 165, k, i % 2 == 0);
		drawLabel(entry1, j + 215, k, i % 2 == 0);
	}

	public HotbarWidget(MenuScreen5 containercreative1)
	{
		super(containercreative1);
		screenContext = containercreative1;
		rankTable = containercreative1;
		entries = new ArrayList<>();

		// keep only entries that have a nonzero count themselves or through a related entry
		for (RegistryEntryBuilder entry : (List<RegistryEntryBuilder>) ReferenceIndex.nonAbstractEntries)
		{
			boolean flag = false;
			RegistryEntryBuilder entry1 = entry;
			int k = Item.getId(entry.item);

			// The checks run in order: the entry itself, then entryTableSpecial[id], then
			// entryTable[id], with null slots skipped, so an entry whose own count is 0 but whose
			// special entry counts 3 is still listed.
			if (MenuScreen5.getCounts(containercreative1).countOf(entry) > 0)
			{
				flag = true;
			}
			else if (ReferenceIndex.entryTableSpecial[k] != null && MenuScreen5.getCounts(containercreative1).countOf(ReferenceIndex.entryTableSpecial[k]) > 0)
			{
				flag = true;
			}
			else if (ReferenceIndex.entryTable[k] != null && MenuScreen5.getCounts(containercreative1).countOf(ReferenceIndex.entryTable[k]) > 0)
			{
				flag = true;
			}

			if (flag)
			{
				entries.add(entry);
			}
		}

		sorter = new EntryOrderComparator(this, containercreative1);
	}
}
