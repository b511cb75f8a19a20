package unnamed;

/**
 * A colour swatch in the colour picker: a square filled with its colour.
 */
public final class ColorRectRenderer extends Widget3
{
	public int color;
	/** The colour under the name the profile file saves it by; set with color. */
	public int name;
	private float alpha;

	/**
	 * alpha scales the colour's own alpha when drawn: 1 draws it as it is.
	 */
	public ColorRectRenderer(final float scale, final int color, final float alpha) {
		super(scale);
		this.color = this.name = color;
		this.alpha = alpha;
	}

	public final boolean isHovered(final int mouseX, final int mouseY) {
		return this.isMouseOver(mouseX, mouseY);
	}

	@Override
	public final void drawText(final int mouseX, final int mouseY, final float partialTicks) {
		final int shownAlpha = (int) ((this.color >>> 24) * this.alpha);
		ScreenDrawer.drawRect(this.posX, this.posY, this.posX + this.width, this.posY + this.height, shownAlpha << 24 | (this.color & 0xFFFFFF));
	}

	@Override
	public final void drawTextColor(final int mouseX, final int mouseY, final int button) {
	}
}
