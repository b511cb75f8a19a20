package unnamed;

/**
 * Renderer stand-in (renderers are not rebuilt): registered in RenderManager, it draws nothing.
 */
public final class TntMinecartRenderer extends RendererBase {

    @Override
    public final void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
    }

    @Override
    public final ResourceLocation getTextColor(Entity entity) {
        return null;
    }
}
