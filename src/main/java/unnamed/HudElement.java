/*
 * A clickable HUD button that draws an optional background, a fill bar rising from its bottom
 * edge, and then either an icon texture or an upper-cased centred label. drawText keeps fadeLevel
 * between 0 and 120, raising it each frame while the mouse is over a visible element and lowering
 * it otherwise. Palette colours are chosen by whether OptionRegistry.label is enabled. Every
 * constructor ends in the font-renderer constructor, which sets the bounds and defaults. The two
 * scroll-pane constructors then set centered, which decides whether the background and hover frame
 * are drawn.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class HudElement extends Widget3
{
	public boolean visible;
	private DrawContext context;
	private boolean centered;
	public boolean shadowed;
	public int color;
	private boolean flagged;
	public String label;
	private int fadeLevel;
	private GlyphFontRenderer fontRenderer;
	private TrackedEntity3 tracked;
	public ScrollPane scrollPane;
	private EntityStatsState stats;
	public boolean highlighted;
	/** Set while the key binding row's button waits; the row clears it once a key is stored. */
	public boolean enabled;

	/**
	 * Builds a 28 by 28 element with centered off, so no background is drawn, and shadowed picks a
	 * fixed label colour.
	 */
	public HudElement(final ScrollPane scrollPane, final String label, final int n, final int n2, final int n3, final int n4, final int color, final float scale, final boolean shadowed) {
		this(ClientMain.getInstance().fontRenderer, scrollPane, label, n, n2, 28, 28, color, scale);
		this.centered = false;
		this.shadowed = shadowed;
	}

	public HudElement(final ScrollPane scrollPane, final String label, final int n, final int n2, final int n3, final int n4, final int color, final float scale) {
		this(ClientMain.getInstance().fontRenderer, scrollPane, label, n, n2, n3, n4, color, scale);
		this.centered = true;
	}

	@Override
	public final void drawText(final int n, final int n2, final float n3) {
		final boolean mouseOver = this.isMouseOver(n, n2);
		if (mouseOver && this.visible) {
			if (this.centered) {
				// The hover frame reaches 2 pixels past each edge and is drawn before the body so
				// the body covers its middle.
				ScreenDrawer.drawRect(this.posX - 2, this.posY - 2, this.posX + this.width + 2, this.posY + this.height + 2, OptionRegistry.label.isEnabled() ? ColorPalette.paletteShade33 : ColorPalette.paletteShade09);
			}
			final float clamp = ItemListScreen.clampScale(790.0f);
			// The level climbs by the scaled step and stops at 120; from 100, a step of 30 gives
			// 130, so it is set to 120.
			this.fadeLevel = ((this.fadeLevel + clamp < 120.0f) ? ((int)(this.fadeLevel + clamp)) : 120);
		}
		else if (this.fadeLevel > 0) {
			final float clamp2 = ItemListScreen.clampScale(790.0f);
			// Falling below zero gives 0, so the bar disappears after enough frames without hover.
			this.fadeLevel = ((this.fadeLevel - clamp2 < 0.0f) ? 0 : ((int)(this.fadeLevel - clamp2)));
		}
		if (this.centered) {
			if (this.visible) {
				ScreenDrawer.drawRect(this.posX, this.posY, this.posX + this.width, this.posY + this.height, OptionRegistry.label.isEnabled() ? ColorPalette.paletteShade03 : ColorPalette.paletteShade12);
			}
			else {
				ScreenDrawer.drawRect(this.posX, this.posY, this.posX + this.width, this.posY + this.height, OptionRegistry.label.isEnabled() ? ColorPalette.paletteShade23 : ColorPalette.paletteShade07);
			}
		}
		if (this.fadeLevel > 0) {
			// The bar's top is posY plus height minus height times fadeLevel over 120; with height
			// 20 and fadeLevel 60 it fills the bottom 10 pixels.
			ScreenDrawer.drawRect(this.posX, (int)(this.posY + (this.height - this.height * (this.fadeLevel / 120.0f * 100.0f) / 100.0f)), this.posX + this.width, this.posY + this.height, this.color);
		}
		// A label containing this marker is treated as a texture name, appended to a path prefix
		// and drawn as an icon instead of text.
		if ((this.label.contains(LiteralStrings.strings[180]))) {
			// Highlighted icons are drawn at size 3.5 near the corner, others at size 8 offset by
			// 6 pixels.
			final float n4 = this.highlighted ? 3.5f : 8.0f;
			final float n5 = this.highlighted ? ((float)(this.posX + 1.6)) : (this.posX + 6);
			final float n6 = this.highlighted ? ((float)(this.posY + 1.7)) : (this.posY + 6);
			GL11.glPushMatrix();
			float n9;
			// The tint is white when the option is enabled and black otherwise, both at alpha
			// 0.45.
			final float n7 = n9 = (OptionRegistry.label.isEnabled() ? 1.0f : 0.0f);
			final float n8 = n7;
			float n10 = 0.45f;
			final float n11 = n8;
			final float n12 = n5;
			final float n1 = n6;
			GL11.glColor4f(n11, n8, n9, n10);
			CircleRenderer.drawTexture(new ResourceLocation(StringTable4.strings[448] + this.label), n4, n12, n1);
			GL11.glPopMatrix();
		}
		else {
			// Text is nudged down by 2 for the client's default font and by 0.5 for any other
			// font.
			final float n13 = (this.fontRenderer == ClientMain.getInstance().fontRenderer) ? 2.0f : 0.5f;
			this.fontRenderer.drawCenteredString(this.label.toUpperCase(), this.posX + this.width / 2, this.posY + this.height / 2 - this.fontRenderer.getHeight() + n13, this.shadowed ? 11141120 : (OptionRegistry.label.isEnabled() ? ColorPalette.paletteShade22 : ColorPalette.paletteShade06));
		}
	}

	public final boolean isHovered(final int mouseX, final int mouseY) {
		return this.isMouseOver(mouseX, mouseY);
	}

	/**
	 * Empty; all drawing happens in drawText.
	 */
	@Override
	public final void drawTextColor(final int n, final int n2, final int n3) {
	}

	/**
	 * Starts visible with no fill and centered on; the other constructors may change centered
	 * afterwards.
	 */
	public HudElement(final GlyphFontRenderer fontRenderer, final ScrollPane scrollPane, final String label, final int n, final int n2, final int n3, final int n4, final int color, final float n5) {
		super(n5);
		this.visible = true;
		this.fadeLevel = 0;
		this.label = label;
		this.setBounds(n, n2, n3, n4);
		this.color = color;
		this.scrollPane = scrollPane;
		this.fontRenderer = fontRenderer;
		this.centered = true;
	}
}
