/*
 * Draws a loading screen into an off-screen render target and copies it to the window: a
 * background, a centred logo, a rounded progress bar and an optional status line. Each step
 * through getNameMap or setStatus bumps tickCount and redraws at once, on the caller's thread.
 * Progress is tickCount over maxTicks.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ProgressScreen extends ScaledWidgetScreen {
	private ChildScaleRenderer progressBarHelper;
	private LocalizedError barPainter;
	private GlyphFontRenderer font;
	private RenderTarget renderTarget;
	private int tickCount;
	private ItemLayerRenderer itemRenderer;
	private ResourceLocation logoTexture = new ResourceLocation(StringConstants.strings[525]);
	private String statusText;
	private int maxTicks;

	// Advances the progress by one step and redraws the screen.
	public final void getNameMap() {
		tickCount++;
		// Keeps maxTicks above tickCount: starting at 113, tick 113 raises it to 114, so the bar
		// never reads full.
		if (maxTicks <= tickCount) {
			maxTicks = tickCount + 1;
		}
		// drawBackground ignores its arguments and sizes itself from scaleSetting.
		drawBackground(0.0F, 0.0F);
	}

	@Override
	public final void handleDrag(float x, float y, int button) {}

	/**
	 * Copies the off-screen target to the default framebuffer at full pixel size, then sets the
	 * alpha test threshold to 0.1 and flushes.
	 */
	private void getUpdatePacket() {
		int factor = scaleSetting.levels;
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_FOG);
		RenderTarget.unbindFramebuffer();
		renderTarget.drawFramebufferTexture(scaleSetting.width * factor, scaleSetting.height * factor);
		GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
		GL11.glFlush();
	}

	@Override
	public final void handleClickButton(float x, float y, int button) {}

	public final void setStatus(String text) {
		statusText = text;
		getNameMap();
	}

	public ProgressScreen(int index) {
		font = new GlyphFontRenderer(new ResourceLocation(StringConstants3.stringTable[76]), 14.0F);
		maxTicks = 113;
		gameClient = GameClient.getInstance();
		scaleSetting = new MipLevelSize(gameClient, gameClient.width, gameClient.height);
		// The render target is in pixels, the scaled size times scaleSetting.levels, while drawing
		// uses scaled units.
		renderTarget = new RenderTarget(scaleSetting.width * scaleSetting.levels, scaleSetting.height * scaleSetting.levels, true);
	}

	private void setupProjection() {
		// A RuntimeException anywhere here skips the remaining state setup and is discarded.
		try {
			renderTarget.bind(false);
			GL11.glMatrixMode(GL11.GL_PROJECTION);
			GL11.glLoadIdentity();
			GL11.glOrtho(0.0D, scaleSetting.width, scaleSetting.height, 0.0D, 1000.0D, 3000.0D);
			GL11.glMatrixMode(GL11.GL_MODELVIEW);
			GL11.glLoadIdentity();
			// Puts z = 0 in the middle of the 1000 to 3000 depth range.
			GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_FOG);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			GL11.glEnable(GL11.GL_ALPHA_TEST);
		} catch (final RuntimeException ex) {}
	}

	private void drawBorder(final float width, final float height) {
		final float radius = 27.0F;
		// Centres the logo, 27 units each side of the middle: width 320 gives left = 133.
		final float left = width / 2.0F - radius;
		final float top = height / 2.0F - radius;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		CircleRenderer.drawLogo(logoTexture, radius, left, top);
	}

	@Override
	public final void drawBackground(float width, float height) {
		setupProjection();
		final float factor = onLoad();
		final float scaledWidth = scaleSetting.width / factor;
		final float scaledHeight = scaleSetting.height / factor;
		GL11.glScaled(factor, factor, factor);
		ScreenDrawer.drawRect(0.0F, 0.0F, scaledWidth, scaledHeight, -1);
		drawBorder(scaledWidth, scaledHeight);
		float barWidth = 160.0F;
		float barHeight = 10.0F;
		final float barLeft = scaledWidth / 2.0F - barWidth / 2.0F;
		final float barTop = scaledHeight - 40.0F;
		final double radius = 8.0D;
		CircleRenderer.drawRoundRect(barLeft, barTop, barLeft + barWidth, barTop + barHeight, radius, -657931);
		// With tickCount 56 and maxTicks 113 the fill is 160 * 56 / 113, about 79.3 units.
		final float fillWidth = barWidth * ((float) tickCount / maxTicks);
		if (statusText != null) {
			font.drawCenteredString(statusText.toLowerCase(), scaledWidth / 2.0F, barTop - 11.0F, -3092272);
		}
		// The fill is drawn over the same track after the text, never narrower than 8, the corner
		// radius.
		CircleRenderer.drawRoundRect(barLeft, barTop, barLeft + Math.max(fillWidth, 8.0F), barTop + barHeight, radius, -2473389);
		getUpdatePacket();
		gameClient.checkDisplayResize();
	}
}
