/*
 * Builds, once at construction, a list of the registry entries whose primary or secondary count in
 * the client's counter is above zero. It then draws each entry as a three-line row: the entry
 * name, then one line for each count. Both the row height and the total content height come from
 * four font heights per entry. The list never reports a row as selected and draws no overlay.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lists the registry entries that have a nonzero value in either of their two counters,
 * drawing the entry name and both counts on each row.
 */
public final class EntryStatsList extends ScrollableList {

	/**
	 * Filled only in the constructor, in the iteration order of the registry's values; each row
	 * index maps directly to one element.
	 */
	private List entries = new ArrayList();
	private MenuScreen5 client;
	private MainMenuScreen3 mainMenu;
	private ConfigLoader configLoader;
	private StateSnapshot fontHelper;

	@Override
	public final void drawSlot(final int index, final int n2, final int n3, final int n4, final Tessellator tessellator, final int n5, final int n6) {
		final BlockPosition2 blockPosition2 = (BlockPosition2)this.entries.get(index);
		final String format = I18n.translate(StringTable6.strings[223] + ClassRegistry.getNameById(blockPosition2.z) + StringTable6.strings[224], new Object[0]);
		final int count = MenuScreen5.getCounter(this.client).getCount(blockPosition2.primaryCount);
		final int count2 = MenuScreen5.getCounter(this.client).getCount(blockPosition2.secondaryCount);
		String format2 = I18n.translate(StringTable7.strings[353], new Object[] { count, format });
		String format3 = I18n.translate(StringTable4.strings[979], new Object[] { format, count2 });
		// A zero count swaps the count line for a different translated message that takes only the
		// name; the text color below also keys on zero.
		if (count == 0) {
			format2 = I18n.translate(StringTable7.strings[354], new Object[] { format });
		}
		if (count2 == 0) {
			format3 = I18n.translate(StringTable7.strings[355], new Object[] { format });
		}
		MenuScreen5.drawString(MenuScreen5.getFontRenderer(this.client), format, n2 + 2 - 10, n3 + 1, 16777215);
		// Each text line sits one font height below the previous one, so three lines fit inside
		// the row of four font heights.
		MenuScreen5.drawString(MenuScreen5.getPrimaryFont(this.client), format2, n2 + 2, n3 + 1 + MenuScreen5.getPrimaryMetrics(this.client).fontHeight, (count == 0) ? 6316128 : 9474192);
		MenuScreen5.drawString(MenuScreen5.getSecondaryFont(this.client), format3, n2 + 2, n3 + 1 + (MenuScreen5.getSecondaryMetrics(this.client).fontHeight << 1), (count2 == 0) ? 6316128 : 9474192);
	}

	@Override
	public final void drawSlotOverlay(final int n, final boolean b, final int n2, final int n3) {
	}

	@Override
	public final boolean isSelected(final int n) {
		return false;
	}

	@Override
	public final int getSlotCount() {
		return this.entries.size();
	}

	@Override
	public final int contentHeight() {
		// Multiplication binds before the shift, so 5 entries at font height 9 give (5*9)<<2 =
		// 180, matching five rows of 9<<2 = 36.
		return this.getSlotCount() * MenuScreen5.getContentMetrics(this.client).fontHeight << 2;
	}

	// the scroll button ids, under the name that the statistics screen sets them by
	public final void setSize(int upId, int downId) {
		this.setButtonIds(upId, downId);
	}

	public EntryStatsList(final MenuScreen5 client) {
		super(client.gameClient, client.width, client.height, 32, client.height - 64, MenuScreen5.getRowMetrics(client).fontHeight << 2);
		this.client = client;
		EntryStatsList self = this;
		self.enabled = false;
		final Iterator<BlockPosition2> iterator = ClassRegistry.dataById.values().iterator();
		while (iterator.hasNext()) {
			final BlockPosition2 blockPosition2 = iterator.next();
			// An entry is left out when both of its counts are zero or below.
			if (MenuScreen5.getCounter(client).getCount(blockPosition2.primaryCount) > 0 || MenuScreen5.getCounter(client).getCount(blockPosition2.secondaryCount) > 0) {
				self.entries.add(blockPosition2);
			}
		}
	}

	@Override
	public final void drawBackground() {
		this.client.initFonts();
	}
}
