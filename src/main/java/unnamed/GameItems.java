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

    private static Item get(int id) {
        return Item.getItemById(id);
    }
}
