/*
 * Base for entity renderers: it binds textures through the render manager's render target, draws
 * axis-aligned boxes as quads, and draws floating labels above entities. drawWrappedString picks
 * the label lines for an entity, and each line goes through renderStringInternal. That method sets
 * up a camera-facing transform and draws a background quad, then calls drawStringLayer twice.
 * Subclasses supply doRender and getTextColor. renderManager must be assigned before any bind or
 * label call, because those calls read it with no null check.
 */
package unnamed;

import java.awt.Color;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.lwjgl.opengl.GL11;

public abstract class RendererBase {

    public abstract void doRender(Entity entity, double x, double y, double z, float rotationYaw, float partialTicks);

    public float shadowSize;
    private boolean unicodeFlag;
    private ResourceLocation fontAtlas;
    private FontAtlas2 atlasHolder;
    public float shadowStrength;
    public static ResourceLocation DEFAULT_TEXT = new ResourceLocation(StringTable10.strings[714]);
    private Pattern colorCodePattern;
    private ContainerScreen2 fontData;
    /**
     * Created in the constructor; itemRenderer and blockRenderer are set to this same instance, so
     * all three names share one object.
     */
    public BlockRenderer colorTable;
    // the block renderer under the name that the held-block layer reads
    public BlockRenderer itemRenderer;
    // the block renderer under the name that the carried-block layer reads
    public BlockRenderer blockRenderer;
    public RenderManager renderManager;
    // the render manager under the name that some renderers read
    public RenderManager ClientInstance2;
    // the render manager under the name that the cable renderer reads
    public RenderManager target;
    private ResourceLocation textBuffer;


    public RendererBase() {
        this.colorTable = new BlockRenderer();
        this.itemRenderer = this.colorTable;
        this.blockRenderer = this.colorTable;
        new ResourceLocation(StringTable6.strings[921]);
        new ResourceLocation(StringTable6.strings[922]);
        this.shadowStrength = 1.0f;
        this.unicodeFlag = false;
        // Compiled once here and reused by every stripColorCodes call.
        this.colorCodePattern = Pattern.compile(LangStrings.strings[443]);
    }

    public final void bindTexture(final ResourceLocation resourceLocation) {
        this.renderManager.renderTarget.bindTexture(resourceLocation);
    }

    public final void bindTexture(final Steerable texture) {
        this.renderManager.renderTarget.bindTexture(texture);
    }

    /**
     * n is the label's line offset, n2..n4 the label position, and n5 the distance limit in
     * blocks. The limit is compared against the squared distance, so 64 allows up to 4096.
     */
    private void renderStringInternal(final double n, final Entity entity, final String text, final double n2, final double n3, final double n4, final int n5) {
        final GameOptions2 safeSetting2;
        final boolean shadowed = (safeSetting2 = ClientMain.getInstance().moduleManager.gameOptions2).active;
        // b turns on the icons next to the text. It is true only when the options are active and
        // colorSetting is on, the text or the entity UUID passes its check, and the text itself
        // matches in uuidRegistry.
        final boolean b = shadowed && safeSetting2.colorSetting.getBooleanValue() && (safeSetting2.isTextSafe(text) || ClientMain.getInstance().uuidRegistry.hasMatch(entity.entityUniqueId.toString(), false)) && ClientMain.getInstance().uuidRegistry.hasMatch(text, true);
        int[] colorCodes;
        // With no registry entry there is one color code of 0, so one icon is still drawn, tinted
        // black, whenever b is true.
        if (ClientMain.getInstance().uuidRegistry.getByUuid(entity.entityUniqueId.toString()) == null) {
            colorCodes = new int[]{0};
        }
        else {
            colorCodes = ClientMain.getInstance().uuidRegistry.getByUuid(entity.entityUniqueId.toString()).getColorCodes();
        }
        final int[] array = colorCodes;
        final double distanceSquared;
        if ((distanceSquared = entity.distanceSquared(this.renderManager.posX)) <= n5 * n5) {
            final UnicodeFontRenderer2 currentEntity = this.renderManager.currentEntity;
            GL11.glPushMatrix();
            GL11.glTranslatef((float)n2 + 0.0f, (float)(n3 + entity.height + 0.5 - n / 3.0), (float)n4);
            GL11.glNormal3f(0.0f, 1.0f, 0.0f);
            GL11.glRotatef(-this.renderManager.viewYaw, 0.0f, 1.0f, 0.0f);
            GL11.glRotatef(this.renderManager.viewPitch, 1.0f, 0.0f, 0.0f);
            // The negative X and Y flip font coordinates, where Y grows downward, into world
            // space. One font unit is about 1/37.5 block, so the 9-unit-tall background (-1 to 8)
            // is about 0.24 block high.
            GL11.glScalef(-0.02666667f, -0.02666667f, 0.02666667f);
            GL11.glDisable(GL11.GL_LIGHTING);
            // Depth writes and depth test are off, so this first pass
            // shows through walls. Depth is turned back on before the full-alpha pass, so
            // unobstructed labels end up bright and hidden ones stay faint at alpha 32.
            GL11.glDepthMask(false);
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            GL11.glEnable(GL11.GL_BLEND);
            // Color is alpha-blended, while the destination alpha channel receives the source
            // alpha unchanged.
            GLStateManager.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            final Tessellator instance = Tessellator.instance;
            // The background quad is drawn untextured as a flat color; texturing is switched back
            // on before any text is drawn.
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            String stripColorCodes = (safeSetting2.bidiSetting.isEnabled() && shadowed) ? this.stripColorCodes(text) : text;
            final ChatState fontSetting;
            if ((fontSetting = ClientMain.getInstance().moduleManager.fontSetting).active && fontSetting.label.isEnabled()) {
                if (!fontSetting.entity.getSettings().equals(GameClient.getInstance().session.playerName)) {
                    // replaceAll reads the player name as a regular expression; the substitute is
                    // passed as a literal replacement.
                    stripColorCodes = stripColorCodes.replaceAll(GameClient.getInstance().session.playerName, Matcher.quoteReplacement(fontSetting.entity.getSettings()));
                }
                else {
                    stripColorCodes = stripColorCodes.replaceAll(GameClient.getInstance().session.playerName, LangStrings.strings[469]);
                }
            }
            // The icon width adds to the half-width. For example, text 40 units wide gives 20,
            // plus 7 gives n6 = 27, so the quad spans -28 to 28.
            final int halfWidth = currentEntity.getStringWidth(stripColorCodes) / 2;
            // extra room on each side for the icon drawn next to the label
            final int iconWidth = b ? (stripColorCodes.contains(LiteralStrings.strings[179]) ? 8 : 7) : 0;
            final int n6 = halfWidth + iconWidth;
            // The background is drawn when the options are inactive, or when fancyShadowSetting is
            // on.
            if (!shadowed || safeSetting2.fancyShadowSetting.getBooleanValue()) {
                instance.startDrawing(GL11.GL_QUADS);
                if (shadowed) {
                    // textColor is ARGB, with alpha in the top byte; 0x80000000 gives black at
                    // alpha 128/255, about 0.5.
                    final float n7 = (safeSetting2.textColor.getColor() >>> 24) / 255.0f;
                    instance.setColorRGBA(((safeSetting2.textColor.getColor() >> 16 & 0xFF) / 255.0f), ((safeSetting2.textColor.getColor() >> 8 & 0xFF) / 255.0f), ((safeSetting2.textColor.getColor() & 0xFF) / 255.0f), n7);
                }
                else {
                    instance.setColorRGBA(0.0f, 0.0f, 0.0f, 0.25f);
                }
                instance.addVertex(-n6 - 1, -1.0, 0.0);
                instance.addVertex(-n6 - 1, 8.0, 0.0);
                instance.addVertex(n6 + 1, 8.0, 0.0);
                instance.addVertex(n6 + 1, -1.0, 0.0);
                instance.draw();
            }
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            drawStringLayer(n6, 0, iconWidth, currentEntity, stripColorCodes, safeSetting2, b, array, 32);
            GL11.glEnable(GL11.GL_DEPTH_TEST);
            GL11.glDepthMask(true);
            drawStringLayer(n6, 0, iconWidth, currentEntity, stripColorCodes, safeSetting2, b, array, 255);
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_BLEND);
            // Resets the current color to white so later draws are not tinted by the last icon
            // color.
            GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
            GL11.glPopMatrix();
        }
    }

    // Emits the six faces of the box as quads.
    public static void drawQuad(final AABB aabb) {
        // Faces are emitted in this order: minZ, maxZ, maxY, minY, minX, maxX. No GL state is
        // changed here, so color, texture and blending come from the caller.
        final Tessellator instance = Tessellator.instance;
        final Tessellator tessellator = instance;
        // The 24 vertices form six faces of four.
        instance.startDrawing(GL11.GL_QUADS);
        final AABB aabb2 = aabb;
        tessellator.addVertex(aabb.minX, aabb2.minY, aabb2.minZ);
        tessellator.addVertex(aabb.maxX, aabb.minY, aabb.minZ);
        tessellator.addVertex(aabb.maxX, aabb.maxY, aabb.minZ);
        tessellator.addVertex(aabb.minX, aabb.maxY, aabb.minZ);
        tessellator.addVertex(aabb.minX, aabb.maxY, aabb.maxZ);
        tessellator.addVertex(aabb.maxX, aabb.maxY, aabb.maxZ);
        tessellator.addVertex(aabb.maxX, aabb.minY, aabb.maxZ);
        tessellator.addVertex(aabb.minX, aabb.minY, aabb.maxZ);
        tessellator.addVertex(aabb.minX, aabb.maxY, aabb.minZ);
        tessellator.addVertex(aabb.maxX, aabb.maxY, aabb.minZ);
        tessellator.addVertex(aabb.maxX, aabb.maxY, aabb.maxZ);
        tessellator.addVertex(aabb.minX, aabb.maxY, aabb.maxZ);
        tessellator.addVertex(aabb.minX, aabb.minY, aabb.maxZ);
        tessellator.addVertex(aabb.maxX, aabb.minY, aabb.maxZ);
        tessellator.addVertex(aabb.maxX, aabb.minY, aabb.minZ);
        tessellator.addVertex(aabb.minX, aabb.minY, aabb.minZ);
        tessellator.addVertex(aabb.minX, aabb.maxY, aabb.maxZ);
        tessellator.addVertex(aabb.minX, aabb.minY, aabb.maxZ);
        tessellator.addVertex(aabb.minX, aabb.minY, aabb.minZ);
        tessellator.addVertex(aabb.minX, aabb.maxY, aabb.minZ);
        tessellator.addVertex(aabb.maxX, aabb.maxY, aabb.minZ);
        tessellator.addVertex(aabb.maxX, aabb.minY, aabb.minZ);
        tessellator.addVertex(aabb.maxX, aabb.minY, aabb.maxZ);
        tessellator.addVertex(aabb.maxX, aabb.maxY, aabb.maxZ);
        tessellator.draw();
    }

    /**
     * Same output as drawQuad, under another name.
     */
    public static void drawBox(final AABB aabb) {
        drawQuad(aabb);
    }

    /**
     * Same output as drawQuad, under another name.
     */
    public static void draw(final AABB aabb) {
        drawQuad(aabb);
    }

    /**
     * Empty by default; subclasses override it to use the icon register.
     */
    public void onTextChanged(final IconRegister iconRegister) {
    }

    /** The icon hook above, under the name that the render manager hands every renderer the icon register by. */
    public final void updateRenderState(final IconRegister iconRegister) {
        this.onTextChanged(iconRegister);
    }

    /**
     * n is the label half-width including the icon, n3 is the icon width, and a is the alpha for
     * this layer. For text 40 wide with a 7-wide icon, the text starts at x = -(20 - 7) = -13 and
     * ends at 27. The icon is drawn at x = -n = -27 with width 13, so it fills -27 to -14.
     */
    public static void drawStringLayer(final int n, final int n2, final int n3, final UnicodeFontRenderer2 fontRenderer, final String text, final GameOptions2 gameOptions2, final boolean b, final int[] array, final int a) {
        final float n4 = -(fontRenderer.getStringWidth(text) / 2 - n3);
        int n5;
        if (gameOptions2.bidiSetting.isEnabled()) {
            // The layer alpha is capped by the font color's own alpha, so the 32 pass never
            // exceeds 32 and a font alpha below 255 also limits the 255 pass.
            n5 = new Color(gameOptions2.fontColor.getColor() >> 16 & 0xFF, gameOptions2.fontColor.getColor() >> 8 & 0xFF, gameOptions2.fontColor.getColor() & 0xFF, Math.min(a, gameOptions2.fontColor.getColor() >>> 24)).getRGB();
        }
        else {
            n5 = new Color(255, 255, 255, a).getRGB();
        }
        // The last argument is true only when the options are active and unicodeSetting is on.
        fontRenderer.drawString(text, n4, 0.0f, n5, gameOptions2.active && gameOptions2.unicodeSetting.isEnabled());
        if (b) {
            // Each color code draws one icon, and the index i is built into the texture name, so
            // code i always uses texture i.
            for (int i = 0; i < array.length; ++i) {
                final float n6 = (array[i] >> 16 & 0xFF) / 255.0f;
                final float n7 = (array[i] >> 8 & 0xFF) / 255.0f;
                final float n8 = (array[i] & 0xFF) / 255.0f;
                // With unicodeSetting on, a quarter-brightness copy is drawn first, offset one
                // unit right and down, beneath the full-color icon.
                if (gameOptions2.unicodeSetting.isEnabled()) {
                    GL11.glColor4f(n6 / 4.0f, n7 / 4.0f, n8 / 4.0f, a / 255.0f);
                    CircleRenderer.drawTexture(new ResourceLocation(StringTable10.strings[713] + i + LiteralStrings.strings[180]), -(n << 1) / 2.0f + 1.0f, 1.0f, 13.0f, 7.0f);
                }
                GL11.glColor4f(n6, n7, n8, a / 255.0f);
                CircleRenderer.drawTexture(new ResourceLocation(StringTable10.strings[713] + i + LiteralStrings.strings[180]), -(n << 1) / 2.0f, 0.0f, 13.0f, 7.0f);
            }
        }
    }

    /**
     * Binds the texture that the subclass's getTextColor returns for the entity.
     */
    public final void drawCenteredString(final Entity entity2) {
        this.bindTexture(this.getTextColor(entity2));
    }

    /**
     * Same effect as drawCenteredString, under another name.
     */
    public final void bindEntityTexture(final Entity entity) {
        this.drawCenteredString(entity);
    }

    public final void drawWrappedString(final Entity entity2, final String str, final double n, final double n2, final double n3, final int n4) {
        final double distanceSquared;
        // Labels are drawn only within 64 blocks, using the squared-distance comparison.
        if ((distanceSquared = entity2.distanceSquared(this.renderManager.posX)) <= 64.0 * 64.0) {
            // When the registry has lines for this entity, str is ignored and each line is drawn,
            // in iteration order, one offset step higher.
            if (ClientMain.getInstance().labelRegistry.entries.containsKey(entity2.entityUniqueId)) {
                int n5 = 0;
                final Iterator<String> iterator = ClientMain.getInstance().labelRegistry.entries.get(entity2.entityUniqueId).iterator();
                while (iterator.hasNext()) {
                    this.renderStringInternal(-n5, entity2, iterator.next(), n, n2, n3, 64);
                    ++n5;
                }
            }
            else {
                this.renderStringInternal(0.0, entity2, str, n, n2, n3, 64);
            }
        }
    }

    public abstract ResourceLocation getTextColor(final Entity p0);

    /**
     * Returns the font renderer held by the render manager, so it must be set before text is
     * measured or drawn.
     */
    public final UnicodeFontRenderer2 getGlyphCache() {
        return this.renderManager.currentEntity;
    }

    /**
     * Same result as getGlyphCache, under another name.
     */
    public final UnicodeFontRenderer2 getFontRenderer() {
        return this.getGlyphCache();
    }

    public String stripColorCodes(final String s) {
        // Null input gives null; otherwise every match of the color-code pattern is replaced.
        return (s == null) ? null : this.colorCodePattern.matcher(s).replaceAll(LangStrings.strings[112]);
    }


}
