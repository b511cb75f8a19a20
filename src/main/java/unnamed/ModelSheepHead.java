/*
 * Builds a model on its base by replacing the body and legs, adding a head box and two long thin
 * parts, and pointing the base's headwear and arm fields at them. setRotationAngles takes the base
 * pose, then overrides it with fixed offsets, halved and clamped swings, an optional sneak pose, a
 * head box copying the head, and a lower head offsetY for children.
 */
package unnamed;

public final class ModelSheepHead extends ModelBase
{
	/**
	 * When true, setRotationAngles gives the legs a fixed sneak pose.
	 */
	public boolean isSneak;
    /**
     * When true, only the head's offsetY shifts by -5; the head box keeps the unshifted value.
     */
    public boolean isChild;
    // the head wear and the arms of the base under this model's names; the constructor hands them on
    public ModelPart headBox;
    public ModelPart rightHorn;
    public ModelPart leftHorn;
	
    public ModelSheepHead()
    {
        super(0.0F, -14.0F, 64, 32);
        headBox = new ModelBox(this, 0, 16);
        this.headBox.addCube(-4.0F, -8.0F, -4.0F, 8, 8, 8, -0.5F);
        this.headBox.setOffset(0.0F, -14.0F, 0.0F);
        body = new ModelBox(this, 32, 16);
        this.body.addCube(-4.0F, 0.0F, -2.0F, 8, 12, 4, 0.0F);
        this.body.setOffset(0.0F, -14.0F, 0.0F);
        rightLeg = new ModelBox(this, 56, 0);
        // Legs and horns use the same 2x30x2 cube from texture 56,0; horns differ only in pivot
        // and in starting at Y 0 rather than -2.
        this.rightLeg.addCube(-1.0F, -2.0F, -1.0F, 2, 30, 2, 0.0F);
        this.rightLeg.setOffset(-3.0F, -12.0F, 0.0F);
        leftLeg = new ModelBox(this, 56, 0);
        this.leftLeg.boxesVisible = true;
        this.leftLeg.addCube(-1.0F, -2.0F, -1.0F, 2, 30, 2, 0.0F);
        this.leftLeg.setOffset(5.0F, -12.0F, 0.0F);
        rightHorn = new ModelBox(this, 56, 0);
        this.rightHorn.addCube(-1.0F, 0.0F, -1.0F, 2, 30, 2, 0.0F);
        this.rightHorn.setOffset(-2.0F, -2.0F, 0.0F);
        leftHorn = new ModelBox(this, 56, 0);
        this.leftHorn.boxesVisible = true;
        this.leftHorn.addCube(-1.0F, 0.0F, -1.0F, 2, 30, 2, 0.0F);
        this.leftHorn.setOffset(2.0F, -2.0F, 0.0F);
        this.headwear = this.headBox;
        this.rightArm = this.rightHorn;
        this.leftArm = this.leftHorn;
    }

    @Override
    public final void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
    {
        // Base pose comes first; everything below overrides or scales what it set, so this call
        // must stay at the top.
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.showBoxes = true;
        this.body.rotateAngleX = 0.0F;
        this.body.offsetY = -14.0F;
        this.body.offsetZ = -0.0F;
        rightHorn.rotateAngleX = rightHorn.rotateAngleX;
        leftHorn.rotateAngleX = leftHorn.rotateAngleX;
        // halve the swing and keep it within +/-0.4 radians
        this.rightLeg.rotateAngleX *= 0.5D;
        this.leftLeg.rotateAngleX *= 0.5D;
        this.rightHorn.rotateAngleX *= 0.5D;
        this.leftHorn.rotateAngleX *= 0.5D;
        // For example, a base swing of 1.2 halves to 0.6 and is capped here to 0.4, while -0.3
        // halves to -0.15 and is left alone.
        this.rightLeg.rotateAngleX = this.rightLeg.rotateAngleX > 0.4F ? 0.4F : this.rightLeg.rotateAngleX;
        this.leftLeg.rotateAngleX = this.leftLeg.rotateAngleX > 0.4F ? 0.4F : this.leftLeg.rotateAngleX;
        this.rightHorn.rotateAngleX = this.rightHorn.rotateAngleX > 0.4F ? 0.4F : this.rightHorn.rotateAngleX;
        this.leftHorn.rotateAngleX = this.leftHorn.rotateAngleX > 0.4F ? 0.4F : this.leftHorn.rotateAngleX;
        this.rightLeg.rotateAngleX = this.rightLeg.rotateAngleX < -0.4F ? -0.4F : this.rightLeg.rotateAngleX;
        this.leftLeg.rotateAngleX = this.leftLeg.rotateAngleX < -0.4F ? -0.4F : this.leftLeg.rotateAngleX;
        this.rightHorn.rotateAngleX = this.rightHorn.rotateAngleX < -0.4F ? -0.4F : this.rightHorn.rotateAngleX;
        this.leftHorn.rotateAngleX = this.leftHorn.rotateAngleX < -0.4F ? -0.4F : this.leftHorn.rotateAngleX;

        // The sneak pose replaces the clamped leg swing with -0.5, outside the clamp range, and
        // splays the legs by 0.05 rad on Z; the horns keep their clamped swing.
        if (this.isSneak)
        {
            this.rightLeg.rotateAngleX = -0.5F;
            this.leftLeg.rotateAngleX = -0.5F;
            this.rightLeg.rotateAngleZ = 0.05F;
            this.leftLeg.rotateAngleZ = -0.05F;
        }

        this.rightLeg.offsetZ = 0.0F;
        this.leftLeg.offsetZ = 0.0F;
        this.rightHorn.offsetZ = 0.0F;
        this.leftHorn.offsetZ = 0.0F;
        this.rightHorn.offsetY = -5.0F;
        this.leftHorn.offsetY = -5.0F;
        this.head.offsetZ = -0.0F;
        this.head.offsetY = -13.0F;
        // the head box follows the head
        this.headBox.offsetX = this.head.offsetX;
        this.headBox.offsetY = this.head.offsetY;
        this.headBox.offsetZ = this.head.offsetZ;
        this.headBox.rotateAngleX = this.head.rotateAngleX;
        this.headBox.rotateAngleY = this.head.rotateAngleY;
        this.headBox.rotateAngleZ = this.head.rotateAngleZ;

        if (this.isChild)
        {
            // Applied after the copy, so a child's head moves from -13 to -18 while the head box
            // stays at -13.
            this.head.offsetY -= 5.0F;
        }
    }
}
