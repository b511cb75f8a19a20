/*
 * Draws and handles clicks for a color option editor that collapses to one header row and expands
 * into a saturation/brightness grid, a vertical hue strip, an alpha strip and three swatch
 * columns. drawText runs each frame: it computes the panel layout from posX/posY and, while
 * expanded, applies any active drag (pickingHue on the grid, dragging on the hue strip, dragAlpha
 * on the alpha strip) by writing the color under the cursor into the option. drawTextColor handles
 * a press: it toggles expansion, adds the color to the favorites, applies a swatch, or starts a
 * drag. A drag ends in the first drawText that sees the left button up, and that frame appends the
 * color to the shared history list. The click handler reads layout fields written by drawText, so
 * clicks use the geometry of the last drawn frame.
 */
package unnamed;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class ColorPicker extends Widget3 {

    /**
     * Set by a press on the alpha strip and cleared by the first frame that sees the left button
     * up; while set, drawPanelFrame writes the alpha under the cursor.
     */
    private boolean dragAlpha = false;
    /**
     * Sixteen fixed swatches copied once from configTypeIndex.values; picking one keeps the
     * option's current alpha byte.
     */
    private List<ColorRectRenderer> recentColors;
    /**
     * Hue-strip drag flag, with the same set and clear cycle as dragAlpha; drawPanelHeader reads
     * it.
     */
    private boolean dragging = false;
    private ColorRectRenderer previewSwatch;
    /**
     * panelX, panelLeft, panelY and panelBottom bound the grid; with the offsets in drawText,
     * sliderWidth is 176 - 56 = 120 and sliderHeight is 119 - 25 = 94.
     */
    private float panelY;
    /**
     * recentX, recentWidth, recentEndX and recentY hold the top-left corners of the history and
     * favorites columns from the last draw, so the click handler hit-tests the same places.
     */
    private int recentY;
    private float sliderWidth;
    /**
     * Fraction down the alpha strip where its knob is drawn; the start value of 1 puts the knob at
     * the bottom end.
     */
    private float hueSliderPos = 1f;
    private float panelX;
    private float sliderHeight;
    /**
     * Current hue in 0..1, shared by the grid, the hue knob and the swatch and header click paths.
     */
    private float hue = 1f;
    private float panelLeft;
    private int recentEndX;
    /**
     * Grid drag flag: while set, the grid cell under the cursor, or the nearest edge cell, becomes
     * the option's color.
     */
    private boolean pickingHue = false;
    private float panelBottom;
    private int recentX;
    private boolean expanded = false;
    private int recentWidth;
    /** The option this picker edits; the widget's holder. */
    private ConfigOption colorSetting;

    /**
     * Needs configTypeIndex.values to hold at least 16 entries, or the preset loop throws.
     */
    public ColorPicker(ConfigOption option, float scaleFactor) {
        super(scaleFactor);
        holder = colorSetting = option;
        previewSwatch = new ColorRectRenderer(scaleFactor, (int) option.getValue(), 1f);
        recentColors = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            final int value = GameClient.getInstance().configTypeIndex.values[i];
            recentColors.add(new ColorRectRenderer(scaleFactor, value, 1f));
        }
    }

    @Override
    public final void drawText(int mouseX, int mouseY, float partialTicks) {
        // Height follows expansion, so 130 pixels are reserved when open and 18 for the header row
        // alone.
        int boxWidth = expanded ? 130 : 18;
        height = boxWidth;
        panelX = (float) posX + 56;
        panelLeft = (float) posX + 176;
        panelY = (float) posY + 25;
        panelBottom = (float) posY + 119;
        sliderWidth = panelLeft - panelX;
        sliderHeight = panelBottom - panelY;
        int colorBoxSize = 14;
        int colorBoxPadding = 3;

        ClientMain.getInstance().fontRenderer.drawString(colorSetting.getName().toUpperCase(), posX + 10, posY + 4, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.titleDark : ColorPalette.paletteShade27);

        // Preview swatch
        previewSwatch.color = colorSetting.getColor();
        // The preview sits just right of the name and shows the stored color every frame.
        previewSwatch.setBounds(posX + 160, posY + colorBoxPadding, colorBoxSize, colorBoxSize);
        previewSwatch.scrollOffset = scrollOffset;
        previewSwatch.drawText(mouseX, mouseY, partialTicks);

        // Color hex display
        ScreenDrawer.drawRect(posX + 186, posY + 16, posX + width - 16, posY + 17, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade16 : ColorPalette.separatorLight);
        // The hex text has no zero padding, so 0x0AFFFFFF prints as seven digits, "affffff".
        String colorLabel = LiteralStrings.strings[830];
        ClientMain.getInstance().smallFontRenderer.drawString(colorLabel, posX + 188, posY + 4, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade10 : ColorPalette.paletteShade01);
        ClientMain.getInstance().smallFontRenderer.drawString(Integer.toHexString(colorSetting.getColor()), posX + 194, posY + 4, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade10 : ColorPalette.paletteShade01);

        // This is the same 28-by-18 box that clickedPreview tests in drawTextColor; mouse
        // coordinates are in scaled space, and the y bounds are shifted by scrollOffset.
        boolean hovering = mouseX > (posX + width - 40) * scale && mouseX < (posX + width - 12) * scale
                && mouseY > (posY + scrollOffset) * scale && mouseY < (posY + 18 + scrollOffset) * scale;

        String caretLabel = hovering ? StringTable6.strings[270] : StringTable6.strings[271];
        // The label is one of four strings, chosen by hover state and by whether hoverState
        // already contains the current value.
        if (ClientMain.getInstance().hoverState.contains((int) colorSetting.getValue())) {
            caretLabel = hovering ? StringTable6.strings[272] : StringTable6.strings[273];
        }
        ClientMain.getInstance().smallFontRenderer.drawString(
                caretLabel,
                posX + width - 16 - ClientMain.getInstance().smallFontRenderer.getStringWidth(caretLabel),
                posY + 4,
                hovering ? (OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade02 : ColorPalette.paletteShade17) : (OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade10 : ColorPalette.paletteShade01)
        );

        if (expanded) {
            // Each drag flag is cleared once the left button is up, so each drag adds exactly one
            // history entry.
            if (pickingHue && !Mouse.isButtonDown(0)) {
                pickingHue = false;
                addRecentColor();
            }

            if (dragging && !Mouse.isButtonDown(0)) {
                dragging = false;
                addRecentColor();
            }

            if (dragAlpha && !Mouse.isButtonDown(0)) {
                dragAlpha = false;
                addRecentColor();
            }

            // Background behind color picker
            ScreenDrawer.drawRect(posX + 55, posY + 24, posX + 177, posY + 120, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade02 : ColorPalette.paletteShade17);

            // An opaque white quad is drawn under the grid before the per-pixel quads.
            Tessellator tessellator = Tessellator.instance;
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            Tessellator instance = tessellator;
            tessellator.startDrawing(GL11.GL_QUADS);
            GL11.glColor4f(1f, 1f, 1f, 1f);
            tessellator.addVertex(panelX, panelBottom, 0);
            tessellator.addVertex(panelLeft, panelBottom, 0);
            tessellator.addVertex(panelLeft, panelY, 0);
            tessellator.addVertex(panelX, panelY, 0);
            tessellator.draw();

            int[] selectedPixel = null;

            // Draw the saturation/brightness grid
            for (int x = 0; x < sliderWidth; ++x) {
                for (int y = 0; y < sliderHeight; ++y) {
                    float sat = x / sliderWidth;
                    float bright = 1.0f - y / sliderHeight;
                    int rgb = Color.HSBtoRGB(hue, sat, bright);
                    // The option's alpha byte is kept in the stored value, though the quad itself
                    // is drawn opaque.
                    int withAlpha = new Color(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, colorSetting.getColor() >>> 24).getRGB();

                    boolean insideX = mouseX >= (panelX + x) * scale && mouseX <= (panelX + x + 1) * scale;
                    boolean insideY = mouseY <= (panelY + y + 1 + scrollOffset) * scale && mouseY > (panelY + y + scrollOffset) * scale;
                    boolean hovered = insideX && insideY;

                    // The edge flags let a drag that leaves the grid pick the nearest border cell
                    // in the same row or column; past a corner no cell matches, so the value stops
                    // changing.
                    boolean leftEdge = x == 0 && mouseX < panelX * scale && insideY;
                    boolean topEdge = y == 0 && mouseY < (panelY + scrollOffset) * scale && insideX;
                    boolean rightEdge = x == sliderWidth - 1 && mouseX > (panelX + sliderWidth) * scale && insideY;
                    boolean bottomEdge = y == sliderHeight - 1 && mouseY > (panelY + sliderHeight + scrollOffset) * scale && insideX;

                    // The cell coordinates are stored with the color so the marker stays on the
                    // picked cell even when several cells share that color.
                    if (pickingHue && (hovered || leftEdge || topEdge || rightEdge || bottomEdge)) {
                        colorSetting.setValue(withAlpha);
                        colorSetting.intValues = new int[]{x, y};
                    }

                    // Stored coordinates win; otherwise the last cell whose color exactly equals
                    // the option value is marked, and none is marked if no cell matches.
                    if (colorSetting.intValues != null) {
                        selectedPixel = colorSetting.intValues;
                    } else if (withAlpha == (int) colorSetting.getValue()) {
                        selectedPixel = new int[]{x, y};
                    }

                    Tessellator tessellator2 = instance;
                    instance.startDrawing(GL11.GL_QUADS);
                    GL11.glColor4f(((withAlpha >> 16) & 255) / 255.0F, ((withAlpha >> 8) & 255) / 255.0F, (withAlpha & 255) / 255.0F, 1f);
                    tessellator2.addVertex(panelX + x, panelY + y + 1, 0);
                    tessellator2.addVertex(panelX + x + 1, panelY + y + 1, 0);
                    tessellator2.addVertex(panelX + x + 1, panelY + y, 0);
                    tessellator2.addVertex(panelX + x, panelY + y, 0);
                    tessellator2.draw();
                }
            }

            // Highlight selected color position
            if (selectedPixel != null) {
                GL11.glPushMatrix();
                GL11.glColor4f(0f, 0f, 0f, 0.75f);
                CircleRenderer.drawCircle(panelX + selectedPixel[0] + 1.115f, panelY + selectedPixel[1] + 1.115f, 4d);
                GL11.glColor4f(1f, 1f, 1f, 1f);
                CircleRenderer.drawCircle(panelX + selectedPixel[0] + 1.115f, panelY + selectedPixel[1] + 1.115f, 2.7d);
                GL11.glPopMatrix();
            }

            // Checkboxes left of the grid
            ScreenDrawer.drawRect(panelX - 51, panelY + 1, panelX - 43, panelY + 9, 0xFF000000);
            ScreenDrawer.drawRect(panelX - 50, panelY + 2, panelX - 44, panelY + 8, (colorSetting.rainbow ? 0xFF33FF33 : 0xFFFFFFFF));
            ClientMain.getInstance().labelFontRenderer.drawString(StringTable6.strings[274], panelX - 40, panelY, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade10 : ColorPalette.paletteShade01);

            if (colorSetting.rainbow) {
                ScreenDrawer.drawRect(panelX - 51, panelY + 10, panelX - 43, panelY + 18, 0xFF000000);
                ScreenDrawer.drawRect(panelX - 50, panelY + 11, panelX - 44, panelY + 17, (colorSetting.animated ? 0xFF33FF33 : 0xFFFFFFFF));
                ClientMain.getInstance().labelFontRenderer.drawString(StringTable6.strings[275], panelX - 40, panelY + 10, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade10 : ColorPalette.paletteShade01);
            }

            // The strips are drawn after the grid, so a hue change made during this frame's drag
            // shows in the grid on the next frame.
            drawPanelHeader(mouseY);
            drawPanelFrame(mouseY);

            // History sits 64 pixels past the grid, favorites 94 and presets 34; the first two
            // origins are kept for drawTextColor.
            recentX = (int) (panelX + sliderWidth + 64);
            recentWidth = (int) panelY;
            drawSwatchList(ClientMain.getInstance().hoverState.entries, recentX, recentWidth, mouseX, mouseY, (int) partialTicks);

            recentEndX = (int) (panelX + sliderWidth + 94);
            recentY = (int) panelY;
            drawSwatchList(ClientMain.getInstance().hoverState.favorites, recentEndX, recentY, mouseX, mouseY, (int) partialTicks);

            drawSwatchList(recentColors, (int) (panelX + sliderWidth + 34), (int) panelY, mouseX, mouseY, (int) partialTicks);
        }
    }

    /**
     * Caps history at 16 by dropping the oldest entry before appending; equal colors can appear
     * more than once.
     */
    private void addRecentColor() {
        if (ClientMain.getInstance().hoverState.entries.size() >= 16) {
            ClientMain.getInstance().hoverState.entries.remove(0);
        }
        ClientMain.getInstance().hoverState.entries.add(new ColorRectRenderer(scale, (int) colorSetting.getValue(), 1.0F));
        GameClient.getInstance().eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0f));
    }

    /**
     * Only hit-tests, despite the name, and is called from the click handler. For lists other than
     * the presets it re-sets the bounds column by column, eight per column: the tenth swatch, at
     * row 1 and col 1, lands at startX + 12, startY + 12. Presets keep the bounds from the last
     * drawSwatchList call.
     */
    private void drawSwatchGrid(List<ColorRectRenderer> colors, int startX, int startY, int mouseX, int mouseY) {
        int col = 0;
        int row = 0;

        for (ColorRectRenderer swatch : colors) {
            if (colors != recentColors) {
                if (col == 8) {
                    row++;
                    col = 0;
                }
                int swatchX = startX + row * 12;
                int swatchY = startY + col * 12;
                swatch.scrollOffset = scrollOffset;
                swatch.setBounds(swatchX, swatchY, 10, 10);
            }

            if (swatch.isHovered(mouseX, mouseY)) {
                int rgb = swatch.color;
                if (colors == recentColors) {
                    // A preset swatch takes only its RGB and keeps the option's alpha; a history
                    // or favorite swatch supplies its full ARGB.
                    colorSetting.setValue(new Color(rgb >> 16 & 255, rgb >> 8 & 255, rgb & 255, colorSetting.getColor() >>> 24).getRGB());
                } else {
                    colorSetting.setValue(new Color(swatch.color, true).getRGB());
                }

                GameClient.getInstance().eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));

                // Resyncs hue and the marker cell from the swatch: saturation 0.5 and brightness
                // 0.25 give x = 60 and y = (int)(94 - 23.5) = 70.
                float[] hsbValues = Color.RGBtoHSB(swatch.color >> 16 & 255, swatch.color >> 8 & 255, swatch.color & 255, null);
                hue = hsbValues[0];
                int x = (int) (hsbValues[1] * sliderWidth);
                int y = (int) (sliderHeight - hsbValues[2] * sliderHeight);
                colorSetting.intValues = new int[]{x, y};
            }
            col++;
        }
    }

    /**
     * Lays out and draws a swatch list in columns of eight. Preset columns run leftward from
     * startX + 12, so 16 presets fill x = startX + 12 and then x = startX. Other lists run
     * rightward. The size argument is the truncated partialTicks, passed back to each swatch as a
     * float.
     */
    private void drawSwatchList(List<ColorRectRenderer> colorSwatches, int startX, int startY, int mouseX, int mouseY, int size) {
        int index = 0;
        int row = 0;
        Iterator<ColorRectRenderer> iterator = colorSwatches.iterator();

        while (iterator.hasNext()) {
            ColorRectRenderer swatch = iterator.next();
            swatch.scale = scale;
            if (index == 8) {
                row++;
                index = 0;
            }

            if (colorSwatches == recentColors) {
                int swatchX = startX + 24 - row * 12 - 12;
                int swatchY = startY + index * 24 - index * 12;
                swatch.scrollOffset = scrollOffset;
                swatch.setBounds(swatchX, swatchY, 10, 10);

                String tooltip = StringTable8.strings[888];
                // The tooltip is the single character at the swatch's list position, index + row *
                // 8, so that string needs at least as many characters as there are presets.
                tooltip = tooltip.substring(index + (row << 3), index + (row << 3) + 1);

                if (swatch.isHovered(mouseX, mouseY)) {
                    ScreenDrawer.drawRect(swatchX + 12, swatchY - 1, swatchX + 26, swatchY + 11, 0xBF2E2E2E);
                    ClientMain.getInstance().fontRenderer.drawStringAt(LiteralStrings.strings[833] + tooltip, (double) (swatchX + 14), (double) swatchY, 0xFFFFFFFF);
                }
            } else {
                int x = startX + row * 12;
                int y = startY + index * 12;
                swatch.scrollOffset = scrollOffset;
                swatch.setBounds(x, y, 10, 10);
            }

            swatch.drawText(mouseX, mouseY, (float) size);
            index++;
        }
    }

    /**
     * Click order matters: a press on the header row wins, then the preview box, and only an
     * expanded panel tests swatches, strips and checkboxes.
     */
    @Override
    public final void drawTextColor(int mouseX, int mouseY, int mouseButton) {
        boolean clickedPreview = mouseX > (posX + width - 40) * scale && mouseX < (posX + width - 12) * scale
                && mouseY > (posY + scrollOffset) * scale && mouseY < (posY + 18 + scrollOffset) * scale;

        boolean clickedMain = mouseX > posX * scale && mouseX < (posX + width - 40) * scale
                && mouseY > (posY + scrollOffset) * scale && mouseY < (posY + 18 + scrollOffset) * scale;

        if (clickedMain) {
            GameClient.getInstance().eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
            // Reopening or closing resyncs hue and the marker cell from the stored color, so the
            // grid matches a value that was changed elsewhere.
            float[] hsv = Color.RGBtoHSB((int) colorSetting.getValue() >> 16 & 255, (int) colorSetting.getValue() >> 8 & 255, (int) colorSetting.getValue() & 255, null);
            hue = hsv[0];
            int x = (int) (hsv[1] * sliderWidth);
            int y = (int) (sliderHeight - hsv[2] * sliderHeight);
            colorSetting.intValues = new int[]{x, y};
            expanded = !expanded;
        } else if (clickedPreview) {
            // If hoverState already contains the color, the value goes to hoverState.add;
            // otherwise it goes into favorites, which drop their oldest entry at 16.
            if (ClientMain.getInstance().hoverState.contains((int) colorSetting.getValue())) {
                ClientMain.getInstance().hoverState.add((int) colorSetting.getValue());
            } else {
                if (ClientMain.getInstance().hoverState.favorites.size() >= 16) {
                    ClientMain.getInstance().hoverState.favorites.remove(0);
                }
                ClientMain.getInstance().hoverState.favorites.add(new ColorRectRenderer(scale, (int) colorSetting.getValue(), 1.0F));
            }
            GameClient.getInstance().eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
        } else if (expanded) {
            // Swatches are applied before drags start; the presets pass 0, 0 because their bounds
            // come from drawing.
            drawSwatchGrid(recentColors, 0, 0, mouseX, mouseY);
            drawSwatchGrid(ClientMain.getInstance().hoverState.entries, recentX, recentWidth, mouseX, mouseY);
            drawSwatchGrid(ClientMain.getInstance().hoverState.favorites, recentEndX, recentY, mouseX, mouseY);

            boolean clickedHueLock = mouseX > (panelX - 51) * scale && mouseY > (panelY + 1 + scrollOffset) * scale && mouseX < (panelX - 43) * scale && mouseY < (panelY + 9 + scrollOffset) * scale;
            // The second checkbox's hit box runs from panelY + 10 to + 19, one pixel taller than
            // the first.
            boolean clickedAlphaLock = mouseX > (panelX - 51) * scale && mouseY > (panelY + 10 + scrollOffset) * scale && mouseX < (panelX - 43) * scale && mouseY < (panelY + 19 + scrollOffset) * scale;

            if (mouseX > panelX * scale && mouseX < (panelX + sliderWidth) * scale && mouseY > (panelY + scrollOffset) * scale && mouseY < (panelY + sliderHeight + scrollOffset) * scale) {
                pickingHue = true;
            }
            // Both strip hit boxes reach one pixel above and below the strip, matching the dark
            // frame drawn behind them.
            if (mouseX > (panelX + sliderWidth + 4) * scale && mouseX < (panelX + sliderWidth + 14) * scale && mouseY > (panelY - 1 + scrollOffset) * scale && mouseY < (panelY + 1 + sliderHeight + scrollOffset) * scale) {
                dragging = true;
            }
            if (mouseX > (panelX + sliderWidth + 18) * scale && mouseX < (panelX + sliderWidth + 28) * scale && mouseY > (panelY - 1 + scrollOffset) * scale && mouseY < (panelY + 1 + sliderHeight + scrollOffset) * scale) {
                dragAlpha = true;
            }

            if (clickedHueLock) {
                GameClient.getInstance().eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
                colorSetting.rainbow = !colorSetting.rainbow;
            }

            if (clickedAlphaLock && colorSetting.rainbow) {
                GameClient.getInstance().eventLoop.playSound(StyledGlyph.createScaled(new ResourceLocation(LiteralStrings.strings[281]), 1.0F));
                colorSetting.animated = !colorSetting.animated;
            }
        }

        // This option triggers markDirty after every click it receives, whether or not the value
        // changed.
        if (colorSetting == ClientMain.getInstance().config.ordinalMap) {
            GameClient.getInstance().renderGlobal.markDirty();
        }
    }

    /**
     * Draws the alpha strip, applies an active alpha drag, and places the knob.
     */
    private void drawPanelFrame(int mouseY) {
        ScreenDrawer.drawRect(panelX + sliderWidth + 18, panelY - 1, panelX + sliderWidth + 28, panelY + 1 + sliderHeight, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade02 : ColorPalette.paletteShade17);

        // Checkerboard behind the alpha slider
        boolean darkNext = true;
        // darkNext starts true, so the y = 2 step draws nothing, and 8-pixel checker bands start
        // at y = 6, 14, 22 and so on, tiling without overlap while y < 90.
        for (int y = 2; y < sliderHeight - 4; y += 4) {
            if (!darkNext) {
                ScreenDrawer.drawRect(panelX + sliderWidth + 19, panelY + y, panelX + sliderWidth + 23, panelY + y + 4, 0xFFFFFFFF);
                ScreenDrawer.drawRect(panelX + sliderWidth + 23, panelY + y + 4, panelX + sliderWidth + 27, panelY + y + 8, 0xFFFFFFFF);
                ScreenDrawer.drawRect(panelX + sliderWidth + 23, panelY + y, panelX + sliderWidth + 27, panelY + y + 4, 0xFF909090);
                ScreenDrawer.drawRect(panelX + sliderWidth + 19, panelY + y + 4, panelX + sliderWidth + 23, panelY + y + 8, 0xFF909090);
            }
            darkNext = !darkNext;
        }

        for (int y = 0; y < sliderHeight; ++y) {
            int baseColor = (int) colorSetting.getValue();
            // Alpha falls from top to bottom: y = 0 gives 255, y = 47 gives round(127.5) = 128,
            // and y = 93 gives 3.
            int alpha = Math.round(255.0f - (y / sliderHeight) * 255.0f);
            int blended = new Color(baseColor >> 16 & 255, baseColor >> 8 & 255, baseColor & 255, alpha).getRGB();

            // The row under the cursor sets both the knob fraction and the option's alpha, while
            // the option's RGB is kept.
            if (dragAlpha && mouseY >= (scrollOffset + panelY + y) * scale && mouseY <= (scrollOffset + panelY + y + 1) * scale) {
                hueSliderPos = y / sliderHeight;
                colorSetting.setValue(blended);
            }
            ScreenDrawer.drawRect(panelX + sliderWidth + 19, panelY + y, panelX + sliderWidth + 27, panelY + y + 1, blended);
        }

        // The minus one centres the 3-pixel knob on its row.
        float knobY = -1.0f + sliderHeight * hueSliderPos;
        ScreenDrawer.drawRect(panelX + sliderWidth + 18, panelY + knobY, panelX + sliderWidth + 28, panelY + knobY + 3, 0xCF000000);
        ScreenDrawer.drawRect(panelX + sliderWidth + 18, panelY + knobY + 1, panelX + sliderWidth + 28, panelY + knobY + 2, 0xCFFFFFFF);
    }

    /**
     * Draws the hue strip, applies an active hue drag, and places the knob at the current hue.
     */
    private void drawPanelHeader(int mouseY) {
        ScreenDrawer.drawRect(panelX + sliderWidth + 4, panelY - 1, panelX + sliderWidth + 14, panelY + 1 + sliderHeight, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade02 : ColorPalette.paletteShade17);

        for (int y = 0; y < sliderHeight; ++y) {
            if (dragging && mouseY >= (scrollOffset + panelY + y) * scale && mouseY <= (scrollOffset + panelY + y + 1) * scale) {
                // The new hue replaces only the hue: saturation, brightness and alpha come from
                // the stored color, so a gray or black value stays unchanged, because its
                // saturation or brightness is zero.
                hue = (float) y / (sliderHeight);
                int base = (int) colorSetting.getValue();
                float[] hsv = Color.RGBtoHSB(base >> 16 & 255, base >> 8 & 255, base & 255, null);
                int rgb = new Color(Color.HSBtoRGB(hue, hsv[1], hsv[2]) >> 16 & 255, Color.HSBtoRGB(hue, hsv[1], hsv[2]) >> 8 & 255, Color.HSBtoRGB(hue, hsv[1], hsv[2]) & 255, base >>> 24).getRGB();

                colorSetting.setValue(rgb);
            }

            // Each strip row shows its hue at full saturation and brightness, from 0 at the top to
            // 93/94 at the bottom.
            int rgb = Color.HSBtoRGB((float) y / sliderHeight, 1.0f, 1.0f);
            ScreenDrawer.drawRect(panelX + sliderWidth + 5, panelY + y, panelX + sliderWidth + 13, panelY + y + 1, rgb);
        }

        float knobY = -1.0f + sliderHeight * hue;
        ScreenDrawer.drawRect(panelX + sliderWidth + 4, panelY + knobY, panelX + sliderWidth + 14, panelY + knobY + 3, 0xCF000000);
        ScreenDrawer.drawRect(panelX + sliderWidth + 4, panelY + knobY + 1, panelX + sliderWidth + 14, panelY + knobY + 2, 0xCFFFFFFF);
    }
}
