/*
 * Builds a six-part box model (head, body, two wings, two legs) on 128x128 textures and poses it.
 * setRotationAngles turns the head and swings the legs in opposite directions. animate sets the
 * wing angles from the entity's timers. render runs setRotationAngles and then draws every part,
 * so the wings keep whatever angles animate last set. The short constructors end in the
 * two-argument one, which places the head, body and legs relative to yOffset.
 */
package unnamed;

public final class AnimalModel extends ModelBase {

    private ModelBox head = (new ModelBox(this)).setTextureSize(128, 128);
    // the same head part under the name that the held-block layer reads
    public final ModelBox headPart = head;
    private ModelBox body;
    public ModelBox rightWing;
    private ModelBox leftWing;
    private ModelBox rightLeg;
    private ModelBox leftLeg;

    /**
     * Maps ticks to a triangle wave in [-1, 1] with the given period. With period 13 the quarter
     * is 3.25, so ticks 0 gives 1, 3.25 gives 0 and 6.5 gives -1. Java's % keeps the sign, so
     * negative ticks can go past 1: -3.25 gives 2.
     */
    private static float triangleWave(float ticks, float period) {
        float quarter = period * 0.25F;
        return (Math.abs(ticks % period - quarter * 2.0F) - quarter) / quarter;
    }

    public AnimalModel(float scale, float yOffset) {
        this.head.setOffset(0.0F, yOffset + 0.0F, -2.0F);
        this.head.setTextureOffset(0, 0).addCube(-4.0F, -12.0F, -5.5F, 8, 10, 8, scale);
        this.head.setTextureOffset(24, 0).addCube(-1.0F, -5.0F, -7.5F, 2, 4, 2, scale);
        this.body = (new ModelBox(this)).setTextureSize(128, 128);
        this.body.setOffset(0.0F, yOffset + 0.0F, 0.0F);
        this.body.setTextureOffset(0, 40).addCube(-9.0F, -2.0F, -6.0F, 18, 12, 11, scale);
        this.body.setTextureOffset(0, 70).addCube(-4.5F, 10.0F, -3.0F, 9, 5, 6, scale + 0.5F);
        this.rightWing = (new ModelBox(this)).setTextureSize(128, 128);
        // Wings pivot at a fixed height of -7 rather than at yOffset; -7 is the offset the
        // one-argument constructor passes.
        this.rightWing.setOffset(0.0F, -7.0F, 0.0F);
        this.rightWing.setTextureOffset(60, 21).addCube(-13.0F, -2.5F, -3.0F, 4, 30, 6, scale);
        this.leftWing = (new ModelBox(this)).setTextureSize(128, 128);
        this.leftWing.setOffset(0.0F, -7.0F, 0.0F);
        this.leftWing.setTextureOffset(60, 58).addCube(9.0F, -2.5F, -3.0F, 4, 30, 6, scale);
        this.rightLeg = (new ModelBox(this, 0, 22)).setTextureSize(128, 128);
        this.rightLeg.setOffset(-4.0F, yOffset + 18.0F, 0.0F);
        this.rightLeg.setTextureOffset(37, 0).addCube(-3.5F, -3.0F, -3.0F, 6, 16, 5, scale);
        this.leftLeg = (new ModelBox(this, 0, 22)).setTextureSize(128, 128);
        this.leftLeg.boxesVisible = true;
        this.leftLeg.setTextureOffset(60, 0).setOffset(5.0F, yOffset + 18.0F, 0.0F);
        this.leftLeg.addCube(-3.5F, -3.0F, -3.0F, 6, 16, 5, scale);
    }

    @Override
    public final void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale, Entity entity) {
        // 57.295776 is 180/pi, so the degree inputs become radians.
        this.head.rotateAngleY = headYaw / 57.295776F;
        this.head.rotateAngleX = headPitch / 57.295776F;
        // Legs swing against each other, up to 1.5 rad at full limbSwingAmount, repeating every 13
        // units of limbSwing. Y is reset so no earlier twist remains.
        this.rightLeg.rotateAngleX = -1.5F * triangleWave(limbSwing, 13.0F) * limbSwingAmount;
        this.leftLeg.rotateAngleX = 1.5F * triangleWave(limbSwing, 13.0F) * limbSwingAmount;
        this.rightLeg.rotateAngleY = 0.0F;
        this.leftLeg.rotateAngleY = 0.0F;
    }

    @Override
    public final void animate(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
        SpiderEntity living = (SpiderEntity)entity;
        int timer;
        // The attack cooldown is checked before the recovery timer. While it runs, both wings flap
        // together between -3.5 and -0.5 rad: timer 5 at partialTicks 0 gives wave -1 and angle
        // -3.5.
        if ((timer = living.attackCooldown2) > 0) {
            this.rightWing.rotateAngleX = -2.0F + 1.5F * triangleWave((float)timer - partialTicks, 10.0F);
            this.leftWing.rotateAngleX = -2.0F + 1.5F * triangleWave((float)timer - partialTicks, 10.0F);
        } else if ((timer = living.recoveryTimer) > 0) {
            // During recovery only the right wing moves, wobbling 0.025 rad around -0.8; the left
            // wing hangs at 0.
            this.rightWing.rotateAngleX = -0.8F + 0.025F * triangleWave((float)timer, 70.0F);
            this.leftWing.rotateAngleX = 0.0F;
        } else {
            // Otherwise the wings swing against each other while walking, and both rest at 0 when
            // limbSwingAmount is 0.
            this.rightWing.rotateAngleX = (-0.2F + 1.5F * triangleWave(limbSwing, 13.0F)) * limbSwingAmount;
            this.leftWing.rotateAngleX = (-0.2F - 1.5F * triangleWave(limbSwing, 13.0F)) * limbSwingAmount;
        }
    }

    @Override
    public final void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scale, entity);
        this.head.render(scale);
        this.body.render(scale);
        this.rightLeg.render(scale);
        this.leftLeg.render(scale);
        this.rightWing.render(scale);
        this.leftWing.render(scale);
    }

    public AnimalModel() {
        this(0.0F);
    }

    public AnimalModel(float scale) {
        this(scale, -7.0F);
    }
}
