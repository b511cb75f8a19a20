/*
 * Renders a mob on a biped-style model, adding armor passes, an item on the head and an item in
 * the hand. getModelLocation builds texture names from format strings and caches each
 * ResourceLocation in one static map, so repeated lookups reuse the same object. Each frame,
 * renderLayer sets held-item and sneaking flags on all three models, lowers the mob when sneaking,
 * hands off to the superclass and then clears the flags. Armor passes read the stack in slot 3
 * minus pass, bind its texture, show only the matching model parts and return an int code.
 */
package unnamed;

import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;

import java.util.Map;

import org.lwjgl.opengl.GL11;

public class HeldItemLayer extends AbstractCableRenderer{

	/**
	 * The main model being wrapped by this renderer.
	 */
	public ModelBase mainModel2;

	/**
	 * The inner and outer armor models.
	 */
	public ModelBase innerArmor, outerArmor;

	/**
	 * Indexed by the material's index field in getModelLocation; an index outside these five
	 * entries throws ArrayIndexOutOfBoundsException.
	 */
	private static String[] layerNames = {StringTable7.strings[377], StringTable7.strings[378], StringTable7.strings[379], StringTable7.strings[380], StringTable7.strings[381]};
	/**
	 * Shared by every instance and never cleared; each distinct formatted name maps to one
	 * ResourceLocation.
	 */
	private static Map modelCache = Maps.newHashMap();
	private PressurePlateBlock2 renderState;

	private float renderScale;

	private HelpCommand heldItemSlot;

	/**
	 * Returns the resource location to be used for rendering.
	 *
	 * @param type - the material type
	 * @param part - the armor type
	 */
	public static ResourceLocation getModelLocation(BlockStateColor type, int part) {
		// A null overlay selects the plain suffix in the three-argument form.
		return getModelLocation(type, part, null);
	}

	/**
	 * Gets the location of the armor model based on the material type and part. The overlay name is added if one is
	 * given.
	 */
	public static ResourceLocation getModelLocation(BlockStateColor type, int part, String overlay) {
		// Part 2 yields layer 2 and every other part yields 1, so parts 0, 1 and 3 share one
		// texture; a non-null overlay is formatted with its own pattern into the third argument.
		String name = String.format(StringTable7.strings[375], layerNames[type.index], part == 2 ? 2 : 1,
				overlay == null ? LiteralStrings.strings[139] : String.format(StringTable7.strings[376], overlay));
		ResourceLocation location = (ResourceLocation) modelCache.get(name);

		// The first request for a name creates and stores the location; later requests return the
		// cached one.
		if (location == null) {
			location = new ResourceLocation(name);
			modelCache.put(name, location);
		}

		return location;
	}

	@Override
	public void renderLayerLiving(LivingEntity entity, float partialTicks) {
		this.renderPassModifiers((AbstractMob) entity, partialTicks);
	}

	@Override
	public final void renderArmorOverlay(LivingEntity entity, int pass, float partialTicks) {
		AbstractMob mob = (AbstractMob) entity;
		// Slots run opposite to passes: pass 0 reads slot 3 and pass 3 reads slot 0.
		ItemStack stack = mob.getItemStackForSlot(3 - pass);

		if (stack != null) {
			Item item = stack.item;
			if (item instanceof BlockStateColor) {
				this.renderPassModifiers(getModelLocation((BlockStateColor) item, pass, LiteralStrings.strings[314]));
				// Resets the colour so a tint from the main pass does not carry into later
				// drawing.
				GL11.glColor3f(1.0F, 1.0F, 1.0F);
			}
		}
	}

	@Override
	public int shouldRenderPass(LivingEntity entity, int pass, float partialTicks) {
		return this.renderPassModifiers((AbstractMob) entity, pass, partialTicks);
	}

	@Override
	public ResourceLocation getTextColor(Entity entity) {
		return this.getTextColor((AbstractMob) entity);
	}

	@Override
	public void renderLayer(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
		this.renderLayer((AbstractMob)entity, x, y, z, yaw, partialTicks);
	}

	@Override
	public void renderLayer(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
		this.renderLayer((AbstractMob)entity, x, y, z, yaw, partialTicks);
	}

	/**
	 * Creates a new renderer that wraps around the specified model.
	 *
	 * @param model      - the model to wrap around
	 * @param shadowSize - the size of the shadow
	 */
	public HeldItemLayer(final ModelBase model, final float shadowSize) {
		this(model, shadowSize, 1.0F);
	}

	/**
	 * Creates a new renderer that wraps around the specified model. The last value is not used.
	 *
	 * @param model      - the model to wrap around
	 * @param shadowSize - the size of the shadow
	 */
	public HeldItemLayer(final ModelBase model, final float shadowSize, final float scale) {
		super(model, shadowSize);
		// Head and right-arm positioning in the layer code reads this field, while swing, riding
		// and child flags come from mainModel.
		this.mainModel2 = model;
		// Both armor models must exist before any pass runs; an override of initModels must set
		// both fields.
		this.initModels();
	}

	/**
	 * Creates the armor models.
	 */
	public void initModels(){
		// Pass 2 uses the inner model built with 0.5; every other pass uses this one built with
		// 1.0.
		this.outerArmor = new ModelBase(1.0F);
		this.innerArmor = new ModelBase(0.5F);
	}

	// binds an armour texture, under the name that the armour passes call
	public final void renderPassModifiers(ResourceLocation texture) {
		this.bindTexture(texture);
	}

	public int renderPassModifiers(AbstractMob entity, int pass, float partialTicks)
	{
		ItemStack stack = entity.getItemStackForSlot(3 - pass);

		if (stack != null){
			Item item = stack.item;
			if (item instanceof BlockStateColor) {
				BlockStateColor mat = (BlockStateColor) item;
				this.renderPassModifiers(getModelLocation(mat, pass, null));
				// Pass 0 shows head and headwear, pass 1 body and arms, pass 2 body and legs on
				// the inner model, pass 3 legs only.
				ModelBase mod = pass == 2 ? this.innerArmor : this.outerArmor;
				mod.head.showBoxes = pass == 0;
				mod.headwear.showBoxes = pass == 0;
				mod.body.showBoxes = pass == 1 || pass == 2;
				mod.rightArm.showBoxes = pass == 1;
				mod.leftArm.showBoxes = pass == 1;
				mod.rightLeg.showBoxes = pass == 2 || pass == 3;
				mod.leftLeg.showBoxes = pass == 2 || pass == 3;
				// The superclass draws this model for the pass; copying swing, riding and child
				// state keeps the armor posed like the main model.
				this.renderPassModel = mod;
				mod.swingProgress = mainModel.swingProgress;
				mod.isRiding = mainModel.isRiding;
				mod.isChild = mainModel.isChild;

				// Tinted materials unpack a 0xRRGGBB colour, e.g. 0xA06540 gives red
				// 160/255≈0.627, green 101/255≈0.396, blue 64/255≈0.251.
				if (mat.kind == BlockRenderer.FLUID) {
					int i = mat.getMapColor(stack);
					float red = (float) (i >> 16 & 255) / 255.0F;
					float green = (float) (i >> 8 & 255) / 255.0F;
					float blue = (float) (i & 255) / 255.0F;
					GL11.glColor3f(red, green, blue);

					// Tinted materials return 31 or 16 depending on isSpecial, untinted ones 15 or
					// 1.
					if (stack.isSpecial()) {
						return 31;
					} else {
						return 16;
					}
				}

				// White keeps an untinted material from inheriting the previous colour.
				GL11.glColor3f(1.0F, 1.0F, 1.0F);

				if (stack.isSpecial()) {
					return 15;
				} else {
					return 1;
				}
			}
		}

		// Returned when the slot is empty or holds an item that is not a BlockStateColor.
		return -1;
	}

	public ResourceLocation getTextColor(AbstractMob entity)
	{
		// This chain ends in getModel, which returns null here, so a texture only comes from a
		// subclass override.
		return this.getShadow(entity);
	}

	// the body rotation, under the name that a subclass overrides
	@Override
	public void rotateCorpse(LivingEntity entity, float f, float f1, float f2)
	{
		// Routed through renderShadow so a subclass can replace the rotation by overriding that
		// method.
		this.renderShadow(entity, f, f1, f2);
	}

	public void renderShadow(LivingEntity entity, float f, float f1, float f2)
	{
		super.rotateCorpse(entity, f, f1, f2);
	}

	// the texture, under the names that the subclasses override
	public ResourceLocation getShadow(Entity entity)
	{
		return this.getShadow((AbstractMob) entity);
	}

	public ResourceLocation getShadow(AbstractMob entity)
	{
		return this.getModel(entity);
	}

	public ResourceLocation getModel(AbstractMob entity)
	{
		return null;
	}

	public void renderPassModifiers(AbstractMob entity, float listTexture)
	{
		// Resets colour before the superclass draws so an earlier tint does not leak in.
		GL11.glColor3f(1.0F, 1.0F, 1.0F);
		super.renderLayerLiving(entity, listTexture);
		AbstractMob mob = entity;
		// The same element renderLayer uses to set heldItemRight.
		ItemStack stack = entity.heldItems[0];
		ItemStack headItem = entity.getItemStackForSlot(3);
		float f7;

		if (headItem != null)
		{
			GL11.glPushMatrix();
			this.mainModel2.head.setScale(0.0625F);

			// Only blocks whose kind passes isKind are turned 90 degrees and scaled to 0.625;
			// every such item is then drawn with renderHeldItem pass 0.
			if (headItem.item instanceof NavigatorWrapper) {
				Block skull = Block.fromItem(headItem.item);
				if (BlockRenderHelper.isKind(skull.getKind())) {
					GL11.glTranslatef(0.0F, -0.25F, 0.0F);
					GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
					GL11.glScalef(0.625F, -0.625F, -0.625F);
				}

				renderManager.itemRenderer.renderHeldItem(mob, headItem, 0);
			} else if (headItem.item == GameItems.SKULL) {
				GL11.glScalef(1.0625F, -1.0625F, -1.0625F);
				GameProfile profile = null;

				if (headItem.hasTagCompound()) {
					CompoundTag tag = headItem.tagCompound;

					// A type 10 tag is parsed with ProfileSerializer; a type 8 tag is used as a
					// bare name, with a null id, only when not empty, otherwise profile stays
					// null.
					if (tag.hasTagOfType(StringTable7.strings[57], 10)) {
						profile = ProfileSerializer.readProfile(tag.getStringValue(StringTable7.strings[57]));
					} else if (tag.hasTagOfType(StringTable7.strings[57], 8) && !RomanNumerals.isEmpty(tag.getString(StringTable7.strings[57]))) {
						profile = new GameProfile(null, tag.getString(StringTable7.strings[57]));
					}
				}

				// The item's damage value is passed through, and profile may be null.
				SkullTileRenderer.instance.renderSkull(-0.5F, 0.0F, -0.5F, 1, 180.0F, headItem.damage, profile);
			}

			// Matching pop keeps the head transforms out of the hand-item drawing.
			GL11.glPopMatrix();
		}

		if (stack != null)
		{
			Item item = stack.item;
			// Returns before the push, so the matrix stack stays balanced.
			if (item == null) return;
			GL11.glPushMatrix();

			// Child models shift the item and halve its size to match the smaller body.
			if (mainModel.isChild)
			{
				GL11.glTranslatef(0.0F, 0.625F, 0.0F);
				GL11.glRotatef(-20.0F, -1.0F, 0.0F, 0.0F);
				f7 = 0.5F;
				GL11.glScalef(f7, f7, f7);
			}
			this.mainModel2.rightArm.setScale(0.0625F);
			GL11.glTranslatef(-0.0625F, 0.4375F, 0.0625F);

			// Branch order matters: qualifying block items first, then the bow, then full-3D
			// items, then flat items.
			if (item instanceof NavigatorWrapper && (BlockRenderHelper.isKind(Block.fromItem(item).getKind())))
			{
				GL11.glTranslatef(0.0F, 0.1875F, -0.3125F);
				GL11.glRotatef(20.0F, 1.0F, 0.0F, 0.0F);
				GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
				f7 = 0.375F;
				GL11.glScalef(-f7, -f7, f7);
			}
            else if (item == GameItems.BOW)
            {
                GL11.glTranslatef(0.0F, 0.125F, 0.3125F);
                GL11.glRotatef(-20.0F, 0.0F, 1.0F, 0.0F);
                f7 = 0.625F;
                GL11.glScalef(f7, -f7, f7);
                GL11.glRotatef(-100.0F, 1.0F, 0.0F, 0.0F);
                GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
            } else if (item.isFull3D()) {
                // Handheld full-3D items are flipped 180 degrees about Z and lowered before the
                // shared transform.
                if (item.isHandheld()) {
                    GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
                    GL11.glTranslatef(0.0F, -0.125F, 0.0F);
                }

                // Overridable hook; the default adds a 0.1875 upward shift before scaling.
                this.translateHead();
                GL11.glScalef(0.625F, -0.625F, 0.625F);
                GL11.glRotatef(-100.0F, 1.0F, 0.0F, 0.0F);
                GL11.glRotatef(45.0F, 0.0F, 1.0F, 0.0F);
			}
			else
			{
				GL11.glTranslatef(0.25F, 0.1875F, -0.1875F);
				f7 = 0.375F;
				GL11.glScalef(f7, f7, f7);
				GL11.glRotatef(60.0F, 0.0F, 0.0F, 1.0F);
				GL11.glRotatef(-90.0F, 1.0F, 0.0F, 0.0F);
				GL11.glRotatef(20.0F, 0.0F, 0.0F, 1.0F);
			}

			float r;
			float g;
			float b;
			// This branch draws two passes, j = 0 and j = 1, each tinted by getColor for that
			// pass; otherwise only pass 0 is drawn.
			if (stack.item.isUsingItem())
			{
				for (int j = 0; j <= 1; j++)
				{
					final int i = stack.item.getColor(stack, j);
					r = (float) (i >> 16 & 255) / 255.0F;
					g = (float) (i >> 8 & 255) / 255.0F;
					b = (float) (i & 255) / 255.0F;
					GL11.glColor4f(r, g, b, 1.0F);
					renderManager.itemRenderer.renderHeldItem(mob, stack, j);
				}
			}
			else
			{
				final int i = stack.item.getColor(stack, 0);
				r = (float) (i >> 16 & 255) / 255.0F;
				g = (float) (i >> 8 & 255) / 255.0F;
				b = (float) (i & 255) / 255.0F;
				GL11.glColor4f(r, g, b, 1.0F);
				renderManager.itemRenderer.renderHeldItem(mob, stack, 0);
			}

			GL11.glPopMatrix();
		}
	}

	@Override
	public void renderLayer(AbstractMob entity, double x, double y, double z, float yaw, float partialTicks)
	{
		GL11.glColor3f(1.0F, 1.0F, 1.0F);
		ItemStack stack = entity.heldItems[0];

		// One chained assignment gives all three models 1 when any stack is held, else 0.
		this.outerArmor.heldItemRight = this.innerArmor.heldItemRight = this.mainModel2.heldItemRight = stack != null ? 1 : 0;
		this.innerArmor.isSneaking = this.outerArmor.isSneaking = this.mainModel2.isSneaking = entity.isSneaking();

		// Example: y = 64 and yOffset = 1.62 give 62.38, and sneaking lowers that to 62.255.
		double d = y - entity.yOffset;

		if (entity.isSneaking())
		{
			d -= 0.125D;
		}

		super.renderLayer(entity, x, d, z, yaw, partialTicks);
		// Clearing the shared flags after the superclass draw makes the next mob drawn with these
		// models start from defaults.
		this.outerArmor.aimedBow = this.innerArmor.aimedBow = this.mainModel2.aimedBow = false;
		this.outerArmor.isSneaking = this.innerArmor.isSneaking = this.mainModel2.isSneaking = false;

		this.outerArmor.heldItemRight = this.innerArmor.heldItemRight = this.mainModel2.heldItemRight = 0;
	}

	/**
	 * Moves a full-3D held item before it is scaled and rotated.
	 */
	public void translateHead()
	{
		GL11.glTranslatef(0.0F, 0.1875F, 0.0F);
	}
}
