/*
 * Draws an entity as a camera-facing, half-scale quad textured with the item's icon at the stored
 * index; with no icon, nothing is drawn. For one named icon it first draws a second icon tinted by
 * the entity's colour, then the base icon untinted.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class SpriteRenderer extends RendererBase {

    private int index;
    private FilterSettings filterSettings;
    private OwnershipData ownership;
    private World world;
    private Item item;
    private TimestampFormatter timestamp;
    private ProbabilisticRule rule;

    public SpriteRenderer(Item item, int i) {
        this.item = item;
        this.index = i;
    }

    @Override
    public final void doRender(Entity entity, double d, double d1, double d2, float f,
            float f1) {
        ShaderParams shaderparams;
        if ((shaderparams = item.getIcon(index)) != null) {
            GL11.glPushMatrix();
            GL11.glTranslatef((float) d, (float) d1, (float) d2);
            // With rescaled normals the half scale does not shrink lighting normals. It
            // is disabled again before the pop.
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            GL11.glScalef(0.5F, 0.5F, 0.5F);
            bindEntityTexture(entity);
            Tessellator tessellator = Tessellator.instance;
            // This branch casts the entity to AreaEffectCloud, so the matching icon must only be
            // used for such entities. The packed RGB from countSetBits is split into bytes:
            // 0xFF8000 gives red 1.0, green about 0.5 and blue 0.
            if (shaderparams == EnchantmentTooltip
                    .slotByName(StringTable9.strings[154])) {
                int i;
                GL11.glColor3f(((i = FlagFormulaEvaluator
                        .countSetBits(
                                ((AreaEffectCloud) entity)
                                .getColor(),
                                false)) >> 16 & 0xff)
                        / 255F, ((i >> 8) & 0xff) / 255F,
                        (i & 0xff) / 255F);
                // drawBillboard rotates the current matrix, so the overlay gets its own push and
                // pop; without them the base quad would receive the facing rotations twice.
                GL11.glPushMatrix();
                drawBillboard(
                        tessellator,
                        EnchantmentTooltip
                                .slotByName(LiteralStrings.strings[314]));
                GL11.glPopMatrix();
                // The colour is reset to white so the base icon keeps its texture colours.
                GL11.glColor3f(1.0F, 1.0F, 1.0F);
            }
            drawBillboard(tessellator, shaderparams);
            GL11.glDisable(GL12.GL_RESCALE_NORMAL);
            GL11.glPopMatrix();
        }
    }

    public SpriteRenderer(Item item) {
        this(item, 0);
    }

    @Override
    public final ResourceLocation getTextColor(Entity entity) {
        return TextureAtlas.blankLocation;
    }

    /**
     * Turns to face the viewer using the render manager's view angles, then emits one quad
     * spanning x -0.5 to 0.5 and y -0.25 to 0.75. Its u runs from getRed to getDepth, and its v
     * from getAlpha at the bottom to getGreen at the top.
     */
    private void drawBillboard(Tessellator tessellator, ShaderParams shaderparams) {
        float f = shaderparams.getRed();
        float f1 = shaderparams.getDepth();
        float f2 = shaderparams.getGreen();
        float f3 = shaderparams.getAlpha();
        GL11.glRotatef(180F - renderManager.playerViewY, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-renderManager.playerViewX,
                1.0F, 0.0F, 0.0F);
        Tessellator tessellator1 = tessellator;
        tessellator.startDrawing(GL11.GL_QUADS);
        tessellator.setNormal(0.0F, 1.0F, 0.0F);
        tessellator.addVertexWithUV(-0.5D, -0.25,
                0.0D, f, f3);
        tessellator.addVertexWithUV(0.5, -0.25, 0.0,
                f1, f3);
        tessellator.addVertexWithUV(0.5, 0.75, 0.0,
                f1, f2);
        tessellator.addVertexWithUV(-0.5D,
                0.75, 0.0D, f, f2);
        tessellator.draw();
    }
}
