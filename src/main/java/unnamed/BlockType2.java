package unnamed;

import java.util.ArrayList;

/**
 * Each constructed instance registers itself in types under its id, so creating one is enough to
 * register it.
 */
public abstract class BlockType2 implements LayoutHelper {

    /**
     * Every type, indexed by id.
     */
    public static BlockType2[] types = new BlockType2[256];

    /**
     * The registered types, without gaps.
     */
    public static BlockType2[] label;

    public static BlockType2 TYPE_1;
    public static BlockType2 TYPE_3;
    public static BlockType2 TYPE_5;
    public static BlockType2 TYPE_6;
    public static BlockType2 TYPE_7;
    public static BlockType2 TYPE_19;
    public static BlockType2 TYPE_20;
    public static BlockType2 TYPE_21;
    public static BlockType2 TYPE_32;
    public static BlockType2 TYPE_33;
    public static BlockType2 TYPE_34;
    public static BlockType2 TYPE_35;
    public static BlockType2 TYPE_48;
    public static BlockType2 TYPE_49;
    public static BlockType2 TYPE_50;
    public static BlockType2 TYPE_51;
    public static BlockType2 TYPE_61;
    public static BlockType2 TYPE_62;

    public String unlocalizedName;

    public int id;

    public int maxStack;

    public GuiRowToggle rowToggle;
    /** The kind under the name that ResourceLinkC reads it by (its constructor passes it in as material); set beside rowToggle. */
    public GuiRowToggle material;
    /** The type itself, as BoundedSlot compares it against BlockTypes.EXCLUSIVE_HOLDER; set in the constructor. */
    public BlockType2 holder;

    // Never assigned.
    private static BlockType2 RESERVED_TYPE;

    private static BlockType2 SPARE_TYPE;

    private static BlockType2 UNSET_TYPE;

    private static BlockType2 EMPTY_TYPE;

    private static BlockType2 PENDING_TYPE;

    private static BlockType2 UNUSED_TYPE;

    private OpCommand command;

    private AbstractItemOverlay overlay;


    static {
        // Ids must be unique and within 0 to 255. A duplicate or out-of-range id throws here and
        // fails class initialisation.
        new ProtectionEnchantment(0, 10, 0);
        TYPE_1 = new ProtectionEnchantment(1, 5, 1);
        new ProtectionEnchantment(2, 5, 2);
        TYPE_3 = new ProtectionEnchantment(3, 2, 3);
        new ProtectionEnchantment(4, 5, 4);
        TYPE_5 = new IntRange2(5, 2);
        TYPE_6 = new ScaledSlider(6, 2);
        TYPE_7 = new ProjectileAttack(7, 1);
        new VariantBlockType(16, 10, 0);
        new VariantBlockType(17, 5, 1);
        new VariantBlockType(18, 5, 2);
        TYPE_19 = new EnchantmentType(19, 5);
        TYPE_20 = new ScaledEnchantment(20, 2);
        TYPE_21 = new ResourceLinkC(21, 2, GuiRowToggle.FOR_TYPE_21);
        TYPE_32 = new EnchantmentDefinition(32, 10);
        TYPE_33 = new BlockVariant(33, 1);
        TYPE_34 = new RandomPlacementFeature(34, 5);
        TYPE_35 = new ResourceLinkC(35, 2, GuiRowToggle.FOR_TYPE_35);
        TYPE_48 = new EnchantmentTier(48, 10);
        TYPE_49 = new CellLayer(49, 2);
        TYPE_50 = new BoundedSlot(50, 2);
        TYPE_51 = new SlotBarTexture(51, 1);
        TYPE_61 = new ResourceLinkC(61, 2, GuiRowToggle.FOR_TYPE_61);
        TYPE_62 = new ResourceLinkC(62, 2, GuiRowToggle.FOR_TYPE_61);
        // Built only after every registration above, so label holds these 24 types in id order.
        // Types created later are not added.
        ArrayList<BlockType2> list = new ArrayList<>();
        for (BlockType2 type : types) {
            if (type != null) {
                list.add(type);
            }
        }
        label = list.toArray(new BlockType2[0]);
    }

    // The arrays above under the names that other callers use.
    public static final BlockType2[] enchantments = types;
    public static final BlockType2[] entries = types;
    public static final BlockType2[] blocks = types;
    public static final BlockType2[] enchantmentTable = types;
    public static final BlockType2[] byId = types;
    public static final BlockType2[] registry = types;
    public static final BlockType2[] bookEnchantments = label;

    // ProjectileAttack finds itself under this name; ItemStack negates damage through RandomPlacementFeature under unbreaking.
    public static final BlockType2 enchantment = TYPE_7;
    public static final BlockType2 unbreaking = TYPE_34;
    // Explosion cuts its push by this level; of the protection types only type 3 counts explosion sources.
    public static final BlockType2 fire = TYPE_3;
    // Entity.setFire cuts burn time by this level: of the two protection types kept in fields (1, 3) Explosion reads 3, so this is 1.
    public static final BlockType2 protection = TYPE_1;

    // Each name is the type of the id group its reader reads (worn 0-7, weapon 16-21, tool 32-35,
    // bow 48-51, rod 61-62) whose class has the level count the reader needs (one where it only
    // asks for more than none); among like classes the cheaper first level goes to the heavier
    // weight. Where two still fit equally, the one read first in EnchantmentUtil or BowItem takes
    // the lower id, and the tools take the first of EnchantmentDefinition and EnchantmentTier, and
    // of BlockVariant and SlotBarTexture (same rules each). enchantA, enchantC and enchantH have no
    // caller: C reads the held level beside the fire reader, as knockback does, A sits among the
    // tool readers, H after the rod's G.
    public static BlockType2 infinity = TYPE_51;
    public static BlockType2 power = TYPE_48;
    public static BlockType2 punch = TYPE_49;
    public static BlockType2 flame = TYPE_50;
    public static BlockType2 enchantA = TYPE_34;
    public static BlockType2 enchantB = TYPE_6;
    public static BlockType2 enchantC = TYPE_19;
    public static BlockType2 enchantD = TYPE_33;
    public static BlockType2 enchantE = TYPE_32;
    public static BlockType2 enchantF = TYPE_35;
    public static BlockType2 enchantG = TYPE_61;
    public static BlockType2 enchantH = TYPE_62;
    public static BlockType2 enchantI = TYPE_5;
    public static BlockType2 tertiaryEnchant = TYPE_20;
    public static BlockType2 knockback = TYPE_19;

    public int effectId;

    /**
     * Registers the new type under its id.
     *
     * @throws IllegalArgumentException if the id is already taken
     */
    public BlockType2(int id, int maxStack, GuiRowToggle rowToggle) {
        this.id = id;
        this.effectId = id;
        this.maxStack = maxStack;
        this.rowToggle = rowToggle;
        this.material = rowToggle;
        this.holder = this;
        // Checked before storing, so a duplicate leaves the earlier type registered. An id outside
        // 0 to 255 throws ArrayIndexOutOfBoundsException at this line.
        if(types[id] != null) {
            throw new IllegalArgumentException(StringTable7.strings[325]);
        }
        else {
            types[id] = this;
        }
    }

    public boolean canStack(ItemStack stack) {
        // Requires non-null rowToggle and stack.
        return this.canApplyTo(stack);
    }

    // The three answers under the names RandomPlacementFeature overrides; the others override the
    // names that hand on to them.
    public boolean canApplyTo(ItemStack stack) {
        return this.rowToggle.checkItem(stack.item);
    }

    public int getMinValue(int level) {
        return 1 + level * 10;
    }

    public int getMaxValue(int level) {
        return this.getMaxStack(level) + 5;
    }

    public int getMaxStack(int level) {
        // Level 0 gives 1 and level 3 gives 31.
        return this.getMinValue(level);
    }

    /**
     * Five more than {@link #getMaxStack(int)}.
     */
    public int getFlammability(int usableLevel) {
        // Level 3 gives 36.
        return this.getMaxValue(usableLevel);
    }

    public float getStrength(int target, CreatureAttribute useContext) {
        return 0.0F;
    }

    @Override
    public final float measure(int level, CreatureAttribute attribute) {
        return this.getStrength(level, attribute);
    }

    public int getAttackDamage(int target, MenuItem suggestedDamage) {
        return 0;
    }

    public boolean isCompatible(BlockType2 other) {
        return this.accepts(other);
    }

    public boolean accepts(BlockType2 other) {
        // Every type is compatible with every type except itself.
        return this != other;
    }

    public final boolean isCompatibleWith(BlockType2 other) {
        return this.isCompatible(other);
    }

    public final boolean canStackWith(BlockType2 other) {
        return this.isCompatible(other);
    }

    public int getMaxLevel() {
        return this.getRenderType();
    }

    /**
     * The protection that a level gives against the source.
     */
    public int getMaxStack(int level, MenuItem source) {
        return this.getAttackDamage(level, source);
    }

    public String getDisplayName() {
        return StringTable7.strings[326] + this.unlocalizedName;
    }

    public final String getDescription(int level) {
        String s = Resources.decode(this.getDisplayName());
        // The name and the level text are decoded separately, then joined with the separator.
        return s + LiteralStrings.strings[179] + Resources.decode(StringTable7.strings[327] + level);
    }

    public int getRenderType() {
        return 1;
    }

    public final String getName(int level) {
        return this.getDescription(level);
    }

    public void renderLayer(LivingEntity settings, Entity entity, int pass) {
    }

    public void tick(LivingEntity settings, Entity entity, int pass) {
    }

    /**
     * Called for the attacker's enchantments when it hits the target.
     */
    public void sync(LivingEntity user, Entity target, int level) {
        this.renderLayer(user, target, level);
    }

    /**
     * Called for the enchantments of the user when the attacker hurts it.
     */
    public void apply(LivingEntity user, Entity attacker, int level) {
        this.applyHitEffect(user, attacker, level);
    }

    public void applyHitEffect(LivingEntity user, Entity attacker, int level) {
    }

}
