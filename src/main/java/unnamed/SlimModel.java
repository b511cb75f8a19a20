/*
 * Builds a limb model on a 64 by 32 texture whose arms and legs are 2 by 2 by 12 boxes, inflated
 * by modelSize. Before each animation pass it sets smallArms from the entity's state flag and
 * leaves the rest of the posing to the superclass.
 */
package unnamed;

public final class SlimModel extends AnimatedLimbModel {
    private TextureTypeMap textureMap;

    public SlimModel() {
        // With no argument the boxes get zero inflation.
        this(0.0f);
    }

    @Override
    public final void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
    }

    @Override
    public final void setLivingAnimations(LivingEntity livingEntity, float f, float f2, float f3) {
        // Only a flag of exactly 1 turns smallArms on. Any entity passed here that is not a
        // TargetingMob makes the cast throw ClassCastException.
        this.smallArms = ((TargetingMob) livingEntity).getStateFlag() == 1;
        super.setLivingAnimations(livingEntity, f, f2, f3);
    }

    public SlimModel(float modelSize) {
        super(modelSize, 0.0F, 64, 32);
        // Arms share texture offset 40,16 and legs 0,16. Pivots mirror across x at ±5 for arms and
        // ±2 for legs, and the legs pivot 12 units lower.
        this.leftArm = new ModelPart(this, 40, 16);
        this.leftArm.addCube(-1.0F, -2.0F, -1.0F, 2, 12, 2, modelSize);
        this.leftArm.setOffset(-5.0F, 2.0F, 0.0F);
        this.rightArm = new ModelPart(this, 40, 16);
        this.rightArm.boxesVisible = true;
        this.rightArm.addCube(-1.0F, -2.0F, -1.0F, 2, 12, 2, modelSize);
        this.rightArm.setOffset(5.0F, 2.0F, 0.0F);
        this.leftLeg = new ModelPart(this, 0, 16);
        this.leftLeg.addCube(-1.0F, 0.0F, -1.0F, 2, 12, 2, modelSize);
        this.leftLeg.setOffset(-2.0F, 12.0F, 0.0F);
        this.rightLeg = new ModelPart(this, 0, 16);
        this.rightLeg.boxesVisible = true;
        this.rightLeg.addCube(-1.0F, 0.0F, -1.0F, 2, 12, 2, modelSize);
        this.rightLeg.setOffset(2.0F, 12.0F, 0.0F);
    }
}
