/*
 * Builds an eight-box pig mesh in the constructor, then on each render poses it from the animation
 * inputs and draws it. Head, snout and nose share one pivot and copy the head's rotation, so they
 * turn as one unit. Render calls setRotationAngles first, so the drawn pose always comes from the
 * current call's arguments. For child entities the head group and the rest are drawn under
 * separate GL matrix pushes with different transforms.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public final class PigModel extends ModelBase {
    private ModelBox head = new ModelBox(this, 0, 0);
    private ModelBox leftHindLeg;
    private ModelBox leftFrontLeg;
    private ModelBox rightHindLeg;
    private ModelBox rightFrontLeg;
    private ModelBox nose;
    private ModelBox snout;
    private ModelBox body;

    @Override
    public final void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks,
                                         float netHeadYaw, float headPitch, float scale, Entity entity) {
        // Dividing by 57.295776, the degrees in one radian, converts degrees to radians, so 90
        // becomes about 1.5708.
        this.head.rotateAngleX = headPitch / 57.295776F;
        this.head.rotateAngleY = netHeadYaw / 57.295776F;
        // Snout and nose copy the head angles on each call; without this they would stay fixed
        // while the head turns.
        this.snout.rotateAngleX = this.head.rotateAngleX;
        this.snout.rotateAngleY = this.head.rotateAngleY;
        this.nose.rotateAngleX = this.head.rotateAngleX;
        this.nose.rotateAngleY = this.head.rotateAngleY;
        // A quarter turn of pi/2 tips the body box about its X axis on every call.
        this.body.rotateAngleX = 1.5707964F;
        this.leftFrontLeg.rotateAngleX = MathHelper.fastCos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        // Adding pi puts this leg in opposite phase to the left one, so when one swings forward
        // the other swings back by the same amount; with limbSwingAmount 0 both stay at 0.
        this.rightFrontLeg.rotateAngleX = MathHelper.fastCos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
        // The hind legs take ageInTicks directly as a Z angle, with opposite signs on the two
        // sides.
        this.leftHindLeg.rotateAngleZ = ageInTicks;
        this.rightHindLeg.rotateAngleZ = -ageInTicks;
    }

    @Override
    public final void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                              float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // Each child group is pushed and popped on its own, so the head translation never reaches
        // the half-scaled body.
        if (isChild) {
            GL11.glPushMatrix();
            GL11.glTranslatef(0.0F, 5.0F * scale, scale * 2.0F);
            this.head.render(scale);
            this.snout.render(scale);
            this.nose.render(scale);
            GL11.glPopMatrix();
            GL11.glPushMatrix();
            // The translation comes after the half scale, so 24 units here move the body only 12
            // units at full size.
            GL11.glScalef(0.5F, 0.5F, 0.5F);
            GL11.glTranslatef(0.0F, 24.0F * scale, 0.0F);
            this.body.render(scale);
            this.leftFrontLeg.render(scale);
            this.rightFrontLeg.render(scale);
            this.leftHindLeg.render(scale);
            this.rightHindLeg.render(scale);
            GL11.glPopMatrix();
        } else {
            this.head.render(scale);
            this.snout.render(scale);
            this.nose.render(scale);
            this.body.render(scale);
            this.leftFrontLeg.render(scale);
            this.rightFrontLeg.render(scale);
            this.leftHindLeg.render(scale);
            this.rightHindLeg.render(scale);
        }
    }

    public PigModel() {
        // The head was built with texture offset (0, 0) when the field was set, so only its cube
        // and pivot are set here.
        this.head.addCube(-2.0F, -6.0F, -2.0F, 4, 6, 3, 0.0F);
        this.head.setOffset(0.0F, 15.0F, -4.0F);
        this.snout = new ModelBox(this, 14, 0);
        this.snout.addCube(-2.0F, -4.0F, -4.0F, 4, 2, 2, 0.0F);
        this.snout.setOffset(0.0F, 15.0F, -4.0F);
        this.nose = new ModelBox(this, 14, 4);
        this.nose.addCube(-1.0F, -2.0F, -3.0F, 2, 2, 2, 0.0F);
        this.nose.setOffset(0.0F, 15.0F, -4.0F);
        this.body = new ModelBox(this, 0, 9);
        this.body.addCube(-3.0F, -4.0F, -3.0F, 6, 8, 6, 0.0F);
        this.body.setOffset(0.0F, 16.0F, 0.0F);
        // Both front legs use texture offset (26, 0) and both hind legs use (24, 13), so each pair
        // shares one texture region.
        this.leftFrontLeg = new ModelBox(this, 26, 0);
        this.leftFrontLeg.addCubeDefault(-1.0F, 0.0F, -3.0F, 3, 5, 3);
        this.leftFrontLeg.setOffset(-2.0F, 19.0F, 1.0F);
        this.rightFrontLeg = new ModelBox(this, 26, 0);
        this.rightFrontLeg.addCubeDefault(-1.0F, 0.0F, -3.0F, 3, 5, 3);
        this.rightFrontLeg.setOffset(1.0F, 19.0F, 1.0F);
        this.leftHindLeg = new ModelBox(this, 24, 13);
        this.leftHindLeg.addCubeDefault(0.0F, 0.0F, -3.0F, 1, 4, 6);
        this.leftHindLeg.setOffset(-4.0F, 13.0F, 0.0F);
        this.rightHindLeg = new ModelBox(this, 24, 13);
        this.rightHindLeg.addCubeDefault(-1.0F, 0.0F, -3.0F, 1, 4, 6);
        this.rightHindLeg.setOffset(4.0F, 13.0F, 0.0F);
    }
}
