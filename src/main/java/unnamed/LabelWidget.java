/*
 * Builds one HUD row for an item stack: an icon plus a name line and a damage label beside it, and
 * also provides two static reflection helpers, one for loading a resource and one for a block face
 * test. The constructor fixes the sizes and calls updateLayout, which derives height, the label
 * string and the widths from HudModule and ItemBarOverlay settings. draw then reads those cached
 * values and mirrors the layout when the overlay anchor aligns left. Callers should rerun
 * updateLayout after settings change, because draw never recomputes the widths.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class LabelWidget {

    /**
     * Returns null at each of three points: when the reflection check is unavailable, when its
     * static field is null, or when the invoked method yields no bytes. Otherwise the bytes are
     * wrapped in an in-memory stream.
     */
    public static InputStream openResourceStream(final String s) {
        if (!ReflectUtil.reflectionCheck.isAvailable()) {
            return null;
        }
        Object res;
        if ((res = ReflectUtil.getStaticField(ReflectUtil.reflectionCheck)) == null) {
            return null;
        }

        // When the name starts with table entry 188, only its first character is dropped before
        // the lookup.
        final String resource = s.startsWith(LiteralStrings.strings[188]) ? s.substring(1) : s;
        byte[] bytes;
        if ((bytes = (byte[]) ReflectUtil.invokeStringMethod(res, ReflectUtil.stringMethod, resource)) == null) {
            return null;
        }

        return new ByteArrayInputStream(bytes);
    }

    /**
     * When the flag is not resolved, the answer falls back to the block's own flipX. Otherwise it
     * invokes the flag on the block with the tile's color index.
     */
    public static boolean isFaceVisible(final TileSampler world, final int x, final int y, final int z) {
        final Block block = world.sampleTile(x, y, z);
        if (!ReflectUtil.flag.isResolved()) {
            final Block sameBlock = block;
            return block.flipX;
        }
        final int colorIndex = world.getColorIndex(x, y, z);
        return ReflectUtil.invokeInstanceBoolean(block, ReflectUtil.flag, colorIndex);
    }
    private GameClient renderer;
    private ItemStack item;
    private int height;
    private int minHeight;
    private int margin;
    private int spacing;
    private int labelWidth;
    private int textWidth;
    private int totalWidth;
    private String text;
    private String label;
    private boolean leftSide;
    
    public int getHeight() {
        return this.height;
    }
    
    public void updateLayout() {
        // Large icons double the font line height. For example, with line height 9 and minHeight
        // 16, this gives max(18, 16) = 18 with large icons and max(9, 16) = 16 without.
        this.height = ((Boolean) HudModule.largeIcons.getValue()).booleanValue() ? Math.max(GameClient.getInstance().fontRenderer.lineHeight << 1,
                this.minHeight) : Math.max(this.renderer.fontRenderer.lineHeight, this.minHeight);
        // With no item, label, text and widths keep their previous values, which are zero right
        // after construction.
        if (this.item == null) {
            return;
        }
        boolean shown;
        if (ItemBarOverlay.damageFormat.getValue().equals(LiteralStrings.strings[689])) {
            shown = this.item.isValid();
        }
        else {
            shown = this.item.isMaxed();
        }
        // leftSide picks which toggle gates the label: showIcon for the left side and showCount
        // for the right. The item must also pass the validity test chosen by the damage format. If
        // either check fails, the previous label stays.
        if ((this.leftSide && (Boolean) HudModule.showIcon.getValue() || !this.leftSide && (Boolean) HudModule.showCount.getValue()) && shown) {
            // With a limit of 239 and a damage of 60, maxDamage is 240 and remaining is 180. The
            // percentage is 180 * 100 / 240 = 75, using integer division.
            final int maxDamage = this.item.getMaxDamageLimit() + 1;
            final int remaining = maxDamage - this.item.damage;
            if (((String) ItemBarOverlay.damageDisplay.getValue()).equalsIgnoreCase(LangStrings.strings[6])) {
                this.label = StringConstants3.stringTable[644] + ValueFormatter.colorFor(HudModule.valueColor, ((String) ItemBarOverlay.damageColorMode.getValue()).equalsIgnoreCase(StringTable7.strings[324]) ? (remaining * 100 / maxDamage) : remaining) +
                        remaining + (((Boolean) HudModule.showDamage.getValue()).booleanValue() ? (LiteralStrings.strings[188] + maxDamage) : LiteralStrings.strings[139]);
            }
            else if (((String) ItemBarOverlay.damageDisplay.getValue()).equalsIgnoreCase(StringTable7.strings[324])) {
                this.label = StringConstants3.stringTable[644] + ValueFormatter.colorFor(HudModule.valueColor, ((String) ItemBarOverlay.damageColorMode.getValue()).equalsIgnoreCase(StringTable7.strings[324]) ? (remaining * 100 / maxDamage) : remaining) +
                        (remaining * 100 / maxDamage) + LiteralStrings.strings[617];
            }
        }
        // Widths are measured after color codes are stripped, so the codes add no width.
        this.labelWidth = this.renderer.fontRenderer.getStringWidth(ItemSlotRenderer.stripColorCodes(this.label));
        // Two margins plus the icon spacing: 2 + 16 + 2 = 20, plus the label width.
        this.totalWidth = this.margin + this.spacing + this.margin + this.labelWidth;
        if ((Boolean) HudModule.largeIcons.getValue()) {
            this.text = this.item.getDisplayName();
            this.totalWidth = this.margin + this.spacing + this.margin + Math.max(this.renderer.fontRenderer.getStringWidth(ItemSlotRenderer.stripColorCodes(this.text)), this.labelWidth);
        }
        // Without large icons, text is never reassigned here, so this measures whatever text
        // already held.
        this.textWidth = this.renderer.fontRenderer.getStringWidth(ItemSlotRenderer.stripColorCodes(this.text));
    }
    
    public void render(final float x, final float y) {
        this.draw(x, y);
    }
    
    public void draw(final float x, final float y) {
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
        RenderState.enableLighting();
        RenderState.renderWithLighting();
        // A negative z level draws the item icon behind the text.
        HudModule.translateState.zLevel = -10.0f;
        final ClientMain instance = ClientMain.getInstance();
        if (I18n.getTextAlignment(instance.moduleManager.overlay.anchor) == Alignment.LEFT) {
            // mirrored layout: icon and text are placed to the left of x
            HudModule.translateState.draw(this.renderer.fontRenderer, this.renderer.textureManager, this.item, (int)(x - (this.spacing + this.margin)), (int)y);
            ItemSlotRenderer.drawItemOverlay(this.renderer.fontRenderer, this.item, (int)(x - (this.spacing + this.margin)), (int)y, ((Boolean) HudModule.shadow.getValue()).booleanValue(), ((Boolean) HudModule.outline.getValue()).booleanValue());
            RenderState.disableLighting();
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            GL11.glDisable(GL11.GL_BLEND);
            this.renderer.fontRenderer.drawString(this.text + LangStrings.strings[112], x - (this.margin + this.spacing + this.margin) - this.textWidth, y, 16777215);
            // The label drops by half the height with large icons, or by a quarter without. For
            // example, a height of 18 gives 9 and a height of 16 gives 4.
            this.renderer.fontRenderer.drawString(this.label + LangStrings.strings[112], x - (this.margin + this.spacing + this.margin) - this.labelWidth, y + (((Boolean) HudModule.largeIcons.getValue()).booleanValue() ? (this.height / 2) : (this.height / 4)), 16777215);
        }
        else {
            HudModule.translateState.draw(this.renderer.fontRenderer, this.renderer.textureManager, this.item, (int)x, (int)y);
            ItemSlotRenderer.drawItemOverlay(this.renderer.fontRenderer, this.item, (int)x, (int)y, ((Boolean) HudModule.shadow.getValue()).booleanValue(), ((Boolean) HudModule.outline.getValue()).booleanValue());
            RenderState.disableLighting();
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            GL11.glDisable(GL11.GL_BLEND);
            this.renderer.fontRenderer.drawString(this.text + LangStrings.strings[112], x + this.spacing + this.margin, y, 16777215);
            this.renderer.fontRenderer.drawString(this.label + LangStrings.strings[112], x + this.spacing + this.margin, y + (((Boolean) HudModule.largeIcons.getValue()).booleanValue() ? (this.height / 2) : (this.height / 4)), 16777215);
        }
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
    }
    
    public LabelWidget() {
    }
    
    public int getWidth() {
        return this.totalWidth;
    }
    
    public LabelWidget(final ItemStack item, final int margin, final int height, final int spacing, final boolean leftSide) {
        super();
        // Both strings start as table entry 139 so that width measurement and drawing never see
        // null when updateLayout leaves them untouched.
        this.text = LiteralStrings.strings[139];
        this.label = LiteralStrings.strings[139];
        this.renderer = GameClient.getInstance();
        this.item = item;
        // the size arguments are not used; fixed sizes apply
        this.spacing = 16;
        this.minHeight = 16;
        this.margin = 2;
        this.leftSide = leftSide;
        // Runs at once so that getWidth and getHeight are valid right after construction.
        this.updateLayout();
    }
}
