/*
 * Draws a HUD element made of a text label above a horizontal bar, and reports the size it used
 * back to its layout through setOffset. The constructor builds config options whose visibility
 * depends on showText, showBar and mode, then registers two render listeners. renderModule draws
 * the bar for SystemInfo.label while SystemInfo.limit is positive, counting the limit down on each
 * draw. renderComponent draws a full sample bar with a fixed label only when no such label is
 * pending. Both push the GL matrix, call render, then hand off to renderLabeledBar, which does all
 * the drawing and sizing.
 */
package unnamed;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

public final class HudBarModule extends Module {
    private ConfigOption scrollSpeed;
    private ConfigOption fillColorEnd;
    private ConfigOption showBar;
    private ConfigOption textColor;
    private ConfigOption mode;
    private ConfigOption fillColorStart;
    private ConfigOption barHeight;
    private ConfigOption textShadow;
    private ConfigOption barWidth;
    private ConfigOption backgroundColor;
    private ConfigOption borderColor;
    private ConfigOption showText;

    public HudBarModule() {
        super(StringConstants.strings[470]);
        this.setBaseAlignment(Anchor.NONE);
        // With pendingVisibility false, renderModule draws whatever screen is open, not only while
        // an ItemListScreen is shown.
        this.pendingVisibility = false;
        this.showText = new ConfigOption((Module)this, StringConstants.strings[471]).setValue(true).setDefaultValue(Constants2.HIGH);
        this.showBar = new ConfigOption((Module)this, StringConstants.strings[472]).setValue(true).setDefaultValue(Constants2.HIGH);
        this.textShadow = new ConfigOption((Module)this, LiteralStrings.strings[842]).setValue(true).setDefaultValue(Constants2.HIGH).setCondition(() -> (boolean)this.showText.getValue());
        this.mode = new ConfigOption((Module)this, StringConstants.strings[473]).setValue(StringConstants.strings[474]).setStringValues(new String[]{StringConstants.strings[474], LiteralStrings.strings[754], StringConstants.strings[475], ConstantStrings.stringPool[267]}).setDefaultValue(Constants2.LOW).setCondition(() -> (boolean)this.showBar.getValue());
        // scrollSpeed is a percentage from 0 to 100. It is shown only when both text and bar are
        // on, because renderLabeledBar reads it only when the label is shown.
        this.scrollSpeed = new ConfigOption((Module)this, StringConstants.strings[476]).setValue(50.0f).setRange(0.0f, 100.0f).setDescription(LiteralStrings.strings[617]).setDefaultValue(Constants2.LOW).setCondition(() -> {
            if (((Boolean)this.showBar.getValue()).booleanValue() && ((Boolean)this.showText.getValue()).booleanValue()) {
                return true;
            }
            else {
                return false;
            }
        });
        // The default of 182 matches the fixed bar length every other mode uses, so switching
        // modes keeps the same width.
        this.barWidth = new ConfigOption((Module)this, StringConstants.strings[477]).setValue(182.0f).setRange(100.0f, 200.0f).setDescription(LiteralStrings.strings[418]).setDefaultValue(Constants2.LOW).setCondition(() -> {
            if ((boolean)this.showBar.getValue() && this.mode.getValue().equals(ConstantStrings.stringPool[267])) {
                return true;
            }
            else {
                return false;
            }
        });
        // barHeight also sets the vertical space reported by renderLabeledBar in that mode, where
        // other modes always report 5.
        this.barHeight = new ConfigOption((Module)this, StringConstants.strings[478]).setValue(5.0f).setRange(3.0f, 24.0f).setDescription(LiteralStrings.strings[418]).setDefaultValue(Constants2.LOW).setCondition(() -> {
            if ((boolean)this.showBar.getValue() && this.mode.getValue().equals(ConstantStrings.stringPool[267])) {
                return true;
            }
            else {
                return false;
            }
        });
        // Colour options hold packed ARGB ints over the full int range. The default -1 is
        // 0xFFFFFFFF, opaque white.
        this.textColor = new ConfigOption((Module)this, LiteralStrings.strings[529]).setValue(-1).setRange(Integer.MIN_VALUE, 2147483647).setDefaultValue(Constants2.LOW).setCondition(() -> (boolean)this.showText.getValue());
        // Shown only when the bar is on and the mode is neither StringConstants.strings[474] nor
        // ConstantStrings.stringPool[267].
        this.backgroundColor = new ConfigOption((Module)this, StringConstants.strings[479]).setValue(-65337).setRange(Integer.MIN_VALUE, 2147483647).setDefaultValue(Constants2.LOW).setCondition(() -> {
            if ((boolean)this.showBar.getValue() && !this.mode.getValue().equals(StringConstants.strings[474]) && !this.mode.getValue().equals(ConstantStrings.stringPool[267])) {
                return true;
            }
            else {
                return false;
            }
        });
        this.fillColorStart = new ConfigOption((Module)this, StringConstants.strings[480]).setValue(-1310536).setRange(Integer.MIN_VALUE, 2147483647).setDefaultValue(Constants2.LOW).setCondition(() -> {
            if ((boolean)this.showBar.getValue() && this.mode.getValue().equals(ConstantStrings.stringPool[267])) {
                return true;
            }
            else {
                return false;
            }
        });
        this.fillColorEnd = new ConfigOption((Module)this, StringConstants.strings[481]).setValue(-7602067).setRange(Integer.MIN_VALUE, 2147483647).setDefaultValue(Constants2.LOW).setCondition(() -> {
            if ((boolean)this.showBar.getValue() && this.mode.getValue().equals(ConstantStrings.stringPool[267])) {
                return true;
            }
            else {
                return false;
            }
        });
        this.borderColor = new ConfigOption((Module)this, StringConstants.strings[482]).setValue(-11927494).setRange(Integer.MIN_VALUE, 2147483647).setDefaultValue(Constants2.LOW).setCondition(() -> {
            if ((boolean)this.showBar.getValue() && this.mode.getValue().equals(ConstantStrings.stringPool[267])) {
                return true;
            }
            else {
                return false;
            }
        });
        this.setLayoutParams(new ResourceLocation(StringConstants.strings[483]), 106, 5);
        this.listeners = StringConstants.strings[484];
        // Both listeners end in renderLabeledBar, and they pick opposite cases of the SystemInfo
        // label check, so at most one of them draws the live label.
        this.registerListener(RenderEvent.class, this::renderModule);
        this.registerListener(ValueHolder.class, this::renderComponent);
        this.setActive(true);
    }

    public final void renderLabeledBar(final String text, final float value, final int x, final int y) {
        // Blending is enabled for the colour alpha and disabled again at the end.
        GL11.glEnable(GL11.GL_BLEND);
        final int backgroundColor = this.backgroundColor.getColor();
        // The mode equal to StringConstants.strings[474] uses the shared background texture
        // untinted. Other modes build a texture path from the lowercased mode name and tint it
        // with backgroundColor.
        if (this.mode.getValue().equals(StringConstants.strings[474])) {
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            client.textureManager.bindTexture(ScreenDrawer.backgroundTexture);
        }
        else {
            // Unpacks ARGB into GL floats. The default -65337 is 0xFFFF00C7, which gives red 1.0,
            // green 0.0, blue 199/255≈0.78 and alpha 1.0.
            GL11.glColor4f((float)(backgroundColor >> 16 & 0xFF) / 255.0f, (float)(backgroundColor >> 8 & 0xFF) / 255.0f, (float)(backgroundColor & 0xFF) / 255.0f, (float)(backgroundColor >>> 24) / 255.0f);
            client.textureManager.bindTexture(new ResourceLocation(StringConstants.strings[485] + this.mode.getValue().toString().toLowerCase() + LiteralStrings.strings[180]));
        }
        final UnicodeFontRenderer2 fontRenderer = client.fontRenderer;
        // Only the mode ConstantStrings.stringPool[267] honours barWidth. Every other mode uses a
        // fixed length of 182.
        final float barLength = this.mode.getValue().equals(ConstantStrings.stringPool[267]) ? this.barWidth.getFloatValue() : 182.0f;
        float barX = (float)x;
        // Shift the bar when the label is wider than the bar
        if ((boolean)this.showText.getValue() && !(fontRenderer.getStringWidth(text) < barLength)) {
            // The bar slides right by a share of the overflow. A label 200 wide with barLength 182
            // and scrollSpeed 50 gives barX = x + 18*50/100 = x + 9. Equal widths shift it by 0.
            barX = x + (fontRenderer.getStringWidth(text) - barLength) * this.scrollSpeed.getFloatValue() / 100.0f;
        }
        final int barY = y;
        // value is a fraction of the full bar. 0.5 over 182 gives a fill 91 wide, and 0 or below
        // draws no fill.
        final float fillWidth = value * barLength;
        if ((boolean)this.showBar.getValue()) {
            if (this.mode.getValue().equals(ConstantStrings.stringPool[267])) {
                // The track colours are the fill colours with each RGB channel divided by 4 and
                // alpha kept. The default start -1310536 is 0xFFEC00B8, so red 236 becomes 59,
                // green stays 0, and blue 184 becomes 46.
                final Color darkStart = new Color((this.fillColorStart.getColor() >> 16 & 0xFF) / 4, (this.fillColorStart.getColor() >> 8 & 0xFF) / 4, (this.fillColorStart.getColor() & 0xFF) / 4, this.fillColorStart.getColor() >>> 24);
                final Color darkEnd = new Color((this.fillColorEnd.getColor() >> 16 & 0xFF) / 4, (this.fillColorEnd.getColor() >> 8 & 0xFF) / 4, (this.fillColorEnd.getColor() & 0xFF) / 4, this.fillColorEnd.getColor() >>> 24);
                final float trackX = barX;
                final int trackY = barY;
                // Three passes at the same origin. First the dark track with the border colour,
                // then the fill with border 0, then the track rectangle again with the border
                // colour and zero fill colours. Drawing that last pass after the fill puts the
                // outline on top of it.
                CircleRenderer.drawGradientBar(trackX, trackY, trackX + barLength, trackY + this.barHeight.getFloatValue(), this.borderColor.getColor(), darkStart.getRGB(), darkEnd.getRGB());
                if (fillWidth > 0.0f) {
                    final float fillX = barX;
                    final int fillY = barY;
                    CircleRenderer.drawGradientBar(fillX, fillY, fillX + fillWidth, fillY + this.barHeight.getFloatValue(), 0, this.fillColorStart.getColor(), this.fillColorEnd.getColor());
                }
                final float borderX = barX;
                final int borderY = barY;
                CircleRenderer.drawGradientBar(borderX, borderY, borderX + barLength, borderY + this.barHeight.getFloatValue(), this.borderColor.getColor(), 0, 0);
            }
            else {
                // Texture mode reads the track from row v=74 and the fill from row v=79 of the
                // bound texture. Both are 5 pixels high, and the widths are cut to int.
                InGameHud.drawTexturedRect(barX, barY, 0.0f, 74.0f, (int)barLength, 5);
                InGameHud.drawTexturedRect(barX, barY, 0.0f, 74.0f, (int)barLength, 5);
                if (fillWidth > 0.0f) {
                    InGameHud.drawTexturedRect(barX, barY, 0.0f, 79.0f, (int)fillWidth, 5);
                }
            }
        }
        // Resets the tint so the text is not drawn with the background colour.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        if ((boolean)this.showText.getValue()) {
            // The text is centred on x + offsetX / 2 and drawn 10 above y.
            fontRenderer.drawStringShadowed(text, x + this.offsetX / 2.0f - fontRenderer.getStringWidth(text) / 2, y - 10, this.textColor.getColor(), (boolean)this.textShadow.getValue());
        }
        // Vertical space for the bar is barHeight in the gradient mode, 5 for textured modes, and
        // 0 when the bar is hidden.
        final float barSpace = (boolean)this.showBar.getValue() ? (this.mode.getValue().equals(ConstantStrings.stringPool[267]) ? this.barHeight.getFloatValue() : 5.0f) : ((char)0);
        // The character '\t' is 9, so the label takes 9 units of height when shown.
        final float textSpace = (float)((boolean)this.showText.getValue() ? '\t' : ((char)0));
        final float gap = ((boolean)this.showText.getValue() && (boolean)this.showBar.getValue()) ? 1.0f : 0.0f;
        // Width is the wider of label and bar when both show, otherwise whichever one is shown.
        // With text and bar in a textured mode the height is 5 + 9 + 1 = 15.
        final float offsetX = (boolean)this.showBar.getValue() ? (((boolean)this.showText.getValue()) ? Math.max(fontRenderer.getStringWidth(text), barLength) : barLength) : fontRenderer.getStringWidth(text);
        final float offsetY = barSpace + textSpace + gap;
        this.setOffset(offsetX, offsetY);
        // Turns blending off again to match the enable at the start of this method.
        GL11.glDisable(GL11.GL_BLEND);
    }

    public final void renderModule(final RenderEvent event) {
        // Draws only when enabled, and with pendingVisibility only while an ItemListScreen is open.
        if (this.isEnabled() && (!this.pendingVisibility || client.currentScreen instanceof ItemListScreen)) {
            GL11.glPushMatrix();
            this.render(event.context);
            // The label stays up only for as many draws as SystemInfo.limit allows, since each
            // draw here lowers it by one.
            if (SystemInfo.label != null && SystemInfo.limit > 0) {
                --SystemInfo.limit;
                // Passing y = 10 when text is shown leaves room for the label, which is drawn 10
                // above y, so it starts at 0.
                this.renderLabeledBar(SystemInfo.label, SystemInfo.scaleFactor, 0, (boolean)this.showText.getValue() ? 10 : 0);
            }
            GL11.glPopMatrix();
        }
    }

    public final void renderComponent(final ValueHolder event) {
        if (!this.isEnabled()) {
            return;
        }
        GL11.glPushMatrix();
        this.render(event.value);
        // This is the opposite of the check in renderModule, so the sample draws only when no live
        // label is pending.
        if (SystemInfo.label == null || SystemInfo.limit <= 0) {
            // A value of 1.0 fills the whole bar, so the sample shows the full length and colours.
            this.renderLabeledBar(StringTable6.strings[81], 1.0f, 0, (boolean)this.showText.getValue() ? 10 : 0);
        }
        GL11.glPopMatrix();
    }
}
