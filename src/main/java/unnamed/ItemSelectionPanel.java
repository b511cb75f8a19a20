/*
 * Shows a grid of status-effect icons as a multi-select for a ConfigOption whose value is a list
 * of integer ids. drawText lays out slotItems fifteen to a row in 20-pixel cells, highlighting ids
 * already in the option's list and the cell under the mouse. drawTextColor repeats the same cell
 * arithmetic over the option's values and, on a left click inside a cell, toggles that id, writes
 * the list back through setValue and plays a sound. Mouse coordinates are compared against layout
 * positions multiplied by scale, with scrollOffset added to the vertical bounds before scaling.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class ItemSelectionPanel extends Widget3
{
    private InertBehavior displayToggle;
    /**
     * Filled once in the constructor; list order decides each icon's row and column.
     */
    private List<StatusEffect> slotItems;
    private ResourceLoadException uiRenderer;
    private RadialSegmentButton inputHelper;
    
    @Override
    public final void drawTextColor(final int n, final int n2, final int n3) {
        try {
            int n4 = 0;
            int n5 = 0;
            final Integer[] array;
            // Cells are indexed by position in holder.getValues(); a null value is skipped without
            // taking a cell, so later values move back one place.
            for (int length = (array = (Integer[])this.holder.getValues()).length, k = 0; k < length; ++k) {
                final Integer n6;
                if ((n6 = array[k]) == null) {
                    continue;
                }
                // Fifteen cells per row: the sixteenth value (k 15) wraps to column 0 of row 1, at
                // posX+12, posY+34.
                if (n4 >= 15) {
                    n4 = 0;
                    ++n5;
                }
                final int n7 = this.posX + 12 + n4 * 20;
                final int n8 = this.posY + 14 + n5 * 20;
                final int n9;
                // Each hit box runs from 2 pixels before the cell to 18 after, 20 wide, so
                // neighbouring boxes meet without overlapping; with scale 2 and posX 0, column 0
                // accepts n strictly between 20 and 60.
                if ((n9 = ((n > (n7 - 2) * this.scale && n < (n7 + 18) * this.scale && n2 > (n8 - 2 + this.scrollOffset) * this.scale && n2 < (n8 + 18 + this.scrollOffset) * this.scale) ? 1 : 0)) != 0 && n3 == 0) {
                    // a left click toggles the id in the option's selection
                    final int intValue = n6;
                    if (((List)this.holder.getValue()).contains(intValue)) {
                        ((List)this.holder.getValue()).removeIf((Predicate<Integer>) integer -> {
                            if (integer.intValue() != intValue) {
                                return false;
                            }
                            return true;
                        });
                    }
                    else {
                        this.holder.getValueList().add(Integer.valueOf(intValue));
                    }
                    this.holder.setValue(this.holder.getValueList());
                    final GameClient instance;
                    instance = GameClient.getInstance();
                    instance.eventLoop.playSound(StyledGlyph.create(new ResourceLocation(LiteralStrings.strings[281]), 1.0f));
                }
                ++n4;
            }
        }
        catch (Exception ex) {
            // An exception ends the loop for this click, while toggles already made earlier in the
            // same pass stay applied.
            ex.printStackTrace();
        }
    }
    
    public ItemSelectionPanel(final ConfigOption holder, final float n) {
        super(n);
        this.slotItems = new ArrayList<StatusEffect>();
        super.height = 50;
        super.holder = holder;
        this.slotItems.add(StatusEffect.hasTileEntity);
        this.slotItems.add(StatusEffect.moveSlowdown);
        this.slotItems.add(StatusEffect.digSpeed);
        this.slotItems.add(StatusEffect.digSlowdown);
        this.slotItems.add(StatusEffect.damageBoost);
        this.slotItems.add(StatusEffect.jump);
        this.slotItems.add(StatusEffect.confusion);
        this.slotItems.add(StatusEffect.regeneration);
        this.slotItems.add(StatusEffect.resistance);
        this.slotItems.add(StatusEffect.fireResistance);
        this.slotItems.add(StatusEffect.waterBreathing);
        this.slotItems.add(StatusEffect.invisibility);
        this.slotItems.add(StatusEffect.blindness);
        this.slotItems.add(StatusEffect.nightVision);
        this.slotItems.add(StatusEffect.hunger);
        this.slotItems.add(StatusEffect.weakness);
        this.slotItems.add(StatusEffect.poison);
        this.slotItems.add(StatusEffect.wither);
        this.slotItems.add(StatusEffect.absorption);
    }
    
    @Override
    public final void drawText(final int n, final int n2, final float n3) {
        // The title is the option key in upper case, coloured by whether
        // OptionRegistry.selectedIndex is enabled.
        ClientMain.getInstance().textRenderer.drawString(this.holder.getKey().toUpperCase(), this.posX + 10, this.posY + 2, OptionRegistry.selectedIndex.isEnabled() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27);
        GameClient.getInstance();
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        // Lighting is enabled once around the whole loop and disabled after it, together with
        // rescale-normal, and blending is switched off on exit.
        RenderState.enableLighting();
        RenderState.renderWithLighting();
        int n7 = 0;
        int n8 = 0;
        for (final StatusEffect potionEffect : this.slotItems) {
            if (potionEffect == null) {
                continue;
            }
            if (n7 >= 15) {
                n7 = 0;
                ++n8;
            }
            final int n9 = this.posX + 12 + n7 * 20;
            final int n10 = this.posY + 14 + n8 * 20;
            final int n11 = (n > (n9 - 2) * this.scale && n < (n9 + 18) * this.scale && n2 > (n10 - 2 + this.scrollOffset) * this.scale && n2 < (n10 + 18 + this.scrollOffset) * this.scale) ? 1 : 0;
            // The selected colour takes precedence over the hover colour, so hovering an already
            // selected icon looks the same as not hovering it.
            if (this.holder.getValueList().contains(potionEffect.id)) {
                ScreenDrawer.drawRect(n9 - 2, n10 - 2, n9 + 18, n10 + 18, 2130771712);
            }
            else if (n11 != 0) {
                ScreenDrawer.drawRect(n9 - 2, n10 - 2, n9 + 18, n10 + 18, 1325400319);
            }
            // The colour is reset to white before binding the texture so the icon is drawn
            // untinted.
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            GameClient.getInstance().textureManager.bindTexture(new ResourceLocation(LangStrings.strings[62]));
            int iconIndex = potionEffect.iconIndex;
            // Icons sit eight to a row in 18-pixel cells starting at v 198 on the bound sheet;
            // iconIndex 10 maps to u 36, v 216.
            CircleRenderer.draw(n9 - 1, n10 - 1.0f, iconIndex % 8 * 18, 198 + iconIndex / 8 * 18, 18, 18);
            ++n7;
        }
        RenderState.disableLighting();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        GL11.glDisable(GL11.GL_BLEND);
    }
}
