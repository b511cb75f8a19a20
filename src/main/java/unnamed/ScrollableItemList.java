/*
 * Shows a filterable, scrollable column of entry widgets beneath a search field, with a thin
 * scroll bar along the right edge. setBounds is the one place where entries are sorted, filtered
 * and positioned, so keyTyped, relayout and drawBackground call it again after the text or rows
 * change. Mouse and render calls shift y by the scroll amount and reach only entries that pass
 * matchesFilter. Entries queued in pendingRemovals are dropped at the start of the next layout
 * call.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class ScrollableItemList extends ComponentGroup2<OverlayEntryWidget> {
	private ScrollPanel scrollPanel;
	public List<OverlayEntryWidget> pendingRemovals = new ArrayList<OverlayEntryWidget>();
	private TextField3 searchField;

	/**
	 * While the search text equals LiteralStrings.strings[139], every entry matches. Otherwise the
	 * match is a case-insensitive prefix test on the stripped name, so "ab" matches "Abc".
	 */
	private boolean matchesFilter(OverlayEntryWidget entry) {
		return searchField.text.equals(LiteralStrings.strings[139]) || ChatColor.stripFormatting(entry.item.name).toLowerCase().startsWith(searchField.text.toLowerCase());
	}

	@Override
	public final boolean mouseClicked(float x, float y, int button, boolean flag) {
		// The search field scrolls with the content, so like the entries it gets y shifted by
		// scrollY, while the scroll panel gets raw coordinates.
		this.searchField.mouseClicked(x, y - this.scrollPanel.scrollY, button, flag);
		// A button-1 click on the enabled field while it holds the match-all text re-runs
		// setBounds, so every entry is laid out again.
		if(this.searchField.enabled && button == 1 && this.searchField.text.equals(LiteralStrings.strings[139])) {
			this.drawBackground();
		}
		// With flag false the search field has still seen the click, but the scroll panel and the
		// entries do not.
		if(!flag) {
			return false;
		}
		this.scrollPanel.mouseClicked(x, y, button, flag);
		boolean handled = false;
		Iterator<?> iterator = this.children.iterator();
		while(true) {
			OverlayEntryWidget entry;
			// Matching entries are offered the click in list order until one returns true, and the
			// loop then breaks, so at most one entry handles it.
			do {
				if(!iterator.hasNext()) {
					return handled;
				}
			} while(!matchesFilter(entry = (OverlayEntryWidget) iterator.next()));
			if(handled) break;
			// Entries get flag false while the pointer is over the scroll bar.
			handled = entry.mouseClicked(x, y - this.scrollPanel.scrollY, button, flag && !this.scrollPanel.contains(x, y));
		}
		return handled;
	}

	@Override
	public final void updateScreen() {
		this.scrollPanel.handleMouseInput();
	}

	@Override
	public final void tick() {
		this.searchField.tick();
		this.scrollPanel.tick();
	}

	public final void drawBackground() {
		this.setBounds(this.posX, this.posY, this.width, this.height);
	}

	// the same, under the name that the menu calls after changing the rows
	public final void relayout() {
		this.drawBackground();
	}

	@Override
	public final void setBounds(float x, float y, float w, float h) {
		super.setBounds(x, y, w, h);
		// With y = 0, the field spans 0 to 13, and the first three matching entries start at 14,
		// 36 and 58, each 22 high.
		this.searchField.setBounds(x, y, w, 13.0F);
		this.scrollPanel.setBounds(x + w - 4.0F, y, 4.0F, h);
		// Online entries first, then by name
		this.children.sort((entry1, entry2) -> {
			String s = ChatColor.stripFormatting(entry1.item.name);
			String s2 = ChatColor.stripFormatting(entry2.item.name);
			return entry1.item.online == entry2.item.online ? s.compareTo(s2) : entry1.item.online ? -1 : 1;
		});
		int i = 0;
		for(OverlayEntryWidget entry : this.children) {
			if(!matchesFilter(entry)) continue;
			entry.layout(x, y + 14.0F + i * 22, w, 22.0F);
			++i;
		}
		// With five children this is 14 + 5 * 22 = 124.
		this.scrollPanel.contentHeight = 14 + this.children.size() * 22;
	}

	@Override
	public final void close() {
		this.searchField.close();
		this.scrollPanel.scrollDown();
	}

	public ScrollableItemList(List<OverlayEntryWidget> list) {
		super(list);
		this.searchField = new TextField3(ClientMain.getInstance().fontRenderer, StringTable11.strings[714], 805306367, 1879048191);
		this.scrollPanel = new ScrollPanel(this);
	}

	@Override
	public final void keyTyped(char c, int i) {
		super.keyTyped(c, i);
		this.searchField.keyTyped(c, i);
		this.scrollPanel.keyTyped(c, i);
		// Re-running setBounds after each key applies the new search text to the order and
		// positions of the entries.
		this.setBounds(this.posX, this.posY, this.width, this.height);
	}

	@Override
	public final boolean mouseReleased(float x, float y, int button, boolean flag) {
		// The search field and the scroll panel see the release before the flag check, while
		// entries see it only when flag is true.
		this.searchField.mouseReleased(x, y - this.scrollPanel.scrollY, button, flag);
		this.scrollPanel.mouseReleased(x, y, button, flag);
		if(!flag) {
			return false;
		}
		boolean handled = false;
		Iterator<?> iterator = this.children.iterator();
		while(true) {
			OverlayEntryWidget entry;
			do {
				if(!iterator.hasNext()) {
					return handled;
				}
			} while(!matchesFilter(entry = (OverlayEntryWidget) iterator.next()));
			if(handled) break;
			handled = entry.mouseReleased(x, y - this.scrollPanel.scrollY, button, flag);
		}
		return handled;
	}

	@Override
	public final void layout(float x, float y, boolean flag) {
		// Removals are applied before the copy below is taken, so removed entries are not drawn
		// this frame.
		if(!this.pendingRemovals.isEmpty()) {
			this.children.removeAll(this.pendingRemovals);
			this.pendingRemovals.clear();
			MenuScreen4.getUpdatePacket().list.clearSelection();
		}
		ClientMain client;
		// While the network client is not open, two status lines replace the list and no GL state is
		// touched.
		if(!(client = ClientMain.getInstance()).networkClient.isOpen()) {
			ClientMain.getInstance().drawer.drawString(StringTable4.strings[139], this.posX + this.width / 2.0F, this.posY + 10.0F, -1);
			ClientMain.getInstance().fontRenderer.drawString(StringTable10.strings[498], this.posX + this.width / 2.0F, this.posY + 22.0F, -1);
			return;
		}
		GL11.glPushMatrix();
		// The scissor test is disabled and the matrix is popped before the scroll bar
		// is drawn, so the bar is not clipped.
		GL11.glEnable(GL11.GL_SCISSOR_TEST);
		MenuScreen4 managedScreen = MenuScreen4.getUpdatePacket();
		this.scrollPanel.updateScroll(x, y, flag);
		// Clip drawing to this component's bounds
		ScreenDrawer.drawScissor((int) this.posX, (int) this.posY, (int) (this.posX + this.width), (int) (this.posY + this.height), (int) (managedScreen.scaleSetting.value * managedScreen.getScale()), (int) managedScreen.scaledMouseY);
		ImmutableList<OverlayEntryWidget> immutablelist;
		// Iterating an immutable copy keeps the loop independent of changes made to children while
		// entries render.
		for(OverlayEntryWidget s : immutablelist = ImmutableList.copyOf(this.children)) {
			if(!matchesFilter(s)) continue;
			s.render(x, y - this.scrollPanel.scrollY, flag && !this.scrollPanel.contains(x, y));
		}
		// This tests the unfiltered copy, so the message shows only when there are no children at
		// all, not when the filter hides every entry.
		if(immutablelist.isEmpty()) {
			ClientMain.getInstance().drawer.drawString(StringTable8.strings[142], this.posX + this.width / 2.0F, this.posY + 30.0F, -1);
		}
		// The field is drawn after the entries, inside the clip and shifted by scrollY like them.
		this.searchField.render(x, y - this.scrollPanel.scrollY, flag);
		GL11.glDisable(GL11.GL_SCISSOR_TEST);
		GL11.glPopMatrix();
		this.scrollPanel.layout(x, y, flag);
	}
}
