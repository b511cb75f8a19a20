/*
 * Four-legged model that builds six box parts: a head, a body and four legs, each given a texture
 * origin and a pivot offset. The per-frame setLivingAnimations reads two interpolated values from
 * the entity: one lowers the head, and the other is stored in lastAnimTime. setRotationAngles then
 * runs the parent's posing and overwrites the head's X rotation with that stored angle.
 */
package unnamed;

public final class QuadrupedModel extends QuadrupedModel2
{
    private float lastAnimTime;
    
    private KeyBindingButton animState;
    
    private ModeSwitchMap3 bodyModel;

    @Override
    public final void setRotationAngles(float cycleSpeed, float ySin, float cycleTime, float yCos, float ySpin, float xSpin, Entity ent) {
        super.setRotationAngles(cycleSpeed, ySin, cycleTime, yCos, ySpin, xSpin, ent);
        // Uses the angle saved by the latest setLivingAnimations call, so the parent's head pitch
        // is discarded.
        this.head.rotateAngleX = this.lastAnimTime;
    }

    public QuadrupedModel() {
        super(12, 0.0f);
        (this.head = new ModelPart(this, 0, 0)).addCube(-3.0f, -4.0f, -4.0f, 6, 6, 6, 0.6f);
        this.head.setOffset(0.0f, 6.0f, -8.0f);
        (this.body = new ModelPart(this, 28, 8)).addCube(-4.0f, -10.0f, -7.0f, 8, 16, 6, 1.75f);
        this.body.setOffset(0.0f, 5.0f, 2.0f);
        (this.rightHindLeg = new ModelPart(this, 0, 16)).addCube(-2.0f, 0.0f, -2.0f, 4, 6, 4, 0.5f);
        this.rightHindLeg.setOffset(-3.0f, 12.0f, 7.0f);
        (this.leftHindLeg = new ModelPart(this, 0, 16)).addCube(-2.0f, 0.0f, -2.0f, 4, 6, 4, 0.5f);
        this.leftHindLeg.setOffset(3.0f, 12.0f, 7.0f);
        (this.rightFrontLeg = new ModelPart(this, 0, 16)).addCube(-2.0f, 0.0f, -2.0f, 4, 6, 4, 0.5f);
        this.rightFrontLeg.setOffset(-3.0f, 12.0f, -5.0f);
        (this.leftFrontLeg = new ModelPart(this, 0, 16)).addCube(-2.0f, 0.0f, -2.0f, 4, 6, 4, 0.5f);
        this.leftFrontLeg.setOffset(3.0f, 12.0f, -5.0f);
    }

    @Override
    public final void setLivingAnimations(LivingEntity entity, float cycleSpeed, float ySin, float cycleTime) {
        super.setLivingAnimations(entity, cycleSpeed, ySin, cycleTime);
        // The entity must be a ConfigHandler or the cast throws; a value of 1 puts the head pivot
        // at 6 + 9 = 15.
        this.head.offsetY = 6.0f + ((ConfigHandler)entity).getInterpolatedValue(cycleTime) * 9.0f;
        this.lastAnimTime = ((ConfigHandler)entity).getInterpolatedAngle(cycleTime);
    }
}
