/*
 * Shows one config option as a row with its uppercase key, its current string value and left and
 * right arrow icons that step the value through the option's allowed strings. A press over either
 * arrow, handled in drawTextColor, saves the old value in lastMatch, sets the new value and sets
 * state to the slide direction. drawText then animates the old value out and the new one in over
 * several frames by growing slideOffset up to 50, after which it resets state to 0. Presses made
 * while a slide is running are ignored.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ArrowSuggestionWidget extends Widget3 {
	private ResourceLocation leftArrow = new ResourceLocation(StringTable4.strings[496]);
	/**
	 * 0 means idle, 1 means a backward step is sliding in from the left, and 2 means a forward
	 * step is sliding in from the right.
	 */
	private int state;
	/**
	 * The value that was shown before the last step, drawn leaving the value area during a slide.
	 */
	private String lastMatch;
	/**
	 * Pixels of slide progress, from 0 up to 50, which is the distance between the resting value
	 * position and where incoming text starts.
	 */
	private float slideOffset;
	private ResourceLocation rightArrow = new ResourceLocation(LiteralStrings.strings[23]);

	public ArrowSuggestionWidget(ConfigOption holder, float scaleFactor) {
		super(scaleFactor);
		this.state = 0;
		this.slideOffset = 0.0f;
		this.holder = holder;
		this.height = 12;
	}

	@Override
	public final void drawTextColor(final int mouseX, final int mouseY, final int tooltipMouseButton) {
		// Hit boxes are in unscaled layout units and are multiplied by scale so they can be
		// compared with mouse coordinates. The right box spans width-48 to width-10 and the left
		// box spans width-92 to width-48, both 10 units tall from the scrolled row top.
		boolean hoveredRight = mouseX > (this.posX + this.width - 48) * this.scale && mouseX < (this.posX + this.width - 10) * this.scale && mouseY > (this.posY + this.scrollOffset) * this.scale && mouseY < (this.posY + 10 + this.scrollOffset) * this.scale;
		boolean hoveredLeft = mouseX > (this.posX + this.width - 92) * this.scale && mouseX < (this.posX + this.width - 48) * this.scale && mouseY > (this.posY + this.scrollOffset) * this.scale && mouseY < (this.posY + 10 + this.scrollOffset) * this.scale;
		// The sound plays before the current value is looked up, so it also plays when the value
		// matches none of the list entries and nothing changes.
		if ((hoveredLeft || hoveredRight) && this.state == 0) {
			GameClient.getInstance().eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
			for (int i = 0; i < this.holder.getStringValues().length; ++i) {
				// The match ignores case, and the method returns from the first matching entry.
				// Later duplicates are never reached.
				if (this.holder.getStringValues()[i].toLowerCase().equalsIgnoreCase((String) this.holder.getValue())) {
					this.lastMatch = (String) this.holder.getValue();
					// Step forward through the values, wrapping to the first one
					if (hoveredRight) {
						// For example, with three values and the current one at index 2, a right
						// press wraps to index 0.
						if (i + 1 >= this.holder.getStringValues().length) {
							this.state = 2;
							this.holder.setValue(this.holder.getStringValues()[0]);
						} else {
							this.state = 2;
							this.holder.setValue(this.holder.getStringValues()[i + 1]);
						}
						return;
					}
					// Step backward through the values, wrapping to the last one
					if (hoveredLeft) {
						// For example, with three values and the current one at index 0, a left
						// press wraps to index 2.
						if (i - 1 < 0) {
							this.state = 1;
							this.holder.setValue(this.holder.getStringValues()[this.holder.getStringValues().length - 1]);
						} else {
							this.state = 1;
							this.holder.setValue(this.holder.getStringValues()[i - 1]);
						}
						return;
					}
				}
			}
		}
	}
	@Override
	public final void drawText(final int mouseX, final int mouseY, final float tooltipCharWidth) {
		boolean d = mouseY > (this.posY + this.scrollOffset) * scale && mouseY < (this.posY + 10 + this.scrollOffset) * scale;
		boolean hoveredRight = (mouseX > (this.posX + this.width - 48) * scale && mouseX < (this.posX + this.width - 10) * scale) && d;
		boolean hoveredLeft = (mouseX > (this.posX + this.width - 92) * scale && mouseX < (this.posX + this.width - 48) * scale) && d;
		ClientMain.getInstance().fontRenderer.drawStringF(this.holder.getKey().toUpperCase(), this.posX + 10, this.posY + 2, (hoveredLeft || hoveredRight) ? (OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade21 : ColorPalette.paletteShade29) : (OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27));
		boolean flag;
		// Keys with this suffix center the value on its own measured width and draw it twice at a
		// half-unit offset. The second draw adds a string-table prefix.
		if ((flag = this.holder.getKey().toLowerCase().endsWith(LiteralStrings.strings[313]))) {
			if (this.state == 0) {
				int w = this.width;
				float start = ClientMain.getInstance().fontRenderer.getStringWidth((String) this.holder.getValue());
				ClientMain.getInstance().fontRenderer.drawStringF((String) this.holder.getValue(), this.posX + w - 47.5F - start / 2.0f, this.posY + 2.5F, -16777216);
				ClientMain.getInstance().fontRenderer.drawStringF(StringConstants3.stringTable[644] + this.holder.getValue() + this.holder.getValue(), this.posX + w - 48 - start / 2.0f, this.posY + 2, -16777216);
			} else {
				// For a backward step, the old text moves right while the new text enters from 50
				// units to the left. A forward step mirrors this.
				boolean rr = this.state == 1;
				ClientMain.getInstance().fontRenderer.drawString(this.lastMatch, this.posX + this.width - 48 - (rr ? -this.slideOffset : this.slideOffset), this.posY + 2, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27);
				int w2 = this.width;
				float start2 = ClientMain.getInstance().fontRenderer.getStringWidth((String) this.holder.getValue());
				if (rr) {
					ClientMain.getInstance().fontRenderer.drawStringF((String) this.holder.getValue(), this.posX + w2 - 97.5F - start2 / 2.0f + this.slideOffset, this.posY + 2.5F, -16777216);
					ClientMain.getInstance().fontRenderer.drawStringF(StringConstants3.stringTable[644] + this.holder.getValue() + this.holder.getValue(), this.posX + w2 - 98 - start2 / 2.0f + this.slideOffset, this.posY + 2, -16777216);
				} else {
					ClientMain.getInstance().fontRenderer.drawStringF((String) this.holder.getValue(), this.posX + w2 + 2.5F - start2 / 2.0f - this.slideOffset, this.posY + 2.5F, -16777216);
					ClientMain.getInstance().fontRenderer.drawStringF(StringConstants3.stringTable[644] + this.holder.getValue() + this.holder.getValue(), this.posX + w2 + 2 - start2 / 2.0f - this.slideOffset, this.posY + 2, -16777216);
				}
				// The frame that reaches 50 is drawn with the text fully settled, and the reset
				// only takes effect on the next frame.
				if (this.slideOffset >= 50.0f) {
					this.state = 0;
					this.slideOffset = 0.0f;
				} else {
					float change = ActionHandler.clampScale(50.0f + this.slideOffset * 15.0f);
					this.slideOffset = Math.min(this.slideOffset + change, 50.0f);
				}
				// These strips are painted over the text during a slide, on both sides of the
				// value area, to cover the outgoing and incoming text as it passes. They are drawn
				// before the arrows so the right arrow stays visible on top.
				ScreenDrawer.drawRect(this.posX + this.width - 130, this.posY + 2, this.posX + this.width - 72, this.posY + 12, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade19 : ColorPalette.paletteShade12);
				ScreenDrawer.drawRect(this.posX + this.width - 22, this.posY + 2, this.posX + this.width + 4, this.posY + 12, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade19 : ColorPalette.paletteShade12);
			}
		} else {
			if (this.state == 0) {
				ClientMain.getInstance().fontRenderer.drawString((String) this.holder.getValue(), this.posX + this.width - 48, this.posY + 2, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27);
			} else {
				boolean rr = this.state == 1;
				ClientMain.getInstance().fontRenderer.drawString(this.lastMatch, this.posX + this.width - 48 - (rr ? -this.slideOffset : this.slideOffset), this.posY + 2, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27);
				if (rr) {
					// The incoming text is at width-98 when slideOffset is 0 and reaches the
					// resting x of width-48 when slideOffset is 50.
					ClientMain.getInstance().fontRenderer.drawString((String) this.holder.getValue(), this.posX + this.width - 98 + this.slideOffset, this.posY + 2, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27);
				} else {
					ClientMain.getInstance().fontRenderer.drawString((String) this.holder.getValue(), this.posX + this.width + 2 - this.slideOffset, this.posY + 2, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27);
				}
				if (this.slideOffset >= 50.0f) {
					this.state = 0;
					this.slideOffset = 0.0f;
				} else {
					float change = ActionHandler.clampScale(50.0f + this.slideOffset * 15.0f);
					this.slideOffset = Math.min(this.slideOffset + change, 50.0f);
				}
				ScreenDrawer.drawRect(this.posX + this.width - 130, this.posY + 2, this.posX + this.width - 72, this.posY + 12, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade19 : ColorPalette.paletteShade12);
				ScreenDrawer.drawRect(this.posX + this.width - 22, this.posY + 2, this.posX + this.width + 4, this.posY + 12, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade19 : ColorPalette.paletteShade12);
			}
		}
		// The arrows are tinted white or black according to the same flag that picks the text
		// palette. Hovering raises their alpha from 0.45 to 0.8.
		float tint = OptionRegistry.selectedIndex.getBooleanValue() ? 1.0f : 0.0f;
		GL11.glColor4f(tint, tint, tint, hoveredLeft ? 0.8f : 0.45f);
		CircleRenderer.drawIcon(this.leftArrow, 4.0f, this.posX + this.width - 82, this.posY + 3);
		GL11.glColor4f(tint, tint, tint, hoveredRight ? 0.8f : 0.45f);
		CircleRenderer.drawIcon(this.rightArrow, 4.0f, this.posX + this.width - 22, this.posY + 3);
	}
}
