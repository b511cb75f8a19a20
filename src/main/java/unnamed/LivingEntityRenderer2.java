/*
 * Draws a rail cart. doRender binds the cart texture and gives the cart a tiny fixed offset from
 * its id. It places and turns the cart along the track, tilts it while hurt, and draws the block
 * from getRailBlockState when there is one. It then draws the model, popping every GL matrix push
 * before it returns.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class LivingEntityRenderer2 extends RendererBase
{

	private LayoutNode       		   shadowState;
	public BlockRenderer modelInstance;
	private static ResourceLocation SHADOW_TEXTURE;
	private VideoSettings       videoSettings;
	private IslandLayer shadowTexture;
	private LoggingHelper      armorLayer;
	private DualReferenceHolder    headLayer;

	public LivingEntityRenderer2()
	{
		shadowState = new ModelBipedStructure();
		this.shadowSize = 0.5F;
		modelInstance = new BlockRenderer();
	}

	@Override
	public final void doRender(Entity entity, double x, double y, double z, float _interp_x, float _interp_y)
	{
		RailCart p = (RailCart) entity;
		float interp_y = _interp_y;
		float interp_x = _interp_x;
		double renderZ = z;
		double renderY = y;
		double renderX = x;
		RailCart cart = p;
		LivingEntityRenderer2 _this = this;
		GL11.glPushMatrix();
		_this.applyRotations(cart);
		// Hashes the entity id and takes three 3-bit groups v (0 to 7). Each becomes ((v + 0.5) /
		// 8 - 0.5) * 0.004, so v = 0 gives -0.00175 and v = 7 gives +0.00175. Carts at one spot
		// thus draw at slightly different coordinates.
		long randomBounds = cart.entityId * 493286711L;
		long randomBits = randomBounds * randomBounds * 4392167121L + randomBounds * 98761L;
		GL11.glTranslatef((((randomBits >> 16 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F,
		                  (((randomBits >> 20 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F,
		                  (((randomBits >> 24 & 7L) + 0.5F) / 8.0F - 0.5F) * 0.004F);

		// Blends previous and current position by the partial tick interp_y; previous 10, current
		// 11 and 0.25 give 10.25.
		double offset = cart.prevPosX + (cart.posX - cart.prevPosX) * interp_y;
		double offsetY = cart.prevPosY + (cart.posY - cart.prevPosY) * interp_y;
		double offsetZ = cart.lastTickPosZ + (cart.posZ - cart.lastTickPosZ) * interp_y;
		Vec3 currentPos = cart.getTrackPos(offset, offsetY, offsetZ);
		float currentRotation = cart.prevRotationPitch + (cart.rotationPitch - cart.prevRotationPitch) * interp_y;

		if (currentPos != null)
		{
			// Samples the rail 0.3 units either way. A missing sample falls back to the track
			// point, and the drawn height is the mean of the two samples.
			Vec3 previousPos = cart.getRailOffset(offset, offsetY, offsetZ, 0.30000001192092896D);
			Vec3 nextPos = cart.getRailOffset(offset, offsetY, offsetZ, -0.30000001192092896D);
			if (previousPos == null) {previousPos = currentPos;}
			if (nextPos == null) {nextPos = currentPos;}
			renderX += currentPos.x - offset;
			renderY += (previousPos.y + nextPos.y) / 2.0D - offsetY;
			renderZ += currentPos.z - offsetZ;
			Vec3 difference = nextPos.subtract(previousPos.x, previousPos.y, previousPos.z);

			// Equal samples, for instance when both fell back, give a zero vector, so the incoming
			// yaw and pitch are kept.
			if (difference.length() != 0.0D)
			{
				difference = difference.normalize();
				interp_x = (float)(Math.atan2(difference.z, difference.x) * 180.0D / Math.PI);
				currentRotation = (float)(Math.atan(difference.y) * 73.0D);
			}
		}

		GL11.glTranslatef((float)renderX, (float)renderY, (float)renderZ);
		GL11.glRotatef(180.0F - interp_x, 0.0F, 1.0F, 0.0F);
		GL11.glRotatef(-currentRotation, 0.0F, 0.0F, 1.0F);
		float currentHurt = cart.getHurtTime() - interp_y;
		float currentDamage = cart.getDamageTaken() - interp_y;


		if (currentDamage < 0.0F)
		{
			currentDamage = 0.0F;
		}

		if (currentHurt > 0.0F)
		{
			// The wobble about X scales with remaining hurt time, clamped damage and ticks alive,
			// so it vanishes at zero damage.
			GL11.glRotatef(MathHelper.fastSin(currentHurt) * currentHurt * currentDamage / 10.0F * cart.getTicksAlive(), 1.0F, 0.0F, 0.0F);
		}

		int minecartOffset = cart.getRailSpeed();
		Block railblockstate = cart.getRailBlockState();
		int metadata = cart.getRailPower();

		if (railblockstate.getKind() != -1)
		{
			GL11.glPushMatrix();
			_this.bindTexture(TextureAtlas.missingLocation);
			float scale = 0.75F;
			GL11.glScalef(scale, scale, scale);
			GL11.glTranslatef(0.0F, (float)minecartOffset / 16.0F, 0.0F);
			_this.renderHeldItem(cart, interp_y, railblockstate, metadata);
			GL11.glPopMatrix();
			// The block draw bound another texture, so the color is reset to white and the cart
			// texture bound again before the model.
			GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
			_this.applyRotations(cart);
		}

		// Mirrors X and Y before the model draw; 0.0625 is 1/16, the unit scale passed to the
		// model.
		GL11.glScalef(-1.0F, -1.0F, 1.0F);
		_this.shadowState.render(cart, 0, 0, -0.1F, 0.0F, 0.0F, 0.0625F);
		GL11.glPopMatrix();
	}

	public void renderHeldItem(RailCart cart, float partialTicks, Block block, int power)
	{
		float swingProgress = cart.getSwingProgress(partialTicks);
		GL11.glPushMatrix();
		modelInstance.renderItem(block, power, swingProgress);
		GL11.glPopMatrix();
	}

	@Override
	public final ResourceLocation getTextColor(Entity entity)
	{
		return SHADOW_TEXTURE;
	}

	// binds the cart's own texture again, under the name that the cart's draw calls
	private void applyRotations(RailCart cart) {
		this.bindEntityTexture(cart);
	}

	static{
	  SHADOW_TEXTURE = new ResourceLocation(StringTable6.strings[930]);
	}

}
