/*
 * Draws a configurable crosshair at a given screen point, either as a 16×16 region of a shared
 * texture or as four rectangular arms with an optional centre dot and outlines. The constructor
 * registers the options holding arm size, gap, thickness, colours and toggles, and gives several
 * of them conditions tied to the texture, dot and outline switches. render reads those options on
 * every call, works out a scale factor from the module's scale settings, and applies it with
 * glScalef inside a push/pop pair. It then sets a blend function and draws, and finally resets
 * colour and blend state to plain alpha blending.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class Crosshair extends Module {
    private ConfigOption armGap;
    private ConfigOption invertColors;
    public ConfigOption header;
    private ConfigOption dot;
    private ConfigOption outline;
    private ConfigOption armThickness;
    private ConfigOption armLength;
    private ConfigOption outlineWidth;
    public ConfigOption mode;
    private ConfigOption dotSize;
    private ConfigOption useTexture;
    private ConfigOption outlineColor;
    private ConfigOption color;

    public Crosshair() {
        super(StringConstants.strings[212], LiteralStrings.strings[659]);
        this.setActive(false);
        this.header = new ConfigOption(this, LiteralStrings.strings[510]).setValue((Object) StringConstants.strings[213]);
        this.mode = new ConfigOption(this, StringConstants.strings[214], StringConstants.strings[215]).setValue((Object) StringConstants.strings[216]).setStringValues(new String[]{StringConstants.strings[216], StringConstants.strings[217], StringConstants.strings[218], StringConstants.strings[219], StringTable8.strings[288], StringTable8.strings[323], StringTable7.strings[361], StringTable8.strings[295]});
        new ConfigOption(this, LiteralStrings.strings[510]).setValue((Object) LiteralStrings.strings[841]);
        this.useTexture = new ConfigOption(this, StringConstants.strings[220]).setValue(Boolean.FALSE);
        // Each condition lambda reads the option fields when it is called, not when it is built,
        // so it sees the useTexture and outline options assigned above. Every shape-related
        // option's condition is false while useTexture is true.
        this.outline = new ConfigOption(this, StringConstants.strings[221], StringConstants.strings[222]).setValue(Boolean.FALSE).setCondition(() -> !(Boolean) this.useTexture.getValue());
        this.dot = new ConfigOption(this, StringConstants.strings[223]).setValue(Boolean.FALSE).setCondition(() -> !(Boolean) this.useTexture.getValue());
        // Float options carry a default plus a min/max range. With the defaults (thickness 2,
        // length 4, gap 2), the left arm runs from 6 to 2 units left of centre and from 1 unit
        // above it to 1 unit below.
        this.armThickness = new ConfigOption(this, StringConstants.strings[224], StringConstants.strings[225]).setValue(Float.valueOf(2.0f)).setRange(Float.valueOf(0.5f), Float.valueOf(3.0f)).setDescription(LiteralStrings.strings[418]).setCondition(() -> !(Boolean) this.useTexture.getValue());
        this.outlineWidth = new ConfigOption(this, StringConstants.strings[226], StringConstants.strings[227]).setValue(Float.valueOf(0.5f)).setRange(Float.valueOf(0.5f), Float.valueOf(3.0f)).setDescription(LiteralStrings.strings[418]).setCondition(() -> !(Boolean) this.useTexture.getValue() && (Boolean) this.outline.getValue());
        this.armLength = new ConfigOption(this, ConstantStrings.stringPool[448], StringConstants.strings[228]).setValue(Float.valueOf(4.0f)).setRange(Float.valueOf(1.0f), Float.valueOf(10.0f)).setDescription(LiteralStrings.strings[418]).setCondition(() -> !(Boolean) this.useTexture.getValue());
        this.armGap = new ConfigOption(this, StringTable11.strings[596], StringConstants.strings[229]).setValue(Float.valueOf(2.0f)).setRange(Float.valueOf(1.0f), Float.valueOf(7.5f)).setDescription(LiteralStrings.strings[418]).setCondition(() -> !(Boolean) this.useTexture.getValue());
        // Its condition needs two switches: texture mode must be off and the dot must be on.
        this.dotSize = new ConfigOption(this, StringConstants.strings[230], StringConstants.strings[231]).setValue(Float.valueOf(1.0f)).setRange(Float.valueOf(0.5f), Float.valueOf(3.0f)).setDescription(LiteralStrings.strings[418]).setCondition(() -> !(Boolean) this.useTexture.getValue() && (Boolean) this.dot.getValue());
        new ConfigOption(this, LiteralStrings.strings[510]).setValue((Object) LiteralStrings.strings[846]);
        this.invertColors = new ConfigOption(this, StringConstants.strings[232], StringConstants.strings[233]).setValue(Boolean.TRUE);
        // The range covers every int, so any packed ARGB value is accepted. The default -1 is
        // 0xFFFFFFFF, which unpacks in render to 1.0 in all four channels.
        this.color = new ConfigOption(this, StringConstants.strings[234], StringConstants.strings[235]).setValue(Integer.valueOf(-1)).setRange(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE));
        new ConfigOption(this, StringConstants.strings[236], StringConstants.strings[237]).setValue(Integer.valueOf(-1)).setRange(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE)).setCondition(() -> !(Boolean) this.useTexture.getValue() && (Boolean) this.dot.getValue());
        this.outlineColor = new ConfigOption(this, StringConstants.strings[238], StringConstants.strings[239]).setValue(Integer.valueOf(-1358954496)).setRange(Integer.valueOf(Integer.MIN_VALUE), Integer.valueOf(Integer.MAX_VALUE)).setCondition(() -> !(Boolean) this.useTexture.getValue() && (Boolean) this.outline.getValue());
        this.name = StringConstants.strings[240];
    }
    
    public final void render(float x, float y, final boolean scaled) {
        GL11.glPushMatrix();
        // The cast assumes valueElement holds a Float; it is the base scale before any mode
        // adjustment.
        float scale = (Float) this.valueElement.getValue();
        // When scaled is false, the base scale is used unchanged.
        if (scaled) {
            if (!this.yIndex.getValue().equals(StringTable4.strings[353])) {
                final String modeName = (String) this.yIndex.getValue();
                int scaleMode = -1;
                // The hash only pre-selects a case, and equals confirms the match, so two names
                // with the same hash cannot be confused.
                switch (modeName.hashCode()) {
                    case -1955878649:
                        if (modeName.equals(LiteralStrings.strings[659])) {
                            scaleMode = 1;
                        }
                        break;
                    case 2052559:
                        if (modeName.equals(LiteralStrings.strings[757])) {
                            scaleMode = 3;
                        }
                        break;
                    case 73190171:
                        if (modeName.equals(LiteralStrings.strings[756])) {
                            scaleMode = 2;
                        }
                        break;
                    case 79996135:
                        if (modeName.equals(LiteralStrings.strings[755])) {
                            scaleMode = 0;
                        }
                        break;
                    default:
                        break;
                }
                // Fixed scale multipliers, independent of the display scale factor
                switch (scaleMode) {
                    // Each case multiplies by its factor and divides by ClientMain.getTickScale().
                    // For example, base 1.0 in case 2 with a tick scale of 2 gives 1.0 * 1.5 / 2 =
                    // 0.75. A name matching no case leaves scaleMode at -1, and the scale stays as
                    // it was.
                    case 0:
                        scale = scale * 0.5f / ClientMain.getTickScale();
                        break;
                    case 1:
                        scale /= ClientMain.getTickScale();
                        break;
                    case 2:
                        scale = scale * 1.5f / ClientMain.getTickScale();
                        break;
                    case 3:
                        scale = scale * 2.0f / ClientMain.getTickScale();
                        break;
                    default:
                        break;
                }
            } else {
                // In the other branch the scale follows getLabelScale() instead of a fixed factor.
                scale *= this.getLabelScale();
            }
        }
        // Dividing by scale cancels the glScalef below, so the centre still lands on the requested
        // point. For example, x = 100 at scale 2 gives centerX = 50, which is drawn back at 100.
        final float centerX = x / scale;
        final float centerY = y / scale;
        GL11.glScalef(scale, scale, scale);
        final float length = this.armLength.getFloatValue();
        final float gap = this.armGap.getFloatValue();
        final float thickness = this.armThickness.getFloatValue();
        final float outlineSize = this.outlineWidth.getFloatValue();
        final float dotRadius = this.dotSize.getFloatValue();
        final int rgba = this.color.getColor();
        final boolean drawOutline = this.outline.getBooleanValue();
        // Unpacks ARGB into floats: red is bits 16-23, green 8-15, blue 0-7. The unsigned shift
        // >>> 24 keeps alpha in 0-255 even when the int is negative.
        GL11.glColor4f((rgba >> 16 & 0xff) / 255.0f, (rgba >> 8 & 0xff) / 255.0f, (rgba & 0xff) / 255.0f, (rgba >>> 24) / 255.0f);
        final GameClient clientInstance = super.ClientInstance;
        clientInstance.textureManager.bindTexture(ScreenDrawer.backgroundTexture);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        if ((Boolean) this.useTexture.getValue()) {
            if ((Boolean) this.invertColors.getValue()) {
                // With this blend, the RGB result is (1 - dst) * src + (1 - src) * dst, so the
                // crosshair contrasts with whatever is behind it. Alpha takes the source value as
                // it is.
                GLStateManager.blendFuncSeparate(GL11.GL_ONE_MINUS_DST_COLOR, GL11.GL_ONE_MINUS_SRC_COLOR, GL11.GL_ONE, GL11.GL_ZERO);
            }
            else {
                GLStateManager.blendFuncSeparate(GL11.GL_SRC_COLOR, GL11.GL_ONE_MINUS_SRC_COLOR, GL11.GL_ONE, GL11.GL_ZERO);
            }
            // Copies a 16×16 area from texture coordinate (0, 0), with its top-left corner 7 units
            // up and left of the centre.
            ScreenDrawer.drawTexturedRect(centerX - 7.0f, centerY - 7.0f, 0.0f, 0.0f, 16, 16);
        }
        else {
            // When invertColors is off in shape mode, no blend call is made here, so the blend
            // function already active stays in effect.
            if ((Boolean) this.invertColors.getValue()) {
                GLStateManager.blendFuncSeparate(GL11.GL_ONE_MINUS_DST_COLOR, GL11.GL_ONE_MINUS_SRC_COLOR, GL11.GL_ONE, GL11.GL_ZERO);
            }
            if ((Boolean) this.dot.getValue()) {
                // The dot is a square spanning centre ± dotRadius; the default radius of 1 gives a
                // 2×2 square.
                CircleRenderer.drawSegment(centerX - dotRadius, centerY - dotRadius, centerX + dotRadius, centerY + dotRadius, 0.0, rgba);
            }
            // Left, right, top and bottom arms
            CircleRenderer.drawSegment(centerX - gap - length, centerY - thickness / 2.0f, centerX - gap, centerY + thickness / 2.0f, 0.0, rgba);
            CircleRenderer.drawSegment(centerX + gap, centerY - thickness / 2.0f, centerX + gap + length, centerY + thickness / 2.0f, 0.0, rgba);
            CircleRenderer.drawSegment(centerX - thickness / 2.0f, centerY - gap - length, centerX + thickness / 2.0f, centerY - gap, 0.0, rgba);
            CircleRenderer.drawSegment(centerX - thickness / 2.0f, centerY + gap, centerX + thickness / 2.0f, centerY + gap + length, 0.0, rgba);
            if (drawOutline) {
                // The outlines reuse the exact rectangles of the arms and dot. They are drawn
                // after the fills so they lie on top, using outlineSize as the border width and
                // outlineColor as the colour.
                ScreenDrawer.drawBevelBox(centerX - gap - length, centerY - thickness / 2.0f, centerX - gap, centerY + thickness / 2.0f, outlineSize, this.outlineColor.getColor(), 0);
                ScreenDrawer.drawBevelBox(centerX + gap, centerY - thickness / 2.0f, centerX + gap + length, centerY + thickness / 2.0f, outlineSize, this.outlineColor.getColor(), 0);
                ScreenDrawer.drawBevelBox(centerX - thickness / 2.0f, centerY - gap - length, centerX + thickness / 2.0f, centerY - gap, outlineSize, this.outlineColor.getColor(), 0);
                ScreenDrawer.drawBevelBox(centerX - thickness / 2.0f, centerY + gap, centerX + thickness / 2.0f, centerY + gap + length, outlineSize, this.outlineColor.getColor(), 0);
                if ((Boolean) this.dot.getValue()) {
                    ScreenDrawer.drawBevelBox(centerX - dotRadius, centerY - dotRadius, centerX + dotRadius, centerY + dotRadius, outlineSize, this.outlineColor.getColor(), 0);
                }
            }
        }
        // Restoring white and standard source-alpha blending stops the crosshair's colour and
        // invert blend from leaking into later drawing.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GLStateManager.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        // Popping the matrix undoes the glScalef, so callers keep their original transform.
        GL11.glPopMatrix();
    }
}
