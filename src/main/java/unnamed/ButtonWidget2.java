/*
 * Draws a panel centered 15 pixels left of the widget's midpoint: a filled backing rectangle, a
 * texture located by the current player's lowercased profile name, then the player's own layout
 * call at that point.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ButtonWidget2 extends Widget3 {

	private MineShaft renderState;
	private FlyingMoveController modelCache;
	private GuiBoundsProvider inputHandler;
	private JsonSettings tooltipState;

	public ButtonWidget2(float paramFloat) {
		super(paramFloat);
		this.height = 50;
	}

	@Override
	public final void drawText(int paramInt1, int paramInt2, float paramFloat) {
		// The rectangle reaches one pixel past the 80 by 45 texture on every side, framing it.
		ScreenDrawer.drawRect(
				this.posX + (this.width / 2 - 15) - 41,
				this.posY + 4,
				this.posX + (this.width / 2 - 15) + 41,
				this.posY + 51, -16777216);
		// Resets the GL color to white so earlier color state does not tint the texture.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		CircleRenderer.drawTexture(new ResourceLocation(StringTable6.strings[864]
				+ ClientMain.getInstance().session.player.profile.getName()
						.toLowerCase() + LiteralStrings.strings[180]),
				this.posX + (this.width / 2 - 15) - 40, this.posY + 5, 80.0F,
				45.0F);
		ScreenDrawer.zLevel = 0.0F;
		ClientMain.getInstance().session.player.layout(this.posX + this.width
				/ 2 - 15, this.posY + this.height / 2 + 3, false);
	}

	@Override
	public final void drawTextColor(int paramInt1, int paramInt2,
			int paramInt3) {
	}
}
