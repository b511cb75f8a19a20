/*
 * Button fixed at 20 by 20 that draws its sprite from the shared button texture, switching to the
 * hovered sprite while the mouse is within its bounds.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class PageTurnButton extends ButtonWidget3
{
	private RuntimeInfo hoverSound;

	private FrameTimeTracker clickSound;

	public PageTurnButton(int x, int y, int texture)
	{
		// Width and height are fixed at 20 whatever texture is passed.
		super(x, y, texture, 20, 20, LiteralStrings.strings[139]);
	}

	@Override public final void drawButton (final GameClient client, final int mouseX,
											final int mouseY)
	{
		if (this.visible)
		{
			client.textureManager.bindTexture(ButtonWidget3.buttonTexture);
			// Resets the tint to opaque white so an earlier colour state does not tint the sprite.
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			// Normal sprite row; with height 20 the hovered sprite starts at 126. Bounds are
			// inclusive at left and top, exclusive at right and bottom.
			int textureY = 106;
			// the hovered image lies right below the normal one
			if (mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height)
				textureY += this.height;
			this.drawTexturedRect(this.x, this.y, 0.0F, textureY, this.width, this.height);
		}
	}
}
