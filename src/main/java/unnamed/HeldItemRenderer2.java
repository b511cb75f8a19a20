package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * A renderer that displays the entity of a spawner tile entity.
 */
public final class HeldItemRenderer2 extends AbstractSignalSource {

    private MushroomFeature itemRenderer;

    /**
     * Render the entity held by a spawner.
     *
     * @param spawner the spawner
     * @param x the X coordinate to render at
     * @param y the Y coordinate to render at
     * @param z the Z coordinate to render at
     * @param partialTicks the amount of tick time between render ticks
     */
    public static void renderHeldItem(MobSpawnerBase spawner, double x, double y, double z, float partialTicks) {
        Entity entity;
        // Does nothing when the spawner has no cached entity.
        if ((entity = spawner.getCachedEntity()) != null) {

            World world = spawner.getWorld();

            Entity entityCopy = entity;

            // The entity is pointed at the spawner's world before it is rendered.
            entity.world = world;
            entity.worldObj = world;
            entity.game = world;

            // Raising by 0.4, rotating, then lowering by 0.4 makes the rotation pivot 0.4 above
            // the origin.
            GL11.glTranslatef(0.0F, 0.4F, 0.0F);

            // Interpolated angle times 10 degrees. For example, lastRotation 1.0, rotation 2.0 and
            // partialTicks 0.5 give 1.5 × 10 = 15 degrees.
            GL11.glRotatef((float) (spawner.lastRotation + (spawner.rotation - spawner.lastRotation) * partialTicks) * 10.0F, 0.0F, 1.0F, 0.0F);

            GL11.glRotatef(-30.0F, 1.0F, 0.0F, 0.0F);

            GL11.glTranslatef(0.0F, -0.4F, 0.0F);
            GL11.glScalef(0.4375F, 0.4375F, 0.4375F);

            entity.render(x, y, z, 0.0F, 0.0F);
            RenderManager.INSTANCE.renderEntityWithPosition(entity, 0, 0, 0, 0.0F, partialTicks);
        }
    }

    /**
     * Render the entity held by a spawner tile entity.
     *
     * @param tile the spawner
     * @param x the X coordinate to render at
     * @param y the Y coordinate to render at
     * @param z the Z coordinate to render at
     * @param partialTicks the amount of tick time between render ticks
     */
    @Override
    public final void emit(TileEntityBase tile, double x, double y, double z, float partialTicks) {
        ForwardingContainer forwarding = (ForwardingContainer) tile;

        float partial = partialTicks;
        double zCopy = z;
        double yCopy = y;
        double xCopy = x;

        ForwardingContainer forwardingCopy = forwarding;
        // The push/pop pair keeps these transforms from leaking into later rendering. The 0.5
        // offsets centre the entity within the block on X and Z.
        GL11.glPushMatrix();
        GL11.glTranslatef((float) xCopy + 0.5F, (float) yCopy, (float) zCopy + 0.5F);

        ForwardingContainer forwarding3 = forwardingCopy;
        renderHeldItem(forwardingCopy.handler, xCopy, yCopy, zCopy, partial);
        GL11.glPopMatrix();
    }
}
