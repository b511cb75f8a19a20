/*
 * Reads, writes and randomly rolls item enchantments, which are kept on stacks as tag lists of
 * id/level pairs. The roll runs from rollEnchantments through pickEnchantments and
 * collectCandidates to a weighted random pick. The per-enchantment getters read levels through
 * getLevelOfEnchantment or, for equipment arrays, maxLevelInArray. Effects and bonuses come from
 * forEachEnchantment feeding each pair to one of four shared static handler instances, whose
 * fields are set just before each visit. Many public methods only forward to others under a second
 * name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Utilities for working with item enchantments: reads and writes
 * enchantment lists, applies enchantment effects, and implements the roll
 * that generates enchantments for an item.
 */
public final class EnchantmentUtil {
    /**
     * Returns 0 for items whose enchantability is 0 or less; otherwise the result depends only on
     * the random rolls, the capped bonus and the slot. bonus must be at least 0, because
     * Random.nextInt(bonus + 1) throws for a bound of 0 or less.
     */
    public static int rollEnchantmentPower(Random randomGen, int slot, int bonus, ItemStack stack) {
        Item item = stack.item;
        int enchantability = item.getEnchantability();

        if (enchantability <= 0) {
            return 0;
        } else {
            if (bonus > 15)
                bonus = 15;

            // With bonus 15, rolls of 4 and 10 give 4 + 1 + 7 + 10 = 22; the full range for bonus
            // 15 is 8 to 30.
            int base = randomGen.nextInt(8) + 1 + (bonus >> 1) + randomGen.nextInt(bonus + 1);
            // Slot 0 gives a third (at least 1), slot 1 two thirds plus 1, and any other slot at
            // least twice the bonus. For base 22 and bonus 15 that is 7, 15 and 30.
            return slot == 0 ? Math.max(base / 3, 1) : (slot == 1 ? base * 2 / 3 + 1 : Math.max(base, bonus * 2));
        }
    }

    /**
     * Used only by computeEnchantmentBonus; the roll methods take their Random as a parameter,
     * which shadows this field.
     */
    private static Random random = new Random();

    /**
     * Changes the given stack in place and returns that same stack.
     */
    public static ItemStack rollEnchantments(Random random, ItemStack stack, int level) {
        // Runs before a book's item is switched, so collectCandidates still sees a plain book and
        // offers every enchantment.
        List enchantments = pickEnchantments(random, stack, level);
        boolean bookSpecial = stack.item == GameItems.book;

        // A book becomes an enchanted book even when no enchantments were picked.
        if (bookSpecial)
            stack.item = GameItems.enchantedBook;

        if (enchantments != null) {
            for (Iterator i = enchantments.iterator(); i.hasNext(); ) {
                Tile entry = (Tile) i.next();

                if (bookSpecial) {
                    GameItems.enchantedBook.addEnchantment(stack, entry);
                } else {
                    stack.addEnchantment(entry.type, entry.index2);
                }
            }
        }

        return stack;
    }

    /**
     * Returns null when the item's enchantability is 0 or less, when no candidate fits the power,
     * or when the weighted pick returns null. Otherwise the list holds at least the first pick.
     */
    public static List pickEnchantments(Random random, ItemStack stack, int level) {
        Item item = stack.item;
        int enchantBonus = item.getEnchantability();
        if (enchantBonus <= 0)
            return null;
        int halfBonus = enchantBonus / 2;
        // Enchantability 10 gives halfBonus 5, so each nextInt(3) adds 0 to 2 and roll lies
        // between 1 and 5.
        int roll = 1 + random.nextInt((halfBonus >> 1) + 1) + random.nextInt((halfBonus >> 1) + 1);
        int finalLevel = level + roll;
        // The two summed floats make droppy lie strictly between -0.15 and 0.15. Level 30 plus
        // roll 3 with droppy 0.1 gives (int)(33 * 1.1 + 0.5) = 36.
        float droppy = (random.nextFloat() + random.nextFloat() - 1.0F) * 0.15F;
        int power = (int) ((float) finalLevel * (1.0F + droppy) + 0.5F);

        // A large negative level can make power 0 or less; it is raised to 1 so the candidate
        // search still runs.
        if (power <= 0)
            power = 1;

        List resultList = null;
        Map suggestions = collectCandidates(power, stack);

        if (suggestions != null && !suggestions.isEmpty()) {
            Tile mainEntry = (Tile) WeightedRandomPicker.getRandomItem(random, suggestions.values());

            if (mainEntry != null) {
                resultList = new ArrayList();
                resultList.add(mainEntry);

                // Each extra pick happens while nextInt(50) is at most shortPower, which halves
                // every pass. Power 36 continues with chance 37/50, then 19/50 and 10/50. Once
                // shortPower reaches 0 it stays 0, so each further pass still continues with
                // chance 1/50.
                for (int shortPower = power; random.nextInt(50) <= shortPower; shortPower >>= 1) {
                    // keep only candidates compatible with every enchantment picked so far
                    Iterator removeIter = suggestions.keySet().iterator();

                    while (removeIter.hasNext()) {
                        Integer id = (Integer) removeIter.next();
                        boolean compatibleAll = true;

                        for (Iterator validateIter = resultList.iterator(); validateIter.hasNext(); ) {
                            Tile lastTile = (Tile) validateIter.next();

                            // Candidate keys are enchantment ids and index BlockType2.enchantments
                            // directly. A candidate stays only if every enchantment already in the
                            // list accepts it.
                            if (!lastTile.type.isCompatibleWith(BlockType2.enchantments[id.intValue()])) {
                                compatibleAll = false;
                                break;
                            }
                        }

                        if (!compatibleAll) {
                            removeIter.remove();
                        }
                    }

                    // Once filtering empties the map, later passes add nothing, but the loop keeps
                    // running until its roll fails.
                    if (!suggestions.isEmpty()) {
                        Tile newTile = (Tile) WeightedRandomPicker.getRandomItem(random, suggestions.values());
                        resultList.add(newTile);
                    }
                }
            }
        }

        return resultList;
    }

    /**
     * Returns null rather than an empty map when nothing qualifies. Plain books take every
     * non-null enchantment regardless of canApplyTo.
     */
    private static Map collectCandidates(int level, ItemStack stack) {
        Item item = stack.item;
        boolean book = stack.item == GameItems.book;
        HashMap<Integer, Tile> results = null;

        for (BlockType2 enchant : BlockType2.enchantments) {
            if (enchant != null && (enchant.rowToggle.canApplyTo(item) || book)) {
                // Tries each level from 1 to getRenderType(); the power must lie between
                // getMaxStack(lvl) and getFlammability(lvl), both bounds included.
                for (int lvl = 1; lvl <= enchant.getRenderType(); ++lvl) {
                    if (level >= enchant.getMaxStack(lvl) && level <= enchant.getFlammability(lvl)) {
                        if (results == null)
                            results = new HashMap<>();
                        // Keyed by enchantment id, so a higher qualifying level replaces a lower
                        // one and each enchantment is offered at most once.
                        results.put(enchant.id, new Tile(enchant, lvl));
                    }
                }
            }
        }

        return results;
    }

    public static boolean hasEnchantmentBonus(LivingEntity source) {
        // Takes the highest enchantI level over the whole equipment array.
        int enchantBonus = maxLevelInArray(BlockType2.enchantI.id, source.getEquipment());

        return enchantBonus > 0;
    }

    public static ItemStack findEnchantmentInStack(BlockType2 type, LivingEntity source) {
        ItemStack[] inventoryStacks = source.getEquipment();

        for (ItemStack s : inventoryStacks) {
            // Returns the first equipment stack that carries the enchantment at a level above 0;
            // null entries are skipped.
            if (s != null && getLevelOfEnchantment(type.id, s) > 0) {
                return s;
            }
        }

        return null;
    }

    public static float compareEnchantments(LivingEntity e1, LivingEntity e2) {
        ItemStack currentHeld = e1.getHeldItem();

        // Only e1's held item is summed; e2 supplies just the attribute passed to the accumulator.
        return sumEnchantmentValues(currentHeld, e2.posX4());
    }

    /**
     * Resets the shared accumulator, lets its handler add per enchantment over the inventory, then
     * caps the total at 25.
     */
    public static int computeEnchantmentBonus(ItemStack[] inventory, MenuItem itemSrc) {
        CounterAccumulator accumulator = levelAccumulator;

        accumulator.total = 0;
        accumulator.source = itemSrc;
        forEachEnchantmentArray(accumulator, inventory);
        if (accumulator.total > 25)
            accumulator.total = 25;

        // Addition binds tighter than the shift, so this is (total + 1) / 2 plus a roll from 0 to
        // total / 2. A total of 25 gives 13 to 25, and a total of 0 gives 0.
        return (accumulator.total + 1 >> 1) + random.nextInt((accumulator.total >> 1) + 1);
    }

    public static int getEnchantmentLevelByIndex(LivingEntity source) {
        // Unlike the neighbouring getters, this one reads the equipment array and keeps the
        // maximum, not the held item.
        int index = maxLevelInArray(BlockType2.enchantB.id, source.getEquipment());

        return index;
    }

    public static int getSecondaryEnchantLevel(LivingEntity source) {
        int index = getLevelOfEnchantment(BlockType2.enchantC.id, source.getHeldItem());

        return index;
    }

    public static int getTertiaryEnchantLevel(LivingEntity source) {
        int enchantC = getLevelOfEnchantment(BlockType2.tertiaryEnchant.id, source.getHeldItem());

        return enchantC;
    }

    // The fire level that the player's own attack reads, under the name that the mobs' attack calls.
    public static int getFireAspectLevel(LivingEntity source) {
        return getTertiaryEnchantLevel(source);
    }

    public static boolean hasEnchantment(LivingEntity source) {
        int enchant = getLevelOfEnchantment(BlockType2.enchantD.id, source.getHeldItem());

        return enchant > 0;
    }

    public static int getQuaternaryEnchantLevel(LivingEntity source) {
        int enchantD = getLevelOfEnchantment(BlockType2.enchantE.id, source.getHeldItem());

        return enchantD;
    }

    public static int getEnchantmentLevel(LivingEntity source) {
        int index = getLevelOfEnchantment(BlockType2.enchantA.id, source.getHeldItem());

        return index;
    }

    public static int getEnchantmentLevel(int index, ItemStack stack) {
        return getLevelOfEnchantment(index, stack);
    }

    public static int getEnchantmentLevel(int index, ItemStack[] stacks) {
        return maxLevelInArray(index, stacks);
    }

    // The held item's knockback level, under the names that the player's and the mobs' attacks call.
    public static int getKnockbackLevel(LivingEntity source) {
        return getLevelOfEnchantment(BlockType2.knockback.id, source.getHeldItem());
    }

    public static int getLevelOfKnockback(LivingEntity source) {
        return getKnockbackLevel(source);
    }

    public static int getFortuneLevel(LivingEntity source) {
        int level = getLevelOfEnchantment(BlockType2.enchantF.id, source.getHeldItem());

        return level;
    }

    public static int getLootingLevel(LivingEntity source) {
        int level = getLevelOfEnchantment(BlockType2.enchantG.id, source.getHeldItem());

        return level;
    }

    public static int getRangeEnchantLevel(LivingEntity source) {
        int level = getLevelOfEnchantment(BlockType2.enchantH.id, source.getHeldItem());

        return level;
    }

    /**
     * Points the shared visitor at this attacker and target, visits the attacker's equipment, then
     * also visits the held item when the attacker is an AbstractLivingEntity.
     */
    public static void applyEnchantmentToStack(LivingEntity attack, Entity target) {
        Serializer accumulator = stackAccumulator;

        accumulator.dataRef = attack;
        accumulator.owner = target;
        forEachEnchantmentArray(accumulator, attack.getEquipment());
        if (attack instanceof AbstractLivingEntity) {
            forEachEnchantment(accumulator, attack.getHeldItem());
        }
    }

    /**
     * Stores the other entity in the visitor's setting field and the visited entity in its target
     * field. The held item is added only when that other entity is an AbstractLivingEntity.
     */
    public static void applyEnchantmentEffect(LivingEntity attack, Entity target) {
        SettingVisitorAdapter visitor = settingVisitor;

        visitor.setting = target;
        visitor.target = attack;
        forEachEnchantmentArray(visitor, attack.getEquipment());
        if (target instanceof AbstractLivingEntity) {
            forEachEnchantment(visitor, attack.getHeldItem());
        }
    }

    /**
     * Keys and values must be Integers, and both are cast to short when stored. On an enchanted
     * book each pair goes through the book's own addEnchantment and no list is set on the stack;
     * on other items the built list replaces the stored one.
     */
    public static void writeEnchantmentList(Map map, ItemStack stack) {
        ListTag tagList = new ListTag();

        for (Iterator iter = map.keySet().iterator(); iter.hasNext(); ) {
            int ench = ((Integer) iter.next()).intValue();
            CompoundTag tagCompound = new CompoundTag();

            tagCompound.putShort(LiteralStrings.strings[347], (short) ench);
            tagCompound.putShort(StringConstants3.stringTable[332], (short) ((Integer) map.get(Integer.valueOf(ench))).intValue());
            tagList.add(tagCompound);
            if (stack.item == GameItems.enchantedBook) {
                GameItems.enchantedBook.addEnchantment(stack, new Tile(ench, ((Integer) map.get(Integer.valueOf(ench))).intValue()));
            }
        }

        if (tagList.size() > 0) {
            if (stack.item != GameItems.enchantedBook) {
                stack.setTag(StringConstants3.stringTable[333], tagList);
            }
        } else if (stack.hasTagCompound()) {
            stack.tagCompound.removeTag(StringConstants3.stringTable[333]);
        }
    }

    /**
     * Enchanted books are read from their own list and other items from the normal one. The
     * LinkedHashMap keeps list order, and a repeated id keeps its last level.
     */
    public static Map readEnchantmentMap(ItemStack stack) {
        LinkedHashMap map = new LinkedHashMap();
        ListTag tagList = null;

        if (stack.item == GameItems.enchantedBook) {
            tagList = EnchantedItem.getEnchantmentTagList(stack);
        } else {
            tagList = stack.getEnchantmentList();
        }

        if (tagList != null) {
            for (int index = 0; index < tagList.size(); ++index) {
                short enchId = tagList.getCompound(index).getShort(LiteralStrings.strings[347]);
                short level = tagList.getCompound(index).getShort(StringConstants3.stringTable[332]);

                map.put(Integer.valueOf(enchId), Integer.valueOf(level));
            }
        }

        return map;
    }

    /**
     * Returns 0 for a null stack, a stack with no list or a missing id. It always reads the normal
     * enchantment list, even on enchanted books.
     */
    public static int getLevelOfEnchantment(int index, ItemStack stack) {
        if (stack == null) {
            return 0;
        } else {
            ListTag tagList = stack.getEnchantmentList();

            if (tagList == null) {
                return 0;
            } else {
                for (int pos = 0; pos < tagList.size(); ++pos) {
                    short id = tagList.getCompound(pos).getShort(LiteralStrings.strings[347]);
                    short level = tagList.getCompound(pos).getShort(StringConstants3.stringTable[332]);

                    // The first matching entry wins, so a later duplicate id is ignored here,
                    // unlike readEnchantmentMap.
                    if (id == index) {
                        return level;
                    }
                }

                return 0;
            }
        }
    }

    /**
     * A null array gives 0, and levels of 0 or below never raise the maximum above 0.
     */
    public static int maxLevelInArray(int index, ItemStack[] stacks) {
        if (stacks == null) {
            return 0;
        } else {
            int maxLevel = 0;
            int count = stacks.length;

            for (int i = 0; i < count; ++i) {
                ItemStack stack = stacks[i];
                int level = getLevelOfEnchantment(index, stack);

                if (level > maxLevel) {
                    maxLevel = level;
                }
            }

            return maxLevel;
        }
    }

    /**
     * The array itself must be non-null because its length is read directly; null entries are
     * skipped by forEachEnchantment.
     */
    private static void forEachEnchantmentArray(ItemHandler meter, ItemStack[] stackArray) {
        int numStacks = stackArray.length;

        for (int i = 0; i < numStacks; ++i) {
            ItemStack stack = stackArray[i];

            forEachEnchantment(meter, stack);
        }
    }

    private static void forEachEnchantment(ItemHandler meter, ItemStack stack) {
        if (stack != null) {
            ListTag tagList = stack.getEnchantmentList();

            if (tagList != null) {
                for (int index = 0; index < tagList.size(); ++index) {
                    short id = tagList.getCompound(index).getShort(LiteralStrings.strings[347]);
                    short level = tagList.getCompound(index).getShort(StringConstants3.stringTable[332]);

                    // Ids must be valid indexes into BlockType2.enchantments; an id whose slot is
                    // null is skipped without calling the handler.
                    if (BlockType2.enchantments[id] != null) {
                        meter.handle(BlockType2.enchantments[id], level);
                    }
                }
            }
        }
    }

    /**
     * Resets the shared total before visiting, so a null stack or one with no list returns 0.
     */
    public static float sumEnchantmentValues(ItemStack stack, CreatureAttribute layer) {
        FloatAccumulator accumulator = floatAccumulator;

        accumulator.total = 0.0F;
        accumulator.renderer = layer;
        forEachEnchantment(accumulator, stack);
        return accumulator.total;
    }

    // The two visits above under the names that the attack code uses: the target's enchantments
    // answer the attacker, then the attacker's act on the target.
    public static void applyTargetEnchantments(LivingEntity target, Entity attacker) {
        applyEnchantmentEffect(target, attacker);
    }

    public static void applyTargetEffects(LivingEntity target, Entity attacker) {
        applyEnchantmentEffect(target, attacker);
    }

    public static void applyAttackerEnchantments(LivingEntity attacker, Entity target) {
        applyEnchantmentToStack(attacker, target);
    }

    public static void applyAttackerEffects(LivingEntity attacker, Entity target) {
        applyEnchantmentToStack(attacker, target);
    }

    /**
     * Sums over the stack's enchantments, unlike the LivingEntity overload, which takes an
     * equipment maximum.
     */
    public static float getEnchantmentLevelByIndex(ItemStack stack, CreatureAttribute attribute) {
        return sumEnchantmentValues(stack, attribute);
    }

    /**
     * Each shared handler is created once here and reused by every call, which resets or
     * overwrites its fields before visiting.
     */
    private static SettingVisitorAdapter settingVisitor = new SettingVisitorAdapter(null);
    private CosmeticHolder listData;
    private StatusCommand enchantmentTable;
    private ErrorRecord itemData;
    private static CounterAccumulator levelAccumulator = new CounterAccumulator(null);
    private static FloatAccumulator floatAccumulator = new FloatAccumulator(null);
    private static Serializer stackAccumulator = new Serializer(null);

    // The members above under the names that other callers use.
    public static ItemStack enchantRandomly(Random random, ItemStack stack, int level) {
        return rollEnchantments(random, stack, level);
    }

    public static ItemStack addRandomEnchantment(Random random, ItemStack stack, int level) {
        return rollEnchantments(random, stack, level);
    }

    public static float computeDamageBonus(LivingEntity attacker, LivingEntity target) {
        return compareEnchantments(attacker, target);
    }

    public static float getDamageBonus(LivingEntity attacker, LivingEntity target) {
        return compareEnchantments(attacker, target);
    }
}
