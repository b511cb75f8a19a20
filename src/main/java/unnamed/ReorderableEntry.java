/*
 * Draws one row of a ShaderPackListPane and acts on pointer positions within it, for a ChatLine
 * whose text names a saved config. drawText paints the row: a hover fill that grows and shrinks
 * over frames, move arrows, the upper-cased label, and rename and delete icons. drawTextColor runs
 * the action for whichever of the same regions the pointer is in. Both methods test identical
 * rectangles, so a change to one region must be made in the other as well. Rows whose entry
 * reports isEnabled() true can only be selected, and only the others can be moved, renamed or
 * deleted. State is shared through ClientMain's selectedLine and chatLines and the pane's pages
 * list, whose order the entries' index fields track.
 */
package unnamed;

import java.io.File;
import java.util.Collections;

import org.lwjgl.opengl.GL11;

/**
 * Keeps its own hover animation counter. Every pointer test multiplies positions by the inherited
 * scale and shifts them by the inherited scrollOffset, except the hover fill test in drawText.
 */
public final class ReorderableEntry extends Widget3 {

    /**
     * Drawn in the delete area at the right edge, and tinted red while the pointer is over it.
     */
    private ResourceLocation leftArrowIcon;

    /**
     * One icon serves the up, down and idle arrows, and rotation gives each direction.
     */
    private ResourceLocation arrowIcon;

    /**
     * Drawn in the rename area, just left of the delete icon.
     */
    private ResourceLocation rightArrowIcon;

    private ResourceLocation disabledIcon;

    public ChatLine entry;

    private SelfRegisteringHolder list;

    /**
     * Given at construction and passed on to the rename screen and to the hover fill draw call.
     */
    private int index;

    private ScrollPane owner;
    private RelativeTimeFormat screen;
    /**
     * Hover animation counter, kept between 0 and 75. Its ratio to 75 sets how much of the row the
     * fill covers.
     */
    private int scrollTicks = 0;

    /**
     * Fixes owner, index and entry for the row's lifetime, and hands scale to Widget3.
     */
    public ReorderableEntry(ScrollPane owner, int index, ChatLine entry, float scale) {
        super(scale);
        this.leftArrowIcon = new ResourceLocation(StringConstants3.stringTable[681]);
        new ResourceLocation(StringConstants3.stringTable[682]);
        this.arrowIcon = new ResourceLocation(LiteralStrings.strings[23]);
        this.rightArrowIcon = new ResourceLocation(StringConstants3.stringTable[683]);
        this.owner = owner;
        this.index = index;
        this.entry = entry;
    }

    @Override
    public final void drawTextColor(int mouseX, int mouseY, int partialTicks) {


        // Delete region is the strip 2 to 17 units left of the right edge. It overlaps the rename
        // strip between 13 and 17, and the branch order below gives that overlap to delete.
        boolean hoverTrash = mouseX > (this.posX + this.width - 17) * this.scale && mouseX < (this.posX + this.width - 2) * this.scale && mouseY > (this.posY + this.scrollOffset) * this.scale && mouseY < (this.posY + this.height + this.scrollOffset) * this.scale;
        // Rename region runs 13 to 30 units from the right edge, at full row height.
        boolean hoverRename = mouseX > (this.posX + this.width - 30) * this.scale && mouseX < (this.posX + this.width - 13) * this.scale && mouseY > (this.posY + this.scrollOffset) * this.scale && mouseY < (this.posY + this.height + this.scrollOffset) * this.scale;

        // The 12-unit strip at the left splits at half height. With height 20, up covers offsets 0
        // to 10 inclusive and down covers offsets above 10 up to 20.
        boolean up = mouseX > (this.posX) * this.scale && mouseX < (this.posX + 12) * this.scale && mouseY >= (this.posY + this.scrollOffset) * this.scale && mouseY <= (this.posY + (this.height / 2) + this.scrollOffset) * this.scale;
        boolean down = mouseX > (this.posX) * this.scale && mouseX < (this.posX + 12) * this.scale && mouseY > (this.posY + (this.height / 2) + this.scrollOffset) * this.scale && mouseY < (this.posY + this.height + this.scrollOffset) * this.scale;

        // The owner must be a ShaderPackListPane, or this cast throws ClassCastException.
        final ShaderPackListPane list2 = (ShaderPackListPane) this.owner;

        // Each branch first submits the same StyledGlyph to the event loop. Only entries whose
        // isEnabled() is false get move, delete and rename, and every other case falls through to
        // selection.
        if (!entry.isEnabled() && (up || down)) {
            if (up) {
                // Moving up needs a page index of at least 2, so rows 0 and 1 never move up and
                // nothing is swapped into slot 0. Example: at index 3, this entry's index becomes
                // 2, the entry at 2 gets 3, then the two pages swap.
                if (((ShaderPackListPane) this.owner).pages.indexOf(this) != 0 && ((ShaderPackListPane) this.owner).pages.indexOf(this) > 1) {
                    GameClient.getInstance().eventLoop.submit(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
                    // indexOf(this) is read again on each line but does not change until the swap,
                    // so both index fields are set from the old positions.
                    entry.index = ((ShaderPackListPane) this.owner).pages.indexOf(this) - 1;
                    ((ShaderPackListPane) this.owner).pages.get(((ShaderPackListPane) this.owner).pages.indexOf(this) - 1).entry.index = ((ShaderPackListPane) this.owner).pages.indexOf(this);
                    Collections.swap(((ShaderPackListPane) this.owner).pages, ((ShaderPackListPane) this.owner).pages.indexOf(this), ((ShaderPackListPane) this.owner).pages.indexOf(this) - 1);
                }
            }

            if (down) {
                // Down is allowed for any row except the last, and the fields and list are updated
                // in the same order as for up.
                if (((ShaderPackListPane) this.owner).pages.indexOf(this) != ((ShaderPackListPane) this.owner).pages.size() - 1) {
                    GameClient.getInstance().eventLoop.submit(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
                    entry.index = ((ShaderPackListPane) this.owner).pages.indexOf(this) + 1;
                    ((ShaderPackListPane) this.owner).pages.get(((ShaderPackListPane) this.owner).pages.indexOf(this) + 1).entry.index = ((ShaderPackListPane) this.owner).pages.indexOf(this);
                    Collections.swap(((ShaderPackListPane) this.owner).pages, ((ShaderPackListPane) this.owner).pages.indexOf(this), ((ShaderPackListPane) this.owner).pages.indexOf(this) + 1);
                }
            }
        } else if (!entry.isEnabled() && hoverTrash) {
            GameClient.getInstance().eventLoop.submit(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
            // Deleting the selected entry first moves the selection to the first chat line and
            // loads its config. This happens before the file check, so the selection has moved
            // even if the delete then fails.
            if (ClientMain.getInstance().selectedLine == this.entry) {
                ClientMain.getInstance().selectedLine = ClientMain.getInstance().chatLines.get(0);
                ClientMain.getInstance().configManager.loadConfig(ClientMain.getInstance().selectedLine.getText());
                ClientMain.getInstance().chatManager.renderChart();
            }
            if (!this.entry.isEnabled()) {
                // Builds the profile directory path under the game directory, with the app version
                // as part of the path.
                File file5 = new File(GameClient.getInstance().gameDir + File.separator + StringConstants3.stringTable[142] + File.separator + StringConstants3.stringTable[143] + StringConstants3.stringTable[134] + LiteralStrings.strings[183] + ClientMain.getInstance().appVersion + File.separator + StringConstants3.stringTable[144]);
                // If the directory is missing and cannot be created, file5 becomes null and
                // nothing is deleted.
                if (!file5.exists() && !file5.mkdirs()) {
                    file5 = null;
                } else {
                    // The file name is the entry text, as the profile is saved under it.
                    file5 = new File(file5 + File.separator + this.entry.getText() + StringConstants3.stringTable[150]);
                }

                // The entry and this row are removed by identity only after the file is actually
                // deleted. A missing file or a failed delete leaves both lists unchanged.
                if (file5 != null && file5.exists()) {
                    if (file5.delete()) {
                        ClientMain.getInstance().chatLines.removeIf(e -> {
                            if (e == this.entry) return true;
                            return false;
                        });
                        list2.pages.removeIf(e -> {
                            if (e == this) return true;
                            return false;
                        });
                        return;
                    }
                }
            }
        } else if (!entry.isEnabled() && hoverRename) {
            GameClient.getInstance().eventLoop.submit(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
            // Opens the rename screen and hands it the entry, this pane, this row's index and the
            // scale.
            GameClient.getInstance().setCurrentScreen(new ShaderPackNameGui(this.entry, AnimationClock.screen, (ShaderPackListPane) this.owner, this.index, this.scale));
        } else if (ClientMain.getInstance().selectedLine != this.entry) {
            GameClient.getInstance().eventLoop.submit(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
            // The current config is saved under the old selection's text before the switch, so the
            // old settings are stored under the old name. The new entry's config is loaded
            // afterwards.
            ClientMain.getInstance().configManager.saveConfig(ClientMain.getInstance().selectedLine.getText());
            ClientMain.getInstance().selectedLine = this.entry;
            ClientMain.getInstance().configManager.loadConfig(ClientMain.getInstance().selectedLine.getText());
            ClientMain.getInstance().chatManager.renderChart();
            GameClient.getInstance().hud.nameTagRenderer.getText();
        }
    }

    @Override
    public final void drawText(int mouseX, int mouseY, float partialTicks) {

        // Hover fill area runs from 12 units in to the right edge, stopping 30 short when the
        // rename and delete icons are shown. Unlike the other tests it divides by
        // ClientMain.getTickScale() and also needs isMouseOver.
        final boolean hoverScroll = mouseX > (this.posX + 12) / ClientMain.getTickScale() && mouseX < (this.posX + this.width - (this.entry.isEnabled() ? 0 : 30)) / ClientMain.getTickScale() && this.isMouseOver(mouseX, mouseY);

        // One-unit line along the bottom edge. Its colour follows OptionRegistry.selectedIndex, as
        // every theme colour here does.
        ScreenDrawer.drawRect(this.posX, this.posY + this.height - 1, this.posX + this.width, this.posY + this.height, OptionRegistry.selectedIndex.isEnabled() ? ColorPalette.paletteShade31 : ColorPalette.paletteShade34);

        if (hoverScroll) {
            // Grows by AnimationClock.delta(790) per draw while hovered, and is clamped at 75. The
            // int cast drops the fraction of each step.
            if (this.scrollTicks < 75) {
                float inc = (AnimationClock.delta(790.0f));
                this.scrollTicks = (int) (this.scrollTicks + inc);
                if (this.scrollTicks > 75) {
                    this.scrollTicks = 75;
                }
            }
        } else if (this.scrollTicks > 0) {
            float inc = (AnimationClock.delta(790.0f));
            // Shrinks by the same step when not hovered, and is clamped at 0.
            this.scrollTicks = this.scrollTicks - inc < 0.0F ? 0 : (int) (this.scrollTicks - inc);
        }

        if (this.scrollTicks > 0) {
            // Fill rises from the bottom. scrollTicks 30 gives 40 percent, so a 20-unit row is
            // filled from posY+12 down to posY+20.
            final float percent = (this.scrollTicks / 75F) * 100F;
            ScreenDrawer.drawRect(this.posX + 12, (int) (this.posY + (this.height - (this.height * percent / 100F))), this.posX + this.width - (this.entry.isEnabled() ? 0 : 30), this.posY + this.height, this.index);
        }

        // Same halves as in drawTextColor, used here only to brighten the hovered arrow.
        boolean up = mouseX > (this.posX) * this.scale && mouseX < (this.posX + 12) * this.scale && mouseY >= (this.posY + this.scrollOffset) * this.scale && mouseY <= (this.posY + (this.height / 2) + this.scrollOffset) * this.scale;
        boolean down = mouseX > (this.posX) * this.scale && mouseX < (this.posX + 12) * this.scale && mouseY > (this.posY + (this.height / 2) + this.scrollOffset) * this.scale && mouseY < (this.posY + this.height + this.scrollOffset) * this.scale;

        // Arrows are white in one theme and black in the other, at alpha 0.35, raised to 0.65
        // under the pointer.
        final float alpha = OptionRegistry.selectedIndex.isEnabled() ? 1F : 0F;
        GL11.glColor4f(alpha, alpha, alpha, 0.35F);
        if (!entry.isEnabled()) {
            boolean moveUp = false;
            boolean moveDown = false;

            final ShaderPackListPane reorderable = (ShaderPackListPane) this.owner;
            // The up arrow follows the same index rule as the move, so it appears only where a
            // move would happen. It is rotated -90 degrees about posX+3.5.
            if (reorderable.pages.indexOf(this) != 0 && reorderable.pages.indexOf(this) > 1) {
                moveUp = true;
                GL11.glPushMatrix();
                if (up) {
                    GL11.glColor4f(alpha, alpha, alpha, 0.65F);
                }
                GL11.glTranslatef((this.posX + 6) - 2.5F, this.posY + 7F, 0.0F);
                GL11.glRotatef(-90F, 0.0F, 0.0F, 1.0F);
                CircleRenderer.drawIconAt(this.arrowIcon, 2.5F, -1F, 0.0F);
                GL11.glPopMatrix();
                // Resets the colour so the down arrow starts unhovered.
                GL11.glColor4f(alpha, alpha, alpha, 0.35F);
            }

            if (reorderable.pages.indexOf(this) != reorderable.pages.size() - 1) {
                moveDown = true;
                GL11.glPushMatrix();
                if (down) {
                    GL11.glColor4f(alpha, alpha, alpha, 0.65F);
                }
                // Down arrow sits 5 units right of the up arrow and is rotated the other way.
                GL11.glTranslatef((this.posX + 6) + 2.5F, this.posY + 7F, 0.0F);
                GL11.glRotatef(90F, 0.0F, 0.0F, 1.0F);
                CircleRenderer.drawIconAt(this.arrowIcon, 2.5F, 2F, 0.0F);
                GL11.glPopMatrix();
            }

            // When no move is possible, the unrotated arrow is drawn in place of both.
            if (!moveUp && !moveDown) {
                CircleRenderer.drawIconAt(this.arrowIcon, 2.5F, this.posX + 4, this.posY + 6F);
            }
        } else {
            CircleRenderer.drawIconAt(this.arrowIcon, 2.5F, this.posX + 4, this.posY + 6F);
        }

        // The selected entry's label is drawn with drawer at y+3, and other labels with
        // fontRenderer at y+3.5.
        if (ClientMain.getInstance().selectedLine == this.entry) {
            ClientMain.getInstance().drawer.drawString(entry.getText().toUpperCase(), this.posX + 16.0F, this.posY + 3, OptionRegistry.selectedIndex.isEnabled() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade13);
        } else {
            ClientMain.getInstance().fontRenderer.drawString(entry.getText().toUpperCase(), this.posX + 16.0F, this.posY + 3.5F, OptionRegistry.selectedIndex.isEnabled() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade13);
        }

        if (ClientMain.getInstance().selectedLine == this.entry) {
            // After the selected label, a fixed string is drawn starting 1 unit past the label's
            // measured width.
            ClientMain.getInstance().shaderFont.drawString(StringConstants3.stringTable[684], this.posX + 17.0F + ClientMain.getInstance().drawer.getStringWidth(entry.getText().toUpperCase()), this.posY + 4F, OptionRegistry.selectedIndex.isEnabled() ? ColorPalette.paletteShade04 : ColorPalette.paletteShade11);
        }

        if (!entry.isEnabled()) {
            // The rename icon is tinted blue (RGB 0, 0, 0.5) while the pointer is in the rename
            // region from drawTextColor, and grey at 0.25 otherwise.
            GL11.glColor4f((mouseX > (this.posX + this.width - 30) * this.scale && mouseX < (this.posX + this.width - 13) * this.scale && mouseY > (this.posY + this.scrollOffset) * this.scale && mouseY < (this.posY + this.height + this.scrollOffset) * this.scale) ? 0F : 0.25F, (mouseX > (this.posX + this.width - 30) * this.scale && mouseX < (this.posX + this.width - 13) * this.scale && mouseY > (this.posY + this.scrollOffset) * this.scale && mouseY < (this.posY + this.height + this.scrollOffset) * this.scale) ? 0F : 0.25F, (mouseX > (this.posX + this.width - 30) * this.scale && mouseX < (this.posX + this.width - 13) * this.scale && mouseY > (this.posY + this.scrollOffset) * this.scale && mouseY < (this.posY + this.height + this.scrollOffset) * this.scale) ? 0.5F : 0.25F, 0.65F);
            CircleRenderer.drawIconAt(this.rightArrowIcon, 5.0F, this.posX + this.width - 26, this.posY + 3.5F);

            // The delete icon is tinted red (RGB 0.8, 0, 0) over the delete region, and the same
            // grey otherwise.
            GL11.glColor4f((mouseX > (this.posX + this.width - 17) * this.scale && mouseX < (this.posX + this.width - 2) * this.scale && mouseY > (this.posY + this.scrollOffset) * this.scale && mouseY < (this.posY + this.height + this.scrollOffset) * this.scale) ? 0.8F : 0.25F, (mouseX > (this.posX + this.width - 17) * this.scale && mouseX < (this.posX + this.width - 2) * this.scale && mouseY > (this.posY + this.scrollOffset) * this.scale && mouseY < (this.posY + this.height + this.scrollOffset) * this.scale) ? 0F : 0.25F, (mouseX > (this.posX + this.width - 17) * this.scale && mouseX < (this.posX + this.width - 2) * this.scale && mouseY > (this.posY + this.scrollOffset) * this.scale && mouseY < (this.posY + this.height + this.scrollOffset) * this.scale) ? 0F : 0.25F, 0.65F);
            CircleRenderer.drawIconAt(this.leftArrowIcon, 5.0F, this.posX + this.width - 13, this.posY + 3.5F);
        }
    }

}
