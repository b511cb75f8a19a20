package unnamed;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * This is the base item type. Its static registerItems fills ITEMS with the fixed items and with
 * the item form of each registered block.
 */
public class Item {
    /**
     * This is the shared item registry that every call below writes to. It is a static, non-final
     * field, so reassigning it drops everything already registered.
     */
    public static NamedRegistry ITEMS = new NamedRegistry();
    /**
     * This is the default stack cap. It applies to every item whose chain in registerItems has no
     * setMaxStackSize call, for example bucket 16 and cake 1 against 64 for the rest.
     */
    public int maxStackSize = 64;
    private AbstractUserCache userCache;
    private String unlocalizedName;
    public ShaderParams shaderParams;
    public boolean enabled;
    public static Random random;
    public static UUID uuid;
    public CreativeTabs creativeTab;
    public int count;
    private boolean registered;
    public Item parent;
    private Grid model;
    private String registryName;
    private StyledGlyph fontGlyph;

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
        ITEMS.register(0x100, StringTable.names[451], new ItemSpade(ToolMaterial.IRON)
                .setUnlocalizedName(StringTable.names[452])
                .setTextureName(StringTable.names[451]));
        ITEMS.register(0x101, StringTable.names[453], new ItemPickaxe(ToolMaterial.IRON)
                .setUnlocalizedName(StringTable.names[454])
                .setTextureName(StringTable.names[453]));
        ITEMS.register(0x102, StringTable.names[455], new ItemAxe(ToolMaterial.IRON)
                .setUnlocalizedName(StringTable.names[456])
                .setTextureName(StringTable.names[455]));
        ITEMS.register(0x103, StringTable.names[457], new ItemFlintAndSteel()
                .setUnlocalizedName(StringTable.names[458])
                .setTextureName(StringTable.names[457]));
        ITEMS.register(0x104, StringTable.names[459], new ItemFood(4, 0.3F, false)
                .setUnlocalizedName(StringTable.names[459])
                .setTextureName(StringTable.names[459]));
        ITEMS.register(0x105, StringTable.names[70], new ItemBow()
                .setUnlocalizedName(StringTable.names[70])
                .setTextureName(StringTable.names[70]));
        ITEMS.register(0x106, StringTable.names[460], new Item()
                .setUnlocalizedName(StringTable.names[460])
                .setCreativeTab(CreativeTabs.COMBAT)
                .setTextureName(StringTable.names[460]));
        ITEMS.register(0x107, StringTable.names[461], new ItemCoal()
                .setUnlocalizedName(StringTable.names[461])
                .setTextureName(StringTable.names[461]));
        ITEMS.register(0x108, BlockNames.names[380], new Item()
                .setUnlocalizedName(BlockNames.names[380])
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(BlockNames.names[380]));
        ITEMS.register(0x109, StringTable.names[462], new Item()
                .setUnlocalizedName(StringTable.names[463])
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(StringTable.names[462]));
        ITEMS.register(0x10A, StringTable.names[464], new Item()
                .setUnlocalizedName(StringTable.names[465])
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(StringTable.names[464]));
        ITEMS.register(0x10B, StringTable.names[466], new ItemSword(ToolMaterial.IRON)
                .setUnlocalizedName(StringTable.names[467])
                .setTextureName(StringTable.names[466]));
        ITEMS.register(0x10C, StringTable.names[468], new ItemSword(ToolMaterial.WOOD)
                .setUnlocalizedName(StringTable.names[469])
                .setTextureName(StringTable.names[470]));
        ITEMS.register(0x10D, StringTable.names[471], new ItemSpade(ToolMaterial.WOOD)
                .setUnlocalizedName(StringTable.names[472])
                .setTextureName(StringTable.names[473]));
        ITEMS.register(0x10E, StringTable.names[474], new ItemPickaxe(ToolMaterial.WOOD)
                .setUnlocalizedName(StringTable.names[475])
                .setTextureName(StringTable.names[476]));
        ITEMS.register(0x10F, StringTable.names[477], new ItemAxe(ToolMaterial.WOOD)
                .setUnlocalizedName(StringTable.names[478])
                .setTextureName(StringTable.names[479]));
        ITEMS.register(0x110, StringTable.names[480], new ItemSword(ToolMaterial.STONE)
                .setUnlocalizedName(StringTable.names[481])
                .setTextureName(StringTable.names[480]));
        ITEMS.register(0x111, StringTable.names[482], new ItemSpade(ToolMaterial.STONE)
                .setUnlocalizedName(StringTable.names[483])
                .setTextureName(StringTable.names[482]));
        ITEMS.register(0x112, StringTable.names[484], new ItemPickaxe(ToolMaterial.STONE)
                .setUnlocalizedName(StringTable.names[485])
                .setTextureName(StringTable.names[484]));
        ITEMS.register(0x113, StringTable.names[486], new ItemAxe(ToolMaterial.STONE)
                .setUnlocalizedName(StringTable.names[487])
                .setTextureName(StringTable.names[486]));
        ITEMS.register(0x114, StringTable.names[488], new ItemSword(ToolMaterial.DIAMOND)
                .setUnlocalizedName(StringTable.names[489])
                .setTextureName(StringTable.names[488]));
        ITEMS.register(0x115, StringTable.names[490], new ItemSpade(ToolMaterial.DIAMOND)
                .setUnlocalizedName(StringTable.names[491])
                .setTextureName(StringTable.names[490]));
        ITEMS.register(0x116, StringTable.names[492], new ItemPickaxe(ToolMaterial.DIAMOND)
                .setUnlocalizedName(StringTable.names[493])
                .setTextureName(StringTable.names[492]));
        ITEMS.register(0x117, StringTable.names[494], new ItemAxe(ToolMaterial.DIAMOND)
                .setUnlocalizedName(StringTable.names[495])
                .setTextureName(StringTable.names[494]));
        // setFull3D is called before the name and tab setters on this plain item. On item 352 it
        // comes after setUnlocalizedName.
        ITEMS.register(0x118, StringTable.names[496], new Item().setFull3D()
                .setUnlocalizedName(StringTable.names[496])
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(StringTable.names[496]));
        ITEMS.register(0x119, StringTable.names[497], new Item()
                .setUnlocalizedName(StringTable.names[497])
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(StringTable.names[497]));
        ITEMS.register(0x11A, StringTable.names[498], new ItemSoup(6)
                .setUnlocalizedName(StringTable.names[499])
                .setTextureName(StringTable.names[498]));
        ITEMS.register(0x11B, StringTable.names[500], new ItemSword(ToolMaterial.GOLD)
                .setUnlocalizedName(StringTable.names[501])
                .setTextureName(StringTable.names[502]));
        ITEMS.register(0x11C, StringTable.names[503], new ItemSpade(ToolMaterial.GOLD)
                .setUnlocalizedName(StringTable.names[504])
                .setTextureName(StringTable.names[505]));
        ITEMS.register(0x11D, StringTable.names[506], new ItemPickaxe(ToolMaterial.GOLD)
                .setUnlocalizedName(StringTable.names[507])
                .setTextureName(StringTable.names[508]));
        ITEMS.register(0x11E, StringTable.names[509], new ItemAxe(ToolMaterial.GOLD)
                .setUnlocalizedName(StringTable.names[510])
                .setTextureName(StringTable.names[511]));
        ITEMS.register(0x11F, StringTable.names[512], new ItemReed(Blocks.tripwire)
                .setUnlocalizedName(StringTable.names[512])
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(StringTable.names[512]));
        ITEMS.register(0x120, StringTable.names[513], new Item()
                .setUnlocalizedName(StringTable.names[513])
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(StringTable.names[513]));
        ITEMS.register(0x121, StringTable.names[514], new Item()
                .setUnlocalizedName(StringTable.names[515])
                .setPotionEffect(PotionHelper.gunpowderEffect)
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(StringTable.names[514]));
        // The five hoes are registered in the order wood, stone, iron, diamond, gold, which
        // differs from the order of the tool groups above.
        ITEMS.register(0x122, StringTable.names[516], new ItemHoe(ToolMaterial.WOOD)
                .setUnlocalizedName(StringTable.names[517])
                .setTextureName(StringTable.names[518]));
        ITEMS.register(0x123, StringTable.names[519], new ItemHoe(ToolMaterial.STONE)
                .setUnlocalizedName(StringTable.names[520])
                .setTextureName(StringTable.names[519]));
        ITEMS.register(0x124, StringTable.names[521], new ItemHoe(ToolMaterial.IRON)
                .setUnlocalizedName(StringTable.names[522])
                .setTextureName(StringTable.names[521]));
        ITEMS.register(0x125, StringTable.names[523], new ItemHoe(ToolMaterial.DIAMOND)
                .setUnlocalizedName(StringTable.names[524])
                .setTextureName(StringTable.names[523]));
        ITEMS.register(0x126, StringTable.names[525], new ItemHoe(ToolMaterial.GOLD)
                .setUnlocalizedName(StringTable.names[526])
                .setTextureName(StringTable.names[527]));
        ITEMS.register(0x127, StringTable.names[528], new ItemSeeds(Blocks.wheat, Blocks.farmland)
                .setUnlocalizedName(StringTable.names[529])
                .setTextureName(StringTable.names[530]));
        ITEMS.register(0x128, BlockNames.names[631], new Item()
                .setUnlocalizedName(BlockNames.names[631])
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(BlockNames.names[631]));
        ITEMS.register(0x129, StringTable.names[531], new ItemFood(5, 0.6F, false)
                .setUnlocalizedName(StringTable.names[531])
                .setTextureName(StringTable.names[531]));
        // Armor ids run in groups of four per material: leather, chain, iron, diamond, then gold.
        // The second constructor argument is constant within a group (0 to 4). The third counts 0
        // to 3 across its four consecutive ids.
        ITEMS.register(0x12A, StringTable.names[532], new ItemArmor(ArmorMaterial.LEATHER, 0, 0)
                .setUnlocalizedName(StringTable.names[533])
                .setTextureName(StringTable.names[532]));
        ITEMS.register(0x12B, StringTable.names[534], new ItemArmor(ArmorMaterial.LEATHER, 0, 1)
                .setUnlocalizedName(StringTable.names[535])
                .setTextureName(StringTable.names[534]));
        ITEMS.register(0x12C, StringTable.names[536], new ItemArmor(ArmorMaterial.LEATHER, 0, 2)
                .setUnlocalizedName(StringTable.names[537])
                .setTextureName(StringTable.names[536]));
        ITEMS.register(0x12D, StringTable.names[538], new ItemArmor(ArmorMaterial.LEATHER, 0, 3)
                .setUnlocalizedName(StringTable.names[539])
                .setTextureName(StringTable.names[538]));
        ITEMS.register(0x12E, StringTable.names[540], new ItemArmor(ArmorMaterial.CHAIN, 1, 0)
                .setUnlocalizedName(StringTable.names[541])
                .setTextureName(StringTable.names[540]));
        ITEMS.register(0x12F, StringTable.names[542], new ItemArmor(ArmorMaterial.CHAIN, 1, 1)
                .setUnlocalizedName(StringTable.names[543])
                .setTextureName(StringTable.names[542]));
        ITEMS.register(0x130, StringTable.names[544], new ItemArmor(ArmorMaterial.CHAIN, 1, 2)
                .setUnlocalizedName(StringTable.names[545])
                .setTextureName(StringTable.names[544]));
        ITEMS.register(0x131, StringTable.names[546], new ItemArmor(ArmorMaterial.CHAIN, 1, 3)
                .setUnlocalizedName(StringTable.names[547])
                .setTextureName(StringTable.names[546]));
        ITEMS.register(0x132, StringTable.names[548], new ItemArmor(ArmorMaterial.IRON, 2, 0)
                .setUnlocalizedName(StringTable.names[549])
                .setTextureName(StringTable.names[548]));
        ITEMS.register(0x133, StringTable.names[550], new ItemArmor(ArmorMaterial.IRON, 2, 1)
                .setUnlocalizedName(StringTable.names[551])
                .setTextureName(StringTable.names[550]));
        ITEMS.register(0x134, StringTable.names[552], new ItemArmor(ArmorMaterial.IRON, 2, 2)
                .setUnlocalizedName(StringTable.names[553])
                .setTextureName(StringTable.names[552]));
        ITEMS.register(0x135, StringTable.names[554], new ItemArmor(ArmorMaterial.IRON, 2, 3)
                .setUnlocalizedName(StringTable.names[555])
                .setTextureName(StringTable.names[554]));
        ITEMS.register(0x136, StringTable.names[556], new ItemArmor(ArmorMaterial.DIAMOND, 3, 0)
                .setUnlocalizedName(StringTable.names[557])
                .setTextureName(StringTable.names[556]));
        ITEMS.register(0x137, StringTable.names[558], new ItemArmor(ArmorMaterial.DIAMOND, 3, 1)
                .setUnlocalizedName(StringTable.names[559])
                .setTextureName(StringTable.names[558]));
        ITEMS.register(0x138, StringTable.names[560], new ItemArmor(ArmorMaterial.DIAMOND, 3, 2)
                .setUnlocalizedName(StringTable.names[561])
                .setTextureName(StringTable.names[560]));
        ITEMS.register(0x139, StringTable.names[562], new ItemArmor(ArmorMaterial.DIAMOND, 3, 3)
                .setUnlocalizedName(StringTable.names[563])
                .setTextureName(StringTable.names[562]));
        ITEMS.register(0x13A, StringTable.names[564], new ItemArmor(ArmorMaterial.GOLD, 4, 0)
                .setUnlocalizedName(StringTable.names[565])
                .setTextureName(StringTable.names[566]));
        ITEMS.register(0x13B, StringTable.names[567], new ItemArmor(ArmorMaterial.GOLD, 4, 1)
                .setUnlocalizedName(StringTable.names[568])
                .setTextureName(StringTable.names[569]));
        ITEMS.register(0x13C, StringTable.names[570], new ItemArmor(ArmorMaterial.GOLD, 4, 2)
                .setUnlocalizedName(StringTable.names[571])
                .setTextureName(StringTable.names[572]));
        ITEMS.register(0x13D, StringTable.names[573], new ItemArmor(ArmorMaterial.GOLD, 4, 3)
                .setUnlocalizedName(StringTable.names[574])
                .setTextureName(StringTable.names[575]));
        ITEMS.register(0x13E, StringTable.names[576], new Item()
                .setUnlocalizedName(StringTable.names[576])
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(StringTable.names[576]));
        ITEMS.register(0x13F, StringTable.names[577], new ItemFood(3, 0.3F, true)
                .setUnlocalizedName(StringTable.names[578])
                .setTextureName(StringTable.names[579]));
        ITEMS.register(0x140, StringTable.names[580], new ItemFood(8, 0.8F, true)
                .setUnlocalizedName(StringTable.names[581])
                .setTextureName(StringTable.names[582]));
        ITEMS.register(0x141, StringTable.names[583], new ItemHangingEntity(EntityPainting.class)
                .setUnlocalizedName(StringTable.names[583])
                .setTextureName(StringTable.names[583]));
        // The food-specific calls (setAlwaysEdible and the four-argument setPotionEffect) come
        // before the shared Item setters in this chain. The same ordering appears on every
        // ItemFood that uses them below.
        ITEMS.register(0x142, StringTable.names[584], new ItemAppleGold(4, 1.2F, false).setAlwaysEdible()
                .setPotionEffect(Potion.regeneration.id,
                5, 1, 1.0F).setUnlocalizedName(StringTable.names[585])
                .setTextureName(StringTable.names[586]));
        ITEMS.register(0x143, BlockNames.names[841], new ItemSign()
                .setUnlocalizedName(BlockNames.names[841])
                .setTextureName(BlockNames.names[841]));
        ITEMS.register(0x144, BlockNames.names[636], new ItemDoor(Material.wood)
                .setUnlocalizedName(BlockNames.names[842])
                .setTextureName(BlockNames.names[843]));
        // The empty bucket is built into a local before registering, because the water, lava and
        // milk buckets below pass this same instance to setContainerItem. Moving its creation
        // after them would not compile, and registering a second empty bucket would give them a
        // container that differs from the registered one. It stacks to 16, below the default of
        // 64.
        Item bucket = new ItemBucket(Blocks.air)
                .setUnlocalizedName(StringTable.names[587])
                .setMaxStackSize(16)
                .setTextureName(StringTable.names[588]);
        // Registered under StringTable.names[587], the same string used as its unlocalized name,
        // while its texture comes from a different entry.
        ITEMS.register(0x145, StringTable.names[587], bucket);
        // Filled buckets point back to the empty bucket instance above as their container item, so
        // all three share one object. Their stack size is whatever ItemBucket sets, since no
        // setMaxStackSize call is made here.
        ITEMS.register(0x146, StringTable.names[589], new ItemBucket(Blocks.flowing_water)
                .setUnlocalizedName(StringTable.names[590])
                .setContainerItem(bucket)
                .setTextureName(StringTable.names[591]));
        ITEMS.register(0x147, StringTable.names[592], new ItemBucket(Blocks.flowing_lava)
                .setUnlocalizedName(StringTable.names[593])
                .setContainerItem(bucket)
                .setTextureName(StringTable.names[594]));
        ITEMS.register(0x148, StringTable.names[595], new ItemMinecart(0)
                .setUnlocalizedName(StringTable.names[595])
                .setTextureName(StringTable.names[596]));
        ITEMS.register(0x149, StringTable.names[597], new ItemSaddle()
                .setUnlocalizedName(StringTable.names[597])
                .setTextureName(StringTable.names[597]));
        ITEMS.register(0x14A, BlockNames.names[643], new ItemDoor(Material.iron)
                .setUnlocalizedName(BlockNames.names[847])
                .setTextureName(BlockNames.names[848]));
        ITEMS.register(0x14B, StringTable.names[598], new ItemRedstone()
                .setUnlocalizedName(StringTable.names[598])
                .setPotionEffect(PotionHelper.redstoneEffect)
                .setTextureName(BlockNames.names[836]));
        ITEMS.register(0x14C, StringTable.names[599], new ItemSnowball()
                .setUnlocalizedName(StringTable.names[599])
                .setTextureName(StringTable.names[599]));
        ITEMS.register(0x14D, StringTable.names[600], new ItemBoat()
                .setUnlocalizedName(StringTable.names[600])
                .setTextureName(StringTable.names[600]));
        ITEMS.register(0x14E, BlockNames.names[377], new Item()
                .setUnlocalizedName(BlockNames.names[377])
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(BlockNames.names[377]));
        // Milk uses the same container instance as the water and lava buckets, even though it is a
        // different class.
        ITEMS.register(0x14F, StringTable.names[601], new ItemBucketMilk()
                .setUnlocalizedName(StringTable.names[602])
                .setContainerItem(bucket)
                .setTextureName(StringTable.names[603]));
        ITEMS.register(0x150, BlockNames.names[829], new Item()
                .setUnlocalizedName(BlockNames.names[829])
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(BlockNames.names[829]));
        ITEMS.register(0x151, StringTable.names[604], new Item()
                .setUnlocalizedName(BlockNames.names[653])
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(StringTable.names[604]));
        ITEMS.register(0x152, BlockNames.names[654], new ItemReed(Blocks.reeds)
                .setUnlocalizedName(BlockNames.names[654])
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(BlockNames.names[654]));
        ITEMS.register(0x153, StringTable.names[605], new Item()
                .setUnlocalizedName(StringTable.names[605])
                .setCreativeTab(CreativeTabs.MISC)
                .setTextureName(StringTable.names[605]));
        ITEMS.register(0x154, StringTable.names[606], new ItemBook()
                .setUnlocalizedName(StringTable.names[606])
                .setCreativeTab(CreativeTabs.MISC)
                .setTextureName(StringTable.names[607]));
        ITEMS.register(0x155, StringTable.names[608], new Item()
                .setUnlocalizedName(StringTable.names[609])
                .setCreativeTab(CreativeTabs.MISC)
                .setTextureName(StringTable.names[609]));
        ITEMS.register(0x156, StringTable.names[610], new ItemMinecart(1)
                .setUnlocalizedName(StringTable.names[611])
                .setTextureName(StringTable.names[612]));
        ITEMS.register(0x157, StringTable.names[613], new ItemMinecart(2)
                .setUnlocalizedName(StringTable.names[614])
                .setTextureName(StringTable.names[615]));
        ITEMS.register(0x158, StringTable.names[616], new ItemEgg()
                .setUnlocalizedName(StringTable.names[616])
                .setTextureName(StringTable.names[616]));
        ITEMS.register(0x159, Materials.names[429], new Item()
                .setUnlocalizedName(Materials.names[429])
                .setCreativeTab(CreativeTabs.TOOLS)
                .setTextureName(Materials.names[429]));
        ITEMS.register(0x15A, StringTable.names[617], new ItemFishingRod()
                .setUnlocalizedName(StringTable.names[618])
                .setTextureName(StringTable.names[617]));
        ITEMS.register(0x15B, Materials.names[430], new Item()
                .setUnlocalizedName(Materials.names[430])
                .setCreativeTab(CreativeTabs.TOOLS)
                .setTextureName(Materials.names[430]));
        ITEMS.register(0x15C, StringTable.names[619], new Item()
                .setUnlocalizedName(StringTable.names[620])
                .setPotionEffect(PotionHelper.glowstoneEffect)
                .setCreativeTab(CreativeTabs.FOOD)
                .setTextureName(StringTable.names[619]));
        // Both fish food ids use StringTable.names[621] as their unlocalized name. Only the
        // boolean argument and the texture tell them apart, and both are marked as having
        // subtypes.
        ITEMS.register(0x15D, StringTable.names[621], new ItemFishFood(false)
                .setUnlocalizedName(StringTable.names[621])
                .setTextureName(StringTable.names[622])
                .setHasSubtypes(true));
        // This is the same unlocalized name as the entry above, and the two differ only in the
        // constructor flag and the texture.
        ITEMS.register(0x15E, StringTable.names[623], new ItemFishFood(true)
                .setUnlocalizedName(StringTable.names[621])
                .setTextureName(StringTable.names[624])
                .setHasSubtypes(true));
        ITEMS.register(0x15F, StringTable.names[625], new ItemDye()
                .setUnlocalizedName(StringTable.names[626])
                .setTextureName(StringTable.names[627]));
        // Ids switch from hex to decimal literals here, with no gap: 0x15F is 351, so 352 is the
        // next id in sequence.
        ITEMS.register(352, Materials.names[615], (new Item())
                .setUnlocalizedName(Materials.names[615])
                .setFull3D()
                .setCreativeTab(CreativeTabs.MISC)
                .setTextureName(Materials.names[615]));
        ITEMS.register(353, StringTable.names[628], (new Item())
                .setUnlocalizedName(StringTable.names[628])
                .setPotionEffect(PotionHelper.sugarEffect)
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(StringTable.names[628]));
        // The cake and bed items are capped at one per stack. Here the cap is set before the
        // shared setters rather than after.
        ITEMS.register(354, BlockNames.names[662], (new ItemReed(Blocks.cake))
                .setMaxStackSize(1)
                .setUnlocalizedName(BlockNames.names[662])
                .setCreativeTab(CreativeTabs.FOOD)
                .setTextureName(BlockNames.names[662]));
        ITEMS.register(355, BlockNames.names[600], (new ItemBed()).setMaxStackSize(1)
                .setUnlocalizedName(BlockNames.names[600])
                .setTextureName(BlockNames.names[600]));
        ITEMS.register(356, StringTable.names[629], (new ItemReed(Blocks.unpowered_repeater))
                .setUnlocalizedName(BlockNames.names[859])
                .setCreativeTab(CreativeTabs.REDSTONE)
                .setTextureName(StringTable.names[629]));
        ITEMS.register(357, StringTable.names[630], (new ItemFood(2, 0.1F, false))
                .setUnlocalizedName(StringTable.names[630])
                .setTextureName(StringTable.names[630]));
        // The map item's unlocalized name is TextTable.names[433]. That same string is the
        // registry key of the empty map at id 395.
        ITEMS.register(358, StringTable.names[631], (new ItemMap())
                .setUnlocalizedName(TextTable.names[433])
                .setTextureName(StringTable.names[632]));
        ITEMS.register(359, StringTable.names[633], (new ItemShears())
                .setUnlocalizedName(StringTable.names[633])
                .setTextureName(StringTable.names[633]));
        ITEMS.register(360, BlockNames.names[868], (new ItemFood(2, 0.3F, false))
                .setUnlocalizedName(BlockNames.names[868])
                .setTextureName(BlockNames.names[868]));
        ITEMS.register(361, StringTable.names[634], (new ItemSeeds(Blocks.pumpkin_stem, Blocks.farmland))
                .setUnlocalizedName(StringTable.names[635])
                .setTextureName(StringTable.names[635]));
        ITEMS.register(362, StringTable.names[636], (new ItemSeeds(Blocks.melon_stem, Blocks.farmland))
                .setUnlocalizedName(StringTable.names[637])
                .setTextureName(StringTable.names[637]));
        ITEMS.register(363, StringTable.names[638], (new ItemFood(3, 0.3F, true))
                .setUnlocalizedName(StringTable.names[639])
                .setTextureName(StringTable.names[640]));
        ITEMS.register(364, StringTable.names[641], (new ItemFood(8, 0.8F, true))
                .setUnlocalizedName(StringTable.names[642])
                .setTextureName(StringTable.names[643]));
        ITEMS.register(365, StringTable.names[644], (new ItemFood(2, 0.3F, true))
                .setPotionEffect(Potion.hunger.id, 30, 0, 0.3F)
                .setUnlocalizedName(StringTable.names[645])
                .setTextureName(StringTable.names[646]));
        ITEMS.register(366, StringTable.names[647], (new ItemFood(6, 0.6F, true))
                .setUnlocalizedName(StringTable.names[648])
                .setTextureName(StringTable.names[649]));
        ITEMS.register(367, StringTable.names[650], (new ItemFood(4, 0.1F, true))
                .setPotionEffect(Potion.hunger.id, 30, 0, 0.8F)
                .setUnlocalizedName(StringTable.names[651])
                .setTextureName(StringTable.names[650]));
        ITEMS.register(368, StringTable.names[652], (new ItemEnderPearl())
                .setUnlocalizedName(StringTable.names[653])
                .setTextureName(StringTable.names[652]));
        ITEMS.register(369, StringTable.names[654], (new Item())
                .setUnlocalizedName(StringTable.names[655])
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(StringTable.names[654]));
        // This uses the string overload of setPotionEffect with a StringTable entry, not a
        // PotionHelper field like its neighbours.
        ITEMS.register(370, StringTable.names[656], (new Item())
                .setUnlocalizedName(StringTable.names[657])
                .setPotionEffect(StringTable.names[658])
                .setCreativeTab(CreativeTabs.BREWING)
                .setTextureName(StringTable.names[656]));
        ITEMS.register(371, StringTable.names[659], (new Item())
                .setUnlocalizedName(StringTable.names[660])
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(StringTable.names[659]));
        // The seed item's registry key and texture come from BlockNames.names[684], while its
        // unlocalized name and its string potion effect come from StringTable.
        ITEMS.register(372, BlockNames.names[684], (new ItemSeeds(Blocks.nether_wart, Blocks.soul_sand))
                .setUnlocalizedName(StringTable.names[661])
                .setPotionEffect(StringTable.names[662])
                .setTextureName(BlockNames.names[684]));
        ITEMS.register(373, StringTable.names[663], (new ItemPotion())
                .setUnlocalizedName(StringTable.names[663])
                .setTextureName(StringTable.names[663]));
        ITEMS.register(374, StringTable.names[664], (new ItemGlassBottle())
                .setUnlocalizedName(StringTable.names[665])
                .setTextureName(StringTable.names[666]));
        // Two different setPotionEffect overloads are applied to the same item. The four-argument
        // form comes first in the chain, and the string form from PotionHelper comes after
        // setUnlocalizedName.
        ITEMS.register(375, StringTable.names[667], (new ItemFood(2, 0.8F, false))
                .setPotionEffect(Potion.poison.id, 5, 0, 1.0F)
                .setUnlocalizedName(StringTable.names[668])
                .setPotionEffect(PotionHelper.spiderEyeEffect)
                .setTextureName(StringTable.names[667]));
        ITEMS.register(376, StringTable.names[669], (new Item())
                .setUnlocalizedName(StringTable.names[670])
                .setPotionEffect(PotionHelper.fermentedSpiderEyeEffect)
                .setCreativeTab(CreativeTabs.BREWING)
                .setTextureName(StringTable.names[671]));
        ITEMS.register(377, StringTable.names[672], (new Item())
                .setUnlocalizedName(StringTable.names[673])
                .setPotionEffect(PotionHelper.blazePowderEffect)
                .setCreativeTab(CreativeTabs.BREWING)
                .setTextureName(StringTable.names[672]));
        ITEMS.register(378, StringTable.names[674], (new Item())
                .setUnlocalizedName(StringTable.names[675])
                .setPotionEffect(PotionHelper.magmaCreamEffect)
                .setCreativeTab(CreativeTabs.BREWING)
                .setTextureName(StringTable.names[674]));
        ITEMS.register(379, BlockNames.names[686], (new ItemReed(Blocks.brewing_stand))
                .setUnlocalizedName(BlockNames.names[879])
                .setCreativeTab(CreativeTabs.BREWING)
                .setTextureName(BlockNames.names[686]));
        ITEMS.register(380, BlockNames.names[687], (new ItemReed(Blocks.cauldron))
                .setUnlocalizedName(BlockNames.names[687])
                .setCreativeTab(CreativeTabs.BREWING)
                .setTextureName(BlockNames.names[687]));
        ITEMS.register(381, StringTable.names[676], (new ItemEnderEye())
                .setUnlocalizedName(StringTable.names[677])
                .setTextureName(StringTable.names[676]));
        ITEMS.register(382, StringTable.names[678], (new Item())
                .setUnlocalizedName(StringTable.names[679])
                .setPotionEffect(PotionHelper.speckledMelonEffect)
                .setCreativeTab(CreativeTabs.BREWING)
                .setTextureName(StringTable.names[680]));
        ITEMS.register(383, StringTable.names[681], (new ItemMonsterPlacer())
                .setUnlocalizedName(StringTable.names[682])
                .setTextureName(StringTable.names[681]));
        ITEMS.register(384, StringTable.names[683], (new ItemExpBottle())
                .setUnlocalizedName(StringTable.names[684])
                .setTextureName(StringTable.names[683]));
        ITEMS.register(385, StringTable.names[685], (new ItemFireCharge())
                .setUnlocalizedName(StringTable.names[686])
                .setTextureName(StringTable.names[686]));
        ITEMS.register(386, StringTable.names[687], (new ItemWritableBook())
                .setUnlocalizedName(StringTable.names[688])
                .setCreativeTab(CreativeTabs.MISC)
                .setTextureName(StringTable.names[689]));
        // This entry stacks to 16, with the cap applied last in the chain.
        ITEMS.register(387, StringTable.names[690], (new ItemEditableBook())
                .setUnlocalizedName(StringTable.names[691])
                .setTextureName(StringTable.names[692])
                .setMaxStackSize(16));
        ITEMS.register(388, StringTable.names[693], (new Item())
                .setUnlocalizedName(StringTable.names[693])
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(StringTable.names[693]));
        ITEMS.register(389, StringTable.names[694], (new ItemHangingEntity(EntityItemFrame.class))
                .setUnlocalizedName(StringTable.names[695])
                .setTextureName(StringTable.names[694]));
        ITEMS.register(390, BlockNames.names[709], (new ItemReed(Blocks.flower_pot))
                .setUnlocalizedName(BlockNames.names[901])
                .setCreativeTab(CreativeTabs.DECORATIONS)
                .setTextureName(BlockNames.names[709]));
        ITEMS.register(391, StringTable.names[696], (new ItemSeedFood(4, 0.6F, Blocks.carrots, Blocks.farmland))
                .setUnlocalizedName(BlockNames.names[710])
                .setTextureName(StringTable.names[696]));
        ITEMS.register(392, StringTable.names[697], (new ItemSeedFood(1, 0.3F, Blocks.potatoes, Blocks.farmland))
                .setUnlocalizedName(StringTable.names[697])
                .setTextureName(StringTable.names[697]));
        ITEMS.register(393, StringTable.names[698], (new ItemFood(6, 0.6F, false))
                .setUnlocalizedName(StringTable.names[699])
                .setTextureName(StringTable.names[700]));
        ITEMS.register(394, StringTable.names[701], (new ItemFood(2, 0.3F, false)).setPotionEffect(Potion.poison.id, 5, 0, 0.6F)
                .setUnlocalizedName(StringTable.names[702])
                .setTextureName(StringTable.names[703]));
        // The registry key here is the same TextTable.names[433] string that item 358 uses as its
        // unlocalized name.
        ITEMS.register(395, TextTable.names[433], (new ItemEmptyMap())
                .setUnlocalizedName(StringTable.names[704])
                .setTextureName(StringTable.names[705]));
        ITEMS.register(396, StringTable.names[706], (new ItemFood(6, 1.2F, false))
                .setUnlocalizedName(StringTable.names[707])
                .setPotionEffect(PotionHelper.goldenCarrotEffect)
                .setTextureName(StringTable.names[708]));
        ITEMS.register(397, BlockNames.names[713], (new ItemSkull())
                .setUnlocalizedName(BlockNames.names[713])
                .setTextureName(BlockNames.names[713]));
        ITEMS.register(398, StringTable.names[709], (new ItemCarrotOnAStick())
                .setUnlocalizedName(StringTable.names[710])
                .setTextureName(StringTable.names[709]));
        ITEMS.register(399, StringTable.names[711], (new ItemSimpleFoiled())
                .setUnlocalizedName(StringTable.names[712])
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(StringTable.names[711]));
        ITEMS.register(400, StringTable.names[713], (new ItemFood(8, 0.3F, false))
                .setUnlocalizedName(StringTable.names[714])
                .setCreativeTab(CreativeTabs.FOOD)
                .setTextureName(StringTable.names[713]));
        ITEMS.register(401, StringTable.names[715], (new ItemFirework())
                .setUnlocalizedName(StringTable.names[715])
                .setTextureName(StringTable.names[715]));
        ITEMS.register(402, StringTable.names[716], (new ItemFireworkCharge())
                .setUnlocalizedName(StringTable.names[717])
                .setCreativeTab(CreativeTabs.MISC)
                .setTextureName(StringTable.names[718]));
        ITEMS.register(403, StringTable.names[719], (new ItemEnchantedBook()).setMaxStackSize(1)
                .setUnlocalizedName(StringTable.names[720])
                .setTextureName(StringTable.names[721]));
        ITEMS.register(404, BlockNames.names[905], new ItemReed(Blocks.unpowered_comparator)
                .setUnlocalizedName(BlockNames.names[905])
                .setCreativeTab(CreativeTabs.REDSTONE)
                .setTextureName(BlockNames.names[905]));
        ITEMS.register(405, StringTable.names[722], (new Item())
                .setUnlocalizedName(StringTable.names[722])
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(StringTable.names[722]));
        ITEMS.register(406, StringTable.names[723], (new Item())
                .setUnlocalizedName(BlockNames.names[910])
                .setCreativeTab(CreativeTabs.MATERIALS)
                .setTextureName(StringTable.names[723]));
        ITEMS.register(407, StringTable.names[724], (new ItemMinecart(3))
                .setUnlocalizedName(StringTable.names[725])
                .setTextureName(StringTable.names[726]));
        ITEMS.register(408, StringTable.names[727], (new ItemMinecart(5))
                .setUnlocalizedName(StringTable.names[728])
                .setTextureName(StringTable.names[729]));
        // Ids jump from 408 to 417; 409 to 416 are not registered by this method. The next three
        // plain items are each capped at one per stack.
        ITEMS.register(417, StringTable.names[730], (new Item())
                .setUnlocalizedName(StringTable.names[731])
                .setMaxStackSize(1)
                .setCreativeTab(CreativeTabs.MISC)
                .setTextureName(StringTable.names[730]));
        ITEMS.register(418, StringTable.names[732], (new Item())
                .setUnlocalizedName(StringTable.names[733])
                .setMaxStackSize(1)
                .setCreativeTab(CreativeTabs.MISC)
                .setTextureName(StringTable.names[734]));
        ITEMS.register(419, StringTable.names[735], (new Item())
                .setUnlocalizedName(StringTable.names[736])
                .setMaxStackSize(1)
                .setCreativeTab(CreativeTabs.MISC)
                .setTextureName(StringTable.names[735]));
        ITEMS.register(420, StringTable.names[737], (new ItemLead())
                .setUnlocalizedName(StringTable.names[738]).setTextureName(StringTable.names[737]));
        ITEMS.register(421, StringTable.names[739], (new ItemNameTag())
                .setUnlocalizedName(StringTable.names[740])
                .setTextureName(StringTable.names[739]));
        // This is the only entry that sets its creative tab to null. The cast gives the null
        // literal the CreativeTabs type for the call.
        ITEMS.register(422, StringTable.names[741], (new ItemMinecart(6))
                .setUnlocalizedName(StringTable.names[742])
                .setTextureName(StringTable.names[743])
                .setCreativeTab((CreativeTabs) null));
        // Records start at 2256, leaving 423 to 2255 unregistered by this method. All twelve share
        // StringTable.names[746] as their unlocalized name. Only the constructor argument and the
        // texture differ between them.
        ITEMS.register(2256, StringTable.names[744], (new ItemRecord(StringTable.names[745])).setUnlocalizedName(StringTable.names[746])
                .setTextureName(StringTable.names[744]));
        ITEMS.register(2257, StringTable.names[747], (new ItemRecord(StringTable.names[748])).setUnlocalizedName(StringTable.names[746])
                .setTextureName(StringTable.names[747]));
        // This record's constructor argument comes from WordTable rather than StringTable.
        ITEMS.register(2258, StringTable.names[749], (new ItemRecord(WordTable.names[326])).setUnlocalizedName(StringTable.names[746])
                .setTextureName(StringTable.names[749]));
        ITEMS.register(2259, StringTable.names[750], (new ItemRecord(StringTable.names[751])).setUnlocalizedName(StringTable.names[746])
                .setTextureName(StringTable.names[750]));
        // This record's constructor argument comes from ColorTable.
        ITEMS.register(2260, StringTable.names[752], (new ItemRecord(ColorTable.names[248])).setUnlocalizedName(StringTable.names[746])
                .setTextureName(StringTable.names[752]));
        ITEMS.register(2261, StringTable.names[753], (new ItemRecord(StringTable.names[754])).setUnlocalizedName(StringTable.names[746])
                .setTextureName(StringTable.names[753]));
        ITEMS.register(2262, StringTable.names[755], (new ItemRecord(StringTable.names[756])).setUnlocalizedName(StringTable.names[746])
                .setTextureName(StringTable.names[755]));
        ITEMS.register(2263, StringTable.names[757], (new ItemRecord(StringTable.names[758])).setUnlocalizedName(StringTable.names[746])
                .setTextureName(StringTable.names[757]));
        ITEMS.register(2264, StringTable.names[759], (new ItemRecord(StringTable.names[760])).setUnlocalizedName(StringTable.names[746])
                .setTextureName(StringTable.names[759]));
        ITEMS.register(2265, StringTable.names[761], (new ItemRecord(StringTable.names[762])).setUnlocalizedName(StringTable.names[746])
                .setTextureName(StringTable.names[761]));
        ITEMS.register(2266, StringTable.names[763], (new ItemRecord(StringTable.names[764])).setUnlocalizedName(StringTable.names[746])
                .setTextureName(StringTable.names[763]));
        ITEMS.register(2267, StringTable.names[765], (new ItemRecord(StringTable.names[766])).setUnlocalizedName(StringTable.names[746])
                .setTextureName(StringTable.names[765]));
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
            ItemBlock itemBlock;

            if ((block = (Block) Block.blockRegistry.getObject(s)) == Blocks.wool) {
                // The wool, stained clay, stained glass, stained glass pane and carpet branches
                // all use ItemCloth, each with its own unlocalized name.
                itemBlock = (new ItemCloth(Blocks.wool)).setBlockUnlocalizedName(BlockNames.names[817]);
            } else if (block == Blocks.stained_hardened_clay) {
                itemBlock = (new ItemCloth(Blocks.stained_hardened_clay)).setBlockUnlocalizedName(BlockNames.names[915]);
            } else if (block == Blocks.stained_glass) {
                itemBlock = (new ItemCloth(Blocks.stained_glass)).setBlockUnlocalizedName(BlockNames.names[862]);
            } else if (block == Blocks.stained_glass_pane) {
                itemBlock = (new ItemCloth(Blocks.stained_glass_pane)).setBlockUnlocalizedName(StringTable.names[767]);
            } else if (block == Blocks.carpet) {
                itemBlock = (new ItemCloth(Blocks.carpet)).setBlockUnlocalizedName(BlockNames.names[921]);
            } else if (block == Blocks.dirt) {
                Block blockIn = Blocks.dirt;
                // ItemMultiTexture receives the same block in both of its first two positions here
                // and in each similar branch. Subtype names come from the block class's NAMES
                // array.
                itemBlock = (new ItemMultiTexture(blockIn, blockIn, BlockDirt.NAMES)).setBlockUnlocalizedName(BlockNames.names[579]);
            } else if (block == Blocks.sand) {
                BlockSand sand = Blocks.sand;
                itemBlock = (new ItemMultiTexture(sand, sand, BlockSand.NAMES)).setBlockUnlocalizedName(BlockNames.names[587]);
            } else if (block == Blocks.log) {
                // log and log2 are two block ids that share WordTable.names[801] as their
                // unlocalized name, each with its own NAMES array for subtypes.
                Block blockIn = Blocks.log;
                itemBlock = (new ItemMultiTexture(blockIn, blockIn,
                        BlockOldLog.NAMES)).setBlockUnlocalizedName(WordTable.names[801]);
            } else if (block == Blocks.log2) {
                Block blockIn = Blocks.log2;
                itemBlock = (new ItemMultiTexture(blockIn, blockIn, BlockNewLog.NAMES)).setBlockUnlocalizedName(WordTable.names[801]);
            } else if (block == Blocks.planks) {
                Block blockIn = Blocks.planks;
                itemBlock = (new ItemMultiTexture(blockIn, blockIn,
                        BlockWood.NAMES)).setBlockUnlocalizedName(BlockNames.names[803]);
            } else if (block == Blocks.monster_egg) {
                Block blockIn = Blocks.monster_egg;
                itemBlock = (new ItemMultiTexture(blockIn, blockIn, BlockSilverfish.NAMES)).setBlockUnlocalizedName(BlockNames.names[863]);
            } else if (block == Blocks.stonebrick) {
                Block blockIn = Blocks.stonebrick;
                itemBlock = (new ItemMultiTexture(blockIn, blockIn,
                        BlockStoneBrick.NAMES)).setBlockUnlocalizedName(BlockNames.names[864]);
            } else if (block == Blocks.sandstone) {
                Block blockIn = Blocks.sandstone;
                itemBlock = (new ItemMultiTexture(blockIn, blockIn, BlockSandStone.NAMES)).setBlockUnlocalizedName(BlockNames.names[809]);
            } else if (block == Blocks.quartz_block) {
                Block blockIn = Blocks.quartz_block;
                itemBlock = (new ItemMultiTexture(blockIn, blockIn, BlockQuartz.NAMES)).setBlockUnlocalizedName(BlockNames.names[911]);
            } else if (block == Blocks.stone_slab) {
                BlockSlab slab = Blocks.stone_slab;
                // The single stone slab's item form takes the single slab twice, then the double
                // slab, with false as the last flag.
                itemBlock = (new ItemSlab(slab, slab, Blocks.double_stone_slab,
                        false)).setBlockUnlocalizedName(BlockNames.names[828]);
            } else if (block == Blocks.double_stone_slab) {
                // The double slab gets its own item form, which receives the double, single and
                // double blocks with true as the flag. It uses the same unlocalized name as the
                // single slab, so both ids show under one name.
                itemBlock = (new ItemSlab(Blocks.double_stone_slab,
                        Blocks.stone_slab,
                        Blocks.double_stone_slab, true))
                        .setBlockUnlocalizedName(BlockNames.names[828]);
            } else if (block == Blocks.wooden_slab) {
                BlockSlab slab = Blocks.wooden_slab;
                // This repeats the stone slab pattern for wood: the single slab twice, then the
                // double slab, with false.
                itemBlock = (new ItemSlab(slab, slab, Blocks.double_wooden_slab,
                        false)).setBlockUnlocalizedName(BlockNames.names[887]);
            } else if (block == Blocks.double_wooden_slab) {
                // This is the double wooden slab counterpart, given the same unlocalized name as
                // the single wooden slab.
                itemBlock = (new ItemSlab(Blocks.double_wooden_slab,
                        Blocks.wooden_slab,
                        Blocks.double_wooden_slab, true))
                        .setBlockUnlocalizedName(BlockNames.names[887]);
            } else if (block == Blocks.sapling) {
                Block blockIn = Blocks.sapling;
                itemBlock = (new ItemMultiTexture(blockIn, blockIn, BlockSapling.NAMES)).setBlockUnlocalizedName(BlockNames.names[582]);
            } else if (block == Blocks.leaves) {
                // leaves and leaves2 are likewise two ids that share BlockNames.names[593] as
                // their unlocalized name.
                itemBlock = (new ItemLeaves(Blocks.leaves)).setBlockUnlocalizedName(BlockNames.names[593]);
            } else if (block == Blocks.leaves2) {
                itemBlock = (new ItemLeaves(Blocks.leaves2)).setBlockUnlocalizedName(BlockNames.names[593]);
            } else if (block == Blocks.vine) {
                // The vine gets ItemColored with false and no subtype names, unlike tall grass
                // below, which passes true.
                itemBlock = new ItemColored(Blocks.vine, false);
            } else if (block == Blocks.tallgrass) {
                // The tall grass item's subtype names are given as a three-entry array in this
                // order, instead of the NAMES array that the ItemMultiTexture branches use.
                itemBlock = (new ItemColored(Blocks.tallgrass, true))
                        .setSubtypeNames(new String[]{StringTable.names[768],
                        BlockNames.names[24],
                        BlockNames.names[25]});
            } else if (block == Blocks.yellow_flower) {
                BlockFlower flower = Blocks.yellow_flower;
                itemBlock = (new ItemMultiTexture(flower, flower,
                        BlockFlower.YELLOW_NAMES)).setBlockUnlocalizedName(StringTable.names[769]);
            } else if (block == Blocks.red_flower) {
                BlockFlower flower = Blocks.red_flower;
                itemBlock = (new ItemMultiTexture(flower, flower, BlockFlower.RED_NAMES)).setBlockUnlocalizedName(BlockNames.names[26]);
            } else if (block == Blocks.snow_layer) {
                Block blockIn = Blocks.snow_layer;
                // The snow layer is passed twice to ItemSnow, in the same way as the
                // ItemMultiTexture branches.
                itemBlock = new ItemSnow(blockIn, blockIn);
            } else if (block == Blocks.waterlily) {
                itemBlock = new ItemLilyPad(Blocks.waterlily);
            } else if (block == Blocks.piston) {
                itemBlock = new ItemPiston(Blocks.piston);
            } else if (block == Blocks.sticky_piston) {
                itemBlock = new ItemPiston(Blocks.sticky_piston);
            } else if (block == Blocks.cobblestone_wall) {
                Block blockIn = Blocks.cobblestone_wall;
                itemBlock = (new ItemMultiTexture(blockIn, blockIn,
                        BlockWall.NAMES)).setBlockUnlocalizedName(BlockNames.names[900]);
            } else if (block == Blocks.anvil) {
                itemBlock = (new ItemAnvilBlock(Blocks.anvil)).setBlockUnlocalizedName(BlockNames.names[714]);
            } else if (block == Blocks.double_plant) {
                BlockDoublePlant plant = Blocks.double_plant;
                // The double plant also passes the plant twice, along with BlockDoublePlant.NAMES,
                // but uses ItemDoublePlant.
                itemBlock = (new ItemDoublePlant(plant, plant,
                        BlockDoublePlant.NAMES)).setBlockUnlocalizedName(BlockNames.names[18]);
            } else {
                // The skip set is consulted only in this last branch. A block matched by one of
                // the special cases above still gets its item even if it is added to the set. Most
                // blocks in the set are already placed by an explicit item registered earlier
                // (ItemReed, ItemSeeds, ItemBed, ItemSign, ItemDoor, ItemSkull, ItemRedstone). The
                // rest, such as air and the piston head, get no item from here.
                if (set.contains(block)) {
                    continue;
                }
                itemBlock = new ItemBlock(block);
            }

            // The block's own id and registry key are reused for its item form. Every
            // block-derived item therefore shares the block's number and name, while the explicit
            // items above use ids from 0x100 (256) up. A block id in that range would land on the
            // same key as one of those items.
            ITEMS.register(Block.getIdFromBlock(block), s, itemBlock);
        }

    }

}
