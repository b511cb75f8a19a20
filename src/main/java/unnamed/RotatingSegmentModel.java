/*
 * Builds a model from one 16-unit root cube and nine thin upright segments on a staggered
 * three-by-three layout. Their heights come from a fixed-seed Random, so every instance gets the
 * same shape. On each render the segments' X rotation is recomputed from limbSwing, and all parts
 * are then drawn inside a pushed matrix raised by 0.6.
 */
package unnamed;

import java.util.Random;

import org.lwjgl.opengl.GL11;

public final class RotatingSegmentModel extends LayoutNode {

    public RotatingSegmentModel() {
        segments = new ModelPart[9];
        rootSegment = new ModelPart(this, 0, 0);
        rootSegment.addCubeDefault(-8F, -8F, -8F, 16, 16, 16);
        rootSegment.offsetY += 8F;
        Random random = new Random(1660L);
        for (int i = 0; i < segments.length; i++) {
            segments[i] = new ModelPart(this, 0, 0);
            // Integer division picks the row, and odd rows shift half a step. For i=0 this gives
            // -3.75 and for i=3 it gives -6.25, while f1 is -5, 0 and 5 for rows 0, 1 and 2.
            float f = (((i % 3 - i / 3 % 2 * 0.5F) + 0.25F) / 2.0F * 2.0F - 1.0F) * 5F;
            float f1 = ((i / 3 / 2.0F) * 2.0F - 1.0F) * 5F;
            // nextInt(7) yields 0 to 6, so segment heights run from 8 to 14.
            int j = random.nextInt(7) + 8;
            segments[i].addCubeDefault(-1F, 0.0F, -1F, 2, j, 2);
            segments[i].offsetX = f;
            segments[i].offsetZ = f1;
            segments[i].offsetY = 15F;
        }
    }

    @Override
    public final void animateSegments(float walkValue, float walkIntensity, float limbSwing, float lookYaw, float lookPitch, float renderScale, Entity theEntity) {
        for (int i = 0; i < segments.length; i++) {
            // Adding the index to the phase keeps the nine segments out of step.
            segments[i].rotateAngleX = 0.2F * MathHelper.fastSin(limbSwing * 0.3F + i) + 0.4F;
        }
    }

    @Override
    public final void renderModel(Entity theEntity, float walkValue, float walkIntensity, float limbSwing, float lookYaw, float lookPitch, float renderScale) {
        // Angles are refreshed before drawing so each render uses the current limbSwing.
        animateSegments(walkValue, walkIntensity, limbSwing, lookYaw, lookPitch, renderScale, theEntity);
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0F, 0.6F, 0.0F);
        rootSegment.render(renderScale);
        ModelPart parts[];
        int k = (parts = segments).length;
        for (int j = 0; j < k; j++) {
            ModelPart cube = parts[j];
            cube.render(renderScale);
        }

        GL11.glPopMatrix();
    }

    private ModelPart segments[];
    private ModelPart rootSegment;
}
