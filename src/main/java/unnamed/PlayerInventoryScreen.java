package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The player's own inventory screen outside creative mode: the player's container, the effect
 * panel that AbstractItemOverlay adds, and a model of the player turned toward the cursor. The
 * creative screen switches to it and draws its player model through drawEntity.
 */
public class PlayerInventoryScreen extends AbstractItemOverlay {

    public PlayerInventoryScreen(AbstractLivingEntity player) {
        super(player.inventoryContainer);
    }

    @Override
    public final void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.gameClient.textureManager.bindTexture(backgroundTexture);
        this.drawTexturedRect(this.guiLeft, this.guiTop, 0.0F, 0.0F, this.xSize, this.ySize);
        drawEntity(this.guiLeft + 51, this.guiTop + 75, 30, this.guiLeft + 51 - mouseX, this.guiTop + 75 - 50 - mouseY, this.gameClient.player);
    }

    /**
     * Draws the entity with its feet at x, y and scale pixels to a block, turned toward a point
     * lookX pixels to its left and lookY pixels above it. The entity's own angles are put back
     * afterwards.
     */
    public static void drawEntity(int x, int y, int scale, float lookX, float lookY, LivingEntity entity) {
        float bodyYaw = entity.renderYawOffset;
        float prevBodyYaw = entity.prevRenderYawOffset;
        float yaw = entity.rotationYaw;
        float headYaw = entity.rotationYawHead;
        float prevHeadYaw = entity.prevRotationYawHead;
        float pitch = entity.rotationPitch;
        float prevPitch = entity.prevRotationPitch;
        float turn = (float) Math.toDegrees(Math.atan(lookX / (float) scale));
        float tilt = (float) Math.toDegrees(Math.atan(lookY / (float) scale));
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glPushMatrix();
        GL11.glTranslatef((float) x, (float) y, 50.0F);
        // Screen y runs downward, so the model is mirrored and turned upright.
        GL11.glScalef((float) -scale, (float) scale, (float) scale);
        GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
        entity.renderYawOffset = entity.prevRenderYawOffset = turn / 2.0F;
        entity.rotationYaw = turn;
        entity.rotationYawHead = entity.prevRotationYawHead = turn;
        entity.rotationPitch = entity.prevRotationPitch = -tilt / 2.0F;
        RenderManager.INSTANCE.playerViewY = 180.0F;
        RenderManager.INSTANCE.renderEntityWithPosition(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
        entity.renderYawOffset = bodyYaw;
        entity.prevRenderYawOffset = prevBodyYaw;
        entity.rotationYaw = yaw;
        entity.rotationYawHead = headYaw;
        entity.prevRotationYawHead = prevHeadYaw;
        entity.rotationPitch = pitch;
        entity.prevRotationPitch = prevPitch;
        GL11.glPopMatrix();
        GL11.glDisable(GL11.GL_COLOR_MATERIAL);
    }
}
