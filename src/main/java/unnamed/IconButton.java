/*
 * Draws a 22 by 22 button whose background comes from a shared widget texture, with an 18 by 18
 * icon on top taken from its own texture. The background frame depends on the enabled, highlighted
 * and hover state.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class IconButton extends ButtonWidget3 {
    public boolean highlighted;
    private ResourceLocation icon;
    private int iconU;
    private int iconV;
    private CDataEscaper tooltip;

    /**
     * iconU and iconV are the pixel offsets of the icon inside the icon texture.
     */
    public IconButton(int id, int x, int y, ResourceLocation icon, int iconU, int iconV) {
        super(id, x, y, 22, 22, LiteralStrings.strings[139]);
        this.icon = icon;
        this.iconU = iconU;
        this.iconV = iconV;
    }

    @Override
    public final void render(GameClient client, int mouseX, int mouseY) {
        if(this.visible) {
            GameClient clientRef = client;
            client.textureManager.bindTexture(CraftingScreen.updateDraggedSlots());
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Hover is recomputed on every render; the left and top edges count as inside, the
            // right and bottom edges do not.
            this.hovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
            // Disabled wins over highlighted, and highlighted over hover. With a width of 22, U is 44,
            // 22, 66 or 0.
            int textureU = 0;
            if(!this.enabled) {
                textureU += this.width << 1;
            } else if(this.highlighted) {
                textureU += this.width;
            } else if(this.hovered) {
                textureU += this.width * 3;
            }

            this.drawTexturedRect(this.x, this.y, textureU, 219.0F, this.width, this.height);
            // The second bind is skipped when the icon already lives in the texture bound above.
            if(!CraftingScreen.updateDraggedSlots().equals(this.icon)) {
                GameClient iconClient = client;
                client.textureManager.bindTexture(this.icon);
            }

            // A 2-pixel inset on each side centres the 18-pixel icon in the 22-pixel button.
            this.drawTexturedRect(this.x + 2, this.y + 2, this.iconU, this.iconV, 18, 18);
        }
    }
}
