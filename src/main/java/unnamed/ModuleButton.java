/*
 * A list row widget for one layout element. drawText paints a bottom divider, a highlight that
 * grows upward while the row is hovered, a tinted icon circle and the uppercased caption. Colours
 * depend on whether OptionRegistry.selectedIndex is enabled and whether the scroll pane accepts
 * the element. On a click, drawTextColor tests the pointer against the scroll bar column at the
 * right edge, starts pane dragging on a hit, then hands the element to the pane.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ModuleButton extends Widget3 {

	private int fadeTicks = 0;
	public LayoutElement element;
	private int highlightColor;
	private ScrollPane scrollPane;
	private ResourceLocation iconTexture = new ResourceLocation(LiteralStrings.strings[23]);

	public ModuleButton(final ScrollPane scrollPane, final int highlightColor, final LayoutElement element, final float scale) {
		super(scale);
		this.scrollPane = scrollPane;
        this.highlightColor = highlightColor;
        this.element = element;
	}

	@Override
	public final void drawTextColor(final int mouseX, final int mouseY, final int mouseButton) {

		// Thumb size is track height scaled by visible/content ratio: height 110, content 400
		// gives track 100, 25%, thumb 25; a scroll offset of 200 gives offset 50.
		double trackHeight = height - 10;
		double thumbPercent = trackHeight / this.scrollPane.contentHeight * 100.0D;
		double thumbHeight = trackHeight / 100.0D * thumbPercent;
		double thumbOffset = this.scrollPane.scrollOffset2 / 100.0D * thumbPercent;
		// hit tests for the scroll bar thumb and track
		final int overThumb = mouseX > (this.posX + this.width - 9) * this.scale && mouseX < (this.posX + this.width - 3) * this.scale &&
				mouseY > (this.posY + 11 - thumbOffset) * this.scale && mouseY < (this.posY + 8 + thumbHeight - thumbOffset) * this.scale ? 1 : 0;

		final int overTrack = mouseX > (this.posX + this.width - 9) * this.scale && mouseX < (this.posX + this.width - 3) * this.scale &&
				mouseY > (this.posY + 11) * this.scale && mouseY < (this.posY + 6 + trackHeight - 3.0D) * this.scale ? 1 : 0;

		// && binds tighter than ||, so a thumb hit starts dragging for any button, while a track
		// hit needs button 0.
		if (mouseButton == 0 && overTrack != 0 || overThumb != 0)
			this.scrollPane.dragging = true;

		this.scrollPane.onDrawBackground(this.element);

	}
	@Override
	public final void drawText(int mouseX, int mouseY, float partialTicks) {
		boolean hovered = isMouseOver(mouseX, mouseY);

		ScreenDrawer.drawRect(this.posX, this.posY + this.height - 1, this.posX + this.width, this.posY + this.height,
			OptionRegistry.selectedIndex.isEnabled() ? ColorPalette.paletteShade31 : ColorPalette.paletteShade34);
		if (this.scrollPane.acceptsElement(this.element)) {
			if (hovered) {
				float step = ItemListScreen.clampScale(790.0F);
				if (this.fadeTicks + step < 75.0F)
					if ((this.fadeTicks = (int) (this.fadeTicks + step)) > 75)
						this.fadeTicks = 75;
			} else if (this.fadeTicks > 0) {
				float step = ItemListScreen.clampScale(790.0F);
				// When the row is not hovered, the fade falls by the same step and is clamped at
				// 0.
				this.fadeTicks = this.fadeTicks - step < 0 ? 0 : (int) (this.fadeTicks - step);
			}
			if (this.fadeTicks > 0) {
				// offset is the fade as a percentage of 75: fadeTicks 30 gives 40, so the
				// highlight covers the bottom 40% of the row.
				final float offset = this.fadeTicks / 75.0F * 100.0F;
				ScreenDrawer.drawRect(this.posX, (int) (this.posY + (this.height - this.height * offset / 100)), this.posX + this.width,
						this.posY + this.height, this.highlightColor);
			}
		}

		final float brightness = OptionRegistry.selectedIndex.isEnabled() ? 1.0F : 0.0F;
		// The icon is drawn white at 35% alpha when the option is enabled, and black otherwise.
		GL11.glColor4f(brightness, brightness, brightness, 0.35F);

		CircleRenderer.drawCircle(this.iconTexture, 2.5f, this.posX + 6, this.posY + 6.0f);

		// The caption uses shade 31 or 34 when the pane does not accept the element and shade 14
		// or 13 when it does, with the first of each pair used when the option is enabled.
		ClientMain.getInstance().settingsStore.drawString(this.element.caption.toUpperCase(), this.posX + 14.0f,
			this.posY + 3.0f, !this.scrollPane.acceptsElement(this.element) ? (OptionRegistry.selectedIndex.isEnabled() ? ColorPalette.paletteShade31 : ColorPalette.paletteShade34)
			: (OptionRegistry.selectedIndex.isEnabled() ? ColorPalette.paletteShade14 : ColorPalette.paletteShade13));
	}

}
