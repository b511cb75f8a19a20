/*
 * Backs a scrolling list with the SelectWorldScreen's entry list. The row count, selection and
 * labels are all read through the screen's static accessors, and clicks write the selection back
 * into the screen. Each row draws three text lines from a SortableEntry. A click enables or
 * disables four buttons, and a double click on a valid row passes the index to the screen's
 * handleSelect.
 */
package unnamed;

import java.util.Date;

public final class ScrollableListView extends ScrollableList
{
	private SelectWorldScreen parentScreen;
	private CallbackButton listData;
	private AnimatedToggleColor scrollModel;

	public ScrollableListView(SelectWorldScreen callback)
	{
		// The final 36 matches the per-row height that contentHeight multiplies by, so the two
		// must stay equal.
		super(callback.client, callback.width, callback.height,32, callback.height - 64, 36);
		this.parentScreen = callback;
	}

	@Override
	public final boolean isSelected(int i)
	{
		if (i == SelectWorldScreen.getSelectedIndex(this.parentScreen))
		{
			return true;
		}
		return false;
	}

	@Override
	public final int getSlotCount()
	{
		return SelectWorldScreen.getWorldList(this.parentScreen).size();
	}

	@Override
	public final int contentHeight()
	{
		// For example, 5 entries give 180.
		return SelectWorldScreen.getWorldList(this.parentScreen).size() * 36;
	}

	@Override
	public final void drawBackground()
	{
		this.parentScreen.renderOverlay();
	}

	@Override
	public final void drawSlot(int i, int j, int k, int l, Tessellator tessellator, int i1, int j1)
	{
		final SortableEntry symlink = (SortableEntry)SelectWorldScreen.getWorldList(this.parentScreen).get(i);
		String s = symlink.title;

		// An empty or null title falls back to the screen's world name plus a 1-based number, so
		// slot 0 shows 1.
		if (s == null || MathHelper.isNullOrEmpty(s))
		{
			s = SelectWorldScreen.getWorldName(this.parentScreen) + LiteralStrings.strings[179] + (i + 1);
		}

		// The weight is passed to Date as milliseconds since the epoch.
		String s1 = (new StringBuilder()).append(symlink.name).append(LiteralStrings.strings[484]).append(SelectWorldScreen.getDateFormat(this.parentScreen).format(new Date(symlink.weight))).toString();
		s1 = s1 + LiteralStrings.strings[56];
		String s2 = LiteralStrings.strings[139];
		String s3;

		// Enabled entries show the subtitle. Otherwise the category label is used, a shared entry
		// replaces it entirely, and a persistent entry then appends to whichever text remains.
		if (symlink.enabled) 
		{
			s3 = SelectWorldScreen.getSubtitle(this.parentScreen) + LiteralStrings.strings[179] + s2;
		}
		else
		{
			s3 = SelectWorldScreen.getButtonLabels(this.parentScreen)[symlink.category.index];

			if (symlink.shared)
			{
				s3 = ChatColor.prefix + I18n.translate(ConstantStrings.stringPool[269]) + ChatColor.suffix;
			}

			if (symlink.persistent)
			{
				s3 = s3 + LiteralStrings.strings[310] + I18n.translate(ConstantStrings.stringPool[270]);
			}
		}

		SelectWorldScreen.drawString(this.parentScreen.fontRenderer, s, j + 2, k + 1, 0xffffff);
		SelectWorldScreen.drawString(this.parentScreen.fontRenderer, s1, j + 2, k + 12, 0x808080);
		SelectWorldScreen.drawString(this.parentScreen.fontRenderer, s3, j + 2, k + 12 + 10, 0x808080);
	}

	@Override
	public final void drawSlotOverlay(int index, boolean doubleClick, int mouseX, int mouseY)
	{
		// The index is stored first and then read back to be checked. A negative index or one at
		// or beyond getSlotCount disables all four buttons and blocks a double-click select.
		SelectWorldScreen.setSelectedIndex(this.parentScreen, index);
		boolean validSelection = SelectWorldScreen.getSelectedIndex(this.parentScreen) >= 0 && SelectWorldScreen.getSelectedIndex(this.parentScreen) < this.getSlotCount();
		SelectWorldScreen.getPlayButton(this.parentScreen).enabled = validSelection;
		SelectWorldScreen.getDeleteButton(this.parentScreen).enabled = validSelection;
		SelectWorldScreen.getRenameButton(this.parentScreen).enabled = validSelection;
		SelectWorldScreen.getRecreateButton(this.parentScreen).enabled = validSelection;

		if (doubleClick && validSelection)
		{
			this.parentScreen.handleSelect(index);
		}
	}
}
