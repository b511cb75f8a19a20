/*
 * Draws a 23×13 button from the texture given by BookEditScreen.getBookStrings(). The sprite is
 * chosen by hover state and by the forward flag, and nothing is drawn while the button is not
 * visible.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class DrawableButton extends ButtonWidget3 {

    private Cache cache;
    private boolean forward;
    private TileState slot;
    private ListWidget listWidget;

    public DrawableButton(final int id, final int x, final int y, final boolean forward) {
        super(id, x, y, 23, 13, LiteralStrings.strings[139]);
        this.forward = forward;
    }

    @Override
    public final void drawButton(final GameClient gameClient, final int mouseX, final int mouseY) {
        if (this.visible) {
            // Hover uses half-open bounds, so the right and bottom edge pixels do not count.
            final boolean flag = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            gameClient.textureManager.bindTexture(BookEditScreen.getBookStrings());
            int n2 = 0;
            int n3 = 192;
            if (flag) {
                // Hovering moves one button width right in the sprite sheet.
                n2 += 23;
            }
            if (!this.forward) {
                // A backward button uses the row 13 pixels lower. For example, hovered and
                // backward reads from (23, 205).
                n3 += 13;
            }
            this.drawTexturedRect(this.x, this.y, n2, n3, 23, 13);
        }
    }
}
