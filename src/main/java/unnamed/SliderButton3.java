/*
 * Draws one configuration option as a horizontal slider row and turns mouse drags on its track
 * into new option values. The press handler drawTextColor only arms dragging when the left button
 * goes down over the track. Each frame, drawText drops the drag once the button is up and draws
 * the label, value text and any end icons. While dragging, it maps the mouse x to a value and
 * writes it to the holder according to the option's type. It then eases the knob toward the
 * holder's value before drawing the filled bar and knob; mouseDown and position carry this state
 * between frames.
 */
package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

public final class SliderButton3 extends Widget3 {

    /**
     * Set by the press handler and cleared by drawText once button 0 is no longer held; while it
     * is true, every frame recomputes the value from the mouse x.
     */
    private boolean mouseDown;
    /**
     * Value the knob is drawn at, in option units; it trails the holder's value and catches up a
     * step per frame.
     */
    private float position;
    /**
     * Set when any pair of end icons is drawn. This field and drawn are private and nothing here
     * resets them, so once either is true the row keeps its full layout.
     */
    private boolean drawnFlag;
    /**
     * Set when the translation-key caption is drawn above the track.
     */
    private boolean drawn;
    private ResourceLocation knobIcon, hoverIcon, valueIcon, trackIcon, iconRight, iconLeft, iconMiddle;
    private AttackGoal valueType;
    /**
     * Last value derived from the mouse position, already rounded and clamped to the option's
     * range.
     */
    private float value;
    private RenderTarget setting;

    @Override
    public final void drawTextColor(int mouseX, int mouseY, int button) {
        // Bottom edge of the hit box, measured from posY: 20 for the full row, 10 once drawText
        // has shrunk the row to height 12.
        int mouseY2 = 20;
        if (this.height == 12) {
            mouseY2 = 10;
        }
        // Bounds are in layout units multiplied by scale. For example, with posX 0 and scale 2, x
        // must lie strictly between 340 and 632.
        final boolean hovered = mouseX > (this.posX + 170) * this.scale && mouseX < (this.posX + 170 + 148 - 2) * this.scale && mouseY > (this.posY + 2 + 2 + this.scrollOffset) * this.scale && mouseY < (this.posY + mouseY2 + this.scrollOffset) * this.scale;
        if (button == 0 && hovered) {
            this.mouseDown = true;
        }
    }

    @Override
    public final void drawText(int mouseX, int mouseY, float partialTicks) {
        // Releasing the mouse anywhere ends the drag, even outside the widget, because the button
        // state is polled here rather than waiting for a release event.
        if (this.mouseDown && !Mouse.isButtonDown(0)) {
            this.mouseDown = false;
        }
        // These offsets place the label, track and knob for the full 22-high row; they are
        // replaced below if the row turns compact.
        float textYOffset = 8.0f;
        float trackYOffset = 14.0f + 2.0f;
        float thumbYOffset = 15.25f + 2.0f;
        int mouseY3 = 20;
        // A non-empty translation key is drawn as a caption over the track's middle (x offset 172
        // + 74), with a short tick beneath it.
        if (!this.holder.getTranslationKey().isEmpty()) {
            ClientMain.getInstance().getMaxHeight.drawString(this.holder.getTranslationKey(), this.posX + 172 + 74, this.posY - 2, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27);
            ScreenDrawer.drawRect(this.posX + 172 + 74 - 0.5f, this.posY + 8, this.posX + 172 + 74 + 0.5f, this.posY + 14, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade22 : ColorPalette.paletteShade06);
            this.drawn = true;
        }
        // The boolean option picks white or black at 0.43 alpha as the tint for the icons drawn
        // next, just as it picks between two palette shades everywhere else here.
        final float f = (OptionRegistry.selectedIndex.getBooleanValue() ? 1.0f : 0.0f);
        GL11.glColor4f(f, f, f, 0.43f);
        // Only one branch of this chain runs: holder-named textures win, then key-suffix icon
        // pairs. Each pair puts one icon over the track's left end (x offset 180) and one over its
        // right end (x offset 308), each with a tick below.
        if (!this.holder.getName().isEmpty() && !this.holder.getTooltip().isEmpty()) {
            CircleRenderer.drawCircle(new ResourceLocation(StringTable4.strings[448] + this.holder.getName() + LiteralStrings.strings[180]), this.posX + 180 - 5.0f, this.posY + 2 + 1, 10.0f, 10.0f);
            ScreenDrawer.drawRect(this.posX + 180 - 0.5f, this.posY + 2 + 10, this.posX + 180 + 0.5f, this.posY + 2 + 12, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade22 : ColorPalette.paletteShade06);
            CircleRenderer.drawCircle(new ResourceLocation(StringTable4.strings[448] + this.holder.getTooltip() + LiteralStrings.strings[180]), this.posX + 170 + 148 - 10.0f - 5.0f, this.posY + 2 + 1, 10.0f, 10.0f);
            ScreenDrawer.drawRect(this.posX + 170 + 148 - 10 - 0.5f, this.posY + 2 + 10, this.posX + 170 + 148 - 10 + 0.5f, this.posY + 2 + 12, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade22 : ColorPalette.paletteShade06);
            this.drawnFlag = true;
        }
        else if (this.holder.getKey().endsWith(StringTable4.strings[449])) {
            CircleRenderer.drawCircle(this.iconLeft, this.posX + 180 - 4.0f, this.posY + 2 + 1, 7.5f, 7.5f);
            ScreenDrawer.drawRect(this.posX + 180 - 0.5f, this.posY + 2 + 10, this.posX + 180 + 0.5f, this.posY + 2 + 12, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade22 : ColorPalette.paletteShade06);
            CircleRenderer.drawCircle(this.iconRight, this.posX + 170 + 148 - 7.5f - 6.5f, this.posY + 2 + 1, 7.5f, 7.5f);
            ScreenDrawer.drawRect(this.posX + 170 + 148 - 10 - 0.5f, this.posY + 2 + 10, this.posX + 170 + 148 - 10 + 0.5f, this.posY + 2 + 12, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade22 : ColorPalette.paletteShade06);
            this.drawnFlag = true;
        }
        else if (this.holder.getKey().endsWith(StringTable4.strings[450])) {
            CircleRenderer.drawCircle(this.valueIcon, this.posX + 180 - 3.25f, this.posY + 2 + 1, 7.5f, 7.5f);
            ScreenDrawer.drawRect(this.posX + 180 - 0.5f, this.posY + 2 + 10, this.posX + 180 + 0.5f, this.posY + 2 + 12, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade22 : ColorPalette.paletteShade06);
            CircleRenderer.drawCircle(this.trackIcon, this.posX + 170 + 148 - 7.5f - 5.0f, this.posY + 2 + 1, 7.5f, 7.5f);
            ScreenDrawer.drawRect(this.posX + 170 + 148 - 10 - 0.5f, this.posY + 2 + 10, this.posX + 170 + 148 - 10 + 0.5f, this.posY + 2 + 12, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade22 : ColorPalette.paletteShade06);
            this.drawnFlag = true;
        }
        else if (this.holder.getKey().equals(StringTable9.strings[699])) {
            CircleRenderer.drawCircle(this.hoverIcon, this.posX + 180 - 3.25f, this.posY + 2 + 1, 7.5f, 7.5f);
            ScreenDrawer.drawRect(this.posX + 180 - 0.5f, this.posY + 2 + 10, this.posX + 180 + 0.5f, this.posY + 2 + 12, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade22 : ColorPalette.paletteShade06);
            CircleRenderer.drawCircle(this.knobIcon, this.posX + 170 + 148 - 10 - 5.0f, this.posY + 2, 10.0f, 10.0f);
            ScreenDrawer.drawRect(this.posX + 170 + 148 - 10 - 0.5f, this.posY + 2 + 10, this.posX + 170 + 148 - 10 + 0.5f, this.posY + 2 + 12, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade22 : ColorPalette.paletteShade06);
            this.drawnFlag = true;
        }
        // Checked independently of the chain above, so on a matching key these icons are drawn on
        // top of any drawn before.
        if (this.holder.getKey().endsWith(StringTable4.strings[354]) || this.holder.getKey().endsWith(StringTable4.strings[451])) {
            CircleRenderer.drawCircle(this.iconMiddle, this.posX + 180 - 3.0f, this.posY + 2 + 2, 6.0f, 6.0f);
            ScreenDrawer.drawRect(this.posX + 180 - 0.5f, this.posY + 2 + 10, this.posX + 180 + 0.5f, this.posY + 2 + 12, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade22 : ColorPalette.paletteShade06);
            CircleRenderer.drawCircle(this.iconMiddle, this.posX + 170 + 148 - 10 - 4.0f, this.posY + 2 + 0.5f, 8.0f, 8.0f);
            ScreenDrawer.drawRect(this.posX + 170 + 148 - 10 - 0.5f, this.posY + 2 + 10, this.posX + 170 + 148 - 10 + 0.5f, this.posY + 2 + 12, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade22 : ColorPalette.paletteShade06);
            this.drawnFlag = true;
        }
        // With no caption and no icons, the row shrinks to height 12 and every vertical offset
        // moves up; the press handler's hit box follows because it checks height.
        if (!this.drawnFlag && !this.drawn) {
            this.height = 12;
            textYOffset = 2.0f;
            trackYOffset = 6.0f;
            thumbYOffset = 7.25f;
            mouseY3 = 10;
        }
        ClientMain.getInstance().getMaxHeight.drawStringWithShadow(this.holder.getKey().toUpperCase(), this.posX + 2 + 8, this.posY + textYOffset, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27);
        if (this.holder.isVisible()) {
            // The value and description text is right-aligned so that it ends at posX + 169, just
            // left of the track.
            final String description = this.holder.getValue().toString() + this.holder.getDescription();
            ClientMain.getInstance().getMaxHeight.drawStringWithShadow(description, (float) (this.posX + 169) - ClientMain.getInstance().getMaxHeight.getStringWidth(description), this.posY + textYOffset, OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27);
        }
        // Uses the same box as the press handler, with this frame's bottom edge, to highlight the
        // track under the mouse.
        final boolean hoveringTrack = mouseX > (this.posX + 170) * this.scale && mouseX < (this.posX + 170 + 148 - 2) * this.scale && mouseY > (this.posY + 2 + 2 + this.scrollOffset) * this.scale && mouseY < (this.posY + mouseY3 + this.scrollOffset) * this.scale;
        CircleRenderer.drawBar(this.posX + 174, this.posY + trackYOffset, this.posX + 170 + 148 - 4, this.posY + trackYOffset + 2.0f, 1.0, hoveringTrack ? (OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade16 : ColorPalette.paletteShade27) : (OptionRegistry.selectedIndex.getBooleanValue() ? ColorPalette.paletteShade22 : ColorPalette.paletteShade06));
        // Without both bounds the value cannot be mapped or the fill scaled, so only the bare
        // track is drawn.
        if (this.holder.getMinValue() != null && this.holder.getMaxValue() != null) {
            // Bounds of any numeric type are turned into text and parsed as floats, so a
            // non-numeric bound would throw NumberFormatException here.
            final float minVal = Float.parseFloat(LiteralStrings.strings[139] + this.holder.getMinValue());
            final float maxVal = Float.parseFloat(LiteralStrings.strings[139] + this.holder.getMaxValue());
            if (this.mouseDown) {
                // The mouse x is mapped linearly over 130 scaled units starting at posX + 180 and
                // rounded to two decimals. With min 0, max 10, posX 0 and scale 1, mouse x 245
                // gives 65 × 10 / 130 = 5.0, while x 400 gives 16.92, which the clamp below lowers
                // to 10.
                this.value = Math.round((minVal + (mouseX - (this.posX + 180) * this.scale) * ((maxVal - minVal) / (130.0 * this.scale))) * 100.0) / 100.0f;
                // Key 42 is LWJGL's left shift. Holding it, or using an option of integer type,
                // snaps the value to a whole number.
                if (this.holder.getType().equals(ControllerSettings.INTEGER) || Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
                    this.value = (float)Math.round(this.value);
                }
                // Clamping runs after the whole-number snap, so a snapped value still cannot leave
                // the range.
                if (this.value < minVal) {
                    this.value = minVal;
                }
                else if (this.value > maxVal) {
                    this.value = maxVal;
                }
                // Types other than these three leave the holder unchanged even while dragging.
                switch (this.holder.getType()) {
                    case INTEGER: {
                        // The value is already whole for integer options, so the int cast only
                        // drops the ".0".
                        this.holder.setValue(Integer.parseInt((int)this.value + LiteralStrings.strings[139]));
                        break;
                    }
                    case FLOAT: {
                        this.holder.setValue(this.value);
                        break;
                    }
                    case DOUBLE: {
                        // Going through the float's decimal text, where String.valueOf(0.1f) gives
                        // "0.1", avoids the extra digits that a direct float-to-double widening
                        // carries.
                        this.holder.setValue(Double.parseDouble(String.valueOf(this.value) + LiteralStrings.strings[139]));
                        break;
                    }
                }
            }
            // Animate the knob towards the current value
            final float currentValue = Float.parseFloat(this.holder.getValue() + LiteralStrings.strings[139]);
            // The step grows with distance to the target and is divided by activeCount + 1. With
            // range 0–10, position 2, target 5 and activeCount 9, the step is (0.5 + 3 × 8) / 10 =
            // 2.45, so the knob moves to 4.45.
            float step = ((maxVal - minVal) / 20.0f + (currentValue < this.position ? this.position - currentValue : currentValue - this.position) * 8.0f) / (GameClient.activeCount + 1);
            // The floor keeps the knob moving even when the range and distance are both zero.
            if (step < 1.0E-4) {
                step = 1.0E-4f;
            }
            // The knob moves toward the holder's value without overshooting: when the step would
            // pass the target, it lands exactly on it.
            if (this.position < Float.parseFloat(this.holder.getValue() + LiteralStrings.strings[139])) {
                if (this.position + step <= Float.parseFloat(this.holder.getValue() + LiteralStrings.strings[139])) {
                    this.position += step;
                }
                else {
                    this.position = Float.parseFloat(this.holder.getValue() + LiteralStrings.strings[139]);
                }
            }
            else if (this.position > Float.parseFloat(this.holder.getValue() + LiteralStrings.strings[139])) {
                if (this.position - step >= Float.parseFloat(this.holder.getValue() + LiteralStrings.strings[139])) {
                    this.position -= step;
                }
                else {
                    this.position = Float.parseFloat(this.holder.getValue() + LiteralStrings.strings[139]);
                }
            }
            // Knob progress as a percentage of the range, later scaled to the 130-unit span.
            // Position 5 in the range 0–10 gives 50, which puts the fill end at posX + 245.
            final double barEnd = 100.0f * ((this.position - minVal) / (maxVal - minVal));
            CircleRenderer.drawBar(this.posX + 174, this.posY + trackYOffset, this.posX + 180 + barEnd * 130.0 / 100.0, this.posY + trackYOffset + 2.0f, 4.0, -12418828);
            // The knob is a blue dot with a smaller white dot over it.
            GL11.glColor4f(0.25f, 0.45f, 1.0f, 1.0f);
            CircleRenderer.drawDot(this.posX + 181.25f + barEnd * 130.0 / 100.0, this.posY + thumbYOffset, 4.5);
            // The colour is reset to opaque white so later drawing is not tinted.
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            CircleRenderer.drawDot(this.posX + 181.25f + barEnd * 130.0 / 100.0, this.posY + thumbYOffset, 2.700000047683716);
        }
    }

    public SliderButton3(final ConfigOption holder, final float posX) {
        super(posX);
        // This -1 is overwritten below by the holder's current value, so the knob starts in place
        // instead of sliding in on the first frame.
        this.position = -1.0f;
        this.knobIcon = new ResourceLocation(LiteralStrings.strings[577]);
        this.hoverIcon = new ResourceLocation(LiteralStrings.strings[578]);
        this.valueIcon = new ResourceLocation(StringTable4.strings[443]);
        this.trackIcon = new ResourceLocation(StringTable4.strings[444]);
        this.iconRight = new ResourceLocation(StringTable4.strings[445]);
        this.iconLeft = new ResourceLocation(StringTable4.strings[446]);
        this.iconMiddle = new ResourceLocation(StringTable4.strings[447]);
        this.mouseDown = false;
        this.drawnFlag = false;
        this.drawn = false;
        this.holder = holder;
        // Full row height; drawText may lower it to 12 when it draws no caption and no icons.
        this.height = 22;
        this.position = Float.parseFloat(LiteralStrings.strings[139] + holder.getValue());
    }
}
