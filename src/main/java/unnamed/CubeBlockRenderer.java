/*
 * Draws an entity that carries a block as that block, centred on the entity's render position, and
 * draws nothing when the world already holds the same block at the entity's floored cell. It picks
 * one of three paths by block type. Two types are handed to the shared BlockRenderer after the
 * tessellator is shifted from world coordinates to the origin. Any other block has its six faces
 * drawn here, each with its own brightness level. Lighting is turned off and the matrix pushed for
 * the draw, and both are restored afterwards.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class CubeBlockRenderer extends RendererBase {

    /**
     * One BlockRenderer is reused for every call, so its currentFace is overwritten with the
     * current world before each delegated draw.
     */
    private BlockRenderer modelRenderer = new BlockRenderer();
    private PackedQuad currentFace;
    private RenderState renderState;

    public CubeBlockRenderer() {
        shadowSize = 0.5F;
    }

    @Override
    public final void doRender(Entity entity, double x, double y, double z, float f, float pitch) {
        Arrow entityEnder = (Arrow) entity;
        World world = entityEnder.world;
        Block block = entityEnder.block;
        // Each coordinate is floored to a block cell; for example, a posX of 3.7 gives cell 3.
        int posX = MathHelper2.floorDouble(entityEnder.posX);
        int posY = MathHelper2.floorDouble(entityEnder.posY);
        int posZ = MathHelper2.floorDouble(entityEnder.posZ);
        // Nothing is drawn when the world already holds this block at the entity's position
        if (block != null && block != world.sampleTile(posX, posY, posZ)) {
            GL11.glPushMatrix();
            GL11.glTranslatef((float) x, (float) y, (float) z);
            bindEntityTexture(entityEnder);
            GL11.glDisable(GL11.GL_LIGHTING);
            if (block instanceof TileSampler) {
                modelRenderer.currentFace = world;
                Tessellator tessellator = Tessellator.tessellator;
                tessellator.startDrawing(GL11.GL_QUADS);
                // A cell at 3 spans 3 to 4; shifting by -3.5 moves it to -0.5 to 0.5, centred on
                // the translated origin.
                tessellator.translate(-posX - 0.5F, -posY - 0.5F, -posZ - 0.5F);
                modelRenderer.renderBlock((TileSampler) block, posX, posY, posZ, entityEnder.metadata);
                tessellator.translate(0.0D, 0.0D, 0.0D);
                tessellator.draw();
            } else if (block instanceof TeleportingBlock) {
                modelRenderer.currentFace = world;
                Tessellator tessellator = Tessellator.tessellator;
                tessellator.startDrawing(GL11.GL_QUADS);
                tessellator.translate(-posX - 0.5F, -posY - 0.5F, -posZ - 0.5F);
                modelRenderer.renderBlock((TeleportingBlock) block, posX, posY, posZ);
                tessellator.translate(0.0D, 0.0D, 0.0D);
                tessellator.draw();
            } else {
                modelRenderer.setRenderBounds(block);
                // These fixed levels are used unless RenderSettings.useFastTable() is true, in
                // which case the renderer's own brightness fields replace them.
                float brightTop = 0.5F;
                float brightSide = 0.8F;
                float bright = 0.6F;
                if (RenderSettings.useFastTable()) {
                    brightTop = modelRenderer.topBrightness;
                    brightSide = modelRenderer.sideBrightness;
                    bright = modelRenderer.bottomBrightness;
                }
                Tessellator tessellator = Tessellator.tessellator;
                tessellator.startDrawing(GL11.GL_QUADS);
                // Every face gets the same colour multiplier sampled at the entity's cell; only
                // the brightness changes per face.
                tessellator.setColor(block.colorMultiplier(world, posX, posY, posZ));
                tessellator.setBrightness(brightTop, brightTop, brightTop);
                // Face indices 0 to 5 given to getFaceColor go with bottom, top, north, south,
                // west and east, in the order drawn here. The -0.5 offsets place the unit cube
                // around the origin.
                modelRenderer.renderBottomFace(block, -0.5D, -0.5D, -0.5D, modelRenderer.getFaceColor(block, 0, entityEnder.metadata));
                tessellator.setBrightness(1.0F, 1.0F, 1.0F);
                modelRenderer.renderTopFace(block, -0.5D, -0.5D, -0.5D, modelRenderer.getFaceColor(block, 1, entityEnder.metadata));
                tessellator.setBrightness(brightSide, brightSide, brightSide);
                modelRenderer.renderNorthFace(block, -0.5D, -0.5D, -0.5D, modelRenderer.getFaceColor(block, 2, entityEnder.metadata));
                tessellator.setBrightness(brightSide, brightSide, brightSide);
                modelRenderer.renderSouthFace(block, -0.5D, -0.5D, -0.5D, modelRenderer.getFaceColor(block, 3, entityEnder.metadata));
                tessellator.setBrightness(bright, bright, bright);
                modelRenderer.renderWestFace(block, -0.5D, -0.5D, -0.5D, modelRenderer.getFaceColor(block, 4, entityEnder.metadata));
                tessellator.setBrightness(bright, bright, bright);
                modelRenderer.renderEastFace(block, -0.5D, -0.5D, -0.5D, modelRenderer.getFaceColor(block, 5, entityEnder.metadata));
                tessellator.draw();
            }

            // Lighting is turned back on and the matrix popped, so renderers that run later see
            // the state as it was before this call.
            GL11.glEnable(GL11.GL_LIGHTING);
            GL11.glPopMatrix();
        }
    }

    @Override
    public final ResourceLocation getTextColor(Entity entity) {
        // The same missingLocation is returned whatever entity is passed.
        return TextureAtlas.missingLocation;
    }
}
