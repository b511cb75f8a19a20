package unnamed;

/**
 * Player renderer stand-in (renderers are not rebuilt): ItemInHandRenderer casts the player's
 * renderer to it to draw the first-person arm; it draws nothing.
 */
public final class ItemModelRenderer extends RendererBase {

    public final void render(AbstractLivingEntity player) {
    }

    @Override
    public final void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
    }

    @Override
    public final ResourceLocation getTextColor(Entity entity) {
        return null;
    }
}
