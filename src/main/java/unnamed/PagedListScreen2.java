/*
 * Screen that shows CapeButton entries five per page, with left and right arrows to change page.
 * The entries are built once in the constructor from ClientMain's namedEntries matching items.
 * drawBackground draws a dark panel, a title with the entry count, the current page's entries and
 * the arrows. If the network client is not open, it shows two messages and only the done button
 * instead. handleDrag handles clicks: the back and done buttons dispatch an event and add a new
 * StatusHud, the arrow regions move currentPage, and any other click is passed to the entries on
 * the current page. Both methods pick the same five-entry slice from currentPage.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public final class PagedListScreen2 extends PanoramaMainMenu
{
	private ResourceLocation rightArrowTexture;
	private TargetCommand textureManager;
	private GradientButton doneButton;
	/**
	 * Filled only in the constructor, so later changes to namedEntries are not shown until a new
	 * screen is built.
	 */
	private List<CapeButton> entries;
	private GradientButton backButton;
	private ResourceLocation leftArrowTexture;
	private ScrollPane itemRenderer;
	private ListWidget resolution;
	/**
	 * Zero-based page index. Page p covers entry indices p*5 to p*5+4, so page 1 shows the sixth
	 * to tenth entries.
	 */
	private int currentPage;

	@Override
	public final void drawBackground(float mouseX, float mouseY)
	{
		super.drawBackground(mouseX, mouseY);
		ClientMain.getInstance();
		// When the client is closed, only the two messages and the done button are drawn, and the
		// method returns before the panel and list.
		if (!ClientMain.getInstance().networkClient.isOpen())
		{
			ClientMain.getInstance().fontRenderer.drawStringWithShadow(StringTable4.strings[497], this.scaledMouseX / 2.0f,
					this.scaledMouseY / 2.0f - 10.0f, -1);
			ClientMain.getInstance().fontRenderer.drawStringWithShadow(StringTable4.strings[498], this.scaledMouseX / 2.0f,
					this.scaledMouseY / 2.0f + 4.0f, -1);
			this.doneButton.setBounds(this.scaledMouseX / 2.0f - 30.0f, this.scaledMouseY / 2.0f + 28.0f, 60.0f, 12.0f);
			this.doneButton.clickAt(mouseX, mouseY, true);
			return;
		}
		ScreenDrawer.drawRect(this.scaledMouseX / 2.0f - 80.0f, this.scaledMouseY / 2.0f - 78.0f,
				this.scaledMouseX / 2.0f + 80.0f, this.scaledMouseY / 2.0f + 100.0f, 788529152);
		this.doneButton.setBounds(this.scaledMouseX / 2.0f - 30.0f, this.scaledMouseY / 2.0f + 105.0f, 60.0f, 12.0f);
		this.doneButton.clickAt(mouseX, mouseY, true);
		// The done button is positioned before this check, so it stays usable when the list is
		// empty.
		if (this.entries.isEmpty())
		{
			ClientMain.getInstance().fontRenderer.drawCenteredString(StringTable4.strings[499], this.scaledMouseX / 2.0f,
					this.scaledMouseY / 2.0f + 4.0f, -6381922);
			return;
		}
		ClientMain.getInstance().titleFontRenderer.drawCenteredString(
				StringTable4.strings[500] + this.entries.size() + LiteralStrings.strings[56],
				this.scaledMouseX / 2.0f, this.scaledMouseY / 2.0f - 90.0f, -1);
		int n = 0;
		// Adds up the heights of the entries drawn so far, so each row is stacked below the one
		// before it.
		float n2 = 0.0f;
		for (final CapeButton capeButton : this.entries)
		{
			// only the entries of the current page, five per page
			if (++n - 1 >= this.currentPage * 5 && n - 1 < (this.currentPage + 1) * 5)
			{
				capeButton.drawText((int) this.scaledMouseX / 2 - 76, (int) (this.scaledMouseY / 2.0f - 72.0f + n2),
						152, capeButton.height);
				capeButton.drawTextColor((int) mouseX, (int) mouseY, 1.0f);
				n2 += capeButton.height;
			}
		}
		// The arrows appear only when there are more than five entries. Each arrow's alpha rises
		// from 0.25 to 0.45 while the mouse is inside its hit box, which must match the boxes
		// tested in handleDrag.
		if (this.entries.size() > 5)
		{
			final boolean b = mouseX > this.scaledMouseX / 2.0f - 40.0f && mouseX < this.scaledMouseX / 2.0f - 1.0f
					&& mouseY > this.scaledMouseY / 2.0f + 80.0f && mouseY < this.scaledMouseY / 2.0f + 100.0f;
			GL11.glColor4f(0.0f, 0.0f, 0.0f, b ? 0.45f : 0.25f);
			CircleRenderer.drawTexture(this.leftArrowTexture, 4.0f, this.scaledMouseX / 2.0f - 10.0f,
					this.scaledMouseY / 2.0f + 84.0f);
			final boolean b2 = mouseX > this.scaledMouseX / 2.0f + 1.0f && mouseX < this.scaledMouseX / 2.0f + 40.0f
					&& mouseY > this.scaledMouseY / 2.0f + 80.0f && mouseY < this.scaledMouseY / 2.0f + 100.0f;
			GL11.glColor4f(0.0f, 0.0f, 0.0f, b2 ? 0.45f : 0.25f);
			CircleRenderer.drawTexture(this.rightArrowTexture, 4.0f, this.scaledMouseX / 2.0f + 10.0f,
					this.scaledMouseY / 2.0f + 84.0f);
		}
	}

	@Override
	public final void handleDrag(float n, float n2, final int n3)
	{
		super.handleDrag(n, n2, n3);
		if (this.backButton.contains(n, n2))
		{
			GameClient.getInstance().eventLoop.dispatch(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0f));
			EnumOrdinalMap5.addHud(new StatusHud());
			return;
		}
		if (this.doneButton.contains(n, n2))
		{
			GameClient.getInstance().eventLoop.dispatch(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0f));
			EnumOrdinalMap5.addHud(new StatusHud());
			return;
		}
		if (this.entries.size() > 5)
		{
			final boolean b = n > this.scaledMouseX / 2.0f - 40.0f && n < this.scaledMouseX / 2.0f - 1.0f && n2 > this.scaledMouseY / 2.0f + 80.0f && n2 < this.scaledMouseY / 2.0f + 100.0f;
			final boolean b2 = n > this.scaledMouseX / 2.0f + 1.0f && n < this.scaledMouseX / 2.0f + 40.0f && n2 > this.scaledMouseY / 2.0f + 80.0f && n2 < this.scaledMouseY / 2.0f + 100.0f;
			// The next-page test divides by 5.0f so that a partial last page counts. With 12
			// entries the limit is 2.4: page 1 may move to page 2 (entries 10 and 11), but page 2
			// may not move on. With exactly 10 entries, 2 < 2.0 fails, so paging stops at page 1.
			if (this.currentPage > 0 && b)
			{
				--this.currentPage;
				GameClient.getInstance().eventLoop.dispatch(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0f));
			}
			else if (b2 && this.currentPage + 1 < this.entries.size() / 5.0f)
			{
				++this.currentPage;
				GameClient.getInstance().eventLoop.dispatch(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0f));
			}
		}
		// This runs after any page change, so a click that turns the page is also passed to the
		// entries of the new page.
		int n4 = 0;
		for (final CapeButton capeButton : this.entries)
		{
			if (++n4 - 1 >= this.currentPage * 5 && n4 - 1 < (this.currentPage + 1) * 5)
			{
				capeButton.handleDrag((int) n, (int) n2, n3);
			}
		}
	}

	public PagedListScreen2()
	{
		this.entries = new ArrayList<CapeButton>();
		this.leftArrowTexture = new ResourceLocation(StringTable4.strings[496]);
		this.rightArrowTexture = new ResourceLocation(LiteralStrings.strings[23]);
		this.doneButton = new GradientButton(StringTable8.strings[510]);
		this.backButton = new GradientButton(StringTable8.strings[534]);
		this.currentPage = 0;
		// One CapeButton at scale 1.0f is added for each matching item, in the order the items are
		// returned.
		for (final ErrorReport2 errorReport2 : ClientMain.getInstance().namedEntries.getMatchingItems())
		{
			this.entries.add(new CapeButton(errorReport2, 1.0f));
		}
	}
}
