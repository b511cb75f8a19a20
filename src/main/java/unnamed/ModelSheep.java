/*
 * Builds a box model of head, snout, body, a three-cube part and two legs, and draws it: each
 * render call first poses the parts in setRotationAngles, then draws the five top-level parts in
 * turn. The snout is added as a child of the head rather than drawn on its own.
 */
package unnamed;

public class ModelSheep extends ModelBase
{
    public ModelBox head;
    public ModelBox snout;
    private ModelBox body;
    private ModelBox leg1;
    private ModelBox leg2;
    private ModelBox leg4;

	public ModelSheep()
	{
		this(0.0f);
	}

	public ModelSheep(float scale)
	{
		this(scale, 0.0f, 64, 64);
	}
	
    /**
     * scale is passed to every addCube except the outer body layer, which gets scale+0.5, and
     * yOffset is added to each part's Y pivot.
     */
    public ModelSheep(float scale, float yOffset, int textureWidth, int textureHeight)
    {
        this.head = new ModelBox(this).setTextureSize(textureWidth, textureHeight);
        this.head.setOffset(0.0F, yOffset + 0.0F, 0.0F);
        this.head.setTextureOffset(0, 0).addCube(-4.0F, -10.0F, -4.0F, 8, 10, 8, scale);
        this.snout = new ModelBox(this).setTextureSize(textureWidth, textureHeight);
        this.snout.setOffset(0.0F, yOffset - 2.0F, 0.0F);
        this.snout.setTextureOffset(24, 0).addCube(-1.0F, -1.0F, -6.0F, 2, 4, 2, scale);
        this.head.addChild(this.snout);
        this.body = new ModelBox(this).setTextureSize(textureWidth, textureHeight);
        this.body.setOffset(0.0F, yOffset + 0.0F, 0.0F);
        this.body.setTextureOffset(16, 20).addCube(-4.0F, 0.0F, -3.0F, 8, 12, 6, scale);
        // Same origin and width as the cube above but 18 tall instead of 12, taken from texture
        // row 38.
        this.body.setTextureOffset(0, 38).addCube(-4.0F, 0.0F, -3.0F, 8, 18, 6, scale+0.5F);
        this.leg4 = new ModelBox(this).setTextureSize(textureWidth, textureHeight);
        this.leg4.setOffset(0.0F, yOffset + 0.0F + 2.0F, 0.0F);
        // leg4 holds three cubes on one pivot, 4x8x4 blocks at X -8 and X 4 and an 8x4x4 bar from
        // X -4 between them, so all three move together.
        this.leg4.setTextureOffset(44, 22).addCube(-8.0F, -2.0F, -2.0F, 4, 8, 4, scale);
        this.leg4.setTextureOffset(44, 22).addCube(4.0F, -2.0F, -2.0F, 4, 8, 4, scale);
        this.leg4.setTextureOffset(40, 38).addCube(-4.0F, 2.0F, -2.0F, 8, 4, 4, scale);
        // Texture offset 0,22 is given to the constructor here instead of through
        // setTextureOffset; both legs share it.
        this.leg1 = new ModelBox(this, 0, 22).setTextureSize(textureWidth, textureHeight);
        this.leg1.setOffset(-2.0F, yOffset + 12.0F, 0.0F);
        this.leg1.addCube(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
        this.leg2 = new ModelBox(this, 0, 22).setTextureSize(textureWidth, textureHeight);
        this.leg2.boxesVisible = true;
        this.leg2.setOffset(2.0F, yOffset + 12.0F, 0.0F);
        this.leg2.addCube(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
    }
    
    @Override
    public final void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.render(scale);
        this.body.render(scale);
        this.leg1.render(scale);
        this.leg2.render(scale);
        this.leg4.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
    {
    	// head angles are given in degrees and converted to radians
    	this.head.rotateAngleY = netHeadYaw / 57.295776f;
        this.head.rotateAngleX = headPitch / 57.295776f;
        // leg4 is posed the same way on every call, tilted -0.75 rad (about -43 degrees) whatever
        // the movement.
        this.leg4.offsetY = 3.0F;
        this.leg4.offsetZ = -1.0F;
        this.leg4.rotateAngleX = -0.75F;
        // the two legs swing in opposite phase
        this.leg1.rotateAngleX = MathHelper.fastCos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
        this.leg2.rotateAngleX = MathHelper.fastCos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount * 0.5F;
        this.leg1.rotateAngleY = 0.0F;
        this.leg2.rotateAngleY = 0.0F;
    }
}
