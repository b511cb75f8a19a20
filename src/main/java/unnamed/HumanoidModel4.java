/*
 * Builds a seven-box humanoid model and poses it each frame. The constructor creates head, hat,
 * body, two arms and two legs, each with a texture origin, a cube and an offset. render first
 * calls setRotationAngles, which turns head and hat by the view angles and swings the limbs from
 * the walk cycle, then draws the seven boxes at the given scale.
 */
package unnamed;

public final class HumanoidModel4 extends ModelBase
{
    private CompositeNode modelRoot;
    private ModeSwitchMap2 extraPart;
    private ModelBox body;
    private ModelBox leftLeg;
    private ModelBox leftArm;
    private ModelBox hat;
    private ModelBox head;
    private ModelBox rightLeg;
    private ModelBox rightArm;
    
    public HumanoidModel4() {
        this(0.0f);
    }
    
    /**
     * f is passed as the inflation of every cube, and the hat gets f + 0.5 so it is drawn just
     * outside the head it copies; the no-argument constructor uses 0.
     */
    public HumanoidModel4(final float f) {
        super();
        this.head = new ModelBox(this, 0, 0);
        this.head.addCube(-4.0f, -8.0f, -4.0f, 8, 8, 8, f);
        this.head.setOffset(0.0f, 4.0f, 0.0f);
        this.hat = new ModelBox(this, 32, 0);
        this.hat.addCube(-4.0f, -8.0f, -4.0f, 8, 8, 8, f + 0.5f);
        this.hat.setOffset(0.0f, 4.0f, 0.0f);
        this.body = new ModelBox(this, 16, 16);
        this.body.addCube(-4.0f, 0.0f, -2.0f, 8, 12, 4, f);
        this.body.setOffset(0.0f, 4.0f, 0.0f);
        this.rightArm = new ModelBox(this, 0, 16);
        this.rightArm.addCube(-2.0f, 0.0f, -2.0f, 4, 6, 4, f);
        this.rightArm.setOffset(-2.0f, 16.0f, 4.0f);
        this.leftArm = new ModelBox(this, 0, 16);
        this.leftArm.addCube(-2.0f, 0.0f, -2.0f, 4, 6, 4, f);
        this.leftArm.setOffset(2.0f, 16.0f, 4.0f);
        this.leftLeg = new ModelBox(this, 0, 16);
        this.leftLeg.addCube(-2.0f, 0.0f, -2.0f, 4, 6, 4, f);
        this.leftLeg.setOffset(-2.0f, 16.0f, -4.0f);
        this.rightLeg = new ModelBox(this, 0, 16);
        this.rightLeg.addCube(-2.0f, 0.0f, -2.0f, 4, 6, 4, f);
        this.rightLeg.setOffset(2.0f, 16.0f, -4.0f);
    }
    
    @Override
    public final void setRotationAngles(final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float headYaw, final float headPitch, final float scale, final Entity entity) {
        // Dividing by 57.295776, which is 180/π, turns degrees into radians; for example, a 90
        // degree yaw becomes about 1.5708. The hat then copies the head's angles so the two turn
        // together.
        this.head.rotateAngleY = headYaw / 57.295776f;
        this.head.rotateAngleX = headPitch / 57.295776f;
        this.hat.rotateAngleY = this.head.rotateAngleY;
        this.hat.rotateAngleX = this.head.rotateAngleX;
        // The swing is cos(limbSwing * 0.6662) * 1.4 * limbSwingAmount, and adding π flips the
        // cosine's sign, so the left arm and leg move opposite to the right pair. With limbSwing 0
        // and amount 1, the right arm gets 1.4 and the left arm -1.4.
        this.rightArm.rotateAngleX = MathHelper.fastCos(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
        this.leftArm.rotateAngleX = MathHelper.fastCos(limbSwing * 0.6662f + 3.1415927f) * 1.4f * limbSwingAmount;
        this.leftLeg.rotateAngleX = MathHelper.fastCos(limbSwing * 0.6662f + 3.1415927f) * 1.4f * limbSwingAmount;
        this.rightLeg.rotateAngleX = MathHelper.fastCos(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
    }
    
    @Override
    public final void render(final Entity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float headYaw, final float headPitch, final float scale) {
        // Angles are set before any box is drawn, so every part renders with this frame's pose
        // rather than the previous one.
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
        this.head.render(scale);
        this.hat.render(scale);
        this.body.render(scale);
        this.rightArm.render(scale);
        this.leftArm.render(scale);
        this.leftLeg.render(scale);
        this.rightLeg.render(scale);
    }
}
