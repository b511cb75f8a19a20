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

    // a block that sets no sound of its own steps with the basic set (see StepSound)
    public StepSound stepSound = StepSound.basic;

    public static StepSound soundTypeWood = new StepSound("soundTypeWood", 1.0F, 1.0F);
    // the plant sound under the names the vine and climbing blocks read
    public static StepSound plantSound = new StepSound("plantSound", 1.0F, 1.0F);
    public static StepSound plantStepSound = plantSound;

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
     * The block registration that the bootstrap runs before the items: one instance of each block,
     * registered in blockRegistry under an id below 256 and its name, and stored in Blocks under
     * every name the code reads it by. The code gives no ids, names or values for the table: the
     * ids are this table's own (air 0, the rest in the order of their names, but each flowing liquid
     * stands one below its still form, which a neighbour change turns into it), the name is the
     * field's, and hardness and light are the plainest that each block's behaviour needs (1 for a
     * block that breaks, the game's 0.5 for dirt, 0 for one that breaks at once, -1 and the largest
     * resistance for one that never does, and an explosion's 1200 for obsidian and 9 for the End's
     * stone, the blocks that stand; a block that gives light gives full light, but the brown
     * mushroom the game's 1 of 15, and a weighted plate counts up to 15).
     */
    public static void buildTimeline() {
        Blocks.air = register(0, "air", new TransparentBlock2());
        Blocks.AIR = Blocks.LIGHT_BLOCK = Blocks.airBlock = Blocks.NO_BLOCK = Blocks.emptyIcon = Blocks.blockToPlace
                = Blocks.UNLIMITED = Blocks.NONE = Blocks.air;
        Blocks.stone = register(140, "stone", new Block(Material3.rock).setHardness(1.0F));
        Blocks.STONE = Blocks.stoneBlock = Blocks.stoneIcon = Blocks.stoneSound
                = Blocks.fallbackBlock = Blocks.STACK = Blocks.idC = Blocks.stone;
        Blocks.tallGrass = register(58, "grass", new FoliageBiome());
        Blocks.tallGrass.setHardness(1.0F);
        Blocks.grass = Blocks.GRASS = Blocks.block1 = Blocks.carriableBlock1 = Blocks.srcBlock13
                = Blocks.SUPPORT_A = Blocks.idA = Blocks.TERTIARY = Blocks.tallGrass;
        Blocks.dirt = register(33, "dirt", new RedstoneRepeater().setHardness(0.5F));
        Blocks.DIRT = Blocks.block2 = Blocks.carriableBlock2 = Blocks.dirtIcon = Blocks.dirtSound
                = Blocks.dstBlock13 = Blocks.dstBlock12 = Blocks.SUPPORT_B = Blocks.idB
                = Blocks.SECONDARY = Blocks.dirt;
        Blocks.cobblestone = register(23, "cobblestone",
                new Block(Material3.rock).setHardness(1.0F));
        Blocks.cobble = Blocks.cobbleBlock = Blocks.plainBlock = Blocks.idJ = Blocks.cobblestone;
        Blocks.planks = register(106, "planks", new BlockWood(Material3.wood).setHardness(1.0F));
        Blocks.PLANKS = Blocks.ICON_SOURCE = Blocks.oakSound = Blocks.woodSound = Blocks.plankBlock
                = Blocks.block = Blocks.planks;
        Blocks.sapling = register(129, "sapling", new MushroomFeature());
        Blocks.SAPLING = Blocks.fluid = Blocks.sapling;
        Blocks.bedrock = register(6, "bedrock",
                new Block(Material3.rock).setHardness(-1.0F).setResistance(Float.MAX_VALUE));
        Blocks.BEDROCK = Blocks.bedrockIcon = Blocks.coreBlock = Blocks.trimBlock = Blocks.idD
                = Blocks.PRIMARY = Blocks.bedrock;
        Blocks.flowing_water = register(158, "flowing_water",
                new FlowingLiquidBlock(Material3.water).setHardness(1.0F));
        Blocks.flowingWater = Blocks.FLOWING_WATER = Blocks.flowBlock = Blocks.dstBlock1
                = Blocks.blockOne = Blocks.flowing_water;
        Blocks.waterBlock = register(159, "water", new MyceliumBlock(Material3.water));
        Blocks.waterBlock.setHardness(1.0F);
        Blocks.water = Blocks.WATER = Blocks.waterIcon = Blocks.srcBlock1 = Blocks.meltBlock
                = Blocks.blockTwo = Blocks.idE = Blocks.idF = Blocks.waterBlock;
        Blocks.flowing_lava = register(75, "flowing_lava",
                new FlowingLiquidBlock(Material3.lava).setHardness(1.0F).setLightLevel(1.0F));
        Blocks.flowingLava = Blocks.dstBlock2 = Blocks.blockThree = Blocks.flowing_lava;
        Blocks.lavaBlock = register(76, "lava", new MyceliumBlock(Material3.lava));
        Blocks.lavaBlock.setHardness(1.0F).setLightLevel(1.0F);
        Blocks.lava = Blocks.LAVA = Blocks.lavaIcon = Blocks.srcBlock2 = Blocks.blockFour
                = Blocks.lavaBlock;
        Blocks.sand = register(126, "sand", new PairedEntryRegistry().setHardness(1.0F));
        Blocks.SAND = Blocks.block3 = Blocks.carriableBlock3 = Blocks.sandSound = Blocks.SUPPORT_D
                = Blocks.idG = Blocks.sand;
        Blocks.gravel = register(59, "gravel", new RandomFeatureSelector().setHardness(1.0F));
        Blocks.block4 = Blocks.carriableBlock4 = Blocks.gravelSound = Blocks.gravel;
        Blocks.goldOre = register(57, "goldOre", new WeightedTier().setHardness(1.0F));
        Blocks.ironOre = register(70, "ironOre", new WeightedTier().setHardness(1.0F));
        Blocks.coalOre = register(22, "coalOre", new WeightedTier().setHardness(1.0F));
        Blocks.log = register(83, "log", new IndexedSourceProvider());
        Blocks.LOG = Blocks.logBlock = Blocks.FIRST = Blocks.log;
        Blocks.leaves = register(77, "leaves", new CornerPiece());
        Blocks.LEAVES = Blocks.leafTop = Blocks.leafSide = Blocks.primaryEntry = Blocks.leaves;
        Blocks.glass = register(53, "glass",
                new PassiveMobSpawner(Material3.glass, false).setHardness(1.0F));
        Blocks.glassBlock = Blocks.glass;
        Blocks.lapisOre = register(50, "lapisOre", new WeightedTier().setHardness(1.0F));
        Blocks.dispenser = register(34, "dispenser", new ChestBlock().setHardness(1.0F));
        Blocks.sandstone = register(127, "sandstone", new RegistryEntryCodec().setHardness(1.0F));
        Blocks.idK = Blocks.sandstone;
        Blocks.noteBlock = register(96, "noteBlock", new NoteBlock().setHardness(1.0F));
        Blocks.bed = register(5, "bed", new ConnectedWireBlock().setHardness(1.0F));
        Blocks.doorBlock = Blocks.bed;
        Blocks.poweredRail = register(111, "poweredRail", new RedstoneWire3().setHardness(1.0F));
        Blocks.detectorRail = register(30, "detectorRail",
                new RedstoneWireBlock().setHardness(1.0F));
        Blocks.sticky_piston = register(139, "sticky_piston", new RedstoneWire5(true));
        Blocks.stickyPiston = Blocks.sticky_piston;
        Blocks.SlownessEffect = (RedstoneWire5) Blocks.sticky_piston;
        Blocks.web = register(161, "web", new FixedTerrainGenerator().setHardness(1.0F));
        Blocks.cobweb = Blocks.web;
        Blocks.tallgrass = register(147, "tallgrass", new VegetationBlock());
        Blocks.TALL_GRASS = Blocks.shortGrass = Blocks.BLOCK_C = Blocks.EMPTY = Blocks.fallingState
                = Blocks.vineItem = Blocks.idI = Blocks.tallgrass;
        Blocks.DEAD_BUSH = register(29, "DEAD_BUSH", new PressurePlateBlock());
        Blocks.PRESSURE_PLATE = Blocks.BLOCK_D = Blocks.DEAD_BUSH;
        Blocks.piston = register(103, "piston", new RedstoneWire5(false));
        Blocks.dstBlock10 = Blocks.dstBlock11 = Blocks.piston;
        Blocks.sideStates = (RedstoneWire5) Blocks.piston;
        Blocks.piston_head = register(105, "piston_head", new PipeBlock2());
        Blocks.pistonHead = Blocks.pistonExtension = Blocks.srcBlock10 = Blocks.piston_head;
        Blocks.wool = register(167, "wool", new DyeColorTable(Material3.wool).setHardness(1.0F));
        Blocks.defaultBlock = Blocks.wool;
        Blocks.pistonMoving = register(104, "piston_extension", new FlowingFluid());
        Blocks.piston_extension = Blocks.MOVING_PISTON = Blocks.srcBlock11
                = Blocks.redstoneWire = Blocks.pistonMoving;
        Blocks.yellow_flower = register(168, "yellow_flower", new EnumLookup(0));
        Blocks.yellowFlower = Blocks.YELLOW_FLOWER = Blocks.carriableBlock5 = Blocks.yellow_flower;
        Blocks.first = (EnumLookup) Blocks.yellow_flower;
        Blocks.red_flower = register(118, "red_flower", new EnumLookup(1));
        Blocks.redFlower = Blocks.RED_FLOWER = Blocks.carriableBlock6 = Blocks.red_flower;
        Blocks.second = (EnumLookup) Blocks.red_flower;
        Blocks.brownMushroom = register(13, "brownMushroom",
                new PatchFeature().setLightLevel(0.125F));
        Blocks.BROWN_MUSHROOM = Blocks.carriableBlock7 = Blocks.brownMushroom;
        Blocks.supportedBlock = (SupportedBlock) Blocks.brownMushroom;
        Blocks.redMushroom = register(119, "redMushroom", new PatchFeature());
        Blocks.RED_MUSHROOM = Blocks.carriableBlock8 = Blocks.redMushroom;
        Blocks.goldBlock = register(56, "goldBlock",
                new OptionsHolder(MapColor.MAP_COLOR_6).setHardness(1.0F));
        Blocks.GOLD_BLOCK = Blocks.ingredientA = Blocks.goldBlock;
        Blocks.ironBlock = register(69, "ironBlock",
                new OptionsHolder(MapColor.MAP_COLOR_6).setHardness(1.0F));
        Blocks.IRON_BLOCK = Blocks.ingredientB = Blocks.ironSound = Blocks.metalSound
                = Blocks.ironBlock;
        Blocks.double_stone_slab = register(36, "double_stone_slab", new MetadataItem(true));
        Blocks.double_stone_slab.setHardness(1.0F);
        Blocks.doubleStoneSlab = Blocks.connectorC = Blocks.srcBlock8 = Blocks.double_stone_slab;
        Blocks.stone_slab = register(142, "stone_slab", new MetadataItem(false));
        Blocks.stone_slab.setHardness(1.0F);
        Blocks.SLAB = Blocks.DEFAULT_DROP = Blocks.FLAG_ONE = Blocks.connectorA = Blocks.dstBlock8
                = Blocks.wireSideBlock = Blocks.stoneSlab = Blocks.stone_slab;
        Blocks.brickBlock = register(11, "brickBlock", new Block(Material3.rock).setHardness(1.0F));
        Blocks.BLOCK_PLAIN = Blocks.brickBlock;
        Blocks.tnt = register(148, "tnt", new TickingBlock());
        Blocks.blockEntry = Blocks.replaceableBlock = Blocks.carriableBlock9 = Blocks.cartBlock
                = Blocks.tnt;
        Blocks.bookshelf = register(8, "bookshelf", new TreeFeature3().setHardness(1.0F));
        Blocks.BOOKSHELF_BLOCK = Blocks.bookshelf;
        Blocks.mossyCobblestone = register(89, "mossyCobblestone",
                new Block(Material3.rock).setHardness(1.0F));
        Blocks.mossy = Blocks.mossyCobblestone;
        Blocks.obsidian = register(98, "obsidian",
                new Block(Material3.rock).setHardness(1.0F).setResistance(1200.0F));
        Blocks.ConfigTypeIndex = Blocks.protectedBlock = Blocks.obsidian;
        Blocks.torch = register(149, "torch", new Torch().setLightLevel(1.0F));
        Blocks.TORCH = Blocks.torchBlock = Blocks.torch;
        Blocks.fire = register(48, "fire", new FireBlock());
        Blocks.fire.setLightLevel(1.0F);
        Blocks.FIRE = Blocks.lightLocation = Blocks.placedBlock
                = Blocks.targetBlock = Blocks.fire;
        Blocks.mobSpawner = register(87, "mobSpawner", new FowlBiome().setHardness(1.0F));
        Blocks.spawner = Blocks.spawnerBlock = Blocks.SPAWNER_BLOCK = Blocks.mobSpawner;
        Blocks.oakStairs = register(97, "oakStairs", new ConnectedPaneBlock(Blocks.planks, 0));
        Blocks.stairs = Blocks.oakStairs;
        Blocks.chest = register(19, "chest", new SpecialRenderer(0).setHardness(1.0F));
        Blocks.CHEST = Blocks.chestBlock = Blocks.chest;
        Blocks.wireBlock = register(120, "redstone_wire", new RedstoneWire6());
        Blocks.redstone_wire = Blocks.REDSTONE_WIRE = Blocks.wireBlock;
        Blocks.diamondOre = register(32, "diamondOre", new WeightedTier().setHardness(1.0F));
        Blocks.DIAMOND_BLOCK = register(31, "DIAMOND_BLOCK",
                new OptionsHolder(MapColor.MAP_COLOR_6).setHardness(1.0F));
        Blocks.ingredientC = Blocks.DIAMOND_BLOCK;
        Blocks.craftingTable = register(26, "craftingTable",
                new SlotContainer4().setHardness(1.0F));
        Blocks.SUCCESS = Blocks.craftingTable;
        Blocks.wheat = register(162, "wheat", new VineBlock());
        Blocks.supportBlock1 = Blocks.wheat;
        Blocks.farmland = register(45, "farmland", new FenceLikeBlock().setHardness(1.0F));
        Blocks.FARMLAND = Blocks.block8 = Blocks.srcBlock14 = Blocks.SUPPORT_C = Blocks.farmland;
        Blocks.furnace = register(52, "furnace", new TorchBlock2().setHardness(1.0F));
        Blocks.lit_furnace = register(169, "lit_furnace", new TorchBlock2().setHardness(1.0F).setLightLevel(1.0F));
        Blocks.boatBlock = Blocks.furnace;
        Blocks.standingSign = register(138, "standingSign",
                new TileEntityPostBlock(SaveSlots.class, true).setHardness(1.0F));
        Blocks.standing_sign = Blocks.rotatedBlock = Blocks.standingSign;
        Blocks.wooden_door = register(163, "wooden_door",
                new TrackedBlock(Material3.wood).setHardness(1.0F));
        Blocks.door = Blocks.ItemRenderer = Blocks.marker = Blocks.wooden_door;
        Blocks.ladder = register(74, "ladder", new FenceBlock3().setHardness(1.0F));
        Blocks.DENIED = Blocks.ladder;
        Blocks.rail = register(117, "rail", new QuadEmitter().setHardness(1.0F));
        Blocks.railBlock = Blocks.rail;
        Blocks.stoneStairs = register(146, "stoneStairs",
                new ConnectedPaneBlock(Blocks.cobblestone, 0));
        Blocks.cobblestoneStairs = Blocks.stoneStairs;
        Blocks.wall_sign = register(51, "wall_sign",
                new TileEntityPostBlock(SaveSlots.class, false).setHardness(1.0F));
        Blocks.lever = register(79, "lever", new WallSwitchBlock().setHardness(1.0F));
        Blocks.stonePressurePlate = register(145, "stonePressurePlate",
                new ItemTypeCheck("stonePressurePlate", Material3.rock, CheckMode.LIVING)
                .setHardness(1.0F));
        Blocks.iron_door = register(67, "iron_door",
                new TrackedBlock(Material3.iron).setHardness(1.0F));
        Blocks.doorRight = Blocks.iron_door;
        Blocks.woodenPressurePlate = register(166, "woodenPressurePlate",
                new ItemTypeCheck("woodenPressurePlate", Material3.wood, CheckMode.ALL)
                .setHardness(1.0F));
        Blocks.redstoneOre = register(123, "redstoneOre",
                new ParticleEmitterBlock(false).setHardness(1.0F));
        Blocks.particleEmitter = Blocks.dstBlock3 = Blocks.redstoneOre;
        Blocks.lit_redstone_ore = register(82, "lit_redstone_ore",
                new ParticleEmitterBlock(true).setHardness(1.0F).setLightLevel(1.0F));
        Blocks.litEmitter = Blocks.srcBlock3 = Blocks.lit_redstone_ore;
        Blocks.unlit_redstone_torch = register(154, "unlit_redstone_torch", new TorchBlock3(false));
        Blocks.unlitTorch = Blocks.unlitBlock = Blocks.srcBlock4 = Blocks.unlit_redstone_torch;
        Blocks.redstoneTorch = register(124, "redstoneTorch",
                new TorchBlock3(true).setLightLevel(1.0F));
        Blocks.litTorch = Blocks.litBlock = Blocks.dstBlock4 = Blocks.redstoneTorch;
        Blocks.stone_button = register(141, "stone_button", new Scene().setHardness(1.0F));
        Blocks.stoneButton = Blocks.stone_button;
        Blocks.snow_layer = register(131, "snow_layer", new SnowLayerBlock2().setHardness(1.0F));
        Blocks.snowLayer = Blocks.SNOW_LAYER = Blocks.block5 = Blocks.BLOCK_A = Blocks.blockA
                = Blocks.idH = Blocks.snow_layer;
        Blocks.ice = register(64, "ice", new GrowableBlock().setHardness(1.0F));
        Blocks.ICE = Blocks.barrier = Blocks.ice;
        Blocks.snowBlock = register(132, "snowBlock", new SoilBlock().setHardness(1.0F));
        Blocks.SNOW = Blocks.block6 = Blocks.blockB = Blocks.snowSound = Blocks.snowBlock;
        Blocks.cactus = register(14, "cactus", new Cactus().setHardness(1.0F));
        Blocks.CACTUS = Blocks.carriableBlock10 = Blocks.cactus;
        Blocks.clay = register(20, "clay", new GrassBiome().setHardness(1.0F));
        Blocks.clayBlock = Blocks.block7 = Blocks.carriableBlock11 = Blocks.clay;
        Blocks.reeds = register(125, "reeds", new CactusBlock());
        Blocks.jukebox = register(72, "jukebox", new RedstoneWire2().setHardness(1.0F));
        Blocks.fence = register(46, "fence",
                new FenceBlock2("planks", Material3.wood).setHardness(1.0F));
        Blocks.FENCE = Blocks.fenceBlock = Blocks.connectableBlockA = Blocks.fence;
        Blocks.pumpkin = register(112, "pumpkin", new PumpkinBlock().setHardness(1.0F));
        Blocks.carriableBlock12 = Blocks.COMMON = Blocks.COMMON_ITEM = Blocks.heldBlock
                = Blocks.acceptedBlock = Blocks.pumpkin;
        Blocks.netherrack = register(95, "netherrack", new Block(Material3.rock).setHardness(1.0F));
        Blocks.soulSand = register(133, "soulSand", new SlowdownBlock().setHardness(1.0F));
        Blocks.soul_sand = Blocks.block9 = Blocks.frameBlock = Blocks.soulSand;
        Blocks.glowstone = register(55, "glowstone",
                new RandomDelayStrategy(Material3.glass).setHardness(1.0F).setLightLevel(1.0F));
        Blocks.GLOWSTONE = Blocks.wireSupport = Blocks.glowstone;
        Blocks.portal = register(107, "portal",
                new TorchBlock().setHardness(-1.0F).setLightLevel(1.0F));
        Blocks.HIT_TRIGGER = Blocks.portal;
        Blocks.jackOLantern = register(71, "jackOLantern",
                new PumpkinBlock().setHardness(1.0F).setLightLevel(1.0F));
        Blocks.RARE = Blocks.RARE_ITEM = Blocks.jackOLantern;
        Blocks.cake = register(15, "cake", new CropBlock().setHardness(1.0F));
        Blocks.unpowered_repeater = register(156, "unpowered_repeater",
                new WallAttachedBlock(false));
        Blocks.unlitRepeater = Blocks.redstoneWireOff = Blocks.sidedBlock = Blocks.sidedPowerSource
                = Blocks.dstBlock5 = Blocks.unpowered_repeater;
        Blocks.INACTIVE_DIODE = (DiodeBlock) Blocks.unpowered_repeater;
        Blocks.redstoneRepeater = (WireBlock) Blocks.unpowered_repeater;
        Blocks.powered_repeater = register(110, "powered_repeater", new WallAttachedBlock(true));
        Blocks.redstoneWireOn = Blocks.srcBlock5 = Blocks.powered_repeater;
        Blocks.ACTIVE_DIODE = (DiodeBlock) Blocks.powered_repeater;
        Blocks.stained_glass = register(135, "stained_glass",
                new IndexedBlockFormat(Material3.glass).setHardness(1.0F));
        Blocks.stainedGlass = Blocks.stained_glass;
        Blocks.trapdoor = register(150, "trapdoor",
                new TrapDoorBlock(Material3.wood).setHardness(1.0F));
        Blocks.monster_egg = register(88, "monster_egg", new TypedBlock().setHardness(1.0F));
        Blocks.INFESTED_BLOCK = Blocks.monster_egg;
        Blocks.stonebrick = register(143, "stonebrick", new NameTable().setHardness(1.0F));
        Blocks.stoneBrick = Blocks.variantBlock = Blocks.stonebrick;
        Blocks.patchVariant0 = register(100, "patchVariant0",
                new LootTable3(Material3.wood, 0).setHardness(1.0F));
        Blocks.patchVariant1 = register(101, "patchVariant1",
                new LootTable3(Material3.wood, 1).setHardness(1.0F));
        Blocks.ironBars = register(68, "ironBars",
                new PaneBlock2("ironBars", "ironBars", Material3.iron, true).setHardness(1.0F));
        Blocks.iron_bars = Blocks.IRON_BARS = Blocks.ironBars;
        Blocks.glassPane = register(54, "glassPane",
                new PaneBlock2("glassPane", "glassPane", Material3.glass, false).setHardness(1.0F));
        Blocks.GLASS_PANE = Blocks.glassPane;
        Blocks.melonBlock = register(86, "melonBlock",
                new Block(Material3.gourd).setHardness(1.0F));
        Blocks.carriableBlock13 = Blocks.melonBlock;
        Blocks.pumpkin_stem = register(113, "pumpkin_stem", new GrowingPlantBlock(Blocks.pumpkin));
        Blocks.supportBlock4 = Blocks.pumpkin_stem;
        Blocks.melon_stem = register(85, "melon_stem", new GrowingPlantBlock(Blocks.melonBlock));
        Blocks.supportBlock5 = Blocks.melon_stem;
        Blocks.vine = register(157, "vine", new VineBlock3().setHardness(1.0F));
        Blocks.VINE = Blocks.BLOCK_B = Blocks.vine;
        Blocks.fenceGate = register(47, "fenceGate", new FenceGateBlock().setHardness(1.0F));
        Blocks.excludedBlock = Blocks.fenceGate;
        Blocks.brickStairs = register(12, "brickStairs",
                new ConnectedPaneBlock(Blocks.brickBlock, 0));
        Blocks.stoneBrickStairs = register(144, "stoneBrickStairs",
                new ConnectedPaneBlock(Blocks.stonebrick, 0));
        Blocks.mycelium = register(90, "mycelium", new GrassSpreadBlock().setHardness(1.0F));
        Blocks.block10 = Blocks.carriableBlock14 = Blocks.srcBlock12 = Blocks.mycelium;
        Blocks.waterlily = register(160, "waterlily", new ShapedBlock());
        Blocks.netherBrick = register(92, "netherBrick",
                new Block(Material3.rock).setHardness(1.0F));
        Blocks.netherBrickFence = register(93, "netherBrickFence",
                new FenceBlock2("netherBrick", Material3.rock).setHardness(1.0F));
        Blocks.netherFence = Blocks.NETHER_FENCE = Blocks.connectableBlockB
                = Blocks.netherBrickFence;
        Blocks.netherBrickStairs = register(94, "netherBrickStairs",
                new ConnectedPaneBlock(Blocks.netherBrick, 0));
        Blocks.nether_wart = register(91, "nether_wart", new ShrubBlock());
        Blocks.netherWart = Blocks.nether_wart;
        Blocks.enchantingTable = register(41, "enchantingTable",
                new VineBlock2().setHardness(1.0F));
        Blocks.enchantmentTable = Blocks.enchantingTable;
        Blocks.brewing_stand = register(10, "brewing_stand",
                new ScatterBlock().setHardness(1.0F).setLightLevel(1.0F));
        Blocks.cauldron = register(18, "cauldron", new ThornBlock());
        Blocks.cauldron.setHardness(1.0F);
        Blocks.endPortal = register(43, "endPortal",
                new SnowLayerBlock3(Material3.portal).setHardness(-1.0F));
        Blocks.shellBlock = Blocks.endPortal;
        Blocks.endPortalFrame = register(44, "endPortalFrame",
                new CactusBlock2().setHardness(-1.0F).setLightLevel(1.0F));
        Blocks.bottomBlock = register(9, "bottomBlock",
                new Block(Material3.rock).setHardness(1.0F).setResistance(9.0F));
        Blocks.BOTTOM_BLOCK = Blocks.barrierBlock = Blocks.bottomBlock;
        Blocks.EGG = register(39, "EGG",
                new TeleportingBlock().setHardness(1.0F).setLightLevel(1.0F));
        Blocks.capBlock = Blocks.EGG;
        Blocks.redstoneLamp = register(122, "redstoneLamp",
                new FlagTileLayer(false).setHardness(1.0F));
        Blocks.dstBlock7 = Blocks.redstoneLamp;
        Blocks.lit_redstone_lamp = register(81, "lit_redstone_lamp",
                new FlagTileLayer(true).setHardness(1.0F));
        Blocks.flagTile = Blocks.srcBlock7 = Blocks.lit_redstone_lamp;
        Blocks.double_wooden_slab = register(37, "double_wooden_slab",
                new RandomNameProvider(true));
        Blocks.double_wooden_slab.setHardness(1.0F);
        Blocks.doubleWoodenSlab = Blocks.connectorD = Blocks.srcBlock9 = Blocks.double_wooden_slab;
        Blocks.wooden_slab = register(164, "wooden_slab", new RandomNameProvider(false));
        Blocks.wooden_slab.setHardness(1.0F);
        Blocks.woodenSlab = Blocks.woodSlab = Blocks.connectorB = Blocks.ALL_TYPES
                = Blocks.DROPPED_TYPE = Blocks.SPECIAL_BLOCK_A = Blocks.dstBlock9
                = Blocks.wooden_slab;
        Blocks.pipeBlock = register(102, "pipeBlock", new PipeBlock().setHardness(1.0F));
        Blocks.sandstoneStairs = register(128, "sandstoneStairs",
                new ConnectedPaneBlock(Blocks.sandstone, 0));
        Blocks.emeraldOre = register(40, "emeraldOre", new WeightedTier().setHardness(1.0F));
        Blocks.enderChest = register(42, "enderChest",
                new DecorativeBlock().setHardness(1.0F).setLightLevel(1.0F));
        Blocks.emitterBlock = Blocks.emitter = Blocks.enderChest;
        Blocks.tripwireHook = register(153, "tripwireHook", new PowerWireBlock().setHardness(1.0F));
        Blocks.tripwire_hook = Blocks.wireHook = Blocks.tripwireHook;
        Blocks.tripwire = register(152, "tripwire", new ParserContext());
        Blocks.wire = Blocks.string = Blocks.tripwire;
        Blocks.spruceStairs = register(134, "spruceStairs",
                new ConnectedPaneBlock(Blocks.planks, 1));
        Blocks.birchStairs = register(7, "birchStairs", new ConnectedPaneBlock(Blocks.planks, 2));
        Blocks.jungleStairs = register(73, "jungleStairs",
                new ConnectedPaneBlock(Blocks.planks, 3));
        Blocks.commandBlock = register(25, "commandBlock",
                new RedstoneWireBlock2().setHardness(-1.0F));
        Blocks.cartDisplayBlock = Blocks.commandBlock;
        Blocks.beacon = register(4, "beacon", new BeaconBlock().setLightLevel(1.0F));
        Blocks.BEACON = Blocks.beacon;
        Blocks.pane = register(24, "cobblestone_wall", new PaneBlock(Blocks.cobblestone));
        Blocks.cobblestoneWall = Blocks.cobblestone_wall = Blocks.pane;
        Blocks.flower_pot = register(49, "flower_pot", new PressurePlateBlock2());
        Blocks.carrots = register(17, "carrots", new SampledLayerSet());
        Blocks.carrot = Blocks.supportBlock2 = Blocks.carrots;
        Blocks.potatoes = register(108, "potatoes", new WeightedTickEntity());
        Blocks.supportBlock3 = Blocks.potatoes;
        Blocks.woodenButton = register(165, "woodenButton",
                new RandomSourceDelegate().setHardness(1.0F));
        Blocks.skull = register(130, "skull", new IntTag3().setHardness(1.0F));
        Blocks.anvil = register(3, "anvil", new DirectionalBlock2().setHardness(1.0F));
        Blocks.anvilSound = Blocks.anvil;
        Blocks.trappedChest = register(151, "trappedChest",
                new SpecialRenderer(1).setHardness(1.0F));
        Blocks.texturedBlock = Blocks.trappedChest;
        Blocks.lightPressurePlate = register(80, "lightPressurePlate",
                new ScaledWeather("goldBlock", Material3.iron, 15).setHardness(1.0F));
        Blocks.heavyPressurePlate = register(62, "heavyPressurePlate",
                new ScaledWeather("ironBlock", Material3.iron, 15).setHardness(1.0F));
        Blocks.unpowered_comparator = register(155, "unpowered_comparator",
                new RedstoneWire(false));
        Blocks.dstBlock6 = Blocks.SOLID_SET = Blocks.unpowered_comparator;
        Blocks.redstoneTorchOff = (WireBlock) Blocks.unpowered_comparator;
        Blocks.powered_comparator = register(109, "powered_comparator",
                new RedstoneWire(true).setLightLevel(1.0F));
        Blocks.srcBlock6 = Blocks.powered_comparator;
        Blocks.redstoneTorchOn = (WireBlock) Blocks.powered_comparator;
        Blocks.daylightDetector = register(28, "daylightDetector",
                new SnowLayerBlock().setHardness(1.0F));
        Blocks.redstoneBlock = register(121, "redstoneBlock",
                new ShaderOptionItem(MapColor.MAP_COLOR_4).setHardness(1.0F));
        Blocks.ingredientF = Blocks.redstoneBlock;
        Blocks.quartzOre = register(115, "quartzOre", new WeightedTier().setHardness(1.0F));
        Blocks.hopper = register(63, "hopper",
                new SpawningBlock(Material3.iron).setHardness(1.0F));
        Blocks.quartz_block = register(114, "quartz_block",
                new RoomStructurePiece().setHardness(1.0F));
        Blocks.quartzBlock = Blocks.quartz_block;
        Blocks.quartzStairs = register(116, "quartzStairs",
                new ConnectedPaneBlock(Blocks.quartz_block, 0));
        Blocks.activatorRail = register(2, "activatorRail",
                new RedstoneWire3().setHardness(1.0F));
        Blocks.dropper = register(38, "dropper", new BlockUpdater().setHardness(1.0F));
        Blocks.stained_hardened_clay = register(137, "stained_hardened_clay",
                new DyeColorTable(Material3.rock).setHardness(1.0F));
        Blocks.STAINED_CLAY = Blocks.stained_hardened_clay;
        Blocks.stained_glass_pane = register(136, "stained_glass_pane",
                new DyeItemSet().setHardness(1.0F));
        Blocks.leaves2 = register(78, "leaves2", new ModelSpriteProvider());
        Blocks.LEAVES2 = Blocks.secondaryEntry = Blocks.leaves2;
        Blocks.log2 = register(84, "log2", new ModelPartLoader());
        Blocks.LOG2 = Blocks.SECOND = Blocks.flowingFluid = Blocks.log2;
        Blocks.acaciaStairs = register(1, "acaciaStairs",
                new ConnectedPaneBlock(Blocks.planks, 4));
        Blocks.darkOakStairs = register(27, "darkOakStairs",
                new ConnectedPaneBlock(Blocks.planks, 5));
        Blocks.hayBlock = register(61, "hayBlock", new PairedStateHolder().setHardness(1.0F));
        Blocks.ingredientH = Blocks.hayBlock;
        Blocks.carpet = register(16, "carpet", new FlatBlock().setHardness(1.0F));
        Blocks.hardenedClay = register(60, "hardenedClay",
                new Block(Material3.rock).setHardness(1.0F));
        Blocks.HARDENED_CLAY = Blocks.hardenedClay;
        Blocks.coalBlock = register(21, "coalBlock", new Block(Material3.rock).setHardness(1.0F));
        Blocks.ingredientG = Blocks.SPECIAL_BLOCK_B = Blocks.coalBlock;
        Blocks.PACKED_ICE = register(99, "PACKED_ICE", new StubFeature().setHardness(1.0F));
        Blocks.double_plant = register(35, "double_plant", new ClimbingPlantBlock());
        Blocks.doublePlant = Blocks.itemBlock = Blocks.double_plant;
        Blocks.ingredientE = register(66, "ingredientE",
                new OptionsHolder(MapColor.MAP_COLOR_6).setHardness(1.0F));
        Blocks.ingredientD = register(65, "ingredientD",
                new OptionsHolder(MapColor.MAP_COLOR_6).setHardness(1.0F));
        Blocks.linkAliases();
    }

    private static <T extends Block> T register(int id, String name, T block) {
        if (block.unlocalizedName == null) {
            block.unlocalizedName = name;
        }
        blockRegistry.register(id, name, block);
        return block;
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

    // The light the block gives off: the world's and the chunk's lighting and the held-item light
    // read it under this name (the opacity is delay).
    public int getLightOpacity() {
        return this.lightValue;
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
     * A solid, opaque full cube, by each of the names that a kind says it is not one under, that
     * gives no power of its own (the world reads a normal cube for the power it carries).
     */
    public boolean isNormalCube() {
        return this.material.isOpaque() && this.isFullCube() && this.renderAsNormalBlock() && this.isOpaqueCube() && !this.canProvidePower();
    }

    public boolean isSolidBlock() {
        return this.material.blocksMovement() && this.isFullCube();
    }

    public boolean isSideSolid(World world, int x, int y, int z) {
        return this.canPlaceAt(world, x, y, z);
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

    // a kind that gives no box under getBoundingBox (the plants) has none to collide with
    public AABB getCollisionBox(World world, int x, int y, int z) {
        return this.getBoundingBox(world, x, y, z) == null ? null : this.getOffsetBoundingBox(world, x, y, z);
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
        return this.onEventReceived(world, x, y, z, eventId, eventParam);
    }

    /**
     * Whether a ray trace stops at this block; the blocks that a ray passes (fire, air) say so
     * under isCollidable.
     */
    public boolean canCollideCheck(int meta, boolean hitIfLiquid) {
        return this.isCollidable();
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

    // the block's tick, handed on to the names that the kinds write it under
    public void updateTick(World world, int x, int y, int z, Random random) {
        this.updateFire(world, x, y, z, random);
        this.randomTick(world, x, y, z, random);
        this.updateState(world, x, y, z, random);
        this.grow(world, x, y, z, random);
        this.growPatch(world, x, y, z, random);
        this.tickRandom(world, x, y, z, random);
        this.scheduledTick(world, x, y, z, random);
        this.tick(world, x, y, z, random);
    }

    // the tick, under the name a structure piece runs it by right after placing the block
    public final void generate(World world, int x, int y, int z, Random random) {
        this.updateTick(world, x, y, z, random);
    }

    public void randomDisplayTick(World world, int x, int y, int z, Random random) {}

    // once the block is set; the kinds write it under onBlockAdded or drawDefaultBox
    public void onBlockPlacedBy(World world, int x, int y, int z) {
        this.onBlockAdded(world, x, y, z);
    }

    public void onBlockDestroyedBy(World world, int x, int y, int z, Block block, int meta) {
        this.onBlockBroken(world, x, y, z, block, meta);
    }

    // a block that answers the use under one of its other names answers it through them
    public boolean onBlockActivated(World world, int x, int y, int z, Entity player, int side, float hitX, float hitY, float hitZ) {
        return this.onActivated(world, x, y, z, player, side, hitX, hitY, hitZ)
                || this.onBlockPlaced(world, x, y, z, player, side, hitX, hitY, hitZ);
    }

    public void onBlockExploded(World world, int x, int y, int z, Explosion explosion) {}

    public boolean canDropFromExplosion() {
        return true;
    }

    // the drop, handed on through the other names a kind answers it under, so the kind's own runs
    public Item getItemDrop(int meta, Random random, int fortune) {
        return this.getRandomItem(meta, random, fortune);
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

    // the end of the chain, handed on to the names that the kinds write their neighbour check under
    public void onNeighborChanged(World world, int x, int y, int z, Block neighbor) {
        this.randomTick(world, x, y, z, neighbor);
        this.checkForDrop(world, x, y, z, neighbor);
        this.breakIfUnsupported(world, x, y, z, neighbor);
        this.onBlockAdded(world, x, y, z, neighbor);
        this.onBlockPlacedBy(world, x, y, z, neighbor);
        this.updateConnections(world, x, y, z, neighbor);
        this.updateShape(world, x, y, z, neighbor);
    }

    public void notifyNeighbors(World world, int x, int y, int z, Block block, int meta) {
        this.onBlockRemoved(world, x, y, z, block, meta);
    }

    public void onBlockRemoved(World world, int x, int y, int z, Block block, int meta) {
        this.onBlockAdded(world, x, y, z, block, meta);
        this.updateLeaves(world, x, y, z, block, meta);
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

    // the strong and the weak power that the world asks for, handed on to the names the kinds answer under
    public int getLightValueAt(TileSampler access, int x, int y, int z, int side) {
        return this.getStrongPower(access, x, y, z, side);
    }

    public int getCollisionOpacity(TileSampler access, int x, int y, int z, int side) {
        return this.getTileMeta(access, x, y, z, side);
    }

    public int getStrongPower(World world, int x, int y, int z) {
        return 0;
    }

    public void randomTick(World world, int x, int y, int z, Random random) {}

    public void updateState(World world, int x, int y, int z, Random random) {}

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
        return this.generate(meta, random, fortune);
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
        return this.createTileEntity(meta, random, fortune);
    }

    public Item generate(int meta, Random random, int fortune) {
        return this.quantityDroppedWithBonus(meta, random, fortune);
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
        return this.getWeakPower(access, x, y, z, a);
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
     * block over its hardness, over 30 where the player can harvest it and 100 where it can't; a
     * block with hardness below zero never breaks.
     */
    public float getPropagationFactor(AbstractLivingEntity player, World world, int x, int y, int z) {
        if (this.hardness < 0.0F) {
            return 0.0F;
        }
        return player.getBlockSpeed(this) / this.hardness / (player.canPickUpBlock(this) ? 30.0F : 100.0F);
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
        return this.isOpaqueCube();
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

    public void onBlockAdded(World world, int x, int y, int z) {
        this.drawDefaultBox(world, x, y, z);
    }

    public void onBlockAdded(World world, int x, int y, int z, Block block) {}

    public void onBlockAdded(World world, int x, int y, int z, Block block, int a) {}

    public void onBlockAdded(World world, int x, int y, int z, Entity entity) {}

    public void onBlockAdded(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {
        this.onPlacedBy(world, x, y, z, placer, stack);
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

    // the placing item's hook: it runs through the names that the blocks override it by, in turn
    public void onBlockPlaced(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {
        this.onBlockPlacedBy(world, x, y, z, placer, stack);
    }

    // the same, for the item block that holds its placer as a plain Entity
    public final void onBlockPlaced(World world, int x, int y, int z, Entity placer, ItemStack stack) {
        this.onBlockPlaced(world, x, y, z, (LivingEntity) placer, stack);
    }

    public void onPlacedBy(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {
        this.onPlaced(world, x, y, z, placer, stack);
    }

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

    public void onPlaced(World world, int x, int y, int z, LivingEntity placer, ItemStack stack) {
        this.updateWireSide(world, x, y, z, placer, stack);
    }

    public void onRemoved(World world, int x, int y, int z, Block block, int a) {}

    public boolean onUse(World world, int x, int y, int z, Entity entity, int a, float f, float g, float h) {
        return false;
    }

    public void playBlockEvent(World world, int x, int y, int z, int a, float f, int b) {}

    public void populate(World world, int x, int y, int z, int a, float f, int b) {}

    public void populateColumn(World world, int x, int y, int z, Random random) {}

    public Item quantityDroppedWithBonus(int meta, Random random, int fortune) {
        return Item.fromBlock(this);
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

    // the comparator's test for its own two kinds, under the name a tile entity's change asks it by
    public boolean contains(Block block) {
        return this.isConnectable(block);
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
