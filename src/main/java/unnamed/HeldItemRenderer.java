/*
 * Extends ItemInHandRenderer to draw items held in first person. The static initializer finds the
 * parent's BlockRenderer field by type, and the constructor reads the renderer through it.
 * renderItemInFirstPerson raises world.attackTimer only around the parent call. updateEquippedItem
 * hands the held item to FrameRecorder. renderItemStack picks one of three drawing paths: a custom
 * renderer, a 3D block, or a flat icon with an optional glint. It pushes the GL matrix on entry
 * and pops it before each return.
 */
package unnamed;

import java.lang.reflect.Field;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public final class HeldItemRenderer extends ItemInHandRenderer
{
	private ContentPanel itemState;
	/**
	 * Field of ItemInHandRenderer whose type is BlockRenderer, resolved once in the static
	 * initializer.
	 */
	private static Field layerField;
	private MainWindow renderLayer;
	private BlockRenderer renderer;
	private static ResourceLocation glowTexture = new ResourceLocation(LiteralStrings.strings[264]);
	private RenderContext renderContext;
	private GameClient host2 = null;
	private Position modelState;

	public HeldItemRenderer(GameClient client)
	{
		super(client);
		this.renderer = null;
		this.host2 = client;

		// A null layerField means the static lookup found nothing, so the failure is reported
		// before the reflective get below.
		if (layerField == null)
		{
			DisplayConfig.fail(StringTable8.strings[508]);
		}

		try
		{
			// Reads the parent's own BlockRenderer instance so that block drawing uses the object
			// the parent set up.
			this.renderer = (BlockRenderer) layerField.get(this);
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}
	}

	@Override
	public final void renderItemInFirstPerson(float partialTicks)
	{
		// The flag reads true only while the parent draws the first-person item and is cleared
		// right after.
		this.host2.world.attackTimer = true;
		super.renderItemInFirstPerson(partialTicks);
		this.host2.world.attackTimer = false;
	}

	@Override
	public final void updateEquippedItem()
	{
		super.updateEquippedItem();

		if (DisplayConfig.isReadyToRender())
		{
			// The held item is read reflectively through heldItemField and recorded on each update
			// while rendering is ready.
			FrameRecorder.record((ItemStack) ReflectUtil.getFieldValue(this, ReflectUtil.heldItemField));
		}
	}

	@Override
	public final void renderItemStack(LivingEntity entity, ItemStack stack, int pass)
	{
		GL11.glPushMatrix();
		GameClient client = host2;
		ItemRenderEngine textureManager = client.textureManager;
		Item item = stack.item;
		Object provider;
		Block block = Block.fromItem(item);

		// Standard alpha blending is turned on only for blocks with nonzero material; the matching
		// check near the end turns it off, so the two conditions must stay identical.
		if (stack != null && block != null && block.getMaterial() != 0)
		{
			GL11.glEnable(GL11.GL_BLEND);
			GL11.glEnable(GL11.GL_CULL_FACE);
			GlCapabilities.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		}

		provider = null;
		Object customRenderer = null;

		// When shaderFlag is set, a provider is fetched and asked for a custom renderer for this
		// stack; a non-null result takes over drawing entirely.
		if (ReflectUtil.shaderFlag.isSet())
		{
			provider = ReflectUtil.invokeStaticObject(ReflectUtil.toClassesField);
			customRenderer = ReflectUtil.invokeInstanceObject(ReflectUtil.shaderFlag, stack, provider);
		}

		if (customRenderer != null)
		{
			textureManager.bindTexture(textureManager.getLocation(stack.getMaxStackSize()));
			ReflectUtil.invokeInstanceVoid(ReflectUtil.renderField, provider, customRenderer, this.renderer, entity, stack);
		}
		else if (stack.getMaxStackSize() == 0 && item instanceof NavigatorWrapper && BlockRenderer.isSideSolid(block.getRenderType()))
		{
			textureManager.bindTexture(textureManager.getLocation(0));

			if (stack != null && block != null && block.getMaterial() != 0)
			{
				// Depth writes are switched off for blended blocks unless rendering is ready and
				// FrameRecorder is recording; the depth mask is restored to true right after.
				if (!DisplayConfig.isReadyToRender() || !FrameRecorder.isRecording)
				{
					GL11.glDepthMask(false);
				}

				this.renderer.renderBlock(block, stack.damage, 1.0F);
				GL11.glDepthMask(true);
			}
			else
			{
				this.renderer.renderBlock(block, stack.damage, 1.0F);
			}
		}
		else
		{
			ShaderParams icon;

			// A null slot means there is no icon to draw, so the matrix is popped here to balance
			// the push at the top.
			if ((icon = entity.getSlot(stack, pass)) == null)
			{
				GL11.glPopMatrix();
				return;
			}

			textureManager.bindTexture(textureManager.getLocation(stack.getMaxStackSize()));
			TextureUtils.textureState(false, false, 1.0F);
			Tessellator tessellator = Tessellator.instance;
			float x = icon.getX();
			float y = icon.getY();
			float width = icon.getGreen();
			float height = icon.getAlpha();
			GL11.glEnable(GL12.GL_RESCALE_NORMAL);
			// Places the icon in the hand: it moves down 0.3, scales by 1.5, rotates 50° about Y
			// and 335° about Z, then shifts by -15/16 and -1/16.
			GL11.glTranslatef(-0.0F, -0.3F, 0.0F);
			GL11.glScalef(1.5F, 1.5F, 1.5F);
			GL11.glRotatef(50.0F, 0.0F, 1.0F, 0.0F);
			GL11.glRotatef(335.0F, 0.0F, 0.0F, 1.0F);
			GL11.glTranslatef(-0.9375F, -0.0625F, 0.0F);
			renderFlatItem(tessellator, y, width, x, height, icon.getIcon(), icon.getTexture(), 0.0625F);
			boolean effect = false;

			if (ReflectUtil.isSneakingFlag.isSet())
			{
				effect = ReflectUtil.invokeInstanceBoolean(stack, ReflectUtil.isSneakingFlag, Integer.valueOf(pass));
			}
			else
			{
				// Without the hook, only pass 0 of a stack carrying a tag compound gets the glint.
				effect = stack.hasTagCompound() && pass == 0;
			}

			ClientMain main;
			GlintSettings settings = (main = ClientMain.getInstance()).hud.glint;

			if (effect && settings.enabled && ((Boolean) settings.isFixed.isUnpaused()).booleanValue())
			{
				// GL_EQUAL restricts the overlay to pixels whose depth matches the icon just
				// drawn.
				GL11.glDepthFunc(GL11.GL_EQUAL);
				GL11.glDisable(GL11.GL_LIGHTING);
				textureManager.bindTexture(glowTexture);
				GL11.glEnable(GL11.GL_BLEND);
				GlCapabilities.blendFuncSeparate(GL11.GL_SRC_COLOR, GL11.GL_ONE, GL11.GL_ONE, GL11.GL_ZERO);
				int color = settings.dragSource.getColor();
				// The color is unpacked as ARGB, and alpha scales the RGB instead of serving as
				// alpha. For example, 0x80FF0000 gives alpha 128/255 ≈ 0.502, intensity ≈ 0.382
				// and color (0.382, 0, 0).
				float alpha = (color >>> 24) / 255.0F;
				float red = (color >> 16 & 255) / 255.0F;
				float green = (color >> 8 & 255) / 255.0F;
				float blue = (color & 255) / 255.0F;
				float intensity = alpha * 0.76F;
				GL11.glColor4f(red * intensity, green * intensity, blue * intensity, 1.0F);
				GL11.glMatrixMode(GL11.GL_TEXTURE);
				GL11.glPushMatrix();
				GL11.glScalef(0.125F, 0.125F, 0.125F);
				// Two layers scroll in opposite directions, with periods of 3000 ms and 4873 ms;
				// each offset runs from 0 up to 8, so 1500 ms into the first cycle gives 4.
				float offset = GameClient.getTimeMillis() % 3000L / 3000.0F * 8.0F;
				GL11.glTranslatef(offset, 0.0F, 0.0F);
				GL11.glRotatef(-50.0F, 0.0F, 0.0F, 1.0F);
				renderFlatItem(tessellator, 0.0F, 0.0F, 1.0F, 1.0F, 16, 16, 0.0625F);
				GL11.glPopMatrix();
				GL11.glPushMatrix();
				GL11.glScalef(0.125F, 0.125F, 0.125F);
				offset = GameClient.getTimeMillis() % 4873L / 4873.0F * 8.0F;
				GL11.glTranslatef(-offset, 0.0F, 0.0F);
				GL11.glRotatef(10.0F, 0.0F, 0.0F, 1.0F);
				renderFlatItem(tessellator, 0.0F, 0.0F, 1.0F, 1.0F, 16, 16, 0.0625F);
				GL11.glPopMatrix();
				// Restores the modelview mode, blending, lighting and depth test that the glint
				// changed.
				GL11.glMatrixMode(GL11.GL_MODELVIEW);
				GL11.glDisable(GL11.GL_BLEND);
				GL11.glEnable(GL11.GL_LIGHTING);
				GL11.glDepthFunc(GL11.GL_LEQUAL);
			}

			GL11.glDisable(GL12.GL_RESCALE_NORMAL);
			// Rebinds the item texture, which the glint pass may have replaced with glowTexture.
			textureManager.bindTexture(textureManager.getLocation(stack.getMaxStackSize()));
			TextureUtils.flushParams();
		}

		if (stack != null && block != null && block.getMaterial() != 0)
		{
			GL11.glDisable(GL11.GL_BLEND);
		}

		GL11.glPopMatrix();
	}

	static
	{
		layerField = ReflectUtil.findField(ItemInHandRenderer.class, BlockRenderer.class);
	}
}
