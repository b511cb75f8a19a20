/*
 * Tracks one timed cooldown and draws it as an item icon with an optional ring overlay and a
 * countdown label. The constructor stamps the start time, so isExpired and render compare that
 * stamp and duration, both in milliseconds, against the current clock. render draws the icon
 * first, then, only while time remains, a ring style chosen by the option and the
 * remaining-seconds text.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class CooldownIndicator {
    private StateSource owner;
    public String spellName;
    private ItemStack slot;
    private FloatExpression model;
    public int spellId;
    public long startTime;
    private CustomPayloadPacket tracker;
    public long duration;
    private GameClient inventory = GameClient.getInstance();

    /**
     * True once more than duration milliseconds have elapsed since startTime; e.g. start 1000,
     * duration 500, now 1600 gives 1000 < 1100, so expired.
     */
    public final boolean isExpired() {
        return startTime < System.currentTimeMillis() - duration;
    }

    public final void render(ConfigOption option, float x, float y, int color) {
        float savedScale;
        GL11.glPushMatrix();
        // The shared renderer's zLevel is saved and forced to -50 for this icon, then restored
        // after the matrix pop so later callers keep their own depth.
        savedScale = ItemBarOverlay.previousRequest.zLevel;
        ItemBarOverlay.previousRequest.zLevel = -50.0f;
        GL11.glTranslatef(-0.5f, -1.0f, 0.0f);
        GL11.glScalef(1.35f, 1.35f, 1.35f);
        RenderState.enableLighting();
        // Positions are divided by 1.35 to cancel the scale above, placing the icon near x+8, y+8
        // in unscaled units.
        ItemBarOverlay.previousRequest.renderItems(this.inventory.fontRenderer, this.inventory.textureManager, this.slot, (int)((x + 8.0f) / 1.35f), (int)((y + 8.0f) / 1.35f));
        RenderState.disableLighting();
        GL11.glPopMatrix();
        ItemBarOverlay.previousRequest.zLevel = savedScale;
        double delta;
        // Remaining milliseconds; at zero or below the icon is still drawn but the ring and label
        // are skipped.
        delta = this.duration - (System.currentTimeMillis() - this.startTime);
        if (delta <= 0.0) {
            return;
        }
        // The option value picks one of three ring styles; any other value draws no ring, though
        // the label is still drawn.
        if (((String)option.getValue()).equalsIgnoreCase(LiteralStrings.strings[869])) {
            GL11.glColor4f(0.0f, 0.0f, 0.0f, 0.2f);
            CircleRenderer.drawArc(x + 17.0f, y + 17.0f, 17.0, 0.0, (double)((float)this.duration / 3.95f), (int)this.duration, delta);
            GL11.glColor4f(0.9f, 0.9f, 0.9f, 1.0f);
            // The ring is drawn once with the full duration as its last argument, then again on
            // top with delta.
            CircleRenderer.drawArc(x + 17.0f, y + 17.0f, (double)17.1f, 15.0, (double)((float)this.duration / 3.95f), (int)this.duration, (double)this.duration);
            GL11.glColor4f(0.35f, 0.35f, 0.35f, 0.6f);
            CircleRenderer.drawArc(x + 17.0f, y + 17.0f, (double)17.1f, 15.0, (double)((float)this.duration / 3.95f), (int)this.duration, delta);
        } else if (((String)option.getValue()).equalsIgnoreCase(LiteralStrings.strings[870])) {
            GL11.glColor4f(0.0f, 0.0f, 0.0f, 0.2f);
            CircleRenderer.drawCircle(x + 17.0f, y + 17.0f, 17.0);
            GL11.glColor4f(0.0f, 0.0f, 0.0f, 0.2f);
            CircleRenderer.drawArc(x + 17.0f, y + 17.0f, 17.0, 0.0, (double)((float)this.duration / 3.95f), (int)this.duration, delta);
            GL11.glColor4f(0.0f, 0.9f, 0.0f, 1.0f);
            CircleRenderer.drawArc(x + 17.0f, y + 17.0f, (double)17.1f, 15.0, (double)((float)this.duration / 3.95f), (int)this.duration, (double)this.duration);
            GL11.glColor4f(0.0f, 0.5f, 0.0f, 1.0f);
            CircleRenderer.drawArc(x + 17.0f, y + 17.0f, (double)17.1f, 15.0, (double)((float)this.duration / 3.95f), (int)this.duration, delta);
        } else if (((String)option.getValue()).equalsIgnoreCase(LiteralStrings.strings[871])) {
            // Unpacks an ARGB int; >>> keeps alpha positive when the top bit is set, e.g.
            // 0x80FF0000 gives alpha about 0.5 and red 1.
            float alpha = (float)(color >>> 24) / 255.0f;
            float red = (float)(color >> 16 & 255) / 255.0f;
            float green = (float)(color >> 8 & 255) / 255.0f;
            float blue = (float)(color & 255) / 255.0f;
            GL11.glColor4f(red, green, blue, 0.15f * alpha);
            CircleRenderer.drawCircle(x + 17.0f, y + 17.0f, 17.0);
            GL11.glColor4f(red, green, blue, 0.25f * alpha);
            CircleRenderer.drawArc(x + 17.0f, y + 17.0f, 17.0, 0.0, (double)((float)this.duration / 3.95f), (int)this.duration, delta);
            GL11.glColor4f(red, green, blue, alpha);
            CircleRenderer.drawArc(x + 17.0f, y + 17.0f, (double)17.1f, 15.0, (double)((float)this.duration / 3.95f), (int)this.duration, (double)this.duration);
            GL11.glColor4f(red, green, blue, 0.15f * alpha);
            CircleRenderer.drawArc(x + 17.0f, y + 17.0f, (double)17.1f, 15.0, (double)((float)this.duration / 3.95f), (int)this.duration, delta);
        }
        // Formats remaining seconds with a pattern built around a config value, e.g. delta 2500
        // becomes 2.5.
        String str = String.format(LiteralStrings.strings[872] + ClientMain.getInstance().displayWidth.budget.activeCount.getValue() + LiteralStrings.strings[873], delta / 1000.0);
        GlyphFontRenderer font = ClientMain.getInstance().fontRenderer;
        // Centers the label on x+17 by subtracting half its width.
        double textX = x + 17.0f - ClientMain.getInstance().fontRenderer.getStringWidth(str) / 2.0f;
        double textY = y + 8.0f + 4.0f;
        // dark shadow one pixel offset, then the text itself
        font.drawString(str, textX + 1.0, textY + 1.0, 1862270976, false);
        font.drawString(str, textX, textY, -1, false);
    }

    public CooldownIndicator(String spellName, int spellId, long duration) {
        this.spellName = spellName;
        this.spellId = spellId;
        this.duration = duration;
        this.startTime = System.currentTimeMillis();
        // The icon stack is built once from spellId, so the drawn item never changes afterwards.
        this.slot = new ItemStack(Item.getById(spellId));
    }
}
