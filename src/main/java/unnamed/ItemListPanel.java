/*
 * Builds a scrolling list of the settings entries held by an options screen and lets the user pick
 * one. The constructor copies the entries through a sorted set, keeping each key in display order
 * plus a key-to-entry map that drawing and selection read. Each row draws its entry's text and
 * counts as selected when its key matches the screen's current entry. Choosing a row writes the
 * key back into the screen's settings and option group, updates font flags and button labels, and
 * saves the options.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ItemListPanel extends ScrollableList {
	private List entries;

	private Map entriesById;

	private OptionsMenuScreen sourceContext;


	public ItemListPanel(OptionsMenuScreen optionsScreen) {
		// Rows are 18 pixels high, and the list runs from 32 pixels down to 61 pixels above the
		// screen's bottom edge.
		super(optionsScreen.game, optionsScreen.width, optionsScreen.height, 32, optionsScreen.height - 65 + 4, 18);
		this.entries = Lists.newArrayList();
		this.entriesById = Maps.newHashMap();
		this.sourceContext = optionsScreen;
		// The tree set orders entries by their natural ordering and drops any that compare equal,
		// so rows appear sorted rather than in map order.
		Iterator iterator = Sets
				.newTreeSet(OptionsMenuScreen.getSettingsData(optionsScreen)
						.entries.values())
				.iterator();

		while (iterator.hasNext()) {
			ResourceKey entry;
			this.entriesById.put((entry = (ResourceKey) iterator.next()).key, entry);
			this.entries.add(entry.key);
		}

	}

	@Override
	public final int getSlotCount() {
		return this.entries.size();
	}

	@Override
	public final void drawSlot(int index, int left, int top, int slotHeight, Tessellator tessellator, int mouseX,
			int mouseY) {
		// The font is switched on just for this row and then reset to the current entry's optional
		// flag, so drawing a row leaves the font state as the entry requires.
		this.sourceContext.fontRenderer.setActive(true);
		OptionsMenuScreen.drawCenteredString(this.sourceContext.fontRenderer,
				this.entriesById.get(this.entries.get(index)).toString(),
				this.width / 2, top + 1, 16777215);
		this.sourceContext.fontRenderer
				.setActive(OptionsMenuScreen.getSettingsData(this.sourceContext)
						.getEntry().optional);
	}

	@Override
	public final boolean isSelected(int index) {
		return this.entries.get(index).equals(
				OptionsMenuScreen.getSettingsData(this.sourceContext).getEntry().key);
	}

	@Override
	public final int contentHeight() {
		// This must agree with the 18-pixel slot height given to the superclass; for example, 5
		// entries give 90 pixels of content.
		return this.getSlotCount() * 18;
	}

	@Override
	public final void drawBackground() {
		this.sourceContext.updateLayout();
	}

	@Override
	public final void drawSlotOverlay(int index, boolean doubleClick, int mouseX, int mouseY) {
		ResourceKey entry = (ResourceKey) this.entriesById.get(this.entries.get(index));
		OptionsMenuScreen.getSettingsData(this.sourceContext).key = entry.key;
		OptionsMenuScreen.getListGroup(this.sourceContext).lastServer = entry.key;
		this.sourceContext.game.refreshDisplay();
		UnicodeFontRenderer2 fontRenderer = this.sourceContext.fontRenderer;
		OptionsMenuScreen.getSettingsData(this.sourceContext);
		fontRenderer.setBidiFlag(RegistryLoader.isEnabled()
				|| OptionsMenuScreen.getListGroup(this.sourceContext).autoPickup);
		this.sourceContext.fontRenderer
				.setActive(OptionsMenuScreen.getSettingsData(this.sourceContext).isActive());
		OptionsMenuScreen.getPrimaryButton(this.sourceContext).label = Resources.decode(LiteralStrings.strings[45]);
		OptionsMenuScreen.getSecondaryButton(this.sourceContext).label = OptionsMenuScreen
				.getListGroup(this.sourceContext).getOptionLabel(FlagKind.FONT_FLAG);
		OptionsMenuScreen.getListGroup(this.sourceContext).saveOptions();
	}
}
