package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class Item {
	/**
	 * Registry of all Items bound to their IDs.
	 */
	public static NamedRegistry registry = new NamedRegistry();
	/**
	 * Whether the Item has been registered already.
	 */
	private boolean registered;
	/**
	 * Description for the Item.
	 */
	private String description;
	private AbstractUserCache creativeTab;
	/**
	 * The unlocalized name associated with the Item.
	 */
	private String unlocalizedName;
	/**
	 * The registry name associated with the Item.
	 */
	private String registryName;
	private Grid model;
	private StyledGlyph stackable;
	public int count;

	public GameObjectType itemProperties;

	public ShaderParams maxStackSize;
	public boolean enabled;
	/**
	 * Parsed once at class load; a malformed string makes UUID.fromString throw and the class
	 * fails to initialise.
	 */
	public static UUID uuid = UUID
			.fromString(ItemStrings.strings[771]);
	public static Random random = new Random();
	public Item parent;

	/**
	 * Returns this so calls can be chained after construction.
	 */
	public final Item setMaxDamage(int maxDamage) {
		defaultMaxDamage = maxDamage;
		return this;
	}

	public int defaultMaxDamage = 64;

	public EnumAction getUseAction() {
		return EnumAction.NONE;
	}

	public int getUseDuration() {
		return 0;
	}

	/**
	 * The only place that sets registered; isRegistered reports it.
	 */
	private Item markRegistered() {
		registered = true;
		return this;
	}

	/**
	 * Finds an Item registered to a Block's ID.
	 * 
	 * @param blk
	 *            The Block to use.
	 * @return The Item registered to the Block.
	 * @see unnamed.Item#getItemById(int)
	 */
	public static Item getItemByBlock(Block blk) {
		// Uses the Block's numeric id as the Item id, so an Item must be registered under that
		// same id to be found.
		return getItemById(Block.getIdFromBlock(blk));
	}

	/**
	 * Sets the Item's unlocalized name.
	 * 
	 * @return This Item.
	 */
	private Item setUnlocalizedName(String unlocalizedName) {
		this.unlocalizedName = unlocalizedName;
		return this;
	}

	/**
	 * The amount is not read; every size maps to maxStackSize.
	 */
	public ShaderParams getStackPropertiesAt(int amt) {
		return maxStackSize;
	}

	/**
	 * Gets the material type for the given ItemStack.
	 * 
	 * @param stack
	 *            The ItemStack to derive the Material from.
	 * @return BLOCK if the stack holds a block item, otherwise ITEM.
	 */
	public Material getItemMaterial(ItemStack stack) {
		if (stack.isBlockItem()) {
			return Material.BLOCK;
		}
		return Material.ITEM;
	}

	/**
	 * @return The default value is false.
	 */
	public boolean canRepair() {
		return false;
	}

	/**
	 * @return The default value is 0.
	 */
	public int getEnchantability() {
		return 0;
	}

	/**
	 * Gets the translation key of the Item.
	 * 
	 * @return The translation key built from the registry name.
	 */
	public String getTranslationKey() {
		// Same key as getTranslationKey(ItemStack); subclasses overriding one must keep the other
		// in step. A null registryName yields the prefix followed by "null".
		return TranslationStrings.strings[843] + registryName;
	}

	/**
	 * Whether an unlocalized name is available for the given stack.
	 * 
	 * @param stack
	 *            The stack to check.
	 * @return True if getUnlocalizedName(ItemStack) returns a non-null value.
	 */
	public final boolean hasUnlocalizedName(ItemStack stack) {
		// Final, but follows any override of getUnlocalizedName(ItemStack).
		return getUnlocalizedName(stack) != null;
	}

	/**
	 * Whether or not the passed ItemStack can place a Block. The default
	 * implementation returns false.
	 * 
	 * @param stack
	 *            The ItemStack to use when trying to place a Block.
	 * @param world
	 *            The world to place the Block in.
	 * @param blk
	 *            The Block to use.
	 * @param entity
	 *            The entity interacting with the enviroment.
	 * @return The default implementation returns false.
	 */
	public boolean canPlaceBlock(ItemStack stack, AbstractWorld world, Block blk,
			int meta, int x, int y, LivingEntity entity) {
		return false;
	}

	/**
	 * Gets the stack properties for the stack size of the given ItemStack.
	 * 
	 * @param stack
	 *            The stack to read the stack size from.
	 * @return The result of getStackPropertiesAt(int) for the stack size.
	 */
	public final ShaderParams getStackProperties(ItemStack stack) {
		ItemStack stack1 = stack;
		// A null stack throws NullPointerException here.
		return getStackPropertiesAt(stack1.stackSize);
	}

	/**
	 * Sets the item properties for the Item.
	 * 
	 * @param itemProperties
	 *            The item properties for the Item.
	 * @return This Item.
	 */
	public final Item setItemProperties(GameObjectType itemProperties) {
		this.itemProperties = itemProperties;
		return this;
	}

	/**
	 * Gets the unlocalized name of the Item.
	 * 
	 * @param stack
	 *            The stack being read.
	 * @return The unlocalized name of the Item.
	 */
	public String getUnlocalizedName(ItemStack stack) {
		return unlocalizedName;
	}

	/**
	 * Gets the item properties of the Item.
	 * 
	 * @return The item properties of the Item.
	 */
	public GameObjectType getItemProperties() {
		return itemProperties;
	}

	/**
	 * Gets the description of the Item.
	 * 
	 * @return The description, or, when none is set, a text built from the
	 *         Item's registered ID and its registry name.
	 */
	public final String getDescription() {
		// A null registryName is appended as the text "null" by string concatenation.
		return description == null ? ItemStrings.strings[770] + registry.idOf(this)
				+ TextStrings.strings[85] + registryName : description;
	}

	/**
	 * @param stack
	 *            The ItemStack to read from.
	 * @param worldIn
	 *            The world interacted with.
	 */
	public void onItemUpdate(ItemStack stack, AbstractWorld worldIn) {
	}

	/**
	 * @return True if count is greater than 0 and the Item is not enabled.
	 */
	public final boolean isFalling() {
		return count > 0 && !enabled;
	}

	/**
	 * Gets this item's AttributeModifiers.
	 * 
	 * @return Attribute Modifiers.
	 */
	public Multimap getAttributeModifiers() {
		// A new empty multimap on each call, so a caller that adds to it changes no other caller's
		// result.
		return HashMultimap.create();
	}

	/**
	 * @param stack
	 *            The stack being checked.
	 * @return True if defaultMaxDamage is 1 and isFalling() is true.
	 */
	public boolean isSingleUseFalling(ItemStack stack) {
		// Depends on defaultMaxDamage, which starts at 64, so this is false until setMaxDamage(1)
		// is called.
		return defaultMaxDamage == 1 && isFalling();
	}

	/**
	 * Gets the Item mapped by its numeric ID.
	 * 
	 * @param id
	 *            The numeric id to get the Item from.
	 * @return The Item mapped by its numeric ID.
	 */
	public static Item getItemById(int id) {
		// Throws ClassCastException if the registry holds a non-Item under this id.
		return (Item) registry.getValue(id);
	}

	/**
	 * The default implementation passes the first argument on to
	 * getStackPropertiesAt(int).
	 */
	public ShaderParams getStackPropertiesAt(int stackable, int durability) {
		return getStackPropertiesAt(stackable);
	}

	/**
	 * Traces up to five blocks from the entity's eye position along its look
	 * direction.
	 * 
	 * @param worldIn
	 *            The world to trace the vector through.
	 * @param entity
	 *            The entity whose position and rotation are used.
	 * @param traceEntities
	 *            Passed to the trace as is, and negated as the following flag.
	 * @return The result of the trace.
	 */
	public static RecipeEntry rayTrace(AbstractWorld worldIn, AbstractLivingEntity entity, boolean traceEntities) {
		// prev + (cur - prev) is interpolation at a fraction of 1, so each value here equals the
		// current rotation or position.
		float f1 = entity.prevRotationPitch
				+ (entity.rotationPitch - entity.prevRotationPitch);
		float f2 = entity.prevRotationYaw
				+ (entity.rotationYaw - entity.prevRotationYaw);
		double d0 = entity.prevPosX
				+ (entity.posX - entity.prevPosX);
		// Eye height: 1.62 above the feet, less the entity's yOffset.
		double d1 = entity.prevPosY + (entity.posY - entity.prevPosY) + 1.62D
				- entity.yOffset;
		double d2 = entity.prevPosZ
				+ (entity.posZ - entity.prevPosZ);
		Vector3D vec3 = Vector3D.create(d0, d1, d2);
		// Degrees to radians (0.017453292 is pi/180). Taking pi off the yaw makes yaw 0 with pitch
		// 0 give direction (0, 0, 1); pitch 90 gives (0, -1, 0).
		float f3 = MathHelper2.fastCos(-f2 * 0.017453292F - 3.1415927F);
		float f4 = MathHelper2.fastSin(-f2 * 0.017453292F - 3.1415927F);
		// f5 is the negated horizontal share of the pitch; f7 and f8 scale the yaw direction by
		// it, so the direction has length 1 up to the helpers' precision.
		float f5 = -MathHelper2.fastCos(-f1 * 0.017453292F);
		float f6 = MathHelper2.fastSin(-f1 * 0.017453292F);
		float f7 = f4 * f5;
		float f8 = f3 * f5;
		// Reach in blocks; the end point is the eye point plus the direction times this.
		double d3 = 5.0D;
		Vector3D vec31 = vec3.add(f7 * d3, f6 * d3, f8 * d3);
		// The second flag is always the opposite of traceEntities.
		return worldIn.traceMovement(vec3, vec31, traceEntities, !traceEntities,
				false);
	}

	/**
	 * Sets the registry name of the Item.
	 */
	public Item setRegistryName(String name) {
		this.registryName = name;
		return this;
	}

	/**
	 * Marks the Item as enabled. The argument is not used.
	 * 
	 * @param enabled
	 *            Enabled status.
	 * @return This Item.
	 */
	public final Item setEnabled(boolean enabled) {
		this.enabled = true;
		return this;
	}

	/**
	 * Adds a stack of one Item with damage 0 to the list of subitems.
	 * 
	 * @param itemIn
	 *            Item
	 * @param tab
	 *            Registry
	 * @param subItems
	 *            SubItems
	 */
	public void getSubItems(Item itemIn, GameObjectType tab, List subItems) {
		// The stack is built for itemIn, not for this Item; the tab is not read.
		subItems.add(new ItemStack(itemIn, 1, 0));
	}

	/**
	 * @param damage
	 *            Damage.
	 * @return The default value is 0.
	 */
	public int getDamageReduction(int damage) {
		return 0;
	}

	/**
	 * Callback for item usage. The default implementation returns the passed
	 * stack unchanged.
	 */
	public ItemStack onItemRightClick(ItemStack itemStackIn,
			AbstractWorld worldIn, AbstractLivingEntity playerIn) {
		return itemStackIn;
	}

	public void onInventoryTick(ItemStack stack, AbstractWorld worldIn, Entity entityIn,
			boolean isSelectedIn) {
	}

	/**
	 * Sets the parent Item of the Item.
	 */
	private Item setParent(Item parent) {
		this.parent = parent;
		return this;
	}

	public String getTranslationKey(ItemStack stack) {
		return TranslationStrings.strings[843] + registryName;
	}

	public boolean canInteract(ItemStack stack, LivingEntity playerIn,
			LivingEntity target) {
		return false;
	}

	public int getColor(ItemStack stack, int renderPass) {
		// 0xFFFFFF, every bit of all three 8-bit colour channels set, for any stack and pass.
		return 16777215;
	}

	public boolean isBlockStack(ItemStack stack) {
		return stack.isBlockItem();
	}

	public boolean canUseBlock(Block blockIn) {
		return false;
	}

	private Item setDescription(String description) {
		this.description = description;
		return this;
	}

	public boolean isSameStack(ItemStack stack1, ItemStack stack2) {
		return false;
	}

	public boolean hasSubtypes() {
		return false;
	}

	public static int getIdFromItem(Item id) {
		// Null maps to 0 without asking the registry.
		return id == null ? 0 : registry.idOf(id);
	}

	public void addInformation(ItemStack stack, AbstractLivingEntity playerIn, List tooltip,
			boolean advanced) {
	}

	public boolean isRegistered() {
		return registered;
	}

	/**
	 * @param worldIn
	 *            The world being updated.
	 * @param entityIn
	 *            The entity holding the stack.
	 * @param itemSlot
	 *            The slot that the item currently exists in.
	 */
	public void onUpdate(ItemStack stack, AbstractWorld worldIn, AbstractLivingEntity entityIn,
			int itemSlot) {
	}
}
