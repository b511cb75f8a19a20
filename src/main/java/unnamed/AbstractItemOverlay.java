/*
 * Draws a column of active status-effect panels to the left of a container screen. initialize
 * decides once whether the column is shown, from two client options chosen by a connection flag,
 * and can shift the container right to make room. renderButtons then draws each entry in the
 * player's listeners map as a background panel, an optional icon, a name with a level suffix, and
 * a second line of text. The hasItems flag set in initialize is the only link between the two, so
 * initialize must run before drawing.
 */
package unnamed;

import java.util.Collection;

import org.lwjgl.opengl.GL11;

public abstract class AbstractItemOverlay
extends ContainerScreen2 {
    private boolean hasItems;
    private PlayerHandle player;
    private OverlayState hoverState;
    private ResourceEntry2 slotState;

    public AbstractItemOverlay(SlotContainer container) {
        super(container);
    }

    @Override
    public void initialize() {
        super.initialize();
        boolean bl = ClientMain.getInstance().displayWidth.connection.hasBounds && ((Boolean) ClientMain.getInstance().displayWidth.connection.playing.getValue()).booleanValue();
        boolean bl2 = !ClientMain.getInstance().displayWidth.connection.hasBounds && ((Boolean) ClientMain.getInstance().hudScale.overlayToggle.getValue()).booleanValue();
        // The column is shown only if at least one effect is present and the option matching the
        // connection flag is on. Otherwise hasItems stays false and the layout is untouched.
        if (!this.gameClient.player.listeners.values().isEmpty() && (bl || bl2)) {
            if ((Boolean) ClientMain.getInstance().hudScale.enabledOption.getValue()) {
                // Moves the container right. For example, width 480 and height 200 give 160 + (480
                // - 200 - 200) / 2 = 200.
                this.guiLeft = 160 + (this.width - this.height - 200) / 2;
            }
            this.hasItems = true;
        }
    }

    @Override
    public void renderButtons(int n, int n2, float f) {
        super.renderButtons(n, n2, f);
        if (this.hasItems) {
            // Each panel is 140 wide, so starting 124 left of guiLeft overlaps the container edge
            // by 16 pixels.
            int n4 = this.guiLeft - 124;
            int n3 = this.maxStack;
            Collection collection = this.gameClient.player.listeners.values();
            if (!collection.isEmpty()) {
                int n6;
                GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                GL11.glDisable(GL11.GL_LIGHTING);
                n6 = 33;
                // Up to five panels use a 33-pixel step. More panels are squeezed into 132 pixels,
                // so seven effects step 132 / 6 = 22 and overlap. The size is always at least six
                // here, so the divisor is never zero.
                if (collection.size() > 5) {
                    n6 = 132 / (collection.size() - 1);
                }
                for (PotionEffect effect : (Collection<PotionEffect>) this.gameClient.player.listeners.values()) {
                    StatusEffect effectType = StatusEffect.types[effect.potionId];
                    GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                    this.gameClient.textureManager.bindTexture(backgroundTexture);
                    this.drawTexturedRect(n4, n3, 0.0f, 166.0f, 140, 32);
                    if (effectType.hasIcon()) {
                        int iconIndex = effectType.iconIndex;
                        // Icons sit in an 8-wide grid of 18-pixel cells starting at v=198. For
                        // example, index 10 maps to u=36, v=216.
                        this.drawTexturedRect(n4 + 6, n3 + 7, 0 + iconIndex % 8 * 18, 198 + iconIndex / 8 * 18, 18, 18);
                    }
                    String string = Resources.decode(effectType.name);
                    // Only amplifiers 1 to 3 get a separator and suffix. Level 0 and any higher
                    // level show the bare name.
                    if (effect.amplifier() == 1) {
                        string = String.valueOf(string) + LiteralStrings.strings[179] + Resources.decode(StringTable7.strings[739]);
                    } else if (effect.amplifier() == 2) {
                        string = String.valueOf(string) + LiteralStrings.strings[179] + Resources.decode(StringTable7.strings[740]);
                    } else if (effect.amplifier() == 3) {
                        string = String.valueOf(string) + LiteralStrings.strings[179] + Resources.decode(StringTable7.strings[741]);
                    }
                    this.renderer.drawString(string, (float)(n4 + 10 + 18), (float)(n3 + 6), 0xFFFFFF);
                    String string2 = StatusEffect.getDisplayName(effect);
                    this.renderer.drawString(string2, (float)(n4 + 10 + 18), (float)(n3 + 6 + 10), 8355711);
                    n3 += n6;
                }
            }
        }
    }
}
