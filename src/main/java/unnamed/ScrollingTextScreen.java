/*
 * Plays a full-screen scrolling text roll over a dimmed, slowly scrolling tiled background.
 * hasWorld loads and word-wraps the text once and sets totalHeight from the line count. getChunk
 * advances scrollTicks and closes the screen after the text has scrolled past. renderButtons
 * positions everything from scrollTicks plus partialTicks, so motion stays smooth between ticks.
 * Closing, by timeout or by key code 1, dispatches a respawn status packet and clears the current
 * screen.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.io.Charsets;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public final class ScrollingTextScreen extends ScreenOverlay {

	private static Logger LOGGER = LogManager.getLogger();
	private static ResourceLocation highlightStyle = new ResourceLocation(StringTable9.strings[993]);
	private static ResourceLocation label = new ResourceLocation(StringTable4.strings[309]);
	private int scrollTicks;
	private List lines;
	private int totalHeight;
	private ThrottledProgressLogger progressLogger;

	@Override
	public final void renderButtons(int x, int y, float partialTicks) {
		float partial = partialTicks;
		ScrollingTextScreen screen = this;
		Tessellator tessellator = Tessellator.instance;
		GameClient client = screen.gameClient;
		client.textureManager.bindTexture(ScreenDrawer.iconTexture);
		tessellator.startDrawing(GL11.GL_QUADS);
		tessellator.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		int maxU = screen.width;
		// The background scrolls 0.25 px per tick, half the text speed, and its UVs are scaled by
		// 1/64, so the texture repeats every 64 px.
		float minV = 0.0F - (screen.scrollTicks + partial) * 0.5F * 0.5F;
		float maxV = screen.height - (screen.scrollTicks + partial) * 0.5F * 0.5F;
		// background brightness fades in at the start and out towards the end
		float brightness = (screen.scrollTicks + partial) * 0.02F;
		// Mirrors the close limit in onTick(). It reaches zero 20 ticks before closing and is 1
		// about 200 ticks before that. The fade-in reaches 1 after 50 ticks.
		float fadeOut = ((screen.totalHeight + screen.height + screen.height + 24) / 0.5F - 20.0F
				- (screen.scrollTicks + partial)) * 0.005F;
		if (fadeOut < brightness) {
			brightness = fadeOut;
		}
		if (brightness > 1.0F) {
			brightness = 1.0F;
		}
		// Squaring eases the fade. Full brightness gives 96/255 ≈ 0.38 gray, and a brightness of
		// 0.5 gives about 0.094.
		float shade = brightness * brightness * 96.0F / 255.0F;
		tessellator.setColorRGB(shade, shade, shade);
		tessellator.addVertexWithUV(0.0, screen.height, screen.zLevel, 0.0, minV * 0.015625F);
		tessellator.addVertexWithUV(maxU, screen.height, screen.zLevel, maxU * 0.015625F, minV * 0.015625F);
		tessellator.addVertexWithUV(maxU, 0.0, screen.zLevel, maxU * 0.015625F, maxV * 0.015625F);
		tessellator.addVertexWithUV(0.0, 0.0, screen.zLevel, 0.0, maxV * 0.015625F);
		tessellator.draw();
		Tessellator tessellator2 = Tessellator.instance;
		// Left edge of a 274-px column centred on the screen; the two 155-px halves of the label
		// are drawn starting from here.
		int halfWidth = screen.width / 2 - 137;
		int top = screen.height + 50;
		// Text moves 0.5 px per tick, applied as a single GL translation. Content starts 50 px
		// below the screen bottom, and the lines start 200 px further down.
		float scrollOffset = -(screen.scrollTicks + partialTicks) * 0.5F;
		GL11.glPushMatrix();
		GL11.glTranslatef(0.0F, scrollOffset, 0.0F);
		GameClient client2 = gameClient;
		client2.textureManager.bindTexture(label);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		drawTexturedRect(halfWidth, top, 0.0F, 0.0F, 155, 44);
		drawTexturedRect(halfWidth + 155, top, 0.0F, 45.0F, 155, 44);
		tessellator2.setColor(16777215);
		int lineY = top + 200;
		int line = 0;
		for (; line < lines.size(); line += 1) {
			// keep the last line from scrolling above the middle of the screen
			if (line == lines.size() - 1) {
				// A negative offset means the last line has risen past height/2 - 6, so
				// translating by -offset holds it there.
				float offset = (lineY + scrollOffset) - (screen.height / 2 - 6);
				if (offset < 0.0F) {
					GL11.glTranslatef(0.0F, -offset, 0.0F);
				}
			}
			// Skips lines that are off screen; a line is still drawn while its top is up to 20 px
			// above the top edge.
			if (lineY + scrollOffset + 12.0F + 8.0F > 0.0F && lineY + scrollOffset < screen.height) {
				String lineText = (String) lines.get(line);
				if (lineText.startsWith(StringTable9.strings[992])) {
					fontRenderer.drawString(lineText.substring(3),
							(float) (halfWidth + (274 - fontRenderer.getStringWidth(lineText.substring(3))) / 2),
							(float) lineY, 16777215);
				}
				else {
					// Seeding from the line index and scrollTicks / 4 keeps each line's random
					// sequence fixed for four ticks at a time, regardless of which other lines
					// were drawn.
					fontRenderer.random.setSeed(line * 4238972211L + screen.scrollTicks / 4);
					fontRenderer.drawString(lineText, (float) halfWidth, (float) lineY, 16777215);
				}
			}
			lineY += 12;
		}
		GL11.glPopMatrix();
		GameClient client3 = gameClient;
		client3.textureManager.bindTexture(highlightStyle);
		GL11.glEnable(GL11.GL_BLEND);
		// This blend multiplies the frame by one minus the texture colour, so bright texels darken
		// it and black texels leave it unchanged.
		GL11.glBlendFunc(GL11.GL_ZERO, GL11.GL_ONE_MINUS_SRC_COLOR);
		tessellator2.startDrawing(GL11.GL_QUADS);
		tessellator2.setColor(1.0F, 1.0F, 1.0F, 1.0F);
		int maxU2 = screen.width;
		int maxV2 = screen.height;
		tessellator2.addVertexWithUV(0.0, maxV2, screen.zLevel, 0.0, 1.0);
		tessellator2.addVertexWithUV(maxU2, maxV2, screen.zLevel, 1.0, 1.0);
		tessellator2.addVertexWithUV(maxU2, 0.0, screen.zLevel, 1.0, 0.0);
		tessellator2.addVertexWithUV(0.0, 0.0, screen.zLevel, 0.0, 0.0);
		tessellator2.draw();
		GL11.glDisable(GL11.GL_BLEND);
		super.renderButtons(x, y, partialTicks);
	}

	@Override
	public final void getChunk() {
		this.scrollTicks += 1;
		// At 0.5 px per tick, this is the tick count for the text to travel totalHeight plus two
		// screen heights plus 24 px. For example, 100 lines at a height of 240 give (1200 + 480 +
		// 24) / 0.5 = 3408 ticks.
		if (this.scrollTicks > (totalHeight + height + height + 24) / 0.5F) {
			closeScreen();
		}
	}

	@Override
	public final void hasWorld() {
		// Loads only while lines is null. If loading throws, the partial list is kept and
		// totalHeight stays 0, so the screen closes after (2 * height + 24) / 0.5 ticks.
		if (lines == null) {
			lines = new ArrayList();
			try {
				String marker = LiteralStrings.strings[139] + FormatCodes.label + ChatColor.BOLD + ChatColor.ITALIC + ChatColor.RESET;
				BufferedReader bufferedreader = new BufferedReader(new InputStreamReader(gameClient.resourceManager.getResource(new ResourceLocation(StringTable9.strings[987])).getInputStream(), Charsets.UTF_8));
				String s;
				try {
				// The constant seed makes the marker replacements come out the same on each load,
				// and every read line is followed by a strings[139] entry.
				for (Random random = new Random(8124371L); (s = bufferedreader.readLine()) != null; lines.add(LiteralStrings.strings[139])) {
					s = s.replaceAll(StringTable9.strings[988], gameClient.session.playerName);
					// replace every occurrence of the marker with a random-length prefix of a fixed string
					while (s.contains(marker)) {
						int i = s.indexOf(marker);
						String s1 = s.substring(0, i);
						String s2 = s.substring(i + marker.length());
						// nextInt(4) + 3 gives a prefix length of 3 to 6 characters.
						s = s1 + FormatCodes.label + ChatColor.BOLD + StringTable9.strings[989].substring(0, random.nextInt(4) + 3) + s2;
					}
					lines.addAll(gameClient.fontRenderer.listFormattedStrings(s, 274));
				}
				} finally {
					bufferedreader.close();
				}

				for (int j = 0; j < 8; j++) {
					lines.add(LiteralStrings.strings[139]);
				}

				BufferedReader bufferedreader1 = new BufferedReader(new InputStreamReader(gameClient.resourceManager.getResource(new ResourceLocation(StringTable9.strings[990])).getInputStream(), Charsets.UTF_8));
				try {

				while ((s = bufferedreader1.readLine()) != null) {
					s = s.replaceAll(StringTable9.strings[988], gameClient.session.playerName);
					s = s.replaceAll(LiteralStrings.strings[134], LiteralStrings.strings[135]);
					lines.addAll(gameClient.fontRenderer.listFormattedStrings(s, 274));
					lines.add(LiteralStrings.strings[139]);
				}
				} finally {
					bufferedreader1.close();
				}

				// Each entry is 12 px, the same line step that renderButtons uses.
				totalHeight = lines.size() * 12;
			}
			catch (Exception exception) {
				LOGGER.error(StringTable9.strings[991], exception);
			}
		}
	}

	@Override
	public final boolean isPauseAllowed() {
		return true;
	}

	private void closeScreen() {
		gameClient.player.actionQueue.dispatch(new ClientStatusPacket(ScreenInfo.RESPAWN));
		gameClient.setCurrentScreen((ScreenOverlay) null);
	}

	@Override
	public final void onKeyTyped(char character, int keyCode) {
		if (keyCode == 1) {
			closeScreen();
		}
	}
}
