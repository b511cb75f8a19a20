/*
 * Pig model on the quadruped base that replaces the base head and body with its own cubes and
 * offsets. In render it reads the entity as PigState to lower the head and to store a sway angle.
 * A later setRotationAngles call applies that stored angle to the head's X rotation.
 */
package unnamed;

public final class ModelPig extends QuadrupedModel2 {

	private float swayAngle;

	public ModelPig() {
        super(12, 0.0F);
        this.head = new ModelPart(this, 0, 0);
        this.head.addCube(-3.0F, -4.0F, -6.0F, 6, 6, 8, 0.0F);
        this.head.setOffset(0.0F, 6.0F, -8.0F);
        this.body = new ModelPart(this, 28, 8);
        this.body.addCube(-4.0F, -10.0F, -7.0F, 8, 16, 6, 0.0F);
        this.body.setOffset(0.0F, 5.0F, 2.0F);
    }

     @Override
     public final void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.rotateAngleX = this.swayAngle;
    }

     @Override
     public final void render(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks) {
        super.render(entity, limbSwing, limbSwingAmount, ageInTicks);
        // The head drops from offset 6 by nine times the leg progress, so progress 0.5 gives 10.5.
        this.head.offsetY = 6.0F + ((PigState) entity).getLegProgress(ageInTicks) * 9.0F;
        this.swayAngle = ((PigState) entity).getBodySway(ageInTicks);
    }
}
