package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Renderer for TameableDog entities. Each render entry point casts its argument to TameableDog and
 * funnels into renderTameable, which runs the inherited cable rendering. A sitting dog is drawn at
 * 0.8 scale, and the texture is chosen by collar colour. Passing any other entity type throws
 * ClassCastException at the cast.
 */
public final class ScaledBlockRenderer extends AbstractCableRenderer
{
	private static ResourceLocation fallbackTexture;
	private static ResourceLocation cableTexture;
	private static ResourceLocation glowTexture;
	private static ResourceLocation defaultTexture = new ResourceLocation(StringConstants2.strings[50]);

	@Override
	public final void doRender(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		renderTameable((TameableDog)entity, x, y, z, yaw, partialTicks);
	}

	private void renderTameable(TameableDog dog, double x, double y, double z, float yaw, float partialTicks)
	{
		// Calls the parent's renderCable directly; calling the overridden renderCable here would
		// recurse back into this method.
		super.renderCable(dog, x, y, z, yaw, partialTicks);
	}

	@Override
	public final void renderCable(AbstractMob mob, double x, double y, double z, float yaw, float partialTicks)
	{
		renderTameable((TameableDog)mob, x, y, z, yaw, partialTicks);
	}

	@Override
	public final void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks)
	{
		renderTameable((TameableDog)entity, x, y, z, yaw, partialTicks);
	}

	@Override
	public final void renderEquipment(LivingEntity entity, float partialTicks)
	{
		TameableDog dog = (TameableDog)entity;
		float f1 = partialTicks;
		TameableDog dog1 = dog;
		ScaledBlockRenderer renderer = this;
		super.renderEquipment(dog1, f1);
		if(dog1.isSitting())
		{
			// Applied after the parent's equipment pass, so it shrinks what is drawn afterwards,
			// not the earlier transform.
			GL11.glScalef(0.8f, 0.8f, 0.8f);
		}
	}

	@Override
	public final ResourceLocation getTextColor(Entity entity)
	{
		TameableDog dog;
		// Collar colour 1, 2 and 3 map to the default, glow and cable textures, and any other
		// value, such as 0, gets the fallback.
		switch((dog = (TameableDog)entity).getCollarColor())
		{
			default:
			{
				return fallbackTexture;
			}
			case 1:
			{
				return defaultTexture;
			}
			case 2:
			{
				return glowTexture;
			}
			case 3:
			{
				return cableTexture;
			}
		}
	}

	public ScaledBlockRenderer(LayoutNode model, float scale)
	{
		super(model, scale);
	}
	
	static {
		// Runs after defaultTexture's inline initializer, so all four textures are set before any
		// instance renders.
		ScaledBlockRenderer.fallbackTexture= new ResourceLocation(ConstantStrings.stringPool[216]);
		ScaledBlockRenderer.glowTexture = new ResourceLocation(StringConstants2.strings[51]);
		ScaledBlockRenderer.cableTexture = new ResourceLocation(ConstantStrings.stringPool[181]);
	}
}
