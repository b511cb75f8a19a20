package unnamed;

/**
 * The registered items, read from the item registry: the item forms of blocks through their
 * blocks, the others by their ids. The class must first be used after GameBootstrap has run
 * Item.registerItems, or every field stays null. Callers name many items in more than one way,
 * so the second part holds the other names, each pointing at the item that the code reading it
 * uses it as.
 */
public final class GameItems {

    // Item forms of blocks.
    public static final Item air = Item.fromBlock(Blocks.air);
    public static final Item stoneItem = Item.fromBlock(Blocks.stone);
    public static final Item GRASS_ITEM = Item.fromBlock(Blocks.grass);
    public static final Item dirt = Item.fromBlock(Blocks.dirt);
    public static final Item cobbleItem = Item.fromBlock(Blocks.cobblestone);
    public static final Item planksItem = Item.fromBlock(Blocks.planks);
    public static final Item SAPLING = Item.fromBlock(Blocks.sapling);
    public static final Item leafItem = Item.fromBlock(Blocks.leaves);
    public static final Item torchItem = Item.fromBlock(Blocks.torch);
    public static final Item snowLayer = Item.fromBlock(Blocks.snowLayer);
    public static final Item pumpkin = Item.fromBlock(Blocks.pumpkin);
    public static final Item glowstone = Item.fromBlock(Blocks.glowstone);
    public static final Item anvil = Item.fromBlock(Blocks.anvil);
    public static final Item sand = Item.fromBlock(Blocks.sand);
    public static final Item gravel = Item.fromBlock(Blocks.gravel);
    public static final Item emitterBlock = Item.fromBlock(Blocks.particleEmitter);

    public static final Item ironShovel = get(256);
    public static final Item ironPickaxe = get(257);
    public static final Item ironAxe = get(258);
    public static final Item flintAndSteel = get(259);
    public static final Item bow = get(261);
    public static final Item coal = get(263);
    public static final Item ironSword = get(267);
    public static final Item woodSword = get(268);
    public static final Item woodShovel = get(269);
    public static final Item woodPickaxe = get(270);
    public static final Item woodAxe = get(271);
    public static final Item STONE_PICKAXE = get(274);
    public static final Item STONE_AXE = get(275);
    public static final Item diamondSword = get(276);
    public static final Item diamondShovel = get(277);
    public static final Item diamondPickaxe = get(278);
    public static final Item diamondAxe = get(279);
    public static final Item mushroomStew = get(282);
    public static final Item GOLDEN_SWORD = get(283);
    public static final Item gunpowder = get(289);
    public static final Item woodHoe = get(290);
    public static final Item ironHoe = get(292);
    public static final Item diamondHoe = get(293);
    public static final Item wheatSeeds = get(295);
    public static final Item leatherHelmet = get(298);
    public static final Item leatherChestplate = get(299);
    public static final Item leatherLeggings = get(300);
    public static final Item leather_boots = get(301);
    public static final Item chainmailHelmet = get(302);
    public static final Item chainmailChestplate = get(303);
    public static final Item chainmailLeggings = get(304);
    public static final Item chainmailBoots = get(305);
    public static final Item ironHelmet = get(306);
    public static final Item ironChestplate = get(307);
    public static final Item ironLeggings = get(308);
    public static final Item ironBoots = get(309);
    public static final Item diamondHelmet = get(310);
    public static final Item diamondChestplate = get(311);
    public static final Item diamondLeggings = get(312);
    public static final Item diamondBoots = get(313);
    public static final Item GOLDEN_CHESTPLATE = get(315);
    public static final Item painting = get(321);
    public static final Item goldenApple = get(322);
    public static final Item sign = get(323);
    public static final Item woodenDoor = get(324);
    public static final Item bucket = get(325);
    public static final Item waterBucket = get(326);
    public static final Item lava = get(327);
    public static final Item minecart = get(328);
    public static final Item saddle = get(329);
    public static final Item ironDoor = get(330);
    public static final Item redstone = get(331);
    public static final Item snowball = get(332);
    public static final Item boat = get(333);
    public static final Item milkBucket = get(335);
    public static final Item reed = get(338);
    public static final Item book = get(340);
    public static final Item chestMinecart = get(342);
    public static final Item egg = get(344);
    public static final Item compass = get(345);
    public static final Item fishingRod = get(346);
    public static final Item clock = get(347);
    public static final Item glowstoneDust = get(348);
    public static final Item fish = get(349);
    public static final Item cookedFish = get(350);
    public static final Item dye = get(351);
    public static final Item bone = get(352);
    public static final Item sugar = get(353);
    public static final Item cake = get(354);
    public static final Item bed = get(355);
    public static final Item repeater = get(356);
    public static final ItemMap filledMap = (ItemMap) get(358);
    public static final Item shears = get(359);
    public static final Item pumpkinSeeds = get(361);
    public static final Item melonSeeds = get(362);
    public static final Item enderPearl = get(368);
    public static final Item NETHER_WART = get(372);
    public static final EnchantmentTooltip potionItem = (EnchantmentTooltip) get(373);
    public static final Item glassBottle = get(374);
    public static final Item spiderEye = get(375);
    public static final Item fermentedSpiderEye = get(376);
    public static final Item blazePowder = get(377);
    public static final Item magmaCream = get(378);
    public static final Item brewingStand = get(379);
    public static final Item cauldron = get(380);
    public static final Item enderEye = get(381);
    public static final Item speckledMelon = get(382);
    public static final Item spawnEgg = get(383);
    public static final Item expBottle = get(384);
    public static final Item fireCharge = get(385);
    public static final Item writableBook = get(386);
    public static final Item writtenBook = get(387);
    public static final Item itemFrame = get(389);
    public static final Item flowerPot = get(390);
    public static final Item carrot = get(391);
    public static final Item potato = get(392);
    public static final Item emptyMap = get(395);
    public static final Item goldenCarrot = get(396);
    public static final Item SKULL = get(397);
    public static final Item carrotOnAStick = get(398);
    public static final Item fireworks = get(401);
    public static final Item CHARGE = get(402);
    public static final EnchantedItem enchantedBook = (EnchantedItem) get(403);
    public static final Item comparator = get(404);
    public static final Item tntMinecart = get(407);
    public static final Item hopperMinecart = get(408);
    public static final Item lead = get(420);
    public static final Item name_tag = get(421);
    // the first record, whose id the jukebox counts its comparator level from
    public static final Item firstRecord = get(2256);

    // The same items under the other names that callers use.
    public static final Item BOW = bow;
    public static final Item WOODEN_PICKAXE = woodPickaxe;
    public static final Item WOODEN_AXE = woodAxe;
    public static final Item WOODEN_DOOR = woodenDoor;
    public static final Item emptyContainer = bucket;
    public static final Item LAVA_BUCKET = lava;
    public static final Item IRON_DOOR = ironDoor;
    public static final Item fishing_rod = fishingRod;
    public static final Item GLOWSTONE_DUST = glowstoneDust;
    public static final Item rawFish = fish;
    public static final Item DYE = dye;
    public static final Item BONE = bone;
    public static final Item SHEARS = shears;
    public static final EnchantmentTooltip potionRegistry = potionItem;
    public static final EnchantmentTooltip potion = potionItem;
    public static final EnchantmentTooltip potionitem = potionItem;
    public static final EnchantmentTooltip filledBottle = potionItem;
    public static final Item bottleItem = glassBottle;
    public static final Item EMPTY = glassBottle;
    public static final Item BLAZE_POWDER = blazePowder;
    public static final EnchantedItem enchantedItem = enchantedBook;
    public static final EnchantedItem item16 = enchantedBook;
    public static final Item grassItem = GRASS_ITEM;
    public static final Item projectileFactory = egg;
    public static final Item objectFactory = snowball;
    public static final Item conditionalDispatcher = potionItem;
    public static final Item collisionMover = spawnEgg;
    public static final Item projectileAction = fireworks;
    public static final Item flagHandler = dye;
    public static final Item leatherBoots = leather_boots;
    public static final Item FLINT_AND_STEEL = flintAndSteel;
    public static final Item SADDLE = saddle;
    public static final Item experienceBottle = expBottle;
    public static final Item full = lava;
    public static final ItemMap mapItem = filledMap;
    public static final Item grass = GRASS_ITEM;
    public static final EnchantmentTooltip potionHelper = potionItem;
    public static final Item stone = stoneItem;
    public static final Item cobblestone = cobbleItem;
    public static final Item leaves = leafItem;
    public static final EnchantmentTooltip glass = potionItem;
    public static final EnchantedItem registry = enchantedBook;

    // The dispenser's keys that the code pins by their behaviour:
    // - CollisionMover2 casts the stack's item to LiquidBlock and only succeeds where place()
    //   finds a block other than air; of the three LiquidBlock items only 326 and 327 carry one,
    //   and the one instance is registered under both keys, so their order does not matter.
    // - the item's own use does what the behaviour does from the dispenser: ScrollSoundHandler
    //   (384) is the only item that spawns an ItemBurstEntity, as ScaledStatsFactory does;
    //   ClickSound (259) sets Blocks.targetBlock and wears the stack, as ModeSwitchHandler sets
    //   that block (ResourceTable.placedBlock in the block table) and wears it with tryGrow;
    //   MoveBlockRule sets it too but has no count, so tryGrow could never wear it.
    public static Item collisionMover2 = get(326);
    public static Item collisionMoverAlt = get(327);
    public static Item scaledStatsFactory = get(384);
    public static Item modeSwitchHandler = get(259);

    // Items that callers name but the code does not pin: no file ties these names to a
    // registered id or item class, so which registered item each one is stays open. They are
    // set by nothing and stay null until that is known.
    public static Item acceptedItem;
    public static Item ALT_FLAG_ITEM;
    public static Item altItem;
    public static Item animalDrop;
    public static Item apple;
    public static Item APPLE;
    public static Item ARMOR_STAND;
    // the bow's ammunition (BowItem, ArrowEntity's pickup): a plain item, and 262 is the one plain
    // item that the registry puts in the bow's tab (typedEntry), next to the bow
    public static Item arrow = get(262);
    public static Item bakedPotato;
    // the cow's meat (GoalDrivenMob's drop, the furnace's PathCostTable)
    public static Item beef = get(363);
    public static Item bellSound;
    public static Item BLAZE_ROD;
    public static Item blazeRod;
    public static Item bonusItem;
    public static Item bowl;
    public static Item bowlItem;
    public static Item bread;
    public static Item BREAD;
    public static Item breedingFood;
    public static Item breedingItem;
    public static Item brick;
    public static Item brokenItem;
    public static Item BUNDLE;
    public static Item bundleItem;
    public static Item burnSound;
    public static Item carriedItem;
    // the chicken's meat (EggLayingBird's drop, the furnace's PathCostTable)
    public static Item chicken = get(365);
    public static Item chimeSound;
    public static Item clay;
    public static Item CLAY_BALL;
    public static Item clayBall;
    public static Item clickSound;
    public static Item clothSound;
    // the two meats cooked: what the furnace makes of them and the animals drop while burning
    public static Item cookedBeef = get(364);
    public static Item cookedChicken = get(366);
    public static Item cookedItem;
    public static Item cookedPorkchop;
    public static Item cookie;
    public static Item cowbellSound;
    public static Item CREATE_ITEM;
    public static Item deathDrop;
    public static Item DEFAULT;
    public static Item DEFAULT_ITEM;
    public static Item defaultItem;
    public static Item diamond;
    public static Item DIAMOND;
    public static Item DIAMOND_HORSE_ARMOR;
    public static Item diamondHorseArmor;
    public static Item DIODE;
    public static Item emerald;
    public static Item EMERALD;
    public static Item empty;
    public static Item emptyItem;
    public static Item entityMotionJitter;
    // the dispenser's key whose behaviour (EntryFactory) fires an arrow that can be picked up
    public static Item entryFactory = arrow;
    public static Item EXTRA_ITEM;
    public static Item fallbackItem;
    public static Item FARM;
    public static Item FARM_SEED;
    // the chicken's drop (EggLayingBird)
    public static Item feather = get(288);
    public static Item FIFTH;
    public static Item FIRST_DROP;
    public static Item FIRST_ITEM;
    public static Item firstPaymentItem;
    // the armour items of each slot, whose empty-slot icon the inventory's armour slots show; every
    // kind registers the same icon for its slot, so the first kind (leather, 298-301) stands for all
    public static BlockStateColor firstSlotItem = (BlockStateColor) leatherHelmet;
    // the bow, whose pull icons the player's held-item icon picks by draw time
    public static final BowItem fishingBob = (BowItem) bow;
    public static Item FLAG_ITEM;
    public static Item flint;
    public static Item FOURTH;
    public static Item fourthPaymentItem;
    public static BlockStateColor fourthSlotItem = (BlockStateColor) leather_boots;
    public static Item fullCube;
    public static Item furnaceMinecart;
    public static Item GARDEN;
    public static Item gemSound;
    public static Item generateExtras;
    public static Item ghostSound;
    public static Item glassSound;
    public static Item GOLD_INGOT;
    public static Item GOLDEN_HORSE_ARMOR;
    public static Item goldenHorseArmor;
    public static Item goldIngot;
    public static Item goldNugget;
    public static Item goldSound;
    public static Item grassSound;
    public static Item harvest;
    public static Item HARVEST_TOOL;
    public static Item hatSound;
    public static final Item HEAD = goldenApple;
    public static Item highIndex;
    public static Item HOUSE_MEDIUM;
    public static Item HOUSE_SMALL;
    public static Item iceFilled;
    // flintAndSteel, under the name that the TNT block's use compares with
    public static Item igniter = flintAndSteel;
    public static Item ingotItem;
    public static Item INK;
    public static Item Input;
    public static Item IRON_HORSE_ARMOR;
    public static Item IRON_INGOT;
    public static Item ironHorseArmor;
    public static Item ironIngot;
    public static Item ironItem;
    public static Item item;
    public static Item item1;
    public static Item item10;
    public static Item item11;
    public static Item item12;
    public static Item item13;
    public static Item item14;
    public static Item item15;
    public static Item item2;
    public static Item item3;
    public static Item item4;
    public static Item item5;
    public static Item item6;
    public static Item item7;
    public static Item item8;
    public static Item item9;
    // the furnace's fuels by their burn times (FurnaceEntity): the stick, coal, the lava bucket and
    // the blaze rod; and the empty bucket that a burnt lava bucket leaves in the fuel slot, the one
    // stack that a hopper may draw from that slot
    public static Item ITEM_A = get(280);
    public static Item ITEM_B = coal;
    public static Item ITEM_BOX;
    public static Item ITEM_C = lava;
    public static Item ITEM_D = get(369);
    public static Item ITEM_E = bucket;
    public static Item itemA;
    public static Item itemB;
    public static Item itemC;
    public static Item itemD;
    public static Item itemE;
    public static Item itemF;
    public static Item itemG;
    public static Item itemH;
    public static Item itemJ;
    public static Item ladderSound;
    public static Item leafDrop;
    public static Item leafSound;
    // the cow's hide (GoalDrivenMob's drop)
    public static Item leather = get(334);
    public static Item LEATHER;
    public static Item LIBRARY;
    public static Item linkedNodeInserter = bucket;
    public static Item lootItem;
    // the stronghold room's chest loot (MansionPiece), under the names it reads; the code does not
    // say which items they are, so they stay unset
    public static Item floorBlock, wallBlock, cornerBlock, pillarBlock, trimBlock, lightBlock, doorBlock;
    public static Item lootItem01;
    public static Item lootItem02;
    public static Item lootItem03;
    public static Item lootItem04;
    public static Item lootItem05;
    public static Item lootItem06;
    public static Item lootItem07;
    public static Item lootItem08;
    public static Item lootItem09;
    public static Item lootItem10;
    public static Item lootItem11;
    public static Item lootItem12;
    public static Item lootItem13;
    public static Item lootItem14;
    public static Item lootItem15;
    public static Item lootItem16;
    public static Item lootItem17;
    public static Item lootItem18;
    // what the mushroom stew hands back once eaten (LootPoisonItem): the bowl
    public static Item lootTable = get(281);
    public static Item lowIndex;
    public static Item MAIN_ITEM;
    public static Item map;
    public static Item MARKER_ITEM;
    public static Item melon;
    public static Item NETHER_STAR;
    public static Item netherBrick;
    public static Item netherStar;
    public static Item paper;
    public static Item PAPER;
    public static Item pickaxe;
    public static Item pingSound;
    public static Item pipeItem;
    public static Item pistonSound;
    public static Item porkchop;
    public static Item postItem;
    public static Item potionBase;
    public static Item PRIMARY;
    public static Item primingHandler;
    public static Item PRISMARINE_CRYSTALS;
    // the item the horse-like mob's saddle slot takes (ProtectedBlockRule, slot 0 of its inventory):
    // FlaggedTag reads back only the saddle into that slot, and sets from it the flag 4 that lets
    // the rider steer
    public static Item protectedBlock = saddle;
    public static Item pumpkinPie;
    public static Item pumpSound;
    public static Item quartz;
    public static Item rainSound;
    public static Item rareDrop;
    public static Item rawItem;
    public static Item RenderEvent;
    public static Item resultItem;
    public static Item ROAD;
    public static Item ropeSound;
    public static Item rotten_flesh;
    public static Item ROTTEN_FLESH;
    public static Item rottenFlesh;
    public static Item SECOND_DROP;
    public static Item SECOND_ITEM;
    public static Item SECONDARY;
    public static Item secondPaymentItem;
    public static BlockStateColor secondSlotItem = (BlockStateColor) leatherChestplate;
    // tall grass's seed drop (VegetationBlock)
    public static Item seedItem = wheatSeeds;
    public static Item seeds;
    public static Item shape;
    public static Item sheetSound;
    public static Item shovel;
    public static Item SIGN;
    public static Item SLIME_BALL;
    public static Item slimeBall;
    public static Item SOIL_ITEM;
    public static Item SPAWN_EGG;
    public static Item SPAWN_ITEM;
    public static Item spawnItem;
    public static Item SPECIAL;
    public static Item SPECIAL_ITEM;
    public static Item specialItem;
    public static Item STATE_FOUR_ITEM;
    public static Item STATE_ONE_ITEM;
    public static Item STATE_THREE_ITEM;
    public static Item STATE_TWO_ITEM;
    public static Item stepSound;
    public static Item stick;
    public static Item STICK;
    public static Item stickItem;
    public static Item sticksItem;
    public static Item STONE;
    // glowstone's drop (RandomDelayStrategy, the light-giving glass block that drops two to four)
    public static Item stoneSlab = glowstoneDust;
    public static Item STREET;
    // the tripwire's drop (ParserContext), the thread of the bow, rod and wool recipes: the item that lays the tripwire
    public static Item string = get(287);
    public static Item summonItem;
    public static Item tabIconItem;
    // TargetingMob's held item that makes it shoot (onProgress reads the bow's enchantments from it)
    public static Item TARGET_ITEM = bow;
    public static Item targetBlock;
    public static Item targetItem;
    // carrotOnAStick, under the name that the pig's steering and its tempt goal compare with
    public static Item temptItem = carrotOnAStick;
    public static Item THIRD;
    public static Item THIRD_DROP;
    public static Item thirdPaymentItem;
    public static BlockStateColor thirdSlotItem = (BlockStateColor) leatherLeggings;
    public static Item throwableItem;
    public static Item tinSound;
    public static Item TOOL;
    public static Item TORCH;
    public static Item TOWER;
    public static Item WELL;
    // what the cow and the sheep eat and follow (BreedableAnimal, GoalDrivenMob)
    public static Item wheat = get(296);
    public static Item WIRE;
    public static Item wireItem;
    public static Item wireSound;
    public static Item wood;
    public static Item woodItem;

    private static Item get(int id) {
        return Item.getItemById(id);
    }
}
