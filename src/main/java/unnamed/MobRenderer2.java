/*
 * Draws a BlockMarkerEntity. The cast in doRender means any other entity type throws
 * ClassCastException. Inside one pushed matrix it moves to the given position, mirrors X and Y,
 * turns on alpha testing, draws the label and then the model. getTextColor returns one texture
 * that every instance shares, loaded once when the class is initialised.
 */
package unnamed;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class MobRenderer2 extends RendererBase
{
	private static ResourceLocation texture;
	private DataBuffer buffer = new DataBuffer();
	private SettingsHolder2 holder;
	private RecordEntry2 record;
	private SpawnCounter counter;
	
	static {
		MobRenderer2.texture = new ResourceLocation(ConstantStrings.stringPool[681]);
	}
	
	@Override
	public final void doRender(final Entity entity, double x, double y, double z, final float yaw, final float partialTicks) {
		final BlockMarkerEntity blockMarkerEntity = (BlockMarkerEntity)entity;
		
		GL11.glPushMatrix();
		GL11.glDisable(GL11.GL_CULL_FACE);
		GL11.glTranslatef((float)x, (float)y, (float)z);
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		// The negative scale flips two axes together, so the model is turned upside down rather
		// than mirrored in handedness.
		GL11.glScalef(-1.0f, -1.0f, 1.0f);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		this.drawCenteredString(blockMarkerEntity);
		// 0.0625 is 1/16, the model's unit-to-block scale.
		this.buffer.render(blockMarkerEntity, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625f);
		GL11.glPopMatrix();
	}
	
	@Override
	public final ResourceLocation getTextColor(final Entity entity) {
		return MobRenderer2.texture;
	}
	
}
