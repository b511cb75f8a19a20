/*
 * Renderer that scales all three axes by one stored factor and returns the same static texture for
 * every entity.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class ScalableBar extends AbstractCableRenderer {
    private RenderState renderState;
    private World world;
    private float scale;
    private static ResourceLocation texture = new ResourceLocation(ConstantStrings.stringPool[168]);

    @Override
    public final void applyScale(Entity entity, float x) {
        GL11.glScalef(this.scale, this.scale, this.scale);
    }

    @Override
    public final ResourceLocation getTextColor(Entity target) {
        return texture;
    }

    /**
     * The superclass receives the product x * y, while y alone becomes the GL scale: x = 0.5 and y
     * = 2 give 1.0 and a scale of 2.
     */
    public ScalableBar(LayoutNode gui, float x, float y) {
        super(gui, x * y);
        this.scale = y;
    }
}
