/*
 * Draws a 12x19 button from a bound texture, choosing its column by enabled and hover state and
 * its row by a flag set at construction.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class GuiTexturedWidget extends ButtonWidget3
{
	private boolean hovered2;
	private Texture texture;

	@Override
	public final void drawExtra(GameClient c, int v, int v1)
	{
		if (visible)
		{
			c.textureManager.bindTexture(PageTurnScreen.updateDraggedSlots());
			GL11.glColor4f(1, 1, 1, 1);
			final boolean hovered = v >= x && v1 >= y && v < x + width && v1 < y + height;

			// horizontal texture offset picks the disabled / hovered / normal frame
			int textureU = 176;
			if (!enabled)
			{
				// A disabled button uses the third frame, at 176 + 2 * 12 = 200; a hovered button
				// uses 188.
				textureU += (width << 1);
			}
			else if (hovered)
			{
				textureU += width;
			}
			int textureV = 0;
			// When the constructor flag is false, the frame is read one button height (19) lower.
			if (!hovered2)
			{
				textureV += height;
			}
			drawTexturedRect(x, y, textureU, textureV, width, height);
		}
	}

	public GuiTexturedWidget(int id, int x, int y, boolean hovered)
	{
		super(id, x, y, 12, 19, LiteralStrings.strings[139]);
		hovered2 = hovered;
	}
}
