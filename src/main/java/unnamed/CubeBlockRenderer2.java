/*
 * Draws an entity's bounding box as a solid white untextured box made of six quads, one per
 * axis-facing side. The box corners are world coordinates, so the shared Tessellator is given a
 * translation that moves them to the render position, and that translation is cleared before
 * drawing. Texturing is switched off for the draw and back on afterwards, and the GL matrix is
 * pushed and popped around it.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class CubeBlockRenderer2 extends RendererBase {
	private RenderState renderState;

	@Override
	public final void doRender(Entity entity, double d, double d1, double d2, float f, float f1) {
		GL11.glPushMatrix();

		AABB axisalignedbb = entity.boundingBox;
		// Render position minus last-tick position is the offset added to the world-space corners;
		// e.g. d 2.0 with lastTickPosX 100.0 gives -98.0, putting a minX of 99.5 at 1.5.
		double viewX = d - entity.lastTickPosX;
		double viewY = d1 - entity.lastTickPosY;
		double viewZ = d2 - entity.lastTickPosZ;
		d1 = viewY;
		d = viewX;
		d2 = viewZ;

		AABB bb = axisalignedbb;

		// With texturing off and the colour set to opaque white, every face comes out flat white.
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		final Tessellator tessellator = Tessellator.instance;
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		Tessellator tessellator1 = tessellator;
		// Each run of four vertices below forms one face with the normal
		// set just before it.
		tessellator.startDrawing(GL11.GL_QUADS);

		double translateX = d;
		double translateY = d1;
		double translateZ = d2;
		Tessellator tessellator2 = tessellator;
		tessellator2.setTranslation(translateX, translateY, translateZ);

		float normalX = 0.0f;
		// Face in the minZ plane, facing -Z.
		tessellator2.setNormal(normalX, 0.0f, -1.0f);
		double v3_x = bb.minX;
		double v3_y = bb.maxY;
		double v3_z = bb.minZ;
		tessellator2.addVertex(v3_x, v3_y, v3_z);

		double v4_x = bb.maxX;
		double v4_y = bb.maxY;
		double v4_z = bb.minZ;
		tessellator2.addVertex(v4_x, v4_y, v4_z);

		double v1_x = bb.maxX;
		double v1_y = bb.minY;
		double v1_z = bb.minZ;
		tessellator2.addVertex(v1_x, v1_y, v1_z);

		double v2_x = bb.minX;
		double v2_y = bb.minY;
		double v2_z = bb.minZ;
		tessellator2.addVertex(v2_x, v2_y, v2_z);

		normalX = 0.0f;
		// Face in the maxZ plane, facing +Z.
		tessellator2.setNormal(normalX, 0.0f, 1.0f);
		v1_x = bb.minX;
		v1_y = bb.minY;
		v1_z = bb.maxZ;
		tessellator2.addVertex(v1_x, v1_y, v1_z);

		v2_x = bb.maxX;
		v2_y = bb.minY;
		v2_z = bb.maxZ;
		tessellator2.addVertex(v2_x, v2_y, v2_z);

		v3_x = bb.maxX;
		v3_y = bb.maxY;
		v3_z = bb.maxZ;
		tessellator2.addVertex(v3_x, v3_y, v3_z);

		v4_x = bb.minX;
		v4_y = bb.maxY;
		v4_z = bb.maxZ;
		tessellator2.addVertex(v4_x, v4_y, v4_z);

		float normalY = 0.0f;
		float normalZ = 0.0f;
		// Bottom face in the minY plane, facing -Y; both other normal components are zero, so
		// their argument order makes no difference.
		tessellator2.setNormal(normalZ, -1.0f, normalY);
		v1_x = bb.minX;
		v1_y = bb.minY;
		v1_z = bb.minZ;
		tessellator2.addVertex(v1_x, v1_y, v1_z);

		v2_x = bb.maxX;
		v2_y = bb.minY;
		v2_z = bb.minZ;
		tessellator2.addVertex(v2_x, v2_y, v2_z);

		v3_x = bb.maxX;
		v3_y = bb.minY;
		v3_z = bb.maxZ;
		tessellator2.addVertex(v3_x, v3_y, v3_z);

		v4_x = bb.minX;
		v4_y = bb.minY;
		v4_z = bb.maxZ;
		tessellator2.addVertex(v4_x, v4_y, v4_z);

		normalY = 0.0f;
		normalZ = 0.0f;
		// Top face in the maxY plane, facing +Y.
		tessellator2.setNormal(normalZ, 1.0f, normalY);
		v1_x = bb.minX;
		v1_y = bb.maxY;
		v1_z = bb.maxZ;
		tessellator2.addVertex(v1_x, v1_y, v1_z);

		v2_x = bb.maxX;
		v2_y = bb.maxY;
		v2_z = bb.maxZ;
		tessellator2.addVertex(v2_x, v2_y, v2_z);

		v3_x = bb.maxX;
		v3_y = bb.maxY;
		v3_z = bb.minZ;
		tessellator2.addVertex(v3_x, v3_y, v3_z);

		v4_x = bb.minX;
		v4_y = bb.maxY;
		v4_z = bb.minZ;
		tessellator2.addVertex(v4_x, v4_y, v4_z);

		normalY = 0.0f;
		normalZ = 0.0f;
		// Face in the minX plane, facing -X.
		tessellator2.setNormal(-1.0f, normalZ, normalY);
		v1_x = bb.minX;
		v1_y = bb.minY;
		v1_z = bb.maxZ;
		tessellator2.addVertex(v1_x, v1_y, v1_z);

		v2_x = bb.minX;
		v2_y = bb.maxY;
		v2_z = bb.maxZ;
		tessellator2.addVertex(v2_x, v2_y, v2_z);

		v3_x = bb.minX;
		v3_y = bb.maxY;
		v3_z = bb.minZ;
		tessellator2.addVertex(v3_x, v3_y, v3_z);

		v4_x = bb.minX;
		v4_y = bb.minY;
		v4_z = bb.minZ;
		tessellator2.addVertex(v4_x, v4_y, v4_z);

		normalY = 0.0f;
		normalZ = 0.0f;
		// Face in the maxX plane, facing +X.
		tessellator2.setNormal(1.0f, normalZ, normalY);
		v1_x = bb.maxX;
		v1_y = bb.minY;
		v1_z = bb.minZ;
		tessellator2.addVertex(v1_x, v1_y, v1_z);

		v2_x = bb.maxX;
		v2_y = bb.maxY;
		v2_z = bb.minZ;
		tessellator2.addVertex(v2_x, v2_y, v2_z);

		v3_x = bb.maxX;
		v3_y = bb.maxY;
		v3_z = bb.maxZ;
		tessellator2.addVertex(v3_x, v3_y, v3_z);

		v4_x = bb.maxX;
		v4_y = bb.minY;
		v4_z = bb.maxZ;
		tessellator2.addVertex(v4_x, v4_y, v4_z);

		// The translation is reset on the shared instance so later users of Tessellator.instance
		// don't inherit this entity's offset.
		translateX = 0.0d;
		translateY = 0.0d;
		translateZ = 0.0d;
		tessellator2.setTranslation(translateX, translateY, translateZ);

		tessellator.draw();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glPopMatrix();
	}

	@Override
	public final ResourceLocation getTextColor(Entity entity2_) {
		// No resource location is supplied; the box is drawn untextured.
		return null;
	}
}
