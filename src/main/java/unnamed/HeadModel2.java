/*
 * A model of a single 8x8x8 cube that turns to follow the head yaw and pitch, both given in
 * degrees. render sets the angles through renderWithAngles before drawing the cube, so each frame
 * uses that frame's angles.
 */
package unnamed;

public final class HeadModel2 extends LayoutNode
{
    private ModelPart box;
    private SettingsEntry headPivot;

    public HeadModel2()
    {
        // Defaults to texture origin (0, 35) on a 64x64 texture.
        this(0, 35, 64, 64);
    }

    public HeadModel2(final int texU, final int texV, final int textureWidth, final int textureHeight)
    {
        super();
        this.maxWidth = textureWidth;
        this.maxHeight = textureHeight;
        this.box = new ModelPart(this, texU, texV);
        // The cube spans -4 to 4 on x and z and -8 to 0 on y, so it sits entirely above its pivot.
        this.box.addCube(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);
        this.box.setOffset(0.0F, 0.0F, 0.0F);
    }

    @Override
    public final void render(final Entity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float headYaw, final float headPitch, final float scaleFactor)
    {
        this.renderWithAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scaleFactor, entity);
        this.box.render(scaleFactor);
    }

    @Override
    public final void renderWithAngles(final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float headYaw, final float headPitch, final float scaleFactor, final Entity entity)
    {
        super.renderWithAngles(limbSwing, limbSwingAmount, ageInTicks, headYaw, headPitch, scaleFactor, entity);
        // 57.295776 is degrees per radian, so a yaw of 90 becomes about 1.5708.
        this.box.rotateAngleY = headYaw / 57.295776F;
        this.box.rotateAngleX = headPitch / 57.295776F;
    }

}
