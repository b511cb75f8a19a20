package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * This is the base item type. Its static registerItems fills ITEMS with the fixed items and with
 * the item form of each registered block.
 */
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
	private StyledGlyph stackable;
	public int count;
	public GameObjectType itemProperties;
	public ShaderParams shaderParams;
	// the fishing rod's cast icon, which ItemEntity registers, under the name that the player's icon reads
	public ShaderParams chunkCache;
	public boolean enabled;
	/**
	 * Parsed once at class load; a malformed string makes UUID.fromString throw and the class
	 * fails to initialise.
	 */
	public static UUID uuid = UUID
			.fromString(StringTable6.strings[771]);
	public static Random random = new Random();
	/**
	 * The id of the attack damage modifier that the items build from uuid; the tooltip adds the
	 * enchantment bonus to the modifier with this id.
	 */
	public static UUID itemModifierUuid = uuid;
	public static UUID attackDamage = uuid;
	public Item parent;
    /**
     * This is the shared item registry that every call below writes to. It is a static, non-final
     * field, so reassigning it drops everything already registered. It starts as registry itself,
     * which the lookups read.
     */
    public static NamedRegistry ITEMS = registry;
    /**
     * The registered items in registry order, for the callers that walk all of them.
     */
    public static Iterable<Item> allItems = registry;
    /**
     * This is the default stack cap. It applies to every item whose chain in registerItems has no
     * setMaxStackSize call, for example bucket 16 and cake 1 against 64 for the rest.
     */
    public int defaultMaxDamage = 64;
    private AbstractUserCache userCache;
    private StyledGlyph fontGlyph;
    public int id;
    public Item tile;
    public boolean state;


	/**
	 * Returns this so calls can be chained after construction.
	 */
	public final Item setMaxDamage(int maxDamage) {
		count = maxDamage;
		return this;
	}

	public EnumAction getItemUseAction() {
		return EnumAction.NONE;
	}

	// the use action for a given stack, under the name that a food overrides
	public EnumAction getUseAction(ItemStack stack) {
		return getItemUseAction();
	}

	// the use action under the name and type that a single-use consumable overrides; none here
	public UseAction getType() {
		return null;
	}

	/**
	 * The texture name that registerIcons registers the icon under; toString2 reads it.
	 */
	private String textureName;
	private boolean full3D;
	/**
	 * The brewing formula of an ingredient; null for an item that is no ingredient.
	 */
	private String potionEffect;

	public Item setTextureName(String textureName) {
		this.textureName = textureName;
		return this;
	}

	public String toString2() {
		return textureName;
	}

	public Item setMaxStackSize(int maxStackSize) {
		this.defaultMaxDamage = maxStackSize;
		return this;
	}

	public Item setFull3D() {
		full3D = true;
		return this;
	}

	public boolean isFull3D() {
		return full3D || isSneaking();
	}

	public Item setPotionEffect(String potionEffect) {
		this.potionEffect = potionEffect;
		return this;
	}

	public String getBrewBits(ItemStack stack) {
		return potionEffect;
	}

	public boolean isValidIngredient(ItemStack stack) {
		return getBrewBits(stack) != null;
	}

	/**
	 * True for the map items, which the server player casts to BlockRenderPass.
	 */
	public boolean isMap() {
		return false;
	}

	// the subtype flag that isFalling reads, under the name that the registry sets it by
	public Item setHasSubtypes(boolean hasSubtypes) {
		this.enabled = hasSubtypes;
		return this;
	}

	public int getUseDuration() {
		return getMaxItemUseDuration();
	}

	// the use time under the name that the player's bow icon subtracts the ticks left from
	public int getStackSize() {
		return getMaxItemUseDuration();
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
	public static Item fromBlock(Block blk) {
		// Uses the Block's numeric id as the Item id, so an Item must be registered under that
		// same id to be found.
		return getItemById(Block.getIdFromBlock(blk));
	}

	public static Item getItemFromBlock(Block blk) {
		return fromBlock(blk);
	}

	public static Item registerItems(Block blk) {
		return fromBlock(blk);
	}

	public static Item of(Block blk) {
		return fromBlock(blk);
	}

	public static Item registry(Block blk) {
		return fromBlock(blk);
	}

	public static Item itemForBlock(Block blk) {
		return fromBlock(blk);
	}

	public static Item fromItem(Block blk) {
		return fromBlock(blk);
	}

	public static Item forId(Block blk) {
		return fromBlock(blk);
	}

	public static Item getItem(Block blk) {
		return fromBlock(blk);
	}

	/**
	 * Sets the Item's unlocalized name.
	 * 
	 * @return This Item.
	 */
	public Item setUnlocalizedName(String unlocalizedName) {
		this.unlocalizedName = unlocalizedName;
		return this;
	}

	/**
	 * The amount is not read; every size maps to shaderParams.
	 */
	public ShaderParams getIcon(int amt) {
		return shaderParams;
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

	// getItemMaterial under the names that ItemStack and the subclasses use.
	public Material getRarity(ItemStack stack) {
		return this.getMaterial(stack);
	}

	public Material getMaterial(ItemStack stack) {
		return this.getItemMaterial(stack);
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
		return getSlotCount();
	}

	// The armor's material value, under the name the armor item overrides; 0 for other items.
	public int getColorValue() {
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
		return LangStrings.strings[843] + registryName;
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
	public boolean canPlaceBlock(ItemStack stack, World world, Block blk,
			int meta, int x, int y, LivingEntity entity) {
		return false;
	}

	/**
	 * Gets the stack properties for the damage of the given ItemStack.
	 * 
	 * @param stack
	 *            The stack to read the damage from.
	 * @return The result of getIcon(int) for the damage.
	 */
	public final ShaderParams getStackProperties(ItemStack stack) {
		ItemStack stack1 = stack;
		// A null stack throws NullPointerException here.
		return getIcon(stack1.damage);
	}

	/**
	 * Sets the item properties for the Item.
	 * 
	 * @param itemProperties
	 *            The item properties for the Item.
	 * @return This Item.
	 */
	public final Item setCreativeTab(GameObjectType itemProperties) {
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
		return getItemName(stack);
	}

	/**
	 * The name key of the stack, which ItemStack.getDisplayName shows unless the stack is named.
	 */
	public String getDisplayName(ItemStack stack) {
		return getUnlocalizedName(stack);
	}

	/**
	 * Gets the item properties of the Item.
	 * 
	 * @return The item properties of the Item.
	 */
	public GameObjectType getVehicle() {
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
		return description == null ? StringTable6.strings[770] + registry.idOf(this)
				+ StringTable11.strings[85] + registryName : description;
	}

	/**
	 * @param stack
	 *            The ItemStack to read from.
	 * @param worldIn
	 *            The world interacted with.
	 */
	public void onItemUpdate(ItemStack stack, World worldIn) {
	}

	/**
	 * @return True if count is greater than 0 and the Item is not enabled.
	 */
	public final boolean isFalling() {
		return count > 0 && !enabled;
	}

	// The entity that a stack of this item stands for; the code names none for any item.
	public ProjectileEntity getAttributeModifiers(ItemStack stack) {
		return null;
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
		// Depends on defaultMaxDamage, which starts at 64, so this is false until setMaxStackSize(1)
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

	public static Item getById(int id) {
		return getItemById(id);
	}

	public static Item getById(Block block) {
		return fromBlock(block);
	}

	public static Item getItemById(Block block) {
		return fromBlock(block);
	}

	public static Item byId(int id) {
		return getItemById(id);
	}

	public static Item fromId(int id) {
		return getItemById(id);
	}

	public static Item getByName(int id) {
		return getItemById(id);
	}

	/**
	 * The default implementation passes the first argument on to
	 * getIcon(int).
	 */
	public ShaderParams getIcon(int stackable, int durability) {
		return getIcon(stackable);
	}

	// the icon for a damage value and render pass, under the name that the player's icon reads
	public ShaderParams resolve(int damage, int pass) {
		return getIcon(damage, pass);
	}

	public static RayTraceResult findTargetPosition(World worldIn, AbstractLivingEntity entity, boolean traceEntities) {
		return rayTrace(worldIn, entity, traceEntities);
	}

	// the same trace, under the name that the liquid container reads
	public static RayTraceResult resolveEntry(World worldIn, AbstractLivingEntity entity, boolean traceEntities) {
		return rayTrace(worldIn, entity, traceEntities);
	}

	public static RayTraceResult rayTrace(World worldIn, Entity entity, boolean traceEntities) {
		return rayTrace(worldIn, (AbstractLivingEntity) entity, traceEntities);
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
	public static RayTraceResult rayTrace(World worldIn, AbstractLivingEntity entity, boolean traceEntities) {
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
		Vec3 vec3 = Vec3.create(d0, d1, d2);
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
		Vec3 vec31 = vec3.add(f7 * d3, f6 * d3, f8 * d3);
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
	public int getItemMetadata(int damage) {
		return 0;
	}

	/**
	 * Callback for item usage. The default implementation returns the passed
	 * stack unchanged.
	 */
	public ItemStack onItemRightClick(ItemStack itemStackIn,
			World worldIn, Entity playerIn) {
		return useItem(itemStackIn, worldIn, playerIn);
	}

	public void onInventoryTick(ItemStack stack, World worldIn, Entity entityIn,
			boolean isSelectedIn) {
	}

	public final void inventoryTick(ItemStack stack, World world, AbstractLivingEntity owner, boolean selected) {
		this.onInventoryTick(stack, world, owner, selected);
	}

	/**
	 * The ticks that one use of the item lasts, which the use animation and the in-use count run
	 * against.
	 */
	public final int getMaxDamage() {
		return this.getMaxItemUseDuration();
	}

	/**
	 * Sets the parent Item of the Item.
	 */
	public Item setContainerItem(Item parent) {
		this.parent = parent;
		return this;
	}

	public String getTranslationKey(ItemStack stack) {
		return LangStrings.strings[843] + registryName;
	}

	public boolean canInteract(ItemStack stack, LivingEntity playerIn,
			LivingEntity target) {
		return interactWithEntity(stack, playerIn, target);
	}

	public int getColor(ItemStack stack, int renderPass) {
		return getColorMultiplier(stack, renderPass);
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
		return canMerge(stack1, stack2);
	}

	public boolean hasSubtypes() {
		return false;
	}

	public static int getIdFromItem(Item id) {
		// Null maps to 0 without asking the registry.
		return id == null ? 0 : registry.idOf(id);
	}

	// the id under the name that the player's broken-item particles append
	public static int describe(Item item) {
		return getIdFromItem(item);
	}

	public static int getId(Item id) {
		return getIdFromItem(id);
	}

	public static int getItemId(Item id) {
		return getIdFromItem(id);
	}

	public static int getIdOf(Item id) {
		return getIdFromItem(id);
	}

	public static int indexOf(Item id) {
		return getIdFromItem(id);
	}

	// the item form of a block, under the name that the horse compares against
	public static Item getIdFromItem(Block block) {
		return getItemFromBlock(block);
	}

	public void addInformation(ItemStack stack, AbstractLivingEntity playerIn, List tooltip,
			boolean advanced) {
		addSuggestions(stack, playerIn, tooltip, advanced);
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
	public void onUpdate(ItemStack stack, World worldIn, AbstractLivingEntity entityIn,
			int itemSlot) {
	}

    /**
     * Registers every item into ITEMS, explicit items first and then one item form per block. It
     * must run after the block registry is filled, because the closing loop only sees keys that
     * are in Block.blockRegistry at call time. Each call registers every entry again, and the
     * effect of a repeated id depends on NamedRegistry.register.
     */
    public static void registerItems() {
        // Each register call takes a numeric id, a registry key and the configured item. Most
        // chains set the unlocalized name and texture from the same table entry as the key, but
        // several entries use different indices for one or both.
        ITEMS.register(0x100, StringTable6.strings[451], new TargetFilter(ToolMaterial.IRON)
                .setUnlocalizedName(StringTable6.strings[452])
                .setTextureName(StringTable6.strings[451]));
        ITEMS.register(0x101, StringTable6.strings[453], new ItemPickaxe(ToolMaterial.IRON)
                .setUnlocalizedName(StringTable6.strings[454])
                .setTextureName(StringTable6.strings[453]));
        ITEMS.register(0x102, StringTable6.strings[455], new Creature(ToolMaterial.IRON)
                .setUnlocalizedName(StringTable6.strings[456])
                .setTextureName(StringTable6.strings[455]));
        ITEMS.register(0x103, StringTable6.strings[457], new ClickSound()
                .setUnlocalizedName(StringTable6.strings[458])
                .setTextureName(StringTable6.strings[457]));
        ITEMS.register(0x104, StringTable6.strings[459], new PoisonItem(4, 0.3F, false)
                .setUnlocalizedName(StringTable6.strings[459])
                .setTextureName(StringTable6.strings[459]));
        ITEMS.register(0x105, StringTable6.strings[70], new BowItem()
                .setUnlocalizedName(StringTable6.strings[70])
                .setTextureName(StringTable6.strings[70]));
        ITEMS.register(0x106, StringTable6.strings[460], new Item()
                .setUnlocalizedName(StringTable6.strings[460])
                .setCreativeTab(GameObjectType.typedEntry)
                .setTextureName(StringTable6.strings[460]));
        ITEMS.register(0x107, StringTable6.strings[461], new ItemVariant()
                .setUnlocalizedName(StringTable6.strings[461])
                .setTextureName(StringTable6.strings[461]));
        ITEMS.register(0x108, StringTable8.strings[380], new Item()
                .setUnlocalizedName(StringTable8.strings[380])
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable8.strings[380]));
        ITEMS.register(0x109, StringTable6.strings[462], new Item()
                .setUnlocalizedName(StringTable6.strings[463])
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable6.strings[462]));
        ITEMS.register(0x10A, StringTable6.strings[464], new Item()
                .setUnlocalizedName(StringTable6.strings[465])
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable6.strings[464]));
        ITEMS.register(0x10B, StringTable6.strings[466], new RangedWeaponItem(ToolMaterial.IRON)
                .setUnlocalizedName(StringTable6.strings[467])
                .setTextureName(StringTable6.strings[466]));
        ITEMS.register(0x10C, StringTable6.strings[468], new RangedWeaponItem(ToolMaterial.WOOD)
                .setUnlocalizedName(StringTable6.strings[469])
                .setTextureName(StringTable6.strings[470]));
        ITEMS.register(0x10D, StringTable6.strings[471], new TargetFilter(ToolMaterial.WOOD)
                .setUnlocalizedName(StringTable6.strings[472])
                .setTextureName(StringTable6.strings[473]));
        ITEMS.register(0x10E, StringTable6.strings[474], new ItemPickaxe(ToolMaterial.WOOD)
                .setUnlocalizedName(StringTable6.strings[475])
                .setTextureName(StringTable6.strings[476]));
        ITEMS.register(0x10F, StringTable6.strings[477], new Creature(ToolMaterial.WOOD)
                .setUnlocalizedName(StringTable6.strings[478])
                .setTextureName(StringTable6.strings[479]));
        ITEMS.register(0x110, StringTable6.strings[480], new RangedWeaponItem(ToolMaterial.STONE)
                .setUnlocalizedName(StringTable6.strings[481])
                .setTextureName(StringTable6.strings[480]));
        ITEMS.register(0x111, StringTable6.strings[482], new TargetFilter(ToolMaterial.STONE)
                .setUnlocalizedName(StringTable6.strings[483])
                .setTextureName(StringTable6.strings[482]));
        ITEMS.register(0x112, StringTable6.strings[484], new ItemPickaxe(ToolMaterial.STONE)
                .setUnlocalizedName(StringTable6.strings[485])
                .setTextureName(StringTable6.strings[484]));
        ITEMS.register(0x113, StringTable6.strings[486], new Creature(ToolMaterial.STONE)
                .setUnlocalizedName(StringTable6.strings[487])
                .setTextureName(StringTable6.strings[486]));
        ITEMS.register(0x114, StringTable6.strings[488], new RangedWeaponItem(ToolMaterial.DIAMOND)
                .setUnlocalizedName(StringTable6.strings[489])
                .setTextureName(StringTable6.strings[488]));
        ITEMS.register(0x115, StringTable6.strings[490], new TargetFilter(ToolMaterial.DIAMOND)
                .setUnlocalizedName(StringTable6.strings[491])
                .setTextureName(StringTable6.strings[490]));
        ITEMS.register(0x116, StringTable6.strings[492], new ItemPickaxe(ToolMaterial.DIAMOND)
                .setUnlocalizedName(StringTable6.strings[493])
                .setTextureName(StringTable6.strings[492]));
        ITEMS.register(0x117, StringTable6.strings[494], new Creature(ToolMaterial.DIAMOND)
                .setUnlocalizedName(StringTable6.strings[495])
                .setTextureName(StringTable6.strings[494]));
        // setFull3D is called before the name and tab setters on this plain item. On item 352 it
        // comes after setUnlocalizedName.
        ITEMS.register(0x118, StringTable6.strings[496], new Item().setFull3D()
                .setUnlocalizedName(StringTable6.strings[496])
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable6.strings[496]));
        ITEMS.register(0x119, StringTable6.strings[497], new Item()
                .setUnlocalizedName(StringTable6.strings[497])
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable6.strings[497]));
        ITEMS.register(0x11A, StringTable6.strings[498], new LootPoisonItem(6)
                .setUnlocalizedName(StringTable6.strings[499])
                .setTextureName(StringTable6.strings[498]));
        ITEMS.register(0x11B, StringTable6.strings[500], new RangedWeaponItem(ToolMaterial.GOLD)
                .setUnlocalizedName(StringTable6.strings[501])
                .setTextureName(StringTable6.strings[502]));
        ITEMS.register(0x11C, StringTable6.strings[503], new TargetFilter(ToolMaterial.GOLD)
                .setUnlocalizedName(StringTable6.strings[504])
                .setTextureName(StringTable6.strings[505]));
        ITEMS.register(0x11D, StringTable6.strings[506], new ItemPickaxe(ToolMaterial.GOLD)
                .setUnlocalizedName(StringTable6.strings[507])
                .setTextureName(StringTable6.strings[508]));
        ITEMS.register(0x11E, StringTable6.strings[509], new Creature(ToolMaterial.GOLD)
                .setUnlocalizedName(StringTable6.strings[510])
                .setTextureName(StringTable6.strings[511]));
        ITEMS.register(0x11F, StringTable6.strings[512], new ItemReed(Blocks.tripwire)
                .setUnlocalizedName(StringTable6.strings[512])
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable6.strings[512]));
        ITEMS.register(0x120, StringTable6.strings[513], new Item()
                .setUnlocalizedName(StringTable6.strings[513])
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable6.strings[513]));
        ITEMS.register(0x121, StringTable6.strings[514], new Item()
                .setUnlocalizedName(StringTable6.strings[515])
                .setPotionEffect(FlagFormulaEvaluator.gunpowderEffect)
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable6.strings[514]));
        // The five hoes are registered in the order wood, stone, iron, diamond, gold, which
        // differs from the order of the tool groups above.
        ITEMS.register(0x122, StringTable6.strings[516], new ItemPlacementRule(ToolMaterial.WOOD)
                .setUnlocalizedName(StringTable6.strings[517])
                .setTextureName(StringTable6.strings[518]));
        ITEMS.register(0x123, StringTable6.strings[519], new ItemPlacementRule(ToolMaterial.STONE)
                .setUnlocalizedName(StringTable6.strings[520])
                .setTextureName(StringTable6.strings[519]));
        ITEMS.register(0x124, StringTable6.strings[521], new ItemPlacementRule(ToolMaterial.IRON)
                .setUnlocalizedName(StringTable6.strings[522])
                .setTextureName(StringTable6.strings[521]));
        ITEMS.register(0x125, StringTable6.strings[523], new ItemPlacementRule(ToolMaterial.DIAMOND)
                .setUnlocalizedName(StringTable6.strings[524])
                .setTextureName(StringTable6.strings[523]));
        ITEMS.register(0x126, StringTable6.strings[525], new ItemPlacementRule(ToolMaterial.GOLD)
                .setUnlocalizedName(StringTable6.strings[526])
                .setTextureName(StringTable6.strings[527]));
        ITEMS.register(0x127, StringTable6.strings[528], new BlockSpreadRule(Blocks.wheat, Blocks.farmland)
                .setUnlocalizedName(StringTable6.strings[529])
                .setTextureName(StringTable6.strings[530]));
        ITEMS.register(0x128, StringTable8.strings[631], new Item()
                .setUnlocalizedName(StringTable8.strings[631])
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable8.strings[631]));
        ITEMS.register(0x129, StringTable6.strings[531], new PoisonItem(5, 0.6F, false)
                .setUnlocalizedName(StringTable6.strings[531])
                .setTextureName(StringTable6.strings[531]));
        // Armor ids run in groups of four per material: leather, chain, iron, diamond, then gold.
        // The second constructor argument is constant within a group (0 to 4). The third counts 0
        // to 3 across its four consecutive ids.
        ITEMS.register(0x12A, StringTable6.strings[532], new BlockStateColor(ArmorMaterial.LEATHER, 0, 0)
                .setUnlocalizedName(StringTable6.strings[533])
                .setTextureName(StringTable6.strings[532]));
        ITEMS.register(0x12B, StringTable6.strings[534], new BlockStateColor(ArmorMaterial.LEATHER, 0, 1)
                .setUnlocalizedName(StringTable6.strings[535])
                .setTextureName(StringTable6.strings[534]));
        ITEMS.register(0x12C, StringTable6.strings[536], new BlockStateColor(ArmorMaterial.LEATHER, 0, 2)
                .setUnlocalizedName(StringTable6.strings[537])
                .setTextureName(StringTable6.strings[536]));
        ITEMS.register(0x12D, StringTable6.strings[538], new BlockStateColor(ArmorMaterial.LEATHER, 0, 3)
                .setUnlocalizedName(StringTable6.strings[539])
                .setTextureName(StringTable6.strings[538]));
        ITEMS.register(0x12E, StringTable6.strings[540], new BlockStateColor(ArmorMaterial.CHAIN, 1, 0)
                .setUnlocalizedName(StringTable6.strings[541])
                .setTextureName(StringTable6.strings[540]));
        ITEMS.register(0x12F, StringTable6.strings[542], new BlockStateColor(ArmorMaterial.CHAIN, 1, 1)
                .setUnlocalizedName(StringTable6.strings[543])
                .setTextureName(StringTable6.strings[542]));
        ITEMS.register(0x130, StringTable6.strings[544], new BlockStateColor(ArmorMaterial.CHAIN, 1, 2)
                .setUnlocalizedName(StringTable6.strings[545])
                .setTextureName(StringTable6.strings[544]));
        ITEMS.register(0x131, StringTable6.strings[546], new BlockStateColor(ArmorMaterial.CHAIN, 1, 3)
                .setUnlocalizedName(StringTable6.strings[547])
                .setTextureName(StringTable6.strings[546]));
        ITEMS.register(0x132, StringTable6.strings[548], new BlockStateColor(ArmorMaterial.IRON, 2, 0)
                .setUnlocalizedName(StringTable6.strings[549])
                .setTextureName(StringTable6.strings[548]));
        ITEMS.register(0x133, StringTable6.strings[550], new BlockStateColor(ArmorMaterial.IRON, 2, 1)
                .setUnlocalizedName(StringTable6.strings[551])
                .setTextureName(StringTable6.strings[550]));
        ITEMS.register(0x134, StringTable6.strings[552], new BlockStateColor(ArmorMaterial.IRON, 2, 2)
                .setUnlocalizedName(StringTable6.strings[553])
                .setTextureName(StringTable6.strings[552]));
        ITEMS.register(0x135, StringTable6.strings[554], new BlockStateColor(ArmorMaterial.IRON, 2, 3)
                .setUnlocalizedName(StringTable6.strings[555])
                .setTextureName(StringTable6.strings[554]));
        ITEMS.register(0x136, StringTable6.strings[556], new BlockStateColor(ArmorMaterial.DIAMOND, 3, 0)
                .setUnlocalizedName(StringTable6.strings[557])
                .setTextureName(StringTable6.strings[556]));
        ITEMS.register(0x137, StringTable6.strings[558], new BlockStateColor(ArmorMaterial.DIAMOND, 3, 1)
                .setUnlocalizedName(StringTable6.strings[559])
                .setTextureName(StringTable6.strings[558]));
        ITEMS.register(0x138, StringTable6.strings[560], new BlockStateColor(ArmorMaterial.DIAMOND, 3, 2)
                .setUnlocalizedName(StringTable6.strings[561])
                .setTextureName(StringTable6.strings[560]));
        ITEMS.register(0x139, StringTable6.strings[562], new BlockStateColor(ArmorMaterial.DIAMOND, 3, 3)
                .setUnlocalizedName(StringTable6.strings[563])
                .setTextureName(StringTable6.strings[562]));
        ITEMS.register(0x13A, StringTable6.strings[564], new BlockStateColor(ArmorMaterial.GOLD, 4, 0)
                .setUnlocalizedName(StringTable6.strings[565])
                .setTextureName(StringTable6.strings[566]));
        ITEMS.register(0x13B, StringTable6.strings[567], new BlockStateColor(ArmorMaterial.GOLD, 4, 1)
                .setUnlocalizedName(StringTable6.strings[568])
                .setTextureName(StringTable6.strings[569]));
        ITEMS.register(0x13C, StringTable6.strings[570], new BlockStateColor(ArmorMaterial.GOLD, 4, 2)
                .setUnlocalizedName(StringTable6.strings[571])
                .setTextureName(StringTable6.strings[572]));
        ITEMS.register(0x13D, StringTable6.strings[573], new BlockStateColor(ArmorMaterial.GOLD, 4, 3)
                .setUnlocalizedName(StringTable6.strings[574])
                .setTextureName(StringTable6.strings[575]));
        ITEMS.register(0x13E, StringTable6.strings[576], new Item()
                .setUnlocalizedName(StringTable6.strings[576])
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable6.strings[576]));
        ITEMS.register(0x13F, StringTable6.strings[577], new PoisonItem(3, 0.3F, true)
                .setUnlocalizedName(StringTable6.strings[578])
                .setTextureName(StringTable6.strings[579]));
        ITEMS.register(0x140, StringTable6.strings[580], new PoisonItem(8, 0.8F, true)
                .setUnlocalizedName(StringTable6.strings[581])
                .setTextureName(StringTable6.strings[582]));
        ITEMS.register(0x141, StringTable6.strings[583], new ItemHangingEntity(BiomeSelectorLayer.class)
                .setUnlocalizedName(StringTable6.strings[583])
                .setTextureName(StringTable6.strings[583]));
        // The food-specific calls (setAlwaysEdible and the four-argument setPotionEffect) come
        // before the shared Item setters in this chain. The same ordering appears on every
        // PoisonItem that uses them below.
        ITEMS.register(0x142, StringTable6.strings[584], new FoodItem(4, 1.2F, false).setAlwaysEdible()
                .setPotionEffect(StatusEffect.regeneration.id,
                5, 1, 1.0F).setUnlocalizedName(StringTable6.strings[585])
                .setTextureName(StringTable6.strings[586])
                .setHasSubtypes(true));
        ITEMS.register(0x143, StringTable8.strings[841], new PlacementAction()
                .setUnlocalizedName(StringTable8.strings[841])
                .setTextureName(StringTable8.strings[841]));
        ITEMS.register(0x144, StringTable8.strings[636], new DoorBlock(Material3.wood)
                .setUnlocalizedName(StringTable8.strings[842])
                .setTextureName(StringTable8.strings[843]));
        // The empty bucket is built into a local before registering, because the water, lava and
        // milk buckets below pass this same instance to setContainerItem. Moving its creation
        // after them would not compile, and registering a second empty bucket would give them a
        // container that differs from the registered one. It stacks to 16, below the default of
        // 64.
        Item bucket = new LiquidBlock(Blocks.air)
                .setUnlocalizedName(StringTable6.strings[587])
                .setMaxStackSize(16)
                .setTextureName(StringTable6.strings[588]);
        // Registered under StringTable6.strings[587], the same string used as its unlocalized name,
        // while its texture comes from a different entry.
        ITEMS.register(0x145, StringTable6.strings[587], bucket);
        // Filled buckets point back to the empty bucket instance above as their container item, so
        // all three share one object. Their stack size is whatever LiquidBlock sets, since no
        // setMaxStackSize call is made here.
        ITEMS.register(0x146, StringTable6.strings[589], new LiquidBlock(Blocks.flowing_water)
                .setUnlocalizedName(StringTable6.strings[590])
                .setContainerItem(bucket)
                .setTextureName(StringTable6.strings[591]));
        ITEMS.register(0x147, StringTable6.strings[592], new LiquidBlock(Blocks.flowing_lava)
                .setUnlocalizedName(StringTable6.strings[593])
                .setContainerItem(bucket)
                .setTextureName(StringTable6.strings[594]));
        ITEMS.register(0x148, StringTable6.strings[595], new SeedPlacer(0)
                .setUnlocalizedName(StringTable6.strings[595])
                .setTextureName(StringTable6.strings[596]));
        ITEMS.register(0x149, StringTable6.strings[597], new InteractionHandler()
                .setUnlocalizedName(StringTable6.strings[597])
                .setTextureName(StringTable6.strings[597]));
        ITEMS.register(0x14A, StringTable8.strings[643], new DoorBlock(Material3.iron)
                .setUnlocalizedName(StringTable8.strings[847])
                .setTextureName(StringTable8.strings[848]));
        ITEMS.register(0x14B, StringTable6.strings[598], new FillerBlockPiece()
                .setUnlocalizedName(StringTable6.strings[598])
                .setPotionEffect(FlagFormulaEvaluator.redstoneEffect)
                .setTextureName(StringTable8.strings[836]));
        ITEMS.register(0x14C, StringTable6.strings[599], new ToolUseItem()
                .setUnlocalizedName(StringTable6.strings[599])
                .setTextureName(StringTable6.strings[599]));
        ITEMS.register(0x14D, StringTable6.strings[600], new Navigator()
                .setUnlocalizedName(StringTable6.strings[600])
                .setTextureName(StringTable6.strings[600]));
        ITEMS.register(0x14E, StringTable8.strings[377], new Item()
                .setUnlocalizedName(StringTable8.strings[377])
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable8.strings[377]));
        // Milk uses the same container instance as the water and lava buckets, even though it is a
        // different class.
        ITEMS.register(0x14F, StringTable6.strings[601], new CountdownBehavior()
                .setUnlocalizedName(StringTable6.strings[602])
                .setContainerItem(bucket)
                .setTextureName(StringTable6.strings[603]));
        ITEMS.register(0x150, StringTable8.strings[829], new Item()
                .setUnlocalizedName(StringTable8.strings[829])
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable8.strings[829]));
        ITEMS.register(0x151, StringTable6.strings[604], new Item()
                .setUnlocalizedName(StringTable8.strings[653])
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable6.strings[604]));
        ITEMS.register(0x152, StringTable8.strings[654], new ItemReed(Blocks.reeds)
                .setUnlocalizedName(StringTable8.strings[654])
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable8.strings[654]));
        ITEMS.register(0x153, StringTable6.strings[605], new Item()
                .setUnlocalizedName(StringTable6.strings[605])
                .setCreativeTab(GameObjectType.pickaxe)
                .setTextureName(StringTable6.strings[605]));
        ITEMS.register(0x154, StringTable6.strings[606], new ItemBook()
                .setUnlocalizedName(StringTable6.strings[606])
                .setCreativeTab(GameObjectType.pickaxe)
                .setTextureName(StringTable6.strings[607]));
        ITEMS.register(0x155, StringTable6.strings[608], new Item()
                .setUnlocalizedName(StringTable6.strings[609])
                .setCreativeTab(GameObjectType.pickaxe)
                .setTextureName(StringTable6.strings[609]));
        ITEMS.register(0x156, StringTable6.strings[610], new SeedPlacer(1)
                .setUnlocalizedName(StringTable6.strings[611])
                .setTextureName(StringTable6.strings[612]));
        ITEMS.register(0x157, StringTable6.strings[613], new SeedPlacer(2)
                .setUnlocalizedName(StringTable6.strings[614])
                .setTextureName(StringTable6.strings[615]));
        ITEMS.register(0x158, StringTable6.strings[616], new ThrowableEntity()
                .setUnlocalizedName(StringTable6.strings[616])
                .setTextureName(StringTable6.strings[616]));
        ITEMS.register(0x159, ConstantStrings.stringPool[429], new Item()
                .setUnlocalizedName(ConstantStrings.stringPool[429])
                .setCreativeTab(GameObjectType.shovel)
                .setTextureName(ConstantStrings.stringPool[429]));
        ITEMS.register(0x15A, StringTable6.strings[617], new ItemEntity()
                .setUnlocalizedName(StringTable6.strings[618])
                .setTextureName(StringTable6.strings[617]));
        ITEMS.register(0x15B, ConstantStrings.stringPool[430], new Item()
                .setUnlocalizedName(ConstantStrings.stringPool[430])
                .setCreativeTab(GameObjectType.shovel)
                .setTextureName(ConstantStrings.stringPool[430]));
        ITEMS.register(0x15C, StringTable6.strings[619], new Item()
                .setUnlocalizedName(StringTable6.strings[620])
                .setPotionEffect(FlagFormulaEvaluator.glowstoneEffect)
                .setCreativeTab(GameObjectType.ALL_TYPES)
                .setTextureName(StringTable6.strings[619]));
        // Both fish food ids use StringTable6.strings[621] as their unlocalized name. Only the
        // boolean argument and the texture tell them apart, and both are marked as having
        // subtypes.
        ITEMS.register(0x15D, StringTable6.strings[621], new ToolSetProvider(false)
                .setUnlocalizedName(StringTable6.strings[621])
                .setTextureName(StringTable6.strings[622])
                .setHasSubtypes(true));
        // This is the same unlocalized name as the entry above, and the two differ only in the
        // constructor flag and the texture.
        ITEMS.register(0x15E, StringTable6.strings[623], new ToolSetProvider(true)
                .setUnlocalizedName(StringTable6.strings[621])
                .setTextureName(StringTable6.strings[624])
                .setHasSubtypes(true));
        ITEMS.register(0x15F, StringTable6.strings[625], new ColoredBlock()
                .setUnlocalizedName(StringTable6.strings[626])
                .setTextureName(StringTable6.strings[627]));
        // Ids switch from hex to decimal literals here, with no gap: 0x15F is 351, so 352 is the
        // next id in sequence.
        ITEMS.register(352, ConstantStrings.stringPool[615], (new Item())
                .setUnlocalizedName(ConstantStrings.stringPool[615])
                .setFull3D()
                .setCreativeTab(GameObjectType.pickaxe)
                .setTextureName(ConstantStrings.stringPool[615]));
        ITEMS.register(353, StringTable6.strings[628], (new Item())
                .setUnlocalizedName(StringTable6.strings[628])
                .setPotionEffect(FlagFormulaEvaluator.sugarEffect)
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable6.strings[628]));
        // The cake and bed items are capped at one per stack. Here the cap is set before the
        // shared setters rather than after.
        ITEMS.register(354, StringTable8.strings[662], (new ItemReed(Blocks.cake))
                .setMaxStackSize(1)
                .setUnlocalizedName(StringTable8.strings[662])
                .setCreativeTab(GameObjectType.ALL_TYPES)
                .setTextureName(StringTable8.strings[662]));
        ITEMS.register(355, StringTable8.strings[600], (new DoorItem()).setMaxStackSize(1)
                .setUnlocalizedName(StringTable8.strings[600])
                .setTextureName(StringTable8.strings[600]));
        ITEMS.register(356, StringTable6.strings[629], (new ItemReed(Blocks.unpowered_repeater))
                .setUnlocalizedName(StringTable8.strings[859])
                .setCreativeTab(GameObjectType.variableSize)
                .setTextureName(StringTable6.strings[629]));
        ITEMS.register(357, StringTable6.strings[630], (new PoisonItem(2, 0.1F, false))
                .setUnlocalizedName(StringTable6.strings[630])
                .setTextureName(StringTable6.strings[630]));
        // The map item's unlocalized name is StringTable4.strings[433]. That same string is the
        // registry key of the empty map at id 395.
        ITEMS.register(358, StringTable6.strings[631], (new ItemMap())
                .setUnlocalizedName(StringTable4.strings[433])
                .setTextureName(StringTable6.strings[632])
                .setHasSubtypes(true));
        ITEMS.register(359, StringTable6.strings[633], (new LevelColorRenderer())
                .setUnlocalizedName(StringTable6.strings[633])
                .setTextureName(StringTable6.strings[633]));
        ITEMS.register(360, StringTable8.strings[868], (new PoisonItem(2, 0.3F, false))
                .setUnlocalizedName(StringTable8.strings[868])
                .setTextureName(StringTable8.strings[868]));
        ITEMS.register(361, StringTable6.strings[634], (new BlockSpreadRule(Blocks.pumpkin_stem, Blocks.farmland))
                .setUnlocalizedName(StringTable6.strings[635])
                .setTextureName(StringTable6.strings[635]));
        ITEMS.register(362, StringTable6.strings[636], (new BlockSpreadRule(Blocks.melon_stem, Blocks.farmland))
                .setUnlocalizedName(StringTable6.strings[637])
                .setTextureName(StringTable6.strings[637]));
        ITEMS.register(363, StringTable6.strings[638], (new PoisonItem(3, 0.3F, true))
                .setUnlocalizedName(StringTable6.strings[639])
                .setTextureName(StringTable6.strings[640]));
        ITEMS.register(364, StringTable6.strings[641], (new PoisonItem(8, 0.8F, true))
                .setUnlocalizedName(StringTable6.strings[642])
                .setTextureName(StringTable6.strings[643]));
        ITEMS.register(365, StringTable6.strings[644], (new PoisonItem(2, 0.3F, true))
                .setPotionEffect(StatusEffect.hunger.id, 30, 0, 0.3F)
                .setUnlocalizedName(StringTable6.strings[645])
                .setTextureName(StringTable6.strings[646]));
        ITEMS.register(366, StringTable6.strings[647], (new PoisonItem(6, 0.6F, true))
                .setUnlocalizedName(StringTable6.strings[648])
                .setTextureName(StringTable6.strings[649]));
        ITEMS.register(367, StringTable6.strings[650], (new PoisonItem(4, 0.1F, true))
                .setPotionEffect(StatusEffect.hunger.id, 30, 0, 0.8F)
                .setUnlocalizedName(StringTable6.strings[651])
                .setTextureName(StringTable6.strings[650]));
        ITEMS.register(368, StringTable6.strings[652], (new TimedSoundEffect())
                .setUnlocalizedName(StringTable6.strings[653])
                .setTextureName(StringTable6.strings[652]));
        ITEMS.register(369, StringTable6.strings[654], (new Item())
                .setUnlocalizedName(StringTable6.strings[655])
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable6.strings[654]));
        // This uses the string overload of setPotionEffect with a StringTable entry, not a
        // FlagFormulaEvaluator field like its neighbours.
        ITEMS.register(370, StringTable6.strings[656], (new Item())
                .setUnlocalizedName(StringTable6.strings[657])
                .setPotionEffect(StringTable6.strings[658])
                .setCreativeTab(GameObjectType.namedType)
                .setTextureName(StringTable6.strings[656]));
        ITEMS.register(371, StringTable6.strings[659], (new Item())
                .setUnlocalizedName(StringTable6.strings[660])
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable6.strings[659]));
        // The seed item's registry key and texture come from StringTable8.strings[684], while its
        // unlocalized name and its string potion effect come from StringTable.
        ITEMS.register(372, StringTable8.strings[684], (new BlockSpreadRule(Blocks.nether_wart, Blocks.soul_sand))
                .setUnlocalizedName(StringTable6.strings[661])
                .setPotionEffect(StringTable6.strings[662])
                .setTextureName(StringTable8.strings[684]));
        ITEMS.register(373, StringTable6.strings[663], (new EnchantmentTooltip())
                .setUnlocalizedName(StringTable6.strings[663])
                .setTextureName(StringTable6.strings[663]));
        ITEMS.register(374, StringTable6.strings[664], (new EmptyItem())
                .setUnlocalizedName(StringTable6.strings[665])
                .setTextureName(StringTable6.strings[666]));
        // Two different setPotionEffect overloads are applied to the same item. The four-argument
        // form comes first in the chain, and the string form from FlagFormulaEvaluator comes after
        // setUnlocalizedName.
        ITEMS.register(375, StringTable6.strings[667], (new PoisonItem(2, 0.8F, false))
                .setPotionEffect(StatusEffect.poison.id, 5, 0, 1.0F)
                .setUnlocalizedName(StringTable6.strings[668])
                .setPotionEffect(FlagFormulaEvaluator.spiderEyeEffect)
                .setTextureName(StringTable6.strings[667]));
        ITEMS.register(376, StringTable6.strings[669], (new Item())
                .setUnlocalizedName(StringTable6.strings[670])
                .setPotionEffect(FlagFormulaEvaluator.fermentedSpiderEyeEffect)
                .setCreativeTab(GameObjectType.namedType)
                .setTextureName(StringTable6.strings[671]));
        ITEMS.register(377, StringTable6.strings[672], (new Item())
                .setUnlocalizedName(StringTable6.strings[673])
                .setPotionEffect(FlagFormulaEvaluator.blazePowderEffect)
                .setCreativeTab(GameObjectType.namedType)
                .setTextureName(StringTable6.strings[672]));
        ITEMS.register(378, StringTable6.strings[674], (new Item())
                .setUnlocalizedName(StringTable6.strings[675])
                .setPotionEffect(FlagFormulaEvaluator.magmaCreamEffect)
                .setCreativeTab(GameObjectType.namedType)
                .setTextureName(StringTable6.strings[674]));
        ITEMS.register(379, StringTable8.strings[686], (new ItemReed(Blocks.brewing_stand))
                .setUnlocalizedName(StringTable8.strings[879])
                .setCreativeTab(GameObjectType.namedType)
                .setTextureName(StringTable8.strings[686]));
        ITEMS.register(380, StringTable8.strings[687], (new ItemReed(Blocks.cauldron))
                .setUnlocalizedName(StringTable8.strings[687])
                .setCreativeTab(GameObjectType.namedType)
                .setTextureName(StringTable8.strings[687]));
        ITEMS.register(381, StringTable6.strings[676], (new ItemEnderEye())
                .setUnlocalizedName(StringTable6.strings[677])
                .setTextureName(StringTable6.strings[676]));
        ITEMS.register(382, StringTable6.strings[678], (new Item())
                .setUnlocalizedName(StringTable6.strings[679])
                .setPotionEffect(FlagFormulaEvaluator.speckledMelonEffect)
                .setCreativeTab(GameObjectType.namedType)
                .setTextureName(StringTable6.strings[680]));
        ITEMS.register(383, StringTable6.strings[681], (new MobSpawnerHandler())
                .setUnlocalizedName(StringTable6.strings[682])
                .setTextureName(StringTable6.strings[681]));
        ITEMS.register(384, StringTable6.strings[683], (new ScrollSoundHandler())
                .setUnlocalizedName(StringTable6.strings[684])
                .setTextureName(StringTable6.strings[683]));
        ITEMS.register(385, StringTable6.strings[685], (new MoveBlockRule())
                .setUnlocalizedName(StringTable6.strings[686])
                .setTextureName(StringTable6.strings[686]));
        ITEMS.register(386, StringTable6.strings[687], (new BookPageValidator())
                .setUnlocalizedName(StringTable6.strings[688])
                .setCreativeTab(GameObjectType.pickaxe)
                .setTextureName(StringTable6.strings[689]));
        // This entry stacks to 16, with the cap applied last in the chain.
        ITEMS.register(387, StringTable6.strings[690], (new ChatCommandSuggester())
                .setUnlocalizedName(StringTable6.strings[691])
                .setTextureName(StringTable6.strings[692])
                .setMaxStackSize(16));
        ITEMS.register(388, StringTable6.strings[693], (new Item())
                .setUnlocalizedName(StringTable6.strings[693])
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable6.strings[693]));
        ITEMS.register(389, StringTable6.strings[694], (new ItemHangingEntity(ProjectileEntity.class))
                .setUnlocalizedName(StringTable6.strings[695])
                .setTextureName(StringTable6.strings[694]));
        ITEMS.register(390, StringTable8.strings[709], (new ItemReed(Blocks.flower_pot))
                .setUnlocalizedName(StringTable8.strings[901])
                .setCreativeTab(GameObjectType.fixedSize)
                .setTextureName(StringTable8.strings[709]));
        ITEMS.register(391, StringTable6.strings[696], (new ItemSeedFood(4, 0.6F, Blocks.carrots, Blocks.farmland))
                .setUnlocalizedName(StringTable8.strings[710])
                .setTextureName(StringTable6.strings[696]));
        ITEMS.register(392, StringTable6.strings[697], (new ItemSeedFood(1, 0.3F, Blocks.potatoes, Blocks.farmland))
                .setUnlocalizedName(StringTable6.strings[697])
                .setTextureName(StringTable6.strings[697]));
        ITEMS.register(393, StringTable6.strings[698], (new PoisonItem(6, 0.6F, false))
                .setUnlocalizedName(StringTable6.strings[699])
                .setTextureName(StringTable6.strings[700]));
        ITEMS.register(394, StringTable6.strings[701], (new PoisonItem(2, 0.3F, false)).setPotionEffect(StatusEffect.poison.id, 5, 0, 0.6F)
                .setUnlocalizedName(StringTable6.strings[702])
                .setTextureName(StringTable6.strings[703]));
        // The registry key here is the same StringTable4.strings[433] string that item 358 uses as its
        // unlocalized name.
        ITEMS.register(395, StringTable4.strings[433], (new ItemEmptyMap())
                .setUnlocalizedName(StringTable6.strings[704])
                .setTextureName(StringTable6.strings[705]));
        ITEMS.register(396, StringTable6.strings[706], (new PoisonItem(6, 1.2F, false))
                .setUnlocalizedName(StringTable6.strings[707])
                .setPotionEffect(FlagFormulaEvaluator.goldenCarrotEffect)
                .setTextureName(StringTable6.strings[708]));
        ITEMS.register(397, StringTable8.strings[713], (new ItemSkull())
                .setUnlocalizedName(StringTable8.strings[713])
                .setTextureName(StringTable8.strings[713]));
        ITEMS.register(398, StringTable6.strings[709], (new AiAttackTask())
                .setUnlocalizedName(StringTable6.strings[710])
                .setTextureName(StringTable6.strings[709]));
        ITEMS.register(399, StringTable6.strings[711], (new PassThroughFilter2())
                .setUnlocalizedName(StringTable6.strings[712])
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable6.strings[711]));
        ITEMS.register(400, StringTable6.strings[713], (new PoisonItem(8, 0.3F, false))
                .setUnlocalizedName(StringTable6.strings[714])
                .setCreativeTab(GameObjectType.ALL_TYPES)
                .setTextureName(StringTable6.strings[713]));
        ITEMS.register(401, StringTable6.strings[715], (new ComponentListBuilder())
                .setUnlocalizedName(StringTable6.strings[715])
                .setTextureName(StringTable6.strings[715]));
        ITEMS.register(402, StringTable6.strings[716], (new ColorTooltipProvider())
                .setUnlocalizedName(StringTable6.strings[717])
                .setCreativeTab(GameObjectType.pickaxe)
                .setTextureName(StringTable6.strings[718]));
        ITEMS.register(403, StringTable6.strings[719], (new EnchantedItem()).setMaxStackSize(1)
                .setUnlocalizedName(StringTable6.strings[720])
                .setTextureName(StringTable6.strings[721]));
        ITEMS.register(404, StringTable8.strings[905], new ItemReed(Blocks.unpowered_comparator)
                .setUnlocalizedName(StringTable8.strings[905])
                .setCreativeTab(GameObjectType.variableSize)
                .setTextureName(StringTable8.strings[905]));
        ITEMS.register(405, StringTable6.strings[722], (new Item())
                .setUnlocalizedName(StringTable6.strings[722])
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable6.strings[722]));
        ITEMS.register(406, StringTable6.strings[723], (new Item())
                .setUnlocalizedName(StringTable8.strings[910])
                .setCreativeTab(GameObjectType.resourceType)
                .setTextureName(StringTable6.strings[723]));
        ITEMS.register(407, StringTable6.strings[724], (new SeedPlacer(3))
                .setUnlocalizedName(StringTable6.strings[725])
                .setTextureName(StringTable6.strings[726]));
        ITEMS.register(408, StringTable6.strings[727], (new SeedPlacer(5))
                .setUnlocalizedName(StringTable6.strings[728])
                .setTextureName(StringTable6.strings[729]));
        // Ids jump from 408 to 417; 409 to 416 are not registered by this method. The next three
        // plain items are each capped at one per stack.
        ITEMS.register(417, StringTable6.strings[730], (new Item())
                .setUnlocalizedName(StringTable6.strings[731])
                .setMaxStackSize(1)
                .setCreativeTab(GameObjectType.pickaxe)
                .setTextureName(StringTable6.strings[730]));
        ITEMS.register(418, StringTable6.strings[732], (new Item())
                .setUnlocalizedName(StringTable6.strings[733])
                .setMaxStackSize(1)
                .setCreativeTab(GameObjectType.pickaxe)
                .setTextureName(StringTable6.strings[734]));
        ITEMS.register(419, StringTable6.strings[735], (new Item())
                .setUnlocalizedName(StringTable6.strings[736])
                .setMaxStackSize(1)
                .setCreativeTab(GameObjectType.pickaxe)
                .setTextureName(StringTable6.strings[735]));
        ITEMS.register(420, StringTable6.strings[737], (new FireIgnitionRule())
                .setUnlocalizedName(StringTable6.strings[738]).setTextureName(StringTable6.strings[737]));
        ITEMS.register(421, StringTable6.strings[739], (new ActionHandler())
                .setUnlocalizedName(StringTable6.strings[740])
                .setTextureName(StringTable6.strings[739]));
        // This is the only entry that sets its creative tab to null. The cast gives the null
        // literal the GameObjectType type for the call.
        ITEMS.register(422, StringTable6.strings[741], (new SeedPlacer(6))
                .setUnlocalizedName(StringTable6.strings[742])
                .setTextureName(StringTable6.strings[743])
                .setCreativeTab((GameObjectType) null));
        // Records start at 2256, leaving 423 to 2255 unregistered by this method. All twelve share
        // StringTable6.strings[746] as their unlocalized name. Only the constructor argument and the
        // texture differ between them.
        ITEMS.register(2256, StringTable6.strings[744], (new NamedBlock(StringTable6.strings[745])).setUnlocalizedName(StringTable6.strings[746])
                .setTextureName(StringTable6.strings[744]));
        ITEMS.register(2257, StringTable6.strings[747], (new NamedBlock(StringTable6.strings[748])).setUnlocalizedName(StringTable6.strings[746])
                .setTextureName(StringTable6.strings[747]));
        // This record's constructor argument comes from WordTable rather than StringTable.
        ITEMS.register(2258, StringTable6.strings[749], (new NamedBlock(LiteralStrings.strings[326])).setUnlocalizedName(StringTable6.strings[746])
                .setTextureName(StringTable6.strings[749]));
        ITEMS.register(2259, StringTable6.strings[750], (new NamedBlock(StringTable6.strings[751])).setUnlocalizedName(StringTable6.strings[746])
                .setTextureName(StringTable6.strings[750]));
        // This record's constructor argument comes from ColorTable.
        ITEMS.register(2260, StringTable6.strings[752], (new NamedBlock(StringConstants3.stringTable[248])).setUnlocalizedName(StringTable6.strings[746])
                .setTextureName(StringTable6.strings[752]));
        ITEMS.register(2261, StringTable6.strings[753], (new NamedBlock(StringTable6.strings[754])).setUnlocalizedName(StringTable6.strings[746])
                .setTextureName(StringTable6.strings[753]));
        ITEMS.register(2262, StringTable6.strings[755], (new NamedBlock(StringTable6.strings[756])).setUnlocalizedName(StringTable6.strings[746])
                .setTextureName(StringTable6.strings[755]));
        ITEMS.register(2263, StringTable6.strings[757], (new NamedBlock(StringTable6.strings[758])).setUnlocalizedName(StringTable6.strings[746])
                .setTextureName(StringTable6.strings[757]));
        ITEMS.register(2264, StringTable6.strings[759], (new NamedBlock(StringTable6.strings[760])).setUnlocalizedName(StringTable6.strings[746])
                .setTextureName(StringTable6.strings[759]));
        ITEMS.register(2265, StringTable6.strings[761], (new NamedBlock(StringTable6.strings[762])).setUnlocalizedName(StringTable6.strings[746])
                .setTextureName(StringTable6.strings[761]));
        ITEMS.register(2266, StringTable6.strings[763], (new NamedBlock(StringTable6.strings[764])).setUnlocalizedName(StringTable6.strings[746])
                .setTextureName(StringTable6.strings[763]));
        ITEMS.register(2267, StringTable6.strings[765], (new NamedBlock(StringTable6.strings[766])).setUnlocalizedName(StringTable6.strings[746])
                .setTextureName(StringTable6.strings[765]));
        // Blocks that get no item form of their own
        HashSet set = Sets.newHashSet(new Block[]{Blocks.air
                , Blocks.brewing_stand
                , Blocks.bed
                , Blocks.nether_wart
                , Blocks.cauldron
                , Blocks.flower_pot
                , Blocks.wheat
                , Blocks.reeds
                , Blocks.cake
                , Blocks.skull
                , Blocks.piston_head
                , Blocks.piston_extension
                , Blocks.lit_redstone_ore
                , Blocks.powered_repeater
                , Blocks.pumpkin_stem
                , Blocks.standing_sign
                , Blocks.powered_comparator
                , Blocks.tripwire
                , Blocks.lit_redstone_lamp
                , Blocks.melon_stem
                , Blocks.unlit_redstone_torch
                , Blocks.unpowered_comparator
                , Blocks.redstone_wire
                , Blocks.wall_sign
                , Blocks.unpowered_repeater
                , Blocks.iron_door
                , Blocks.wooden_door});

        // Every registered block gets its item form under the block's own id and name
        for (String s : (Set<String>) Block.blockRegistry.getKeys()) {
            // The block is looked up once per key, and every branch below compares it by identity.
            // A branch matches only the exact instance held in Blocks, not a subclass or an equal
            // copy.
            Block block;
            NavigatorWrapper itemBlock;

            if ((block = (Block) Block.blockRegistry.getObject(s)) == Blocks.wool) {
                // The wool, stained clay, stained glass, stained glass pane and carpet branches
                // all use LocalizedTextRenderer, each with its own unlocalized name.
                itemBlock = (new LocalizedTextRenderer(Blocks.wool)).setBlockUnlocalizedName(StringTable8.strings[817]);
            } else if (block == Blocks.stained_hardened_clay) {
                itemBlock = (new LocalizedTextRenderer(Blocks.stained_hardened_clay)).setBlockUnlocalizedName(StringTable8.strings[915]);
            } else if (block == Blocks.stained_glass) {
                itemBlock = (new LocalizedTextRenderer(Blocks.stained_glass)).setBlockUnlocalizedName(StringTable8.strings[862]);
            } else if (block == Blocks.stained_glass_pane) {
                itemBlock = (new LocalizedTextRenderer(Blocks.stained_glass_pane)).setBlockUnlocalizedName(StringTable6.strings[767]);
            } else if (block == Blocks.carpet) {
                itemBlock = (new LocalizedTextRenderer(Blocks.carpet)).setBlockUnlocalizedName(StringTable8.strings[921]);
            } else if (block == Blocks.dirt) {
                Block blockIn = Blocks.dirt;
                // IndexedTextComponent receives the same block in both of its first two positions here
                // and in each similar branch. Subtype names come from the block class's NAMES
                // array.
                itemBlock = (new IndexedTextComponent(blockIn, blockIn, RedstoneRepeater.iconNames)).setBlockUnlocalizedName(StringTable8.strings[579]);
            } else if (block == Blocks.sand) {
                Block sand = Blocks.sand;
                itemBlock = (new IndexedTextComponent(sand, sand, PairedEntryRegistry.aliases)).setBlockUnlocalizedName(StringTable8.strings[587]);
            } else if (block == Blocks.log) {
                // log and log2 are two block ids that share LiteralStrings.strings[801] as their
                // unlocalized name, each with its own NAMES array for subtypes.
                Block blockIn = Blocks.log;
                itemBlock = (new IndexedTextComponent(blockIn, blockIn,
                        IndexedSourceProvider.variantNames)).setBlockUnlocalizedName(LiteralStrings.strings[801]);
            } else if (block == Blocks.log2) {
                Block blockIn = Blocks.log2;
                itemBlock = (new IndexedTextComponent(blockIn, blockIn, ModelPartLoader.suffixes)).setBlockUnlocalizedName(LiteralStrings.strings[801]);
            } else if (block == Blocks.planks) {
                Block blockIn = Blocks.planks;
                itemBlock = (new IndexedTextComponent(blockIn, blockIn,
                        BlockWood.NAMES)).setBlockUnlocalizedName(StringTable8.strings[803]);
            } else if (block == Blocks.monster_egg) {
                Block blockIn = Blocks.monster_egg;
                itemBlock = (new IndexedTextComponent(blockIn, blockIn, TypedBlock.translationKeys)).setBlockUnlocalizedName(StringTable8.strings[863]);
            } else if (block == Blocks.stonebrick) {
                Block blockIn = Blocks.stonebrick;
                itemBlock = (new IndexedTextComponent(blockIn, blockIn,
                        NameTable.optionNames)).setBlockUnlocalizedName(StringTable8.strings[864]);
            } else if (block == Blocks.sandstone) {
                Block blockIn = Blocks.sandstone;
                itemBlock = (new IndexedTextComponent(blockIn, blockIn, RegistryEntryCodec.SUPPORTED_NAMES)).setBlockUnlocalizedName(StringTable8.strings[809]);
            } else if (block == Blocks.quartz_block) {
                Block blockIn = Blocks.quartz_block;
                itemBlock = (new IndexedTextComponent(blockIn, blockIn, RoomStructurePiece.FACE_NAMES)).setBlockUnlocalizedName(StringTable8.strings[911]);
            } else if (block == Blocks.stone_slab) {
                ConnectedBlock slab = Blocks.stone_slab;
                // The single stone slab's item form takes the single slab twice, then the double
                // slab, with false as the last flag.
                itemBlock = (new WireConnectionRules(slab, slab, Blocks.double_stone_slab,
                        false)).setBlockUnlocalizedName(StringTable8.strings[828]);
            } else if (block == Blocks.double_stone_slab) {
                // The double slab gets its own item form, which receives the double, single and
                // double blocks with true as the flag. It uses the same unlocalized name as the
                // single slab, so both ids show under one name.
                itemBlock = (new WireConnectionRules(Blocks.double_stone_slab,
                        Blocks.stone_slab,
                        Blocks.double_stone_slab, true))
                        .setBlockUnlocalizedName(StringTable8.strings[828]);
            } else if (block == Blocks.wooden_slab) {
                ConnectedBlock slab = Blocks.wooden_slab;
                // This repeats the stone slab pattern for wood: the single slab twice, then the
                // double slab, with false.
                itemBlock = (new WireConnectionRules(slab, slab, Blocks.double_wooden_slab,
                        false)).setBlockUnlocalizedName(StringTable8.strings[887]);
            } else if (block == Blocks.double_wooden_slab) {
                // This is the double wooden slab counterpart, given the same unlocalized name as
                // the single wooden slab.
                itemBlock = (new WireConnectionRules(Blocks.double_wooden_slab,
                        Blocks.wooden_slab,
                        Blocks.double_wooden_slab, true))
                        .setBlockUnlocalizedName(StringTable8.strings[887]);
            } else if (block == Blocks.sapling) {
                Block blockIn = Blocks.sapling;
                itemBlock = (new IndexedTextComponent(blockIn, blockIn, MushroomFeature.names)).setBlockUnlocalizedName(StringTable8.strings[582]);
            } else if (block == Blocks.leaves) {
                // leaves and leaves2 are likewise two ids that share StringTable8.strings[593] as
                // their unlocalized name.
                itemBlock = (new NamedSlotList(Blocks.leaves)).setBlockUnlocalizedName(StringTable8.strings[593]);
            } else if (block == Blocks.leaves2) {
                itemBlock = (new NamedSlotList(Blocks.leaves2)).setBlockUnlocalizedName(StringTable8.strings[593]);
            } else if (block == Blocks.vine) {
                // The vine gets SuffixedNameType with false and no subtype names, unlike tall grass
                // below, which passes true.
                itemBlock = new SuffixedNameType(Blocks.vine, false);
            } else if (block == Blocks.tallgrass) {
                // The tall grass item's subtype names are given as a three-entry array in this
                // order, instead of the NAMES array that the IndexedTextComponent branches use.
                itemBlock = (new SuffixedNameType(Blocks.tallgrass, true))
                        .setSubtypeNames(new String[]{StringTable6.strings[768],
                        StringTable8.strings[24],
                        StringTable8.strings[25]});
            } else if (block == Blocks.yellow_flower) {
                Block flower = Blocks.yellow_flower;
                itemBlock = (new IndexedTextComponent(flower, flower,
                        EnumLookup.firstNames)).setBlockUnlocalizedName(StringTable6.strings[769]);
            } else if (block == Blocks.red_flower) {
                Block flower = Blocks.red_flower;
                itemBlock = (new IndexedTextComponent(flower, flower, EnumLookup.secondNames)).setBlockUnlocalizedName(StringTable8.strings[26]);
            } else if (block == Blocks.snow_layer) {
                Block blockIn = Blocks.snow_layer;
                // The snow layer is passed twice to HoeItem, in the same way as the
                // IndexedTextComponent branches.
                itemBlock = new HoeItem(blockIn, blockIn);
            } else if (block == Blocks.waterlily) {
                itemBlock = new SnowLayerItem(Blocks.waterlily);
            } else if (block == Blocks.piston) {
                itemBlock = new ArrayTag(Blocks.piston);
            } else if (block == Blocks.sticky_piston) {
                itemBlock = new ArrayTag(Blocks.sticky_piston);
            } else if (block == Blocks.cobblestone_wall) {
                Block blockIn = Blocks.cobblestone_wall;
                itemBlock = (new IndexedTextComponent(blockIn, blockIn,
                        PaneBlock.textureNames)).setBlockUnlocalizedName(StringTable8.strings[900]);
            } else if (block == Blocks.anvil) {
                itemBlock = (new ItemAnvilBlock(Blocks.anvil)).setBlockUnlocalizedName(StringTable8.strings[714]);
            } else if (block == Blocks.double_plant) {
                ClimbingPlantBlock plant = Blocks.double_plant;
                // The double plant also passes the plant twice, along with its side names.
                itemBlock = (new ContainerBlock(plant, plant,
                        ClimbingPlantBlock.sideNames)).setBlockUnlocalizedName(StringTable8.strings[18]);
            } else {
                // The skip set is consulted only in this last branch. A block matched by one of
                // the special cases above still gets its item even if it is added to the set. Most
                // blocks in the set are already placed by an explicit item registered earlier
                // (ItemReed, BlockSpreadRule, DoorItem, PlacementAction, DoorBlock, ItemSkull, FillerBlockPiece). The
                // rest, such as air and the piston head, get no item from here.
                if (set.contains(block)) {
                    continue;
                }
                itemBlock = new NavigatorWrapper(block);
            }

            // The block's own id and registry key are reused for its item form. Every
            // block-derived item therefore shares the block's number and name, while the explicit
            // items above use ids from 0x100 (256) up. A block id in that range would land on the
            // same key as one of those items.
            ITEMS.register(Block.getIdFromBlock(block), s, itemBlock);
        }

        // The items that the mobs and the cart read from Blocks, where the code pins them:
        // - the armour: the mobs' picker puts each field on equipment slot 4 (head) to 1, which
        //   getArmorPosition gives armorType 0 to 3; the material is the constructor's constant.
        // - the lead: FireIgnitionRule is the only item that hands a mob's leash on, as the mobs
        //   take and drop this item for theirs.
        // - the cart showing boatBlock drops boatItem beside itself: that block's item form.
        Blocks.leatherHelmet = (BlockStateColor) getItemById(298);
        Blocks.leatherChestplate = (BlockStateColor) getItemById(299);
        Blocks.leatherLeggings = (BlockStateColor) getItemById(300);
        Blocks.leatherBoots = (BlockStateColor) getItemById(301);
        Blocks.chainmailHelmet = (BlockStateColor) getItemById(302);
        Blocks.chainmailChestplate = (BlockStateColor) getItemById(303);
        Blocks.chainmailLeggings = (BlockStateColor) getItemById(304);
        Blocks.chainmailBoots = (BlockStateColor) getItemById(305);
        Blocks.ironHelmet = (BlockStateColor) getItemById(306);
        Blocks.ironChestplate = (BlockStateColor) getItemById(307);
        Blocks.ironLeggings = (BlockStateColor) getItemById(308);
        Blocks.ironBoots = (BlockStateColor) getItemById(309);
        Blocks.diamondHelmet = (BlockStateColor) getItemById(310);
        Blocks.diamondChestplate = (BlockStateColor) getItemById(311);
        Blocks.diamondLeggings = (BlockStateColor) getItemById(312);
        Blocks.diamondBoots = (BlockStateColor) getItemById(313);
        Blocks.goldenHelmet = (BlockStateColor) getItemById(314);
        Blocks.goldenChestplate = (BlockStateColor) getItemById(315);
        Blocks.goldenLeggings = (BlockStateColor) getItemById(316);
        Blocks.goldenBoots = (BlockStateColor) getItemById(317);
        Blocks.lead = getItemById(420);
        Blocks.boatItem = getItemFromBlock(Blocks.boatBlock);
    }

    public final boolean hasParent()
    {

        // Depends only on whether parent is set.
        if (this.parent != null)
        {
            return true;
        }

        return false;
    }

    public boolean isSolid()
    {
        return false;
    }

    public boolean canInteract(ItemStack stack, Entity entity, LivingEntity target)
    {
        return entity instanceof LivingEntity && canInteract(stack, (LivingEntity) entity, target);
    }

    /**
     * Called when the stack is used to hit an entity; true counts the use.
     */
    public boolean hitEntity(ItemStack stack, LivingEntity target, LivingEntity attacker)
    {
        return false;
    }

    /**
     * Called when a block is broken with the stack; true counts the use.
     */
    public boolean onBlockDestroyed(ItemStack stack, World world, Block block, int x, int y, int z, LivingEntity entity)
    {
        return paintCell(stack, world, block, x, y, z, entity);
    }

    /**
     * Returns the speed at which this item breaks the given block.
     */
    public float getSpeed(ItemStack stack, Block block)
    {
        return 1.0F;
    }

    public boolean canPlaceAt(ItemStack stack, Entity entity, World world, int x, int y, int z, int dir, float x2, float y2, float z2) { return false; }

    /**
     * By default the given stack comes back unchanged.
     */
    public ItemStack resolve(ItemStack stack, World world, Entity entity) { return stack; }

    public String getUnlocalizedName()
    {
        return unlocalizedName;
    }

    // The name keys under the names that the item entity and the statistics list use.
    public String getName()
    {
        return this.getUnlocalizedName();
    }

    // the name key under the name that the block item overrides with its block's
    public String getDisplayName()
    {
        return this.getUnlocalizedName();
    }

    public String getName(ItemStack stack)
    {
        return this.getUnlocalizedName(stack);
    }

    public int getItemStackLimit()
    {
        return defaultMaxDamage;
    }

    public void onCreated(ItemStack stack, World world)
    {
    }

    // Whether the item draws a second, tinted pass: the dyed armour and the coloured charge
    // override it under their own names, and the drawing code asks under isFlat too.
    public boolean hasEffect()
    {
        return this.isSpecial() || this.hasTooltip();
    }

    public boolean isSpecial()
    {
        return false;
    }

    public boolean hasTooltip()
    {
        return false;
    }

    public boolean isFlat()
    {
        return this.hasEffect();
    }

    public int getRenderPasses()
    {
        return this.hasEffect() ? 2 : 1;
    }

    public boolean isUsingItem()
    {
        return hasEffect();
    }

    public boolean isHandheld()
    {
        return false;
    }

    public boolean hasEnchantmentBonus(ItemStack stack)
    {
        return hasEffect(stack);
    }

    // whether the item can be enchanted: it stacks to 1 and can be damaged, or it is the book
    public boolean isItemTool(ItemStack stack)
    {
        return defaultMaxDamage == 1 && count > 0 || isEnchantedBook(stack);
    }

    public void onPlayerStoppedUsing(ItemStack stack, World world, Entity player, int timeLeft)
    {
        if (player instanceof AbstractLivingEntity)
        {
            onPlayerStoppedUsing(stack, world, (AbstractLivingEntity) player, timeLeft);
        }
    }

    public void onPlayerStoppedUsing(ItemStack stack, World world, AbstractLivingEntity player, int timeLeft)
    {
    }

    public ItemStack onItemUseFinish(ItemStack stack, World world, AbstractLivingEntity player)
    {
        return resolve(stack, world, player);
    }

    public void addInformation(ItemStack stack, Entity player, List tooltip, boolean advanced)
    {
        addInformation(stack, player instanceof AbstractLivingEntity ? (AbstractLivingEntity) player : null, tooltip, advanced);
    }

    public boolean canPlaceAt(ItemStack stack, AbstractLivingEntity player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        return canPlaceAt(stack, (Entity) player, world, x, y, z, side, hitX, hitY, hitZ);
    }

    // The hooks below are the calls above under the names that subclasses override; each hands
    // on to the next, and the last gives the default.
    public ItemStack useItem(ItemStack stack, World world, Entity player) { return onUse(stack, world, player); }

    public ItemStack onUse(ItemStack stack, World world, Entity player) { return beginUse(stack, world, player); }

    public ItemStack beginUse(ItemStack stack, World world, Entity player) { return selectTarget(stack, world, player); }

    public ItemStack selectTarget(ItemStack stack, World world, Entity player) { return tick(stack, world, player); }

    public ItemStack tick(ItemStack stack, World world, Entity player)
    {
        return player instanceof AbstractLivingEntity ? onItemUseStarted(stack, world, (AbstractLivingEntity) player) : stack;
    }

    public ItemStack onItemUseStarted(ItemStack stack, World world, AbstractLivingEntity player)
    {
        return onItemRightClick(stack, world, player);
    }

    public ItemStack onItemRightClick(ItemStack stack, World world, AbstractLivingEntity player) { return onStart(stack, world, player); }

    public ItemStack onStart(ItemStack stack, World world, AbstractLivingEntity player) { return processArgs(stack, world, player); }

    public ItemStack processArgs(ItemStack stack, World world, AbstractLivingEntity player) { return resolveStep(stack, world, player); }

    public ItemStack resolveStep(ItemStack stack, World world, AbstractLivingEntity player) { return onRightClick(stack, world, player); }

    public ItemStack onRightClick(ItemStack stack, World world, AbstractLivingEntity player) { return stack; }

    public ItemStack resolve(ItemStack stack, World world, AbstractLivingEntity player) { return resolve(stack, world, (LivingEntity) player); }

    public ItemStack resolve(ItemStack stack, World world, LivingEntity player) { return resolve(stack, world, (Entity) player); }

    public int getMaxItemUseDuration() { return getMaxUseDuration(); }

    public int getMaxUseDuration() { return getMaxDuration(); }

    public int getMaxDuration() { return getMaxLevel(); }

    public int getMaxLevel() { return getMaxStackSize(); }

    public int getMaxStackSize() { return 0; }

    public int getSlotCount() { return 0; }

    public boolean isSneaking() { return false; }

    // hooks that the fishing rod overrides; nothing more is given
    public boolean canCollideWith(ItemStack stack) { return false; }

    public boolean getRenderType() { return false; }

    public boolean hasEffect(ItemStack stack) { return hasGlint(stack); }

    public boolean hasGlint(ItemStack stack) { return hasEntries(stack); }

    public boolean hasEntries(ItemStack stack) { return accepts(stack); }

    public boolean accepts(ItemStack stack) { return acceptsAll(stack); }

    public boolean acceptsAll(ItemStack stack) { return stack.isItemEnchanted(); }

    public boolean isEnchantedBook(ItemStack stack) { return false; }

    public String getItemName(ItemStack stack) { return getDamageLabel(stack); }

    public String getDamageLabel(ItemStack stack) { return unlocalizedName; }

    public boolean interactWithEntity(ItemStack stack, LivingEntity player, LivingEntity target)
    {
        return player instanceof AbstractLivingEntity && canInteract(stack, (AbstractLivingEntity) player, target);
    }

    public boolean canInteract(ItemStack stack, AbstractLivingEntity player, LivingEntity target) { return false; }

    public int getColorMultiplier(ItemStack stack, int pass) { return getItemColor(stack, pass); }

    public int getItemColor(ItemStack stack, int pass) { return getSlotValue(stack, pass); }

    // the colour again, under the names that the block item forms override; a subclass's name
    // comes before its superclass's, so the most derived override answers
    public int getSlotValue(ItemStack stack, int pass) { return getItemMeta(stack, pass); }

    public int getItemMeta(ItemStack stack, int pass) { return getVariant(stack, pass); }

    // 0xFFFFFF, every bit of all three 8-bit colour channels set, for any stack and pass.
    public int getVariant(ItemStack stack, int pass) { return 16777215; }

    public boolean canMerge(ItemStack stack, ItemStack repairStack) { return matches(stack, repairStack); }

    public boolean matches(ItemStack stack, ItemStack repairStack) { return isEquivalentTo(stack, repairStack); }

    public boolean isEquivalentTo(ItemStack stack, ItemStack repairStack) { return false; }

    public boolean paintCell(ItemStack stack, World world, Block block, int x, int y, int z, LivingEntity entity) { return false; }

    public void addSuggestions(ItemStack stack, AbstractLivingEntity player, List tooltip, boolean advanced) { addTooltipLines(stack, player, tooltip, advanced); }

    public void addTooltipLines(ItemStack stack, AbstractLivingEntity player, List tooltip, boolean advanced) { addTooltipLines(stack, (Entity) player, tooltip, advanced); }

    public void addTooltipLines(ItemStack stack, Entity player, List tooltip, boolean advanced) { }

    public int getPriority()
    {
        return 1;
    }

    // The atlas that the item's icons are on (TextureAtlas compares getPriority with its type),
    // under the names that the renderers use.
    public final int getKind()
    {
        return this.getPriority();
    }

    public final int getSubtypeCount()
    {
        return this.getPriority();
    }

    /**
     * The ticks that one use lasts, as a mob's countdown while it uses the item.
     */
    public final int getCooldown()
    {
        return this.getMaxItemUseDuration();
    }

    public String describe(ItemStack item)
    {
    	String name = getDisplayName(item);
    	// When getDisplayName returns null, the same table entry used as the prefix stands in for
    	// the name. The joined text is then decoded again as a whole and trimmed.
    	return new StringBuilder().append(LiteralStrings.strings[139]).append(Resources.decode(new StringBuilder().append(name == null ? LiteralStrings.strings[139] : Resources.decode(name)).append((StringTable6.strings[224])).toString())).toString().trim();
    }

    public void registerIcons(IconRegister icon)
    {
        // Each call overwrites the stored value with what registerIcon returns for toString2().
        this.shaderParams = icon.registerIcon(this.toString2());
    }
}
