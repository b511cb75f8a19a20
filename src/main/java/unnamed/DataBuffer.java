package unnamed;

/**
 * The block marker's model: one 6x8x6 box, turned by the yaw and pitch it is given.
 */
public final class DataBuffer extends LayoutNode
{
	private Sized spawnerSource;
	
	private ModelPart model;
	
	@Override
	public final void render(Entity entity, float swing, float swingAmount, float age, float yaw, float pitch, float scale)
	{
		this.setRotationAngles(swing, swingAmount, age, yaw, pitch, scale, entity);
		this.model.render(scale);
	}
	
	public DataBuffer(int textureOffsetX, int textureOffsetY, int textureWidth, int textureHeight)
	{
		this.maxWidth = textureWidth;
		this.maxHeight = textureHeight;
		this.model = new ModelPart(this, textureOffsetX, textureOffsetY);
		this.model.addBox(-3.0F, -6.0F, -3.0F, 6, 8, 6, 0.0F);
		this.model.setOffset(0.0F, 0.0F, 0.0F);
	}
	
	public DataBuffer()
	{
		this(0, 0, 32, 32);
	}
	
	/**
	 * Sets the model's rotation angles, converting degrees to radians.
	 */
	@Override
	public final void setRotationAngles(float swing, float swingAmount, float age, float yaw, float pitch, float scale, Entity entity)
	{
		super.setRotationAngles(swing, swingAmount, age, yaw, pitch, scale, entity);
		this.model.rotateAngleY = yaw / (180F / (float)Math.PI);
		this.model.rotateAngleX = pitch / (180F / (float)Math.PI);
	}
}
