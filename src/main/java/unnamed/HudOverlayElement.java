/*
 * Draws a 66 by 12 strip at the top centre that scrolls with the player's yaw, built from up to
 * three tinted texture bands, two text labels and an optional frame, each set by config options.
 * The constructor builds the options, several gated by a boolean option through a condition
 * lambda, and registers renderOverlay for RenderEvent, which brackets all drawing in a matrix push
 * and pop with blending on.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class HudOverlayElement extends LayoutElement
{
    private ConfigOption hueColor;
    private ConfigOption secondaryEnabled;
    private ConfigOption showIndicator;
    private ConfigOption colorTwo;
    private ResourceLocation texture = new ResourceLocation(LiteralStrings.strings[407]);
    private ConfigOption colorOne;
    private ConfigOption colorThree;
    private ConfigOption outlineEnabled;
    private ConfigOption visibleToggle;
    private ConfigOption colorIndex;
    private ConfigOption borderWidth;
    
    public HudOverlayElement() {
        super(LiteralStrings.strings[406]);
        setBaseAlignment(Anchor.TOP_CENTER);
        // Starts disabled, so renderOverlay draws nothing until the element is enabled.
        setEnabled(false);
        visibleToggle = new ConfigOption(this, LiteralStrings.strings[408], LiteralStrings.strings[409]).setValue(Boolean.TRUE).setDefaultValue(Priorities.HIGH);
        outlineEnabled = new ConfigOption(this, LiteralStrings.strings[410], LiteralStrings.strings[411]).setValue(Boolean.FALSE).setDefaultValue(Priorities.NORMAL);
        secondaryEnabled = new ConfigOption(this, LiteralStrings.strings[412], LiteralStrings.strings[413]).setValue(Boolean.TRUE).setDefaultValue(Priorities.LOW);
        showIndicator = new ConfigOption(this, LiteralStrings.strings[414], LiteralStrings.strings[415]).setValue(Boolean.FALSE).setDefaultValue(Priorities.LOW);
        // Frame width is limited to 0.25 to 3.0, and its condition reads showIndicator, the same
        // option that gates drawing the frame in renderOverlay.
        borderWidth = new ConfigOption(this, LiteralStrings.strings[416], LiteralStrings.strings[417]).setValue(Float.valueOf(1.0f)).setRange(Float.valueOf(0.25f), Float.valueOf(3.0f)).setDescription(LiteralStrings.strings[418]).setDefaultValue(Priorities.NORMAL).setCondition(() -> (Boolean) showIndicator.getValue());
        colorOne = new ConfigOption(this, LiteralStrings.strings[419], LiteralStrings.strings[420]).setValue(Integer.valueOf(-43691)).setRange(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE)).setDefaultValue(Priorities.LOW);
        colorIndex = new ConfigOption(this, LiteralStrings.strings[421], LiteralStrings.strings[422]).setValue(Integer.valueOf(-1)).setRange(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE)).setDefaultValue(Priorities.LOW);
        // colorThree, colorTwo and hueColor each take a condition on the boolean option that gates
        // their use when drawing: outlineEnabled, secondaryEnabled and showIndicator.
        colorThree = new ConfigOption(this, LiteralStrings.strings[423], LiteralStrings.strings[424]).setValue(Integer.valueOf(-43691)).setRange(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE)).setDefaultValue(Priorities.NORMAL).setCondition(() -> (Boolean) outlineEnabled.getValue());
        colorTwo = new ConfigOption(this, LiteralStrings.strings[425], LiteralStrings.strings[426]).setValue(Integer.valueOf(-14606047)).setRange(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE)).setDefaultValue(Priorities.LOW).setCondition(() -> (Boolean) secondaryEnabled.getValue());
        hueColor = new ConfigOption(this, LiteralStrings.strings[427], LiteralStrings.strings[428]).setValue(Integer.valueOf(-1627389952)).setRange(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE)).setDefaultValue(Priorities.LOW).setCondition(() -> (Boolean) showIndicator.getValue());
        this.setLayoutParams(new ResourceLocation(LiteralStrings.strings[429]), 65, 12);
        this.description = LiteralStrings.strings[430];
        this.setTags(new String[]{LiteralStrings.strings[431], LiteralStrings.strings[432]});
        this.registerListener(RenderEvent.class, this::renderOverlay);
    }
    
    public final void renderOverlay(final RenderEvent event) {
        // With pendingVisibility set, this draws only while the current screen is an ItemListScreen.
        if (this.isEnabled() && (!this.pendingVisibility || this.layoutTemplate.currentScreen instanceof ItemListScreen)) {
            GL11.glPushMatrix();
            GL11.glEnable(GL11.GL_BLEND);
            this.setOffset(event.resolution);
            this.setOffset(66.0f, 12.0f);
            // Holding the overlay key hides the strip unless visibleToggle is true; either way the
            // blend and matrix state are still restored below.
            if (!this.layoutTemplate.gameSettings.overlayKey.isDown() || (Boolean) this.visibleToggle.getValue()) {
                GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                // yaw in degrees mapped onto the 256 texture columns of the strip
                final int health = MathUtil.floorDouble(this.layoutTemplate.player.rotationYaw * 256.0f / 360.0f + 0.5) & 0xFF;
                // A colorIndex value of exactly 4095 skips all tinting and draws only the first
                // band in the white set above; any other value draws the tinted bands.
                if (((Integer) this.colorIndex.getValue()).intValue() != 4095) {
                    // The main band's tint comes from colorIndex's getColor, while the 4095 test
                    // above reads its raw value.
                    final int color = this.colorIndex.getColor();
                    final int secondaryColor = this.colorTwo.getColor();
                    final int outlineColor = this.colorThree.getColor();
                    this.layoutTemplate.textureManager.bindTexture(this.texture);
                    if ((Boolean) this.secondaryEnabled.getValue()) {
                        // Each channel is masked in place and divided by its own mask, so 0xFF0000
                        // / 16711680 gives 1.0; alpha uses >>> 24 so a negative int such as
                        // 0x80FF0000 yields 128/255 instead of a negative value.
                        GL11.glColor4f((secondaryColor & 0xFF0000) / 16711680.0f, (secondaryColor & 0xFF00) / 65280.0f, (secondaryColor & 0xFF) / 255.0f, (secondaryColor >>> 24) / 255.0f);
                        // Values 0..127 are passed as is with row offset 0, and 128..255 are
                        // passed minus 128 with row offset 12, so 142 becomes 14 at 12; each band
                        // repeats this split with offsets 24/36 and 72/84.
                        if (health < 128) {
                            ItemSlotRenderer.drawTexture(0, 0, health, 0, 66, 12, -100.0f);
                        }
                        else {
                            ItemSlotRenderer.drawTexture(0, 0, health - 128, 12, 66, 12, -100.0f);
                        }
                    }
                    GL11.glColor4f((color & 0xFF0000) / 16711680.0f, (color & 0xFF00) / 65280.0f, (color & 0xFF) / 255.0f, (color >>> 24) / 255.0f);
                    if (health < 128) {
                        ItemSlotRenderer.drawTexture(0, 0, health, 24, 66, 12, -100.0f);
                    }
                    else {
                        ItemSlotRenderer.drawTexture(0, 0, health - 128, 36, 66, 12, -100.0f);
                    }
                    if ((Boolean) this.outlineEnabled.getValue()) {
                        GL11.glColor4f((outlineColor & 0xFF0000) / 16711680.0f, (outlineColor & 0xFF00) / 65280.0f, (outlineColor & 0xFF) / 255.0f, (outlineColor >>> 24) / 255.0f);
                        if (health < 128) {
                            ItemSlotRenderer.drawTexture(0, 0, health, 72, 66, 12, -100.0f);
                        }
                        else {
                            ItemSlotRenderer.drawTexture(0, 0, health - 128, 84, 66, 12, -100.0f);
                        }
                    }
                }
                else {
                    this.layoutTemplate.textureManager.bindTexture(this.texture);
                    if (health < 128) {
                        ItemSlotRenderer.drawTexture(0, 0, health, 0, 66, 12, -100.0f);
                    }
                    else {
                        ItemSlotRenderer.drawTexture(0, 0, health - 128, 12, 66, 12, -100.0f);
                    }
                }
                // Both labels use colorOne and are drawn after the bands, at x 32 and y 1 and 5
                // within the 66 by 12 area.
                this.layoutTemplate.fontRenderer.drawString(LiteralStrings.strings[433], 32, 1, this.colorOne.getColor());
                this.layoutTemplate.fontRenderer.drawString(LiteralStrings.strings[434], 32, 5, this.colorOne.getColor());
                if ((Boolean) this.showIndicator.getValue()) {
                    final float floatValue = ((Float) this.borderWidth.getValue()).floatValue();
                    // The frame grows outward by its width on every side, and the width is passed
                    // again as the fifth argument; with 1.0 it spans -1,-1 to 67,13.
                    ScreenDrawer.drawFrame(-floatValue, -floatValue, floatValue + 66.0f, floatValue + 12.0f, floatValue, this.hueColor.getColor());
                }
                // Resetting to opaque white keeps this tint from carrying into later drawing that
                // does not set its own colour.
                GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            }
            // Runs whether or not the strip was drawn, pairing the blend enable and matrix push
            // made above.
            GL11.glDisable(GL11.GL_BLEND);
            GL11.glPopMatrix();
        }
    }
}
