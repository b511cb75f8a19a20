/*
 * Shows a centered message panel with a header, a labelled subtitle and word-wrapped body text,
 * plus a button below the panel and a scroll bar at its right edge. Mouse input is passed on to
 * the button and the scroll panel. Each background draw lays out the panel, draws the body lines
 * clipped to the panel, and then gives the scroll panel the height of that text.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class StatusScreen extends PanoramaMainMenu {

	private GradientButton button;
	private ScrollPanel scrollPanel;
	
	private String subtitle;
	private String title;
	private String header;
	
	private StringCycleOption option;
	
	private UpdateCheckThread updateThread;
	private RenderBatch batch;
	
	public StatusScreen(String header, String subtitle, String title) {
		this.header = header;
		this.subtitle = subtitle;
		this.title = title;
		this.button = new GradientButton(StringConstants.strings[510]);
		this.scrollPanel = new ScrollPanel(null);
	}
	
	@Override
	public final void hasWorld() {
		super.hasWorld();
		// Places the 4-wide scroll bar 8 units inside the panel's right edge. The panel is 240
		// wide, or the screen width minus 10 if that is smaller. On a 400-wide screen the bar sits
		// at x = 312 and is height - 108 tall.
		this.scrollPanel.setBounds(this.width / 2.0F + Math.min(240.0F, this.width - 10.0F) / 2.0F - 8.0F, 58.0F, 4.0F, this.height - 40.0F - 40.0F - 28.0F);
	}
	
	@Override
	public final void processMouseEvents() {
		super.processMouseEvents();
		this.scrollPanel.handleMouseInput();
	}
	
	@Override
	public final void handleDrag(float mouseX, float mouseY, int button) {
		super.handleDrag(mouseX, mouseY, button);
		
		// A click on the button is handled first, so the scroll panel only receives clicks outside
		// the button.
		if (this.button.contains(mouseX, mouseY)) {
			GameClient.getInstance().eventLoop.handleDrag(StyledGlyph.createScaled(new ResourceLocation(StringTable6.strings[281]), 1.0F));
			ItemRenderer.setTile(ItemRenderer.clickSound);
		} else if (this.scrollPanel.contains(mouseX, mouseY)) {
			this.scrollPanel.mouseClicked(mouseX, mouseY, button, true);
		}
	}
	
	@Override
	public final void drawBackground(float mouseX, float mouseY) {
		super.drawBackground(mouseX, mouseY);
		float left = this.width / 2.0F - Math.min(240.0F, this.width - 10.0F) / 2.0F;
		float right = this.width / 2.0F + Math.min(240.0F, this.width - 10.0F) / 2.0F;
		float top = 40.0F;
		float bottom = this.height - 40.0F;
		ScreenDrawer.drawRect(left, top, right, bottom, 788529152);
		ScreenDrawer.drawRect(left + 8.0F, top + 22.0F, right - 8.0F, top + 22.5F, 452984831);
		ClientMain.getInstance().EntityTracker.drawString(this.header, left + 8.0F, top + 5.0F, -1);
		ClientMain.getInstance().batch.drawString(ChatColor.labelColor + StringConstants.strings[511] + ChatColor.RESET + this.subtitle, left + 8.0F, top + 13.0F, -1);
		// Wraps the body at width 60 without trimming whitespace, then splits the result into the
		// lines drawn below.
		TextFormatter wrapped = WordWrapper.fromSequence(this.title).setLineWidth(Integer.valueOf(60));
		wrapped.trimWhitespace = false;
		String text = wrapped.format();
		String[] lines = text.split(StringTable9.strings[1017]);
		int i = 0;
		this.button.setBounds(this.width / 2.0F - 30.0F, this.height - 35.0F, 60.0F, 12.0F);
		this.button.drawOverlayLayer(mouseX, mouseY, true);
		this.scrollPanel.render(mouseX, mouseY, true);
		GL11.glPushMatrix();
		// The scissor test must be disabled after the lines are drawn, or later drawing
		// is clipped too.
		GL11.glEnable(GL11.GL_SCISSOR_TEST);
		// clip the message lines to the panel body
		CircleRenderer.draw((int)left, (int)(top + 18), (int)right, (int)bottom - 8, (int)(this.scaleSetting.scaleFactor * this.getHeightFactor()), this.height);
		String[] lineArray = lines;

		for (int j = lineArray.length, k = 0; k < j; ++k) {
			String line = lineArray[k];
			ClientMain.getInstance().batch.drawString(line, left + 8.0F, top + 24.0F + i * (ClientMain.getInstance().batch.size.getSize() / 2.0F), -1);
			++i;
		}
		
		// Each line is half the font size tall, so three lines at size 18 give 2 + 3 × 9 = 29.
		// scrollPanel.render above runs before this assignment, so it uses the height set on the
		// previous draw.
		this.scrollPanel.contentHeight = 2.0F + i * (ClientMain.getInstance().batch.size.getSize() / 2.0F);
		GL11.glDisable(GL11.GL_SCISSOR_TEST);
		GL11.glPopMatrix();
		this.scrollPanel.drawOverlayLayer(mouseX, mouseY, true);
	}
	
}
