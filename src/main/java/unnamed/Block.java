package unnamed;

import java.util.List;
import java.util.Random;

/**
 * The base of every block type. One instance serves every position that holds the block; the
 * position and the world are passed to each call. Blocks are registered in blockRegistry under a
 * numeric id and a name, and an item that places a block is registered under the same id.
 */
public class Block {

    public static NamedRegistry blockRegistry = new NamedRegistry();
    // the same registry under the name the stat counting reads a block's id from
    public static final NamedRegistry index = blockRegistry;

    public Material3 material;
    // The material under the names some callers read; set with it.
    public Material3 anchor;
    public Material3 blockMaterial;

    /**
     * Set by kinds that take the brightest light of their neighbours; World reads it when it
     * samples light.
     */
    public boolean needsUpdate;

    public boolean randomTicks;

    /**
     * Slipperiness, the ground friction factor that entities multiply by 0.91. The movement code
     * scales ground acceleration by (0.546 / friction)^3, so an ordinary block gives 0.546 = 0.6 x
     * 0.91; a slippery block sets its own.
     */
    public float scaleY = 0.6F;

    /**
     * The creative tab the block is listed in.
     */
    public GameObjectType blockPathway;

    public double minX;
    public double minY;
    public double minZ;
    public double maxX;
    public double maxY;
    public double maxZ;

    /**
     * Set for blocks that fill their whole cube and hide the faces next to them.
     */
    public boolean fullCube;
    // the same flag under the name the swamp tree's leaf check reads; set with it
    public boolean solid;

    /**
     * Set for blocks that receive random ticks.
     */
    public boolean flipY;

    /**
     * Set for blocks that hold a tile entity.
     */
    public boolean flipX;

    /**
     * How much light the block takes away, 0 to 255.
     */
    public int delay;

    public boolean hasTileEntity;

    /**
     * Set for blocks that have an item form that can be drawn.
     */
    public boolean renderable = true;

    public float hardness;

    public float resistance;
    // the resistance under the name the pane reads its source's by; set with it
    public float thickness;
    // the particle fields the breaking and digging particles read; the code gives them no value
    public float particleGravity;
    public ShaderParams alpha;

    public int lightValue;

    public StepSound stepSound;

    public static StepSound soundTypeWood;
    // the plant sound under the names the vine and climbing blocks read; the code gives it no value
    public static StepSound plantSound;
    public static StepSound plantStepSound;

    public ShaderParams blockIcon;
    /** The icon that the piston renderer sets on the head while it draws a base's head. */
    public ShaderParams overrideIcon;
    /** The icon that some blocks register under this name; getType falls back to it. */
    public ShaderParams transform;
    // Cleared by blocks that keep out of the statistics; nothing reads it yet.
    public boolean enableStats;

    protected String unlocalizedName;

    private String textureName;

    public Block(Material3 material) {
        this.material = material;
        this.anchor = this.blockMaterial = material;
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
        this.fullCube = this.isOpaqueCube();
        this.solid = this.fullCube;
        this.delay = this.isOpaqueCube() ? 255 : 0;
    }

    /**
     * The block registration that the bootstrap runs before the items. The code gives no ids or
     * table of blocks for blockRegistry, so it registers none yet.
     */
    public static void buildTimeline() {
        Blocks.linkAliases();
    }

    public static Block getBlockById(int id) {
        return (Block) blockRegistry.getValue(id);
    }

    /**
     * Null gives 0 without asking the registry.
     */
    public static int getIdFromBlock(Block block) {
        return block == null ? 0 : blockRegistry.idOf(block);
    }

    /**
     * The block that the item places: item and block share the numeric id.
     */
    public static Block fromItem(Item item) {
        return getBlockById(Item.getIdFromItem(item));
    }

    /**
     * Looks the block up by name first, then by its numeric id; null when neither finds one.
     */
    public static Block getByNameOrId(String name) {
        if (blockRegistry.containsName(name)) {
            return (Block) blockRegistry.lookup(name);
        }
        try {
            return getBlockById(Integer.parseInt(name));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The same block, or both null.
     */
    public static boolean isEqualTo(Block a, Block b) {
        return a == b;
    }

    public final void setBlockBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    public Block setHardness(float hardness) {
        this.hardness = hardness;
        return this;
    }

    public Block setResistance(float resistance) {
        this.resistance = resistance;
        this.thickness = resistance;
        return this;
    }

    public Block setLightLevel(float level) {
        this.lightValue = (int) (15.0F * level);
        return this;
    }

    public Block setStepSound(StepSound sound) {
        this.stepSound = sound;
        return this;
    }

    public Block setCreativeTab(GameObjectType tab) {
        this.blockPathway = tab;
        return this;
    }

    public Block setTextureName(String name) {
        this.textureName = name;
        return this;
    }

    public String getUnlocalizedName() {
        return this.unlocalizedName;
    }

    // the name the block's crash report section prints
    public String getLongDescriptor() {
        return this.getUnlocalizedName();
    }

    // the comparator level of a container, under the name the detector rail reads a cart's by
    public static int getPowerFromRail(StateSource container) {
        return SlotContainer.calculateComparatorLevel(container);
    }

    public static String getUnlocalizedName(Block block) {
        return block.getUnlocalizedName();
    }

    // the key under the name that the slab's per-meta names read
    public String getTranslationKey() {
        return this.getUnlocalizedName();
    }

    public String getTextureName() {
        return this.textureName == null ? this.unlocalizedName : this.textureName;
    }

    // The names some blocks use for getTextureName.
    public final String getIconPrefix() {
        return this.getTextureName();
    }

    public String getTexturePrefix() {
        return this.getTextureName();
    }

    public String getTextureBase() {
        return this.getTextureName();
    }

    public String getTextureIndex() {
        return this.getTextureName();
    }

    public String prefix() {
        return this.getTextureName();
    }

    public String getBasePath() {
        return this.getTextureName();
    }

    public String getIconBase() {
        return this.getTextureName();
    }

    public String getBaseName() {
        return this.getTextureName();
    }

    public String getYOffset() {
        return this.getTextureName();
    }

    public int getLightOpacity() {
        return this.delay;
    }

    public boolean isOpaqueCube() {
        return this.isOpaque();
    }

    public boolean isOpaque() {
        return true;
    }

    public boolean isFullCube() {
        return true;
    }

    /**
     * A solid, opaque full cube.
     */
    public boolean isNormalCube() {
        return this.material.isOpaque() && this.isFullCube();
    }

    public boolean isSolidBlock() {
        return this.material.blocksMovement() && this.isFullCube();
    }

    public boolean isSideSolid(World world, int x, int y, int z) {
        return this.material.isSolid();
    }

    public boolean isReplaceable(World world, int x, int y, int z) {
        return this.material.isReplaceable();
    }

    public boolean isReplaceable() {
        return this.material.isReplaceable();
    }

    public int getTopBlock() {
        return 0;
    }

    public boolean canPlaceAt(World world, int x, int y, int z) {
        return world.sampleTile(x, y, z).material.isReplaceable();
    }

    /** Whether a changed neighbour makes the flat block beside it recount its connections; no block says so in the code. */
    public boolean minX() {
        return false;
    }

    public boolean canProvidePower() {
        return false;
    }

    public int getWeakPower() {
        return 0;
    }

    public boolean hasComparatorInputOverride() {
        return false;
    }

    public int getComparatorInputOverride(World world, int x, int y, int z) {
        return 0;
    }

    /**
     * How the block is drawn; 0 is a plain cube.
     */
    public int getRenderType() {
        return 0;
    }

    // the render type under the name the held-item renderer reads
    public final int getRenderable() {
        return this.getRenderType();
    }

    public int getKind() {
        return 0;
    }

    public ShaderParams getIcon(int side, int meta) {
        return this.getBlockTexture(side, meta);
    }

    public void registerIcons(IconRegister register) {
        this.addRecipes(register);
    }

    public boolean shouldRenderSide(TileSampler access, int x, int y, int z, int side) {
        // side 0 is below and 1 above; the bounds decide whether the neighbour's face shows.
        return side == 0 && this.minY > 0.0D ? true
                : (side == 1 && this.maxY < 1.0D ? true
                : (side == 2 && this.minZ > 0.0D ? true
                : (side == 3 && this.maxZ < 1.0D ? true
                : (side == 4 && this.minX > 0.0D ? true
                : (side == 5 && this.maxX < 1.0D ? true
                : !access.sampleTile(x, y, z).isOpaqueCube())))));
    }

    public AABB getOffsetBoundingBox(World world, int x, int y, int z) {
        return AABB.create(x + this.minX, y + this.minY, z + this.minZ, x + this.maxX, y + this.maxY, z + this.maxZ);
    }

    public AABB getBoundingBox(World world, int x, int y, int z) {
        return this.getOffsetBoundingBox(world, x, y, z);
    }

    public AABB getCollisionBox(World world, int x, int y, int z) {
        return this.getOffsetBoundingBox(world, x, y, z);
    }

    /**
     * Adds the block's collision box to the list when it meets the mask.
     */
    public void addCollisionBoxes(World world, int x, int y, int z, AABB mask, List list, Entity entity) {
        AABB box = this.getCollisionBox(world, x, y, z);
        if (box != null && mask.intersects(box)) {
            list.add(box);
        }
    }

    /**
     * Where the segment from start to end first meets the block's box at this position, or null
     * if it misses.
     */
    public RayTraceResult collisionRayTrace(World world, int x, int y, int z, Vec3 start, Vec3 end) {
        return this.traceBox(x, y, z, start, end);
    }

    // The plain box trace under the names that overriding kinds call after setting their bounds.
    public final RayTraceResult rayTrace(World world, int x, int y, int z, Vec3 start, Vec3 end) {
        return this.traceBox(x, y, z, start, end);
    }

    public final RayTraceResult getCollisionRayTrace(World world, int x, int y, int z, Vec3 start, Vec3 end) {
        return this.traceBox(x, y, z, start, end);
    }

    private RayTraceResult traceBox(int x, int y, int z, Vec3 start, Vec3 end) {
        RayTraceResult hit = AABB.create(x + this.minX, y + this.minY, z + this.minZ, x + this.maxX, y + this.maxY, z + this.maxZ).calculateIntercept(start, end);
        return hit == null ? null : new RayTraceResult(x, y, z, hit.sideHit, hit.hitVec);
    }

    public void onBlockAdded() {}

    /** Under the name that the block atlas registers each block's icons by. */
    public void onBlockAdded(IconRegister register) {
        this.registerIcons(register);
    }

    public void onNeighborChange(TileSampler access, int x, int y, int z) {}

    /**
     * Called when a block next to this one changes; blocks that take the change under another
     * name get it through onNeighborBlockChange.
     */
    public void neighborChanged(World world, int x, int y, int z, Block neighbor) {
        this.onNeighborBlockChange(world, x, y, z, neighbor);
    }

    /**
     * Handles an event the world sends to the block; true when the block acted on it.
     */
    public boolean onBlockEvent(World world, int x, int y, int z, int eventId, int eventParam) {
        return false;
    }

    /**
     * Whether a ray trace stops at this block.
     */
    public boolean canCollideCheck(int meta, boolean hitIfLiquid) {
        return true;
    }

    public final boolean isCollidable(int meta, boolean hitIfLiquid) {
        return this.canCollideCheck(meta, hitIfLiquid);
    }

    public void onEntityWalking(World world, int x, int y, int z, Entity entity) {}

    public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity) {}

    /**
     * How many ticks the block waits before a scheduled update.
     */
    public int tickRate(World world) {
        return 10;
    }

    public void updateTick(World world, int x, int y, int z, Random random) {}

    // the tick, under the name a structure piece runs it by right after placing the block
    public final void generate(World world, int x, int y, int z, Random random) {
        this.updateTick(world, x, y, z, random);
    }

    public void randomDisplayTick(World world, int x, int y, int z, Random random) {}

    public void onBlockPlacedBy(World world, int x, int y, int z) {}

    public void onBlockDestroyedBy(World world, int x, int y, int z, Block block, int meta) {
        this.onBlockBroken(world, x, y, z, block, meta);
    }

    public boolean onBlockActivated(World world, int x, int y, int z, Entity player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    public void onBlockExploded(World world, int x, int y, int z, Explosion explosion) {}

    public boolean canDropFromExplosion() {
        return true;
    }

    public Item getItemDrop(int meta, Random random, int fortune) {
        return Item.fromBlock(this);
    }

    public int quantityDropped(Random random) {
        return 1;
    }

    /**
     * How many items drop with the given fortune level; the plain count unless a block says more.
     */
    public int quantityDroppedWithBonus(int fortune, Random random) {
        return this.quantityDropped(random);
    }

    public int getDropQuantity(int meta) {
        return 1;
    }

    public int damageDropped(int meta) {
        return this.getDamageDropped(meta);
    }

    public int getDamageDropped(int meta) {
        return 0;
    }

    public int getDropMetadata(int meta) {
        return this.damageDropped(meta);
    }

    public void getSubItems(Item item, List list) {
        this.addEntries(item, list);
    }

    /**
     * Drops the block's items at the position, each kept with the given chance, unless the world
     * is the client's.
     */
    public void dropBlockAsItem(World world, int x, int y, int z, int meta, float chance, int fortune) {
        if (world.isRemote) {
            return;
        }
        int count = this.quantityDroppedWithBonus(fortune, world.random);
        for (int i = 0; i < count; ++i) {
            if (world.random.nextFloat() <= chance) {
                Item item = this.getItemDrop(meta, world.random, fortune);
                if (item != null) {
                    this.spawnDrops(world, x, y, z, new ItemStack(item, 1, this.damageDropped(meta)));
                }
            }
        }
    }

    /**
     * Drops the block's items with certainty.
     */
    public final void drawFaceBox(World world, int x, int y, int z, int meta, int fortune) {
        this.dropBlockAsItem(world, x, y, z, meta, 1.0F, fortune);
    }

    public final void dropBlockAsItem(World world, int x, int y, int z, int meta, int fortune) {
        this.drawFaceBox(world, x, y, z, meta, fortune);
    }

    public final void dropItems(World world, int x, int y, int z, int meta, int fortune) {
        this.drawFaceBox(world, x, y, z, meta, fortune);
    }

    public final void dropBlock(World world, int x, int y, int z, int meta, int fortune) {
        this.drawFaceBox(world, x, y, z, meta, fortune);
    }

    public final void dropBlockAsItem(World world, int x, int y, int z, ItemStack stack) {
        this.spawnDrops(world, x, y, z, stack);
    }

    public final void dropStack(World world, int x, int y, int z, ItemStack stack) {
        this.spawnDrops(world, x, y, z, stack);
    }

    public final void spawnAsEntity(World world, int x, int y, int z, ItemStack stack) {
        this.spawnDrops(world, x, y, z, stack);
    }

    public final void dropItemStack(World world, int x, int y, int z, ItemStack stack) {
        this.spawnDrops(world, x, y, z, stack);
    }

    public final void spawnItem(World world, int x, int y, int z, ItemStack stack) {
        this.spawnDrops(world, x, y, z, stack);
    }

    public final void dropAsItem(World world, int x, int y, int z, int meta, int fortune) {
        this.drawFaceBox(world, x, y, z, meta, fortune);
    }

    public final void breakBlock(World world, int x, int y, int z, int meta, int fortune) {
        this.drawFaceBox(world, x, y, z, meta, fortune);
    }

    /**
     * Puts the stack into the world at the block's centre.
     */
    public void spawnDrops(World world, int x, int y, int z, ItemStack stack) {
        if (!world.isRemote) {
            Balloon entity = new Balloon(world, x + 0.5D, y + 0.5D, z + 0.5D, stack);
            entity.cooldown = 10;
            world.spawnEntity(entity);
        }
    }

    /**
     * Puts the amount of experience into the world at the block's centre, split into orbs.
     */
    public void spawnDrops(World world, int x, int y, int z, int amount) {
        if (!world.isRemote) {
            while (amount > 0) {
                int orbValue = ExperienceOrb.splitXpAmount(amount);
                amount -= orbValue;
                world.spawnEntity(new ExperienceOrb(world, x + 0.5D, y + 0.5D, z + 0.5D, orbValue));
            }
        }
    }

    public float getExplosionResistance(Entity entity) {
        return this.resistance;
    }

    public MapColor getMapColor(int meta) {
        return this.material.mapColor;
    }

    // The hooks below are the names that the subclasses override; where one stands for a hook
    // declared above, it hands on to it.

    /**
     * Called once the block has been put at the position.
     */
    public void drawDefaultBox(World world, int x, int y, int z) {}

    public void onBlockPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {
        this.applyPlacedName(world, x, y, z, placer, stack);
    }

    public void onBlockPlacedBy(World world, int x, int y, int z, int meta) {}

    public boolean onBlockActivated(World world, int x, int y, int z, AbstractLivingEntity player, int side, float hitX, float hitY, float hitZ) {
        return this.onBlockActivated(world, x, y, z, (Entity) player, side, hitX, hitY, hitZ);
    }

    /**
     * The metadata that the block is placed with, from the clicked side and hit point.
     */
    public int quantityDropped(World world, int x, int y, int z, int side, float hit, int meta) {
        return meta;
    }

    public int getDropCount(Random random) {
        return this.quantityDropped(random);
    }

    public boolean needsUpdate() {
        return true;
    }

    public boolean renderAsNormalBlock() {
        return true;
    }

    public boolean isFullCube3() {
        return true;
    }

    public boolean isFullCube6() {
        return true;
    }

    public boolean isFullBlock() {
        return this.isFullCube();
    }

    public boolean hasTileEntity() {
        return this.hasTileEntity;
    }

    public boolean hasTileEntity2() {
        return this.hasTileEntity;
    }

    /**
     * The tile entity that a new block of this kind holds, or null.
     */
    public TileEntityBase createTileEntity(int meta) {
        return null;
    }

    public boolean isPowerSource() {
        return this.canProvidePower();
    }

    public void setBlockBoundsBasedOnState(TileSampler access, int x, int y, int z) {}

    /** Sets the bounds from the block's state at the position; the block handed in is not read. */
    public final void setBlockBounds(World world, int x, int y, int z, Block block) {
        this.setBlockBoundsBasedOnState(world, x, y, z);
    }

    public void setBlockBoundsForItemRender() {}

    public void addCollisionBoxesToList(World world, int x, int y, int z, AABB mask, List list, Entity entity) {
        this.addCollisionBoxes(world, x, y, z, mask, list, entity);
    }

    public void addCollisionBoxes(World world, int x, int y, int z, Entity entity) {}

    public void onNeighborChange(World world, int x, int y, int z, Entity entity) {}

    public void onEntityCollision(World world, int x, int y, int z, int meta, AbstractLivingEntity player) {
        this.breakConnection(world, x, y, z, meta, player);
    }

    public void onNeighborBlockChange(World world, int x, int y, int z, Block neighbor) {
        this.onNeighborBlockChanged(world, x, y, z, neighbor);
    }

    public final void onNeighborChange(World world, int x, int y, int z, Block neighbor) {
        this.onNeighborBlockChange(world, x, y, z, neighbor);
    }

    public void onNeighborBlockChanged(World world, int x, int y, int z, Block neighbor) {
        this.onNeighborChanged(world, x, y, z, neighbor);
    }

    public void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {}

    public void notifyNeighbors(World world, int x, int y, int z, Block block, int meta) {
        this.onBlockRemoved(world, x, y, z, block, meta);
    }

    public void onBlockRemoved(World world, int x, int y, int z, Block block, int meta) {
        this.onBlockAdded(world, x, y, z, block, meta);
    }

    public void breakBlock(World world, int x, int y, int z, Block block, int meta) {}

    public boolean canPlaceBlockAt(World world, int x, int y, int z) {
        return this.canPlaceAt(world, x, y, z);
    }

    /**
     * Whether the face on the given side is drawn.
     */
    public boolean canPlaceBlock(TileSampler access, int x, int y, int z, int side) {
        return this.shouldRenderSide(access, x, y, z, side);
    }

    public boolean isSideVisible(TileSampler access, int x, int y, int z, int side) {
        return this.shouldRenderSide(access, x, y, z, side);
    }

    public boolean canConnectTo(TileSampler access, int x, int y, int z, int side) {
        return this.shouldRenderSide(access, x, y, z, side);
    }

    public boolean canConnectTo(World world, int x, int y, int z, int side) {
        return false;
    }

    public int getWeakPower(TileSampler access, int x, int y, int z, int side) {
        return 0;
    }

    public int getStrongPower(TileSampler access, int x, int y, int z, int side) {
        return 0;
    }

    public int getLightValueAt(TileSampler access, int x, int y, int z, int side) {
        return 0;
    }

    public int getCollisionOpacity(TileSampler access, int x, int y, int z, int side) {
        return 0;
    }

    public int getStrongPower(World world, int x, int y, int z) {
        return 0;
    }

    public void randomTick(World world, int x, int y, int z, Random random) {}

    public void updateState(World world, int x, int y, int z, Random random) {
        this.updateTick(world, x, y, z, random);
    }

    public void animateTick(World world, int x, int y, int z, Random random) {}

    public int getTickRate() {
        return 0;
    }

    public int getTickDelay(World world) {
        return this.tickRate(world);
    }

    public int getRenderLayer() {
        return 0;
    }

    /**
     * The tint of the block at the position; white unless a kind says more. The colour names the
     * kinds override hand on from here in turn.
     */
    public int colorMultiplier(TileSampler access, int x, int y, int z) {
        return this.getAverageColor(access, x, y, z);
    }

    public int getColorMultiplier() {
        return 16777215;
    }

    // the same, under the name that the custom colours read the lily pad's by
    public final int getBlockColor() {
        return this.getColorMultiplier();
    }

    public int getRenderColor(int meta) {
        return 16777215;
    }

    public ShaderParams getStateFromMeta(int side, int meta) {
        return this.getIcon(side, meta);
    }

    public ShaderParams getStateAt(int side, int meta) {
        return this.getIcon(side, meta);
    }

    public ShaderParams getItemMetadata(TileSampler access, int x, int y, int z, int side) {
        return this.getIcon(side, access.getColorIndex(x, y, z));
    }

    public void getSubBlocks(Item item, List list) {
        this.getSubItems(item, list);
    }

    public void addSubBlocks(Item item, List list) {
        this.getSubItems(item, list);
    }

    public void addSubtypes(Item item, List list) {
        this.getSubItems(item, list);
    }

    /**
     * The item that picking the block gives.
     */
    public Item getPickItem(World world, int x, int y, int z) {
        return Item.fromBlock(this);
    }

    public Item getPickBlock(World world, int x, int y, int z) {
        return Item.fromBlock(this);
    }

    public Item getPickedItem(World world, int x, int y, int z) {
        return Item.fromBlock(this);
    }

    public Item getItemDrop(World world, int x, int y, int z) {
        return Item.fromBlock(this);
    }

    public Item getDropItem(World world, int x, int y, int z) {
        return Item.fromBlock(this);
    }

    public Item getItemDropped(World world, int x, int y, int z) {
        return Item.fromBlock(this);
    }

    // the harvest, under the name the block-breaking manager calls it by
    public final void onBlockDestroyedBy(World world, AbstractLivingEntity player, int x, int y, int z, int meta) {
        this.harvestBlock(world, player, x, y, z, meta);
    }

    public void harvestBlock(World world, AbstractLivingEntity player, int x, int y, int z, int meta) {
        this.itemInInventory(world, player, x, y, z, meta);
    }

    public void itemInInventory(World world, AbstractLivingEntity player, int x, int y, int z, int meta) {
        this.drawFaceBox(world, x, y, z, meta, 0);
    }

    // The names the block kinds override. Each group that shares a form hands on from the plain
    // name (registerIcons, getIcon, getSubItems) through the others, so whichever a kind overrides
    // is the one that runs; the rest keep the plain block's answer.

    public void addRecipes(IconRegister register) {
        this.createPacks(register);
    }

    public void createPacks(IconRegister register) {
        this.initEntries(register);
    }

    public void initEntries(IconRegister register) {
        this.initStages(register);
    }

    public void initStages(IconRegister register) {
        this.initialize(register);
    }

    public void initialize(IconRegister register) {
        this.load(register);
    }

    public void load(IconRegister register) {
        this.loadBlockIds(register);
    }

    public void loadBlockIds(IconRegister register) {
        this.loadResources(register);
    }

    public void loadResources(IconRegister register) {
        this.onEntityCollide(register);
    }

    public void onEntityCollide(IconRegister register) {
        this.readFields(register);
    }

    public void readFields(IconRegister register) {
        this.readFromNBT(register);
    }

    public void readFromNBT(IconRegister register) {
        this.registerBlockIcons(register);
    }

    public void registerBlockIcons(IconRegister register) {
        this.initStates(register);
    }

    public void initStates(IconRegister register) {
        this.registerBlocks(register);
    }

    public void registerBlocks(IconRegister register) {
        this.bootstrap(register);
    }

    public void bootstrap(IconRegister register) {
        this.loadStates(register::registerIcon);
    }

    public void loadStates(StringTable table) {
        this.writeTo(table);
    }

    public void writeTo(IconRegister register) {
        this.blockIcon = register.registerIcon(this.getTextureName());
    }

    public ShaderParams getBlockTexture(int side, int meta) {
        return this.getChild(side, meta);
    }

    public ShaderParams getChild(int side, int meta) {
        return this.getColor(side, meta);
    }

    public ShaderParams getColor(int side, int meta) {
        return this.getEntry(side, meta);
    }

    public ShaderParams getEntry(int side, int meta) {
        return this.getGrownState(side, meta);
    }

    public ShaderParams getGrownState(int side, int meta) {
        return this.getItem(side, meta);
    }

    public ShaderParams getItem(int side, int meta) {
        return this.getMaterialForMeta(side, meta);
    }

    public ShaderParams getMaterialForMeta(int side, int meta) {
        return this.getQuadData(side, meta);
    }

    public ShaderParams getQuadData(int side, int meta) {
        return this.getShaderState(side, meta);
    }

    public ShaderParams getShaderState(int side, int meta) {
        return this.getShape(side, meta);
    }

    public ShaderParams getShape(int side, int meta) {
        return this.getSideState(side, meta);
    }

    public ShaderParams getSideState(int side, int meta) {
        return this.getSlotState(side, meta);
    }

    public ShaderParams getSlotState(int side, int meta) {
        return this.getSprite(side, meta);
    }

    public ShaderParams getSprite(int side, int meta) {
        return this.getStateForSide(side, meta);
    }

    public ShaderParams getStateForSide(int side, int meta) {
        return this.getStateFromFacing(side, meta);
    }

    public ShaderParams getStateFromFacing(int side, int meta) {
        return this.getTexture(side, meta);
    }

    public ShaderParams getTexture(int side, int meta) {
        return this.getTrunkProvider(side, meta);
    }

    public ShaderParams getTrunkProvider(int side, int meta) {
        return this.pickSlot(side, meta);
    }

    public ShaderParams pickSlot(int side, int meta) {
        return this.resolve(side, meta);
    }

    public ShaderParams resolve(int side, int meta) {
        return this.resolveState(side, meta);
    }

    public ShaderParams resolveState(int side, int meta) {
        return this.getType(side, meta);
    }

    public ShaderParams getType(int side, int meta) {
        return this.blockIcon != null ? this.blockIcon : this.transform;
    }

    public void addEntries(Item item, List list) {
        this.populateEntries(item, list);
    }

    public void populateEntries(Item item, List list) {
        this.registerEntries(item, list);
    }

    public void registerEntries(Item item, List list) {
        this.registerSubtypes(item, list);
    }

    public void registerSubtypes(Item item, List list) {
        list.add(new ItemStack(item, 1, 0));
    }

    public boolean activateWithItem(World world, int x, int y, int z, AbstractLivingEntity entity, int a, float f, float g, float h) {
        return false;
    }

    public void addCollision(World world, int x, int y, int z, int a, float f, int b) {}

    public void addFeatures(World world, int x, int y, int z, int a, float f, int b) {}

    public void addVelocityToEntity(World world, int x, int y, int z, Entity entity, Vec3 motion) {}

    public void applyPlacedName(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {
        this.onBlockAdded(world, x, y, z, placer, stack);
    }

    public void breakConnection(World world, int x, int y, int z, int a, AbstractLivingEntity player) {}

    public void breakIfUnsupported(World world, int x, int y, int z, Block block) {}

    public boolean canAttachOnSide(World world, int x, int y, int z, int a) {
        return false;
    }

    public boolean canBlockStay(World world, int x, int y, int z) {
        return false;
    }

    public boolean canStayAt(World world, int x, int y, int z) {
        return this.canBlockStay(world, x, y, z);
    }

    public boolean canBlockStay(World world, int x, int y, int z, int a) {
        return false;
    }

    public boolean canConnect(TileSampler access, int x, int y, int z) {
        return false;
    }

    public boolean canConnect(TileSampler access, int x, int y, int z, int a) {
        return false;
    }

    public boolean canConnectAt(World world, int x, int y, int z) {
        return false;
    }

    public boolean canConnectTo(TileSampler access, int x, int y, int z) {
        return false;
    }

    public boolean canPlace(World world, Random random) {
        return false;
    }

    public boolean canPlaceAt(TileSampler access, int x, int y, int z) {
        return false;
    }

    public boolean canPlaceAt(World world, int x, int y, int z, Entity entity, int a, float f, float g, float h) {
        return false;
    }

    public boolean canPlaceBlockAt(TileSampler access, int x, int y, int z, int a) {
        return false;
    }

    public boolean canPlaceBlockAt(World world, int x, int y, int z, int a) {
        return false;
    }

    public boolean canPlaceBlockOnSide(World world, int x, int y, int z, int a) {
        return this.canPlaceBlockAt(world, x, y, z);
    }

    public boolean canPlaceOn(Block block) {
        return false;
    }

    public boolean canPlaceOnSide(World world, int x, int y, int z, int a) {
        return false;
    }

    public void checkAndDropBlock(World world, int x, int y, int z) {}

    public void checkForDrop(World world, int x, int y, int z, Block block) {}

    public int clampMeta(int meta) {
        return meta;
    }

    public Item createEmptyState(World world, int x, int y, int z) {
        return Item.fromBlock(this);
    }

    public ItemStack createEntity(int meta) {
        return new ItemStack(this, 1, meta);
    }

    public TileEntityBase createNewTileEntity(int meta) {
        return this.createTileEntity(meta);
    }

    public ItemStack createStack(int meta) {
        return new ItemStack(this, 1, meta);
    }

    // Whether an enchanted harvest drops the block itself; blocks that never do override it.
    public boolean canDropSelf() {
        return true;
    }

    public ItemStack createSelfDrop(int meta) {
        return this.createStack(meta);
    }

    // set by kinds that drop themselves when broken with silk touch; none by default
    public boolean canSilkHarvest() {
        return false;
    }

    public ItemStack createStackFor(int meta) {
        return new ItemStack(this, 1, meta);
    }

    public ItemStack createTileData(int meta) {
        return new ItemStack(this, 1, meta);
    }

    public Item createTileEntity(int meta, Random random, int fortune) {
        return this.getItemDrop(meta, random, fortune);
    }

    public void dispatchFlow(World world, int x, int y, int z, int a, float f, int b) {}

    public void displayTick(World world, int x, int y, int z, Random random) {}

    public int drawDefaultBox(World world, int x, int y, int z, int a, float f, int b) {
        return 0;
    }

    public void dropBlockAsItemWithChance(World world, int x, int y, int z, int a, float f, int b) {}

    public void dropBlockItems(World world, int x, int y, int z, int a, float f, int b) {}

    public void dropContents(World world, int x, int y, int z, int a, float f, int b) {}

    public void dropStack(World world, int x, int y, int z, Explosion explosion) {}

    public void fertilize(World world, Random random, int x, int y, int z) {}

    public int getAverageColor(TileSampler access, int x, int y, int z) {
        return this.getBiomeColor(access, x, y, z);
    }

    public int getBiomeColor(TileSampler access, int x, int y, int z) {
        return this.getColor(access, x, y, z);
    }

    public int getBlockColor(World world, int x, int y, int z) {
        return 16777215;
    }

    public int getBlockData(TileSampler access, int x, int y, int z) {
        return 0;
    }

    public int getBlockId() {
        return 0;
    }

    public Item getBoundState(World world, int x, int y, int z) {
        return Item.fromBlock(this);
    }

    public int getBrightness(TileSampler access, int x, int y, int z) {
        return 0;
    }

    public int getBrightnessScale() {
        return 0;
    }

    public AABB getCollisionBoundingBox(World world, int x, int y, int z) {
        return this.getCollisionBox(world, x, y, z);
    }

    // the same, under the name the hoe checks the tilled block's room by
    public AABB boxAt(World world, int x, int y, int z) {
        return this.getCollisionBoundingBox(world, x, y, z);
    }

    public int getColor(TileSampler access, int x, int y, int z) {
        return this.getColorMultiplierAt(access, x, y, z);
    }

    public int getColorForMeta(int meta) {
        return this.getRenderColor(meta);
    }

    // the colour under the side and meta the digging particle passes; the side does not change it
    public int getColorForMeta(int side, int meta) {
        return this.getColorForMeta(meta);
    }

    // the tint that the digging particle multiplies a colour by; none by default
    public int getColorMultiplier(int color) {
        return color;
    }

    public int getColorMultiplierAt(TileSampler access, int x, int y, int z) {
        return this.getRenderColor(access, x, y, z);
    }

    public int getComparatorOutput(World world, int x, int y, int z) {
        return 0;
    }

    public int getCount(Random random) {
        return this.quantityDropped(random);
    }

    public int getDamageValue(TileSampler access, int x, int y, int z) {
        return 0;
    }

    public int getDamageValue(World world, int x, int y, int z) {
        return 0;
    }

    public String getDescription(int meta) {
        return this.getUnlocalizedName();
    }

    public int getDirectSignal(World world, int x, int y, int z) {
        return 0;
    }

    public Item getDrop(World world, int x, int y, int z) {
        return Item.fromBlock(this);
    }

    public int getDropQuantity(int meta, Random random) {
        return this.quantityDropped(random);
    }

    public int getDroppedMeta(int meta) {
        return this.damageDropped(meta);
    }

    public int getFlammability(World world) {
        return 0;
    }

    public int getFlowFlags(int meta) {
        return 0;
    }

    public Item getGrownState() {
        return null;
    }

    public ItemStack getItemForMeta(int meta) {
        return new ItemStack(this, 1, meta);
    }

    public int getLightOpacity(World world, int x, int y, int z) {
        return this.getLightOpacity();
    }

    public int getLightValue(World world, int x, int y, int z) {
        return 0;
    }

    public int getMetadata(int meta) {
        return meta;
    }

    public int getMixedBrightness(TileSampler access, int x, int y, int z) {
        return 0;
    }

    public int getMixedBrightness(World world) {
        return 0;
    }

    public String getName() {
        return this.getUnlocalizedName();
    }

    // the name and icon under the names that the block item forms call
    public String getPriority() {
        return this.getUnlocalizedName();
    }

    public ShaderParams getParams(int side, int meta) {
        return this.getIcon(side, meta);
    }

    public Item getNeighborShape(World world, int x, int y, int z) {
        return Item.fromBlock(this);
    }

    public ItemStack getPickBlock(int meta) {
        return new ItemStack(this, 1, meta);
    }

    public int getPowerOutput(World world, int x, int y, int z) {
        return 0;
    }

    public int getPowerValue(TileSampler access, int x, int y, int z, int a) {
        return 0;
    }

    public int getPowerValue(World world, int x, int y, int z) {
        return 0;
    }

    public int getQuantityDropped(Random random) {
        return this.quantityDropped(random);
    }

    public Item getRandomItem(int meta, Random random, int fortune) {
        return this.getItemDrop(meta, random, fortune);
    }

    public Item generate(int meta, Random random, int fortune) {
        return this.getItemDrop(meta, random, fortune);
    }

    public int getRenderBlockPass() {
        return this.getRenderLayer();
    }

    // the render pass under the name the held-item renderer reads to switch blending on
    public final int getMaterial() {
        return this.getRenderBlockPass();
    }

    public int getRenderColor(TileSampler access, int x, int y, int z) {
        return 16777215;
    }

    public int getRenderId() {
        return this.getRenderType();
    }

    public int getRenderPass() {
        return this.getRenderLayer();
    }

    public int getRenderPass(World world, int x, int y, int z) {
        return 0;
    }

    public int getRenderType(World world) {
        return this.getRenderType();
    }

    public AABB getSelectedBoundingBox(World world, int x, int y, int z) {
        return this.getBoundingBox(world, x, y, z);
    }

    public int getSkullRotation(World world, int x, int y, int z) {
        return 0;
    }

    public ItemStack getStack(int meta) {
        return new ItemStack(this, 1, meta);
    }

    public ItemStack getStackForType(int meta) {
        return new ItemStack(this, 1, meta);
    }

    public ItemStack getSubtype(int meta) {
        return new ItemStack(this, 1, meta);
    }

    public Item getSurfaceBlock(World world, int x, int y, int z) {
        return Item.fromBlock(this);
    }

    public int getTickRate(World world) {
        return this.tickRate(world);
    }

    public int getTileMeta(TileSampler access, int x, int y, int z, int a) {
        return 0;
    }

    public int getWeakPower(TileSampler access, int x, int y, int z) {
        return 0;
    }

    public int getWeakPower(World world, int x, int y, int z) {
        return 0;
    }

    public int getWeakPower(int meta) {
        return 0;
    }

    public void grow(World world, Random random, int x, int y, int z) {}

    public void grow(World world, int x, int y, int z, Random random) {}

    public void growPatch(World world, int x, int y, int z, Random random) {}

    public boolean handleConnection(World world, int x, int y, int z, Entity entity, int a, float f, float g, float h) {
        return false;
    }

    public boolean hasTileEntity3() {
        return this.hasTileEntity;
    }

    public boolean hasTileEntity6() {
        return this.hasTileEntity;
    }

    public boolean isAnchored(World world, int x, int y, int z) {
        return false;
    }

    public boolean isBlockOf(Block block) {
        return false;
    }

    public boolean isBottomSide(int a, boolean flag) {
        return false;
    }

    public boolean isCollidable() {
        return true;
    }

    public boolean isConnectable(Block block) {
        return false;
    }

    public boolean isConnectable(int a, boolean flag) {
        return false;
    }

    public boolean isFullCube2() {
        return this.isFullCube();
    }

    public boolean isFullCube4() {
        return this.isFullCube();
    }

    public boolean isFullCube5() {
        return this.isFullCube();
    }

    public boolean isFullCube7() {
        return this.isFullCube();
    }

    public boolean isFullyOpaque() {
        return this.isOpaqueCube();
    }

    public boolean isIndirectlyPowered() {
        return false;
    }

    public boolean isNormalCube2() {
        return this.isNormalCube();
    }

    public boolean isNotLava(TileSampler access, int x, int y, int z) {
        return false;
    }

    /**
     * The share of the block that the player breaks in one tick: the player's speed against the
     * block over its hardness; a block with hardness below zero never breaks.
     */
    public float getPropagationFactor(AbstractLivingEntity player, World world, int x, int y, int z) {
        if (this.hardness < 0.0F) {
            return 0.0F;
        }
        return player.getBlockSpeed(this) / this.hardness;
    }

    // the same, under the name that the client's breaking asks
    public final float canSwim(AbstractLivingEntity player, World world, int x, int y, int z) {
        return this.getPropagationFactor(player, world, x, y, z);
    }

    // whether a path may cross the block, under the name that the path smoothing asks
    public final boolean canPlaceBlock(TileSampler access, int x, int y, int z) {
        return this.isNotLava(access, x, y, z);
    }

    public boolean isOpen(TileSampler access, int x, int y, int z) {
        return false;
    }

    public boolean isPassable(TileSampler access, int x, int y, int z) {
        return false;
    }

    public boolean isPost() {
        return false;
    }

    public int isProvidingPower(int meta) {
        return 0;
    }

    public boolean isSameBlock(Block block) {
        return false;
    }

    public final boolean isSameType(Block block) {
        return this.isSameBlock(block);
    }

    public boolean isSideConnected(World world, int x, int y, int z, int a) {
        return false;
    }

    public boolean isSideSolid() {
        return false;
    }

    public boolean isSideSolid(Block block) {
        return false;
    }

    public boolean isSimpleBlock() {
        return false;
    }

    public boolean isSnowy() {
        return false;
    }

    public boolean isSolid() {
        return this.material.isSolid();
    }

    public boolean isSolid2() {
        return this.material.isSolid();
    }

    public boolean isVisuallyOpaque() {
        return this.isOpaqueCube();
    }

    public boolean needsRandomTick() {
        return this.randomTicks;
    }

    public void neighborChanged(World world, int x, int y, int z) {}

    public void notifyNeighbor(World world, int x, int y, int z, Block block) {}

    public boolean onActivated(World world, int x, int y, int z, Entity entity, int a, float f, float g, float h) {
        return false;
    }

    public void onArrowUpdate(Arrow arrow) {}

    public void onBlockAdded(World world, int x, int y, int z) {}

    public void onBlockAdded(World world, int x, int y, int z, Block block) {}

    public void onBlockAdded(World world, int x, int y, int z, Block block, int a) {}

    public void onBlockAdded(World world, int x, int y, int z, Entity entity) {}

    public void onBlockAdded(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {
        this.onBlockPlaced(world, x, y, z, placer, stack);
    }

    public void onBlockAdded(World world, int x, int y, int z, int a, float f, int b) {}

    public void onBlockBroken(World world, int x, int y, int z, Block block, int a) {
        this.notifyNeighbors(world, x, y, z, block, a);
    }

    public void onBlockClicked(World world, int x, int y, int z, AbstractLivingEntity player) {}

    public void onBlockClicked(World world, int x, int y, int z, Entity entity) {}

    // the click hook in the one-argument form that some blocks override
    public void onBlockClicked(ClickContext access) {}

    public void onEvent(Event e) {}

    public void onBlockDestroyed(World world, int x, int y, int z, int a) {}

    public void onBlockDestroyedBy(World world, int x, int y, int z, int a) {}

    public void onBlockDropped(World world, int x, int y, int z, int a, float f, int b) {}

    public void onBlockEvent(World world, int x, int y, int z, int a, float f, int b) {}

    public void onBlockExploded(World world, int x, int y, int z, int a, float f, int b) {}

    // the player's break, under the names that the block kinds override; each hands on to the next
    public void onBlockHarvested(World world, int x, int y, int z, int a, AbstractLivingEntity player) {
        this.onEntityCollision(world, x, y, z, a, player);
    }

    public boolean onBlockPlaced(World world, int x, int y, int z, Entity entity, int a, float f, float g, float h) {
        return false;
    }

    public void onBlockPlaced(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {
        this.onPlacedBy(world, x, y, z, placer, stack);
    }

    // the same, for the item block that holds its placer as a plain Entity
    public final void onBlockPlaced(World world, int x, int y, int z, Entity placer, ItemStack stack) {
        this.onBlockPlaced(world, x, y, z, (LivingEntity) placer, stack);
    }

    public void onPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {}

    public int onBlockPlaced(World world, int x, int y, int z, int a, float f, int b) {
        return 0;
    }

    public void onBlockPlacedBy(World world, AbstractLivingEntity player, int x, int y, int z, int a) {}

    public void onBlockPlacedBy(World world, int x, int y, int z, Block block) {}

    public void onBlockPlacedBy(World world, int x, int y, int z, Entity entity) {}

    public void onBlockRemoved(World world, int x, int y, int z, Block block) {}

    public void onEntityCollide(World world, Entity entity, int x, int y, int z, int a) {}

    public void onEntityCollide(World world, int x, int y, int z, Entity entity, Vec3 motion) {
        this.addVelocityToEntity(world, x, y, z, entity, motion);
    }

    public void onEntityCollided(World world, int x, int y, int z, Entity entity) {}

    public void onEntityCollidedWithBlock(World world, int x, int y, int z, Entity entity, Vec3 motion) {}

    public void onEntityWalk(World world, int x, int y, int z, Entity entity) {}

    public boolean onEventReceived(World world, int x, int y, int z, int a, int b) {
        return false;
    }

    public void onFallenUpon(World world, int x, int y, int z, Entity entity, float f) {}

    public void onNeighborBlockChange(World world, int x, int y, int z) {}

    public void onNeighborBlockChange(World world, int x, int y, int z, AbstractLivingEntity player) {}

    public void onNeighborBlockChange(World world, int x, int y, int z, Block block, int a) {}

    public void onNeighborChange(World world, int x, int y, int z, AbstractLivingEntity player) {}

    public void onNeighborChange(World world, int x, int y, int z, int a) {}

    public void onNeighborUpdate(World world, int x, int y, int z, Block block, int a) {}

    public void onPlaced(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {}

    public void onRemoved(World world, int x, int y, int z, Block block, int a) {}

    public boolean onUse(World world, int x, int y, int z, Entity entity, int a, float f, float g, float h) {
        return false;
    }

    public void playBlockEvent(World world, int x, int y, int z, int a, float f, int b) {}

    public void populate(World world, int x, int y, int z, int a, float f, int b) {}

    public void populateColumn(World world, int x, int y, int z, Random random) {}

    public Item quantityDroppedWithBonus(int meta, Random random, int fortune) {
        return this.getItemDrop(meta, random, fortune);
    }

    public void randomTick(World world, int x, int y, int z) {}

    public void randomTick(World world, int x, int y, int z, Block block) {}

    public void randomTick(World world, int x, int y, int z, int a, float f, int b) {}

    public Item rollAt(TileSampler access, int x, int y, int z) {
        return null;
    }

    public void scheduledTick(World world, int x, int y, int z, Random random) {}

    public void setFlowFlags(World world, int x, int y, int z, Block block, int a) {}

    public void setPaneBounds(TileSampler access, int x, int y, int z) {}

    public boolean shouldSideBeRendered(World world, int x, int y, int z, Entity entity, int a, float f, float g, float h) {
        return false;
    }

    public boolean shouldSideRender(TileSampler access, int x, int y, int z, int a) {
        return false;
    }

    public void spawnDrops(World world, int x, int y, int z, int a, float f, int b) {}

    public boolean spawnNoteParticles(World world, int x, int y, int z, int a, int b) {
        return false;
    }

    public void tick(World world, int x, int y, int z, Random random) {}

    public int tickDelay(World world) {
        return this.tickRate(world);
    }

    public void tickRandom(World world, int x, int y, int z, Random random) {}

    public int tickRateFor(World world) {
        return this.tickRate(world);
    }

    public boolean triggerEvent(World world, int x, int y, int z, int a, int b) {
        return false;
    }

    public void updateBoundsCache() {}

    public void updateConnections(World world, int x, int y, int z, Block block) {}

    // the wire hook's update, which the wire hands to the hook that it reaches
    public void updateWirePower(World world, int x, int y, int z, boolean placing, int meta, boolean notify, int skipSide, int skipMeta) {}

    public void updateFire(World world, int x, int y, int z, Random random) {}

    public void updateGrowth(World world, int x, int y, int z, Block block) {}

    public void updateLeaves(World world, int x, int y, int z, Block block, int a) {}

    public boolean updatePowered(World world, int x, int y, int z, AbstractLivingEntity player, int a, float f, float g, float h) {
        return false;
    }

    public void updateShape(World world, int x, int y, int z, Block block) {}

    public void updateTick(World world, int x, int y, int z) {}

    public void updateWireSide(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {}

    public ShaderParams drawEntry(int side, int meta) {
        return this.getIcon(side, meta);
    }

    public ShaderParams getIconAt(int side, int meta) {
        return this.getIcon(side, meta);
    }

    public ShaderParams getSlot(int side, int meta) {
        return this.getIcon(side, meta);
    }

    public ShaderParams get(int side, int meta) {
        return this.getIcon(side, meta);
    }

    public boolean onBlockEventReceived(World world, int x, int y, int z, int eventId, int eventParam) {
        return this.onBlockEvent(world, x, y, z, eventId, eventParam);
    }

    public void fillWithRain(World world, int x, int y, int z) {}

    public boolean contains(Block block) {
        return this.isSameBlock(block);
    }

    public boolean requiresUpdates() {
        return this.needsUpdate();
    }

    public void onBroken(World world, int x, int y, int z, int meta) {
        this.onBlockPlacedBy(world, x, y, z, meta);
    }

    public void onDestroyed(World world, int x, int y, int z, int meta) {
        this.onBlockPlacedBy(world, x, y, z, meta);
    }

    public void onPropagate(World world, int x, int y, int z, AbstractLivingEntity player) {
        this.onBlockClicked(world, x, y, z, player);
    }

    public void onBlockChange(World world, int x, int y, int z, int meta, AbstractLivingEntity player) {
        this.onBlockHarvested(world, x, y, z, meta, player);
    }

    /**
     * The icon name of the block's item where it is drawn as a flat item; null where the block
     * itself is drawn.
     */
    public String getTileEntityName() {
        return null;
    }

    public void collectBoxes(Item item, List list) {
        this.getSubItems(item, list);
    }

    public int getPlacedMetadata(World world, int x, int y, int z, int side, float hit, int meta) {
        return this.quantityDropped(world, x, y, z, side, hit, meta);
    }

    /** Lights a portal in an empty frame around the position; only the portal block does. */
    public boolean tryCreatePortal(World world, int x, int y, int z) {
        return false;
    }

    /** Places this block with the given metadata; the double plant places both halves. */
    public void setBlock(World world, int x, int y, int z, int meta, int flags) {
        world.setBlockStateFlags(x, y, z, this, meta, flags);
    }

    public final void setBounds(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        this.setBlockBounds(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** Drops the block as an item, under the name the trapdoor calls when it loses its support. */
    public final void updateOpenState(World world, int x, int y, int z, int meta, int fortune) {
        this.dropBlockAsItem(world, x, y, z, meta, fortune);
    }
}
