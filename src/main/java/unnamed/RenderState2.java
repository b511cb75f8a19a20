/*
 * Caches the unprojected centre of the viewport and the sine and cosine terms of the view angles
 * in static fields, then uses that offset to find the block at the camera. updateView fills the
 * shared fields from the current OpenGL matrices, and rayTrace reads them. The order of calls
 * therefore matters: updateView has to run before rayTrace for the offsets to match the current
 * frame.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public final class RenderState2
{
    /**
     * The buffers are shared and refilled on every updateView call.
     */
    private static IntBuffer viewportBuffer = BufferAllocator.createIntBuffer(16);
    private static FloatBuffer modelViewBuffer = BufferAllocator.createFloatBuffer(16);
    private static FloatBuffer projectionBuffer = BufferAllocator.createFloatBuffer(16);
    private static FloatBuffer unprojectBuffer = BufferAllocator.createFloatBuffer(3);

    public static float unprojectedX;
    public static float unprojectedY;
    public static float unprojectedZ;
    /**
     * Despite the names, cosPitch and sinPitch hold the cosine and sine of the yaw, and cosYaw
     * holds the cosine of the pitch.
     */
    public static float cosPitch;
    public static float sinPitch;
    public static float cosYaw;
    public static float rayX;
    public static float rayZ;

    // Plain holder fields of each instance; every one starts at zero or null.
    private double offsetX;
    private double offsetY;
    private double scale;
    private PropertiesReader reader;
    private double height;
    private int width;
    private int slotCount;
    private double time;
    private ServerQueryHandler serverQuery;

    // Returns the block at the camera position, taking the tile above when the camera is past the top of a partially filled tile.
    public static Block rayTrace(World world, LivingEntity entity, float partialTicks)
    {
        // Interpolates between the previous and current positions: with a partialTicks of 0.5 the
        // point lies halfway between them.
        double interpX = entity.prevPosX + (entity.posX - entity.prevPosX) * (double)partialTicks;
        double interpY = entity.prevPosY + (entity.posY - entity.prevPosY) * (double)partialTicks + (double)entity.getEyeHeight();
        double interpZ = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * (double)partialTicks;
        Vec3 cameraVec = Vec3.createVector(interpX + (double)unprojectedX, interpY + (double)unprojectedY, interpZ + (double)unprojectedZ);
        GridPosition gridPos = new GridPosition(cameraVec);
        Block block = world.sampleTile(gridPos.gridX, gridPos.gridY, gridPos.gridZ);

        if (block.material.isLiquid())
        {
            // The surface height inside the tile is the top of the tile minus the brightness
            // derived from the colour index, less the fixed constant.
            float brightness = FluidBlock.levelToBrightness(world.getColorIndex(gridPos.gridX, gridPos.gridY, gridPos.gridZ)) - 0.11111111F;
            float surfaceY = gridPos.gridY + 1 - brightness;
            if (cameraVec.y >= (double)surfaceY)
                block = world.sampleTile(gridPos.gridX, gridPos.gridY + 1, gridPos.gridZ);
        }

        return block;
    }

    // Caches the unprojected screen centre and the trigonometric terms of the current view angles.
    public static void updateView(Entity entity)
    {
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, modelViewBuffer);
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, projectionBuffer);
        GL11.glGetInteger(GL11.GL_VIEWPORT, viewportBuffer);
        // The window point is the viewport centre, found by integer division, at depth 0; a
        // viewport of 0, 0, 854, 480 gives 427, 240.
        GLU.gluUnProject((viewportBuffer.get(0) + viewportBuffer.get(2)) / 2, (viewportBuffer.get(1) + viewportBuffer.get(3)) / 2, 0.0F, modelViewBuffer, projectionBuffer, viewportBuffer, unprojectBuffer);
        unprojectedX = unprojectBuffer.get(0);
        unprojectedY = unprojectBuffer.get(1);
        unprojectedZ = unprojectBuffer.get(2);
        // While a ContainerScreen2 is open, the entity's own angles are used instead of the
        // RenderManager's view angles.
        float pitch = ClientMain.getInstance().game.currentScreen instanceof ContainerScreen2 ? entity.rotationPitch : RenderManager.INSTANCE.viewPitch;
        float yaw = ClientMain.getInstance().game.currentScreen instanceof ContainerScreen2 ? entity.rotationYaw : RenderManager.INSTANCE.viewYaw;
        cosPitch = MathHelper.fastCos(yaw * (float)Math.PI / 180.0F);
        sinPitch = MathHelper.fastSin(yaw * (float)Math.PI / 180.0F);
        rayZ = -sinPitch * MathHelper.fastSin(pitch * (float)Math.PI / 180.0F);
        rayX = cosPitch * MathHelper.fastSin(pitch * (float)Math.PI / 180.0F);
        cosYaw = MathHelper.fastCos(pitch * (float)Math.PI / 180.0F);
    }
}
