/*
 * Holds an item with a count, a damage value and an optional tag compound, and passes use,
 * placement, hit, mining and crafting events on to that item. When the item reports success, the
 * matching stat is recorded on the player. Damage is clamped at zero on construction, on set and
 * on load. isDamaged and damageItem add damage, and once damage passes the item's count, one unit
 * is removed and damage starts again from zero. The tag compound is created on demand by the
 * setters and is read back for the display name, enchantments, attribute modifiers, repair cost,
 * hidden tooltip parts and the tooltip lines. writeToNBT and loadItemStackFromNBT turn the stack
 * into a tag and back, fromString parses text before loading, and most of the remaining members
 * forward to one of these under another name.
 */
package unnamed;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Instances are mutable: split, shrink, damageItem and the tag setters change the stack in place,
 * so code that keeps a stack while passing it on should hand over copy() or copyStack() instead.
 */
public class ItemStack
{
    /** Size of the stack. */
    public int stackSize;

    /** The item frame holding this stack, or null. */
    public ProjectileEntity frame;

    /** Damage of the item. */
    public int damage;

    /** The item that this stack is made of. */
    public Item item;

    /**
     *  Extra data of this stack, such as the display name, enchantments and attribute modifiers.
     */
    public CompoundTag tagCompound;
    /** The text that the client's item packet carries this stack as; set when the stack is read from it. */
    public String tagName;

    public int usageCount;
    private TimeStep timeStep;
    /**
     * One instance is shared by all stacks. The static block at the end sets it once, and
     * getTooltipLines uses it to format attribute modifier amounts.
     */
    public static DecimalFormat decimalFormat;
    private NamedUuid namedUuid;

    /**
     * Leaves item null and every number at zero; loadItemStackFromNBT uses this and then fills the
     * fields itself.
     */
    public ItemStack()
    {
    }

    public ItemStack(Item item)
    {
        this(item, 1);
    }

    public ItemStack(Item item, int stackSize)
    {
        this(item, stackSize, 0);
    }

    /**
     * Only damage is checked: a negative damage becomes 0, as in setItemDamage and the loader,
     * while stackSize is stored as given, even zero or negative.
     */
    public ItemStack(Item item, int stackSize, int damage)
    {
        this.item = item;
        this.stackSize = stackSize;
        this.damage = damage;

        if (this.damage < 0)
        {
            this.damage = 0;
        }
    }

    /**
     * Returns a copy of the given stack, or null if it is null.
     */
    public static ItemStack copyStack(ItemStack stack)
    {
        return stack == null ? null : stack.copy();
    }

    public ItemStack(Block block)
    {
        this(block, 1);
    }

    public ItemStack(Block block, int stackSize)
    {
        this(block, stackSize, 0);
    }

    public ItemStack(Block block, int stackSize, int damage)
    {
        // The block is turned into its item here, so the stack keeps only the Item, never the
        // Block.
        this(Item.getItemFromBlock(block), stackSize, damage);
    }

    /**
     * Splits off a stack of the given amount of this stack and reduces this stack by the amount.
     */
    public ItemStack split(int amount)
    {
        // amount is not checked against stackSize: with stackSize 5, split(2) returns a stack of 2
        // and leaves 3, while split(8) returns 8 and leaves -3.
        ItemStack split = new ItemStack(this.item, amount, this.damage);

        if (this.tagCompound != null)
        {
            // The split stack receives the tag through copy() instead of this stack's own
            // reference, the same way copy() handles it.
            split.tagCompound = (CompoundTag)this.tagCompound.copy();
        }

        this.stackSize -= amount;
        return split;
    }

    public final Item getItem()
    {
        return this.item;
    }

    public final void setStackSize(int stackSize)
    {
        this.stackSize = stackSize;
    }

    /**
     * Returns true if the ItemStack can hold 2 or more units of the item.
     */
    public final boolean isStackable()
    {
        // Reads defaultMaxDamage as the stack limit and isValid for the damage state, e.g.
        // defaultMaxDamage 64 with damage 0 gives true, but a damageable item that already has
        // damage 3 gives false.
        return this.item.defaultMaxDamage > 1 && (!this.isValid() || !this.isValid());
    }

    /**
     * Gets the maximum stack size for a given item.
     */
    public final int getMaxStackSize()
    {
        // This class uses the item's defaultMaxDamage field as the stack-size limit, while maximum
        // damage comes from the item's count field, as getMaxDamage shows.
        return this.item.defaultMaxDamage;
    }

    /**
     * Returns true if the item of this stack has subtypes.
     */
    public final boolean hasItemMeta()
    {
        // getTooltipLines uses this to choose the advanced format that also prints the damage
        // value.
        return this.item.enabled;
    }

    /**
     * Returns true if the stack can be damaged and already has damage.
     */
    public final boolean isValid()
    {
        // False for damage 0 and for any stack isUsable rejects; isStackable and the advanced
        // durability tooltip line rely on it.
        return this.isUsable() && this.damage > 0;
    }

    /**
     * Returns true if the stack can take damage, that is its item has a maximum damage and it is not marked unbreakable.
     */
    public final boolean isUsable()
    {
        // A null item or an item whose count is 0 can never take damage; otherwise a tag compound
        // whose boolean under the looked-up key is true also blocks damage, and a missing tag
        // allows it.
        if (this.item != null && this.item.count > 0)
        {
            if (this.hasTagCompound() && this.tagCompound.getBoolean(StringTable6.strings[812]))
            {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * isDamageable, isMaxed, hasHolder and isFalling all return isUsable unchanged, so changing
     * isUsable changes all four.
     */
    public final boolean isDamageable()
    {
        return this.isUsable();
    }

    // whether the item has a maximum damage, under the name that the HUD's damage label reads
    public final boolean isMaxed()
    {
        return this.isUsable();
    }

    // isUsable under the names that the mining, creative-use and mob-armour code call
    public final boolean hasHolder()
    {
        return this.isUsable();
    }

    public final boolean isFalling()
    {
        return this.isUsable();
    }

    public final boolean isBlockItem()
    {
        // Depends only on the item's runtime type, not on any block lookup.
        return this.item instanceof NavigatorWrapper;
    }

    // A copy, under the name that the dye recipe calls
    public final ItemStack getDamageState()
    {
        return this.copy();
    }

    /**
     * Called whenever this item is equipped and the right mouse button is pressed.
     */
    public final ItemStack useItemRightClick(World world, Entity player)
    {
        // The result comes from the item and may be a different stack from this one.
        return this.item.onItemRightClick(this, world, player);
    }

    public final boolean tryPlaceItemIntoWorld(AbstractLivingEntity player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        boolean used;

        // The assignment keeps the item's answer for the return value, and the use stat, found by
        // item id in ReferenceIndex.useStats, is added only when the placement succeeded.
        if (used = this.item.canPlaceAt(this, player, world, x, y, z, side, hitX, hitY, hitZ))
        {
            player.addStat(ReferenceIndex.useStats[Item.getIdFromItem(this.item)], 1);
        }

        return used;
    }

    /**
     * True only while frame holds a reference; nothing in this class sets the field.
     */
    public final boolean isOnItemFrame()
    {
        return this.frame != null;
    }

    public final void hitEntity(LivingEntity target, AbstractLivingEntity player)
    {
        // Same pattern as placement: one use stat is added only when the item's hitEntity returns
        // true.
        if (this.item.hitEntity(this, target, player))
        {
            player.addStat(ReferenceIndex.useStats[Item.getIdFromItem(this.item)], 1);
        }
    }

    public final void onBlockDestroyed(World world, Block block, int x, int y, int z, AbstractLivingEntity player)
    {
        // The mining use stat is also counted only when the item's onBlockDestroyed returns true.
        if (this.item.onBlockDestroyed(this, world, block, x, y, z, player))
        {
            player.addStat(ReferenceIndex.useStats[Item.getIdFromItem(this.item)], 1);
        }
    }

    public final int getItemDamage()
    {
        return this.damage;
    }

    // the same value, under the name that LightPropagator reads
    public final int getDamageValue()
    {
        return this.damage;
    }

    public final void setItemDamage(int damage)
    {
        // Negative input is stored as 0, so setItemDamage(-5) leaves damage at 0; there is no
        // upper bound, so damage can pass getMaxDamage.
        this.damage = damage;

        if (this.damage < 0)
        {
            this.damage = 0;
        }
    }

    /**
     * Returns maximum amount of damage this item can take before it breaks.
     */
    public final int getMaxDamage()
    {
        // The item's count field is the limit here, the same field isUsable compares with 0 and
        // isDamaged compares the new damage with.
        return this.item.count;
    }

    public final int getMaxDamageLimit()
    {
        return this.getMaxDamage();
    }

    /**
     * Attempts to damage the ItemStack with the given amount of damage. If the ItemStack has the Unbreaking enchantment
     * there is a chance for each point of damage to be negated. Returns true if it takes more damage than getMaxDamage().
     */
    public final boolean isDamaged(int amount, Random random)
    {
        // Despite its name, this method changes damage. Stacks that cannot take damage return
        // false and keep their damage unchanged.
        if (!this.isUsable())
        {
            return false;
        }

        if (amount > 0)
        {
            // With amount 3 and an unbreaking level of 2, each of the 3 points gets one
            // negateDamage roll; if 2 rolls succeed, only 1 point of damage is added.
            int level = EnchantmentUtil.getEnchantmentLevel(BlockType2.unbreaking.effectId, this);
            int negated = 0;

            // When level is 0, the loop does not run and the full amount is applied.
            for (int i = 0; level > 0 && i < amount; ++i)
            {
                if (DurabilityEnchantment.negateDamage(this, level, random))
                {
                    ++negated;
                }
            }

            amount -= negated;

            // When every point is negated, damage stays as it was and false is returned.
            if (amount <= 0)
            {
                return false;
            }
        }

        // A zero or negative amount skips the rolls and is added unchanged. The result is true
        // only when damage goes past count: with count 59, damage 59 gives false and 60 gives
        // true.
        this.damage += amount;
        return this.damage > this.item.count;
    }

    public final void damageItem(int amount, Entity entity)
    {
        // The cast throws ClassCastException when the entity is not a LivingEntity.
        this.damageItem(amount, (LivingEntity) entity);
    }

    public final void damageItem(int amount, LivingEntity entity)
    {
        // Nothing happens for an AbstractLivingEntity whose abilities.inWater flag is set, or for
        // a stack isUsable rejects; the entity's random drives the unbreaking rolls.
        if ((!(entity instanceof AbstractLivingEntity) || !((AbstractLivingEntity)entity).abilities.inWater) && this.isUsable())
        {
            // On breakage, the entity's onItemUsed runs first, then one unit is removed, then a
            // player gets the stat found by item id in ReferenceIndex.entryTableSpecial.
            if (this.isDamaged(amount, entity.random))
            {
                entity.onItemUsed(this);
                --this.stackSize;

                if (entity instanceof AbstractLivingEntity)
                {
                    AbstractLivingEntity player = (AbstractLivingEntity)entity;

                    player.addStat(ReferenceIndex.entryTableSpecial[Item.getIdFromItem(this.item)], 1);

                    // destroyCurrentItem is called only when that breakage used up the last unit
                    // and the item is an EnchantedWeaponEffect.
                    if (this.stackSize == 0 && this.item instanceof EnchantedWeaponEffect)
                    {
                        player.destroyCurrentItem();
                    }
                }

                // Keeps the count from going below zero, e.g. a stack already at 0 drops to -1 and
                // is set back to 0.
                if (this.stackSize < 0)
                {
                    this.stackSize = 0;
                }

                // Damage restarts at 0, so each remaining unit counts from full durability again.
                this.damage = 0;
            }
        }
    }

    /**
     * Lets the item act on the given living entity.
     */
    public final boolean canUseItem(Entity player, LivingEntity target)
    {
        return this.item.canInteract(this, player, target);
    }

    /**
     * Returns a copy of this stack.
     */
    public final ItemStack copy()
    {
        // Only item, size, damage and the tag compound are carried over; frame, tagName and
        // usageCount keep their defaults in the copy.
        ItemStack result = new ItemStack(this.item, this.stackSize, this.damage);

        if (this.tagCompound != null)
        {
            result.tagCompound = (CompoundTag)this.tagCompound.copy();
        }

        return result;
    }

    /**
     * Returns true if both stacks are null or their tag compounds are equal.
     */
    public static boolean canMergeStacks(ItemStack first, ItemStack second)
    {
        // Compares tags only, never the item, size or damage. One null stack gives false, a null
        // first tag matches only a null second tag, and otherwise the first tag's equals decides.
        return first == null && second == null ? true : (first != null && second != null ? (first.tagCompound == null && second.tagCompound != null ? false : first.tagCompound == null || first.tagCompound.equals(second.tagCompound)) : false);
    }

    /**
     * Returns true if both stacks are null or equal in size, item, damage and tag compound.
     */
    public static boolean areItemStacksEqual(ItemStack first, ItemStack second)
    {
        if (first != null || second != null)
        {
            if (first != null && second != null)
            {
                // The item is compared by reference; the two tag conditions together accept two
                // null tags, or a non-null first tag that equals the second.
                if (first.stackSize == second.stackSize
                        && first.item == second.item
                        && first.damage == second.damage
                        && (first.tagCompound != null || second.tagCompound == null)
                        && (first.tagCompound == null || first.tagCompound.equals(second.tagCompound)))
                {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    /**
     * Returns true if the given ItemStack has the same item and damage as this ItemStack.
     */
    // the null-safe comparison, under the name that the enchanting screen calls
    public static boolean isEqualTo(ItemStack first, ItemStack second)
    {
        // This static form compares size, item, damage and tag and accepts two nulls, while the
        // instance isEqualTo below checks only item and damage.
        return areItemStacksEqual(first, second);
    }

    public final boolean isEqualTo(ItemStack other)
    {
        // Ignores stack size and tags, and throws NullPointerException when other is null.
        return this.item == other.item && this.damage == other.damage;
    }

    /**
     * Returns the custom name if one is set, otherwise the item's name.
     */
    public final String getDisplayName()
    {
        // The item's own name is the fallback. It is replaced only when the tag holds a compound
        // (the type 10 that getCompound reads) under the display key, and that compound holds a
        // string of type 8 under the name key.
        String name = this.item.getDisplayName(this);

        if (this.tagCompound != null && this.tagCompound.hasKeyOfType(StringConstants3.stringTable[830], 10))
        {
            CompoundTag display = this.tagCompound.getCompound(StringConstants3.stringTable[830]);

            if (display.hasKeyOfType(LiteralStrings.strings[796], 8))
            {
                name = display.getString(LiteralStrings.strings[796]);
            }
        }

        return name;
    }

    /**
     * Sets the custom display name of this stack.
     */
    public final ItemStack setTagValue(String name)
    {
        // Creates the tag compound and then the display compound if either is missing; any name
        // already set is overwritten. The method returns this, so calls can be chained.
        if (this.tagCompound == null)
        {
            this.tagCompound = new CompoundTag();
        }

        if (!this.tagCompound.hasKeyOfType(StringConstants3.stringTable[830], 10))
        {
            this.tagCompound.put(StringConstants3.stringTable[830], new CompoundTag());
        }

        this.tagCompound.getCompound(StringConstants3.stringTable[830]).putString(LiteralStrings.strings[796], name);
        return this;
    }

    /**
     * Returns true if the stack has a custom display name.
     */
    public final boolean hasDisplayName()
    {
        // Makes the same two type checks getDisplayName makes before it uses the custom name.
        return this.tagCompound != null && this.tagCompound.hasKeyOfType(StringConstants3.stringTable[830], 10) && this.tagCompound.getCompound(StringConstants3.stringTable[830]).hasKeyOfType(LiteralStrings.strings[796], 8);
    }

    public final boolean hasCustomName()
    {
        return hasDisplayName();
    }

    public final boolean isNamed()
    {
        return hasDisplayName();
    }

    /**
     * Returns the enchantment list of the tag compound, or null if the stack has no tag compound.
     */
    public final ListTag getEnchantmentList()
    {
        // Reads the list as one of compound entries (type 10), the same layout addItemMeta writes.
        return this.tagCompound == null ? null : this.tagCompound.getList(StringConstants3.stringTable[333], 10);
    }

    public final ListTag getHolderItem()
    {
        return getEnchantmentList();
    }

    /** Puts the list under the key that getHolderItem reads, as the copy recipe carries it over. */
    public final void setStackSize(ListTag list)
    {
        // A null list is ignored and no tag compound is created; otherwise the whole list under
        // the enchantment key is replaced, not merged.
        if (list == null)
        {
            return;
        }
        if (this.tagCompound == null)
        {
            this.tagCompound = new CompoundTag();
        }
        this.tagCompound.put(StringConstants3.stringTable[333], list);
    }

    /**
     * Adds an enchantment with a desired level on the ItemStack.
     */
    public final void addItemMeta(BlockType2 enchantment, int level)
    {
        // Each call appends a new entry without looking for the same enchantment, so adding one
        // enchantment twice leaves two entries.
        if (this.tagCompound == null)
        {
            this.tagCompound = new CompoundTag();
        }

        // The list is created only when the key does not already hold a list (type 9).
        if (!this.tagCompound.hasKeyOfType(StringConstants3.stringTable[333], 9))
        {
            this.tagCompound.put(StringConstants3.stringTable[333], new ListTag());
        }

        ListTag enchantments = this.tagCompound.getList(StringConstants3.stringTable[333], 10);
        CompoundTag entry = new CompoundTag();
        entry.putShort(LiteralStrings.strings[347], (short)enchantment.effectId);
        // The level is cut to a byte before it is stored as a short: level 300 is stored as 44,
        // and level 200 as -56.
        entry.putShort(StringConstants3.stringTable[332], (short)((byte)level));
        enchantments.add(entry);
    }

    public final boolean isItemEnchanted()
    {
        // True as soon as a list exists under the key, even an empty one.
        return this.tagCompound != null && this.tagCompound.hasKeyOfType(StringConstants3.stringTable[333], 9);
    }

    public final boolean isEnchanted()
    {
        return this.isItemEnchanted();
    }

    public final boolean hasTagCompound()
    {
        return this.tagCompound != null;
    }

    public final boolean hasTag()
    {
        return hasTagCompound();
    }

    /**
     * Returns the tooltip lines of this stack. Args: player, advancedTooltips
     */
    public final List<String> getTooltipLines(Entity player, boolean advanced)
    {
        String name = this.getDisplayName();
        ArrayList list = new ArrayList();

        // Each section below is added only when hasTooltipFlag does not mark its TooltipPart as
        // hidden in the tag compound.
        if (this.hasTooltipFlag(TooltipPart.IlIIlIIIllIIlIIIlllIIllIl))
        {
            if (this.hasDisplayName())
            {
                name = ChatColor.ITALIC + name + ChatColor.RESET;
            }

            if (advanced)
            {
                // The suffix and separator come from the string tables; which suffix is used
                // depends on whether the name is empty.
                String suffix = LiteralStrings.strings[139];

                if (name.length() > 0)
                {
                    name = name + LiteralStrings.strings[484];
                    suffix = LiteralStrings.strings[56];
                }

                int id = Item.getIdFromItem(this.item);

                // Items with subtypes show both the id and the damage, and others show only the
                // id.
                if (this.hasItemMeta())
                {
                    name = name + String.format(StringTable6.strings[813], new Object[] {Integer.valueOf(id), Integer.valueOf(this.damage), suffix});
                }
                else
                {
                    name = name + String.format(StringTable6.strings[814], new Object[] {Integer.valueOf(id), suffix});
                }
            }
            else if (!this.hasDisplayName() && this.item == GameItems.filledMap)
            {
                name = name + StringTable6.strings[815] + this.damage;
            }

            list.add(name);
        }

        if (this.hasTooltipFlag(TooltipPart.lllIlIlIllIlIlIIIllIIllIl))
        {
            this.item.addInformation(this, player, list, advanced);
        }

        if (this.hasTagCompound())
        {
            ListTag enchantments = this.getEnchantmentList();

            if (this.hasTooltipFlag(TooltipPart.lIIIlllIlIIIIIIllIlIlllII) && enchantments != null)
            {
                for (int i = 0; i < enchantments.size(); ++i)
                {
                    short id = enchantments.getCompound(i).getShort(LiteralStrings.strings[347]);
                    short level = enchantments.getCompound(i).getShort(StringConstants3.stringTable[332]);

                    // Entries whose id falls outside BlockType2.entries or points at an empty slot
                    // are skipped without a line.
                    if (id >= 0 && id < BlockType2.entries.length && BlockType2.entries[id] != null)
                    {
                        list.add(BlockType2.entries[id].getName(level));
                    }
                }
            }

            if (this.tagCompound.hasKeyOfType(StringConstants3.stringTable[830], 10))
            {
                CompoundTag display = this.tagCompound.getCompound(StringConstants3.stringTable[830]);

                // The value must be an int (type 3). Advanced tooltips print it as uppercase hex,
                // e.g. 16711680 becomes FF0000, and other tooltips print a decoded fixed text
                // instead.
                if (this.hasTooltipFlag(TooltipPart.IIIllIIlIIllIlIllllIIIllI) && display.hasKeyOfType(LiteralStrings.strings[313], 3))
                {
                    if (advanced)
                    {
                        list.add(StringTable6.strings[816] + Integer.toHexString(display.getInt(LiteralStrings.strings[313])).toUpperCase());
                    }
                    else
                    {
                        list.add(ChatColor.ITALIC + Resources.decode(StringTable6.strings[817]));
                    }
                }

                ListTag lore = display.getList(StringTable6.strings[818], 8);

                // Lore is shown only when the key holds a list (type 9) with at least one entry;
                // each string in it becomes its own line.
                if (this.hasTooltipFlag(TooltipPart.IlIIllIllllIlIlIlIIIllIIl) && display.getTagType(StringTable6.strings[818]) == 9 && lore.size() > 0)
                {
                    for (int i = 0; i < lore.size(); ++i)
                    {
                        list.add(ChatColor.DARK_PURPLE + LiteralStrings.strings[139] + ChatColor.ITALIC + lore.getString(i));
                    }
                }
            }
        }

        Multimap modifiers = this.getAttributeMultimap();

        // Besides the hidden flag, this section needs a non-empty modifier map and the client's
        // showModifiers setting, so it reads GameClient.getInstance() on every call.
        if (this.hasTooltipFlag(TooltipPart.IIlIIIlIlllllllIIlIIIIIII) && !modifiers.isEmpty() && GameClient.getInstance().gameSettings.showModifiers)
        {
            list.add(LiteralStrings.strings[139]);

            for (Map.Entry entry : (Collection<Map.Entry>) modifiers.entries())
            {
                PlayerProfile3 modifier = (PlayerProfile3)entry.getValue();
                double amount = modifier.amount;

                // For the modifier whose id is Item.itemModifierUuid, the enchantment level from
                // getEnchantmentLevelByIndex is added to the amount before display.
                if (modifier.id == Item.itemModifierUuid)
                {
                    amount += (double)EnchantmentUtil.getEnchantmentLevelByIndex(this, CreatureAttribute.UNDEFINED);
                }

                double shown;

                // Operations 1 and 2 are shown as percentages, so an amount of 0.15 appears as 15;
                // any other operation shows the raw amount.
                if (modifier.operation == 1)
                {
                    shown = amount * 100.0D;
                }
                else if (modifier.operation == 2)
                {
                    shown = amount * 100.0D;
                }
                else
                {
                    shown = amount;
                }

                // Positive amounts get a blue line and negative ones a red line with the sign
                // removed; an amount of exactly 0 adds no line.
                if (amount > 0.0D)
                {
                    // The translation key ends with the operation number, so each operation can
                    // have its own wording.
                    list.add(ChatColor.BLUE + Resources.decodeArgs(StringTable6.strings[819] + modifier.operation, new Object[] {decimalFormat.format(shown), Resources.decode(StringTable6.strings[820] + (String)entry.getKey())}));
                }
                else if (amount < 0.0D)
                {
                    shown *= -1.0D;
                    list.add(ChatColor.RED + Resources.decodeArgs(StringTable6.strings[821] + modifier.operation, new Object[] {decimalFormat.format(shown), Resources.decode(StringTable6.strings[820] + (String)entry.getKey())}));
                }
            }
        }

        // Uses the same boolean key that makes isUsable return false.
        if (this.hasTooltipFlag(TooltipPart.lIlIIlIIlIIllllIIIIlllIll) && this.hasTagCompound() && this.tagCompound.getBoolean(StringTable6.strings[812]))
        {
            list.add(ChatColor.BLUE + Resources.decode(StringTable6.strings[822]));
        }

        if (this.hasTooltipFlag(TooltipPart.IIlIIllIIlIlIlIIllllllllI) && advanced && this.isValid())
        {
            // Prints remaining durability over the maximum: with count 250 and damage 40, it shows
            // 210 and 250.
            list.add(StringTable6.strings[823] + (this.getMaxDamage() - this.damage) + StringTable6.strings[320] + this.getMaxDamage());
        }

        return list;
    }

    public final boolean hasKey(Block block)
    {
        return this.item.canUseBlock(block);
    }

    public final boolean hasEnchantmentBonus()
    {
        return this.item.hasEnchantmentBonus(this);
    }

    /**
     * Whether the held-item renderer draws the glint over the stack's sprite.
     */
    public final boolean getTextureArea()
    {
        return this.item.hasEffect(this);
    }

    /**
     * Returns the rarity of the Item.
     */
    public final Material getRarity()
    {
        return this.item.getRarity(this);
    }

    /**
     * True if it is a tool and has no enchantments to begin with
     */
    public final boolean isItemEnchantable()
    {
        // Requires the item to call itself a tool for this stack and the tag to hold no
        // enchantment list, even an empty one.
        return this.item.isItemTool(this) && !this.isItemEnchanted();
    }

    public final int getPriority()
    {
        return this.item.getPriority();
    }

    public final int getItemStackLimit()
    {
        return this.item.getItemStackLimit();
    }

    public final float getDestroySpeed(Block block)
    {
        return this.item.getSpeed(this, block);
    }

    public final void onPlayerStoppedUsing(World world, Entity player, int ticksLeft)
    {
        this.item.onPlayerStoppedUsing(this, world, player, ticksLeft);
    }

    public final void onCrafting(World world, Entity player, int amount)
    {
        // The craft stat grows by the crafted amount, before the item's onCreated hook runs.
        player.addStat(ReferenceIndex.craftStats[Item.getIdFromItem(this.item)], amount);
        this.item.onCreated(this, world);
    }

    public final ProjectileEntity getAttributeModifiers()
    {
        return this.item.getAttributeModifiers(this);
    }

    /**
     * Writes the stack information to the passed-in NBT TagCompound and returns it.
     */
    public final CompoundTag writeToNBT(CompoundTag tag)
    {
        tag.putShort(LiteralStrings.strings[347], (short)Item.getIdFromItem(this.item));
        // The size is stored as a byte, so values above 127 wrap: 200 is written as -56 and read
        // back as -56.
        tag.putByte(StringTable6.strings[810], (byte)this.stackSize);
        // Damage is cast to a short, so values beyond the short range wrap as well.
        tag.putShort(StringTable6.strings[811], (short)this.damage);

        if (this.tagCompound != null)
        {
            tag.put(StringTable6.strings[92], this.tagCompound);
        }

        return tag;
    }

    public final CompoundTag writeToNbt(CompoundTag tag)
    {
        return writeToNBT(tag);
    }

    /**
     * Reads a stack from the passed-in NBT TagCompound. Returns null if the item is unknown.
     */
    public static ItemStack loadItemStackFromNBT(CompoundTag tag)
    {
        // Fields are set directly instead of through the constructors, so the negative damage
        // check below has to be repeated here.
        ItemStack stack = new ItemStack();
        stack.item = Item.getById(tag.getShort(LiteralStrings.strings[347]));
        stack.stackSize = tag.getByte(StringTable6.strings[810]);
        stack.damage = tag.getShort(StringTable6.strings[811]);

        if (stack.damage < 0)
        {
            stack.damage = 0;
        }

        // The tag compound is taken only when its key holds a compound (type 10); any other type
        // leaves tagCompound null.
        if (tag.hasKeyOfType(StringTable6.strings[92], 10))
        {
            stack.tagCompound = tag.getCompound(StringTable6.strings[92]);
        }

        // An unknown id gives a null item, and in that case the whole stack is dropped and null is
        // returned.
        if (stack.item != null)
        {
            return stack;
        }

        return null;
    }

    /**
     * Reads a stack from its tag text, as ItemDataPacket carries it. Returns null if the text is no
     * tag compound or the item is unknown.
     */
    public static ItemStack fromString(String tagName)
    {
        // Text that cannot be parsed, parses to something other than a compound, or names an
        // unknown item all lead to null.
        ItemStack stack = null;

        try
        {
            Tag tag = ValueParser.parse(tagName);

            if (tag instanceof CompoundTag)
            {
                stack = loadItemStackFromNBT((CompoundTag)tag);
            }
        }
        catch (LoadException e)
        {
            return null;
        }

        // tagName is set only on success, so it keeps the exact text that was parsed.
        if (stack != null)
        {
            stack.tagName = tagName;
        }

        return stack;
    }

    public static ItemStack fromNbt(CompoundTag tag)
    {
        return loadItemStackFromNBT(tag);
    }

    public static ItemStack loadFromNBT(CompoundTag tag)
    {
        return loadItemStackFromNBT(tag);
    }

    public static ItemStack createFromNbt(CompoundTag tag)
    {
        return loadItemStackFromNBT(tag);
    }

    public static ItemStack loadFromNbt(CompoundTag tag)
    {
        return loadItemStackFromNBT(tag);
    }

    public static ItemStack fromTag(CompoundTag tag)
    {
        return loadItemStackFromNBT(tag);
    }

    public static ItemStack readFromNBT(CompoundTag tag)
    {
        return loadItemStackFromNBT(tag);
    }

    /**
     * Sets the given tag under the given key in this stack's tag compound.
     */
    public final void setTagString(String tagName, Tag base)
    {
        if (this.tagCompound == null)
        {
            this.tagCompound = new CompoundTag();
        }

        this.tagCompound.put(tagName, base);
    }

    public final TagCollection getTooltipComponent()
    {
        // Wraps the display name between two literal pieces; getDisplayName already uses the item
        // before the null check below.
        TagCollection base = new NamedTag(LiteralStrings.strings[136]).append(this.getDisplayName()).append(LiteralStrings.strings[826]);

        if (this.item != null)
        {
            CompoundTag itemTag = new CompoundTag();
            this.writeToNBT(itemTag);
            // The hover event carries the stack written by writeToNBT, as text, so the hover shows
            // the same id, size, damage and tag that saving would.
            base.getType().setHoverEvent(new KeyValuePair(TypeHolder.SHOW_ITEM, new NamedTag(itemTag.toString())));
            base.getType().append(this.getRarity().color);
        }

        return base;
    }

    // The name the commands use for getTooltipComponent.
    public final TagCollection toNbtSnapshot()
    {
        return getTooltipComponent();
    }

    /**
     * Returns false if the given tooltip part is hidden by a flag in this stack's tag compound.
     */
    private boolean hasTooltipFlag(TooltipPart part)
    {
        // A part is hidden only when the hide compound holds its enum name with byte value 1. No
        // tag, no hide compound, a missing key or any other value means the part is shown.
        if (!this.hasTagCompound())
        {
            return true;
        }

        if (!this.tagCompound.hasKey(StringTable6.strings[824]))
        {
            return true;
        }

        CompoundTag hidden = this.tagCompound.getCompound(StringTable6.strings[824]);

        // The key is part.name(), so renaming a TooltipPart constant changes which stored flag
        // applies to it.
        if (hidden.hasKey(part.name()) && hidden.getByte(part.name()) == 1)
        {
            return false;
        }

        return true;
    }

    public final int getRepairCost()
    {
        // The cost is read only when it is stored as an int (type 3); otherwise it is 0.
        if (this.hasTagCompound() && this.tagCompound.hasKeyOfType(StringTable6.strings[825], 3))
        {
            return this.tagCompound.getInt(StringTable6.strings[825]);
        }

        return 0;
    }

    public final void setRepairCost(int cost)
    {
        if (!this.hasTagCompound())
        {
            this.tagCompound = new CompoundTag();
        }

        this.tagCompound.putInt(StringTable6.strings[825], cost);
    }

    /**
     * Returns the attribute modifiers stored in the tag compound, or the item's own modifiers if there are none.
     */
    public final Multimap<String, PlayerProfile3> getAttributeMultimap()
    {
        Multimap modifiers;

        // Once a list exists under this key, the item's own modifiers are ignored entirely, so an
        // empty list gives an empty map and hides the tooltip section.
        if (this.hasTagCompound() && this.tagCompound.hasKeyOfType(StringTable6.strings[826], 9))
        {
            modifiers = (Multimap)HashMultimap.create();
            ListTag entries = this.tagCompound.getList(StringTable6.strings[826], 10);

            for (int i = 0; i < entries.size(); ++i)
            {
                CompoundTag entry = entries.getCompound(i);
                PlayerProfile3 modifier = AttributeRegistry.readModifier(entry);

                // Entries whose UUID has zero least or zero most significant bits are left out;
                // the others are keyed by the attribute name string stored in the entry.
                if (modifier.id.getLeastSignificantBits() != 0L)
                {
                    if (modifier.id.getMostSignificantBits() != 0L)
                    {
                        modifiers.put(entry.getString(StringTable6.strings[827]), modifier);
                    }
                }
            }
        }
        else
        {
            modifiers = this.item.getAttributeModifiers();
        }

        return modifiers;
    }

    /**
     * Removes the custom name and drops the display compound and the tag compound when they become empty.
     */
    public final void clearEmptyTag()
    {
        // Only the custom name is removed. The display compound is dropped only if nothing else is
        // left in it, and the tag compound only if that leaves it empty too.
        if (this.tagCompound != null && this.tagCompound.hasKeyOfType(StringConstants3.stringTable[830], 10))
        {
            CompoundTag display = this.tagCompound.getCompound(StringConstants3.stringTable[830]);
            display.remove(LiteralStrings.strings[796]);

            if (display.isEmpty())
            {
                this.tagCompound.remove(StringConstants3.stringTable[830]);

                if (this.tagCompound.isEmpty())
                {
                    this.tagCompound = null;
                }
            }
        }
    }

    // The members above under the names that other callers use.
    public static boolean areSame(ItemStack first, ItemStack second)
    {
        return areItemStacksEqual(first, second);
    }

    public final boolean useOnEntity(AbstractLivingEntity player, LivingEntity target)
    {
        return canUseItem(player, target);
    }

    public final boolean useOnBlock(Entity player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        // The cast throws ClassCastException for a player that is not an AbstractLivingEntity.
        return tryPlaceItemIntoWorld((AbstractLivingEntity) player, world, x, y, z, side, hitX, hitY, hitZ);
    }

    public final ItemStack resolveWith(World world, Entity player)
    {
        return useItemRightClick(world, player);
    }

    public final void onTrigger(World world, Block block, int x, int y, int z, ServerPlayer player)
    {
        onBlockDestroyed(world, block, x, y, z, player);
    }

    public final void onBlockMined(ClientWorld world, Block block, int x, int y, int z, SteeringPlayer player)
    {
        onBlockDestroyed(world, block, x, y, z, player);
    }

    public final boolean canHarvestBlock(Block block)
    {
        return hasKey(block);
    }

    public final float getBlockSpeed(Block block)
    {
        return getDestroySpeed(block);
    }

    public final float getSpeedForBlock(Block block)
    {
        return getDestroySpeed(block);
    }

    public final void setDamage(int damage)
    {
        setItemDamage(damage);
    }

    public final boolean tryGrow(int amount, Random random)
    {
        return isDamaged(amount, random);
    }

    /**
     * This overload damages the stack, while tryGrow(int, Random) only runs isDamaged and never
     * removes a unit.
     */
    public final void tryGrow(int amount, LivingEntity entity)
    {
        damageItem(amount, entity);
    }

    public final void addTask(int amount, AbstractLivingEntity entity)
    {
        damageItem(amount, entity);
    }

    public final void onUse(int amount, AbstractLivingEntity entity)
    {
        damageItem(amount, entity);
    }

    /**
     * Goes through the Entity overload of damageItem, which casts to LivingEntity.
     */
    public final void damage(int amount, Entity entity)
    {
        damageItem(amount, entity);
    }

    public final void shrink(int amount)
    {
        // Unlike damageItem, this does not clamp at zero, so shrink(3) on a stack of 2 leaves -1.
        this.stackSize -= amount;
    }

    public final ItemStack setDisplayName(String name)
    {
        return setTagValue(name);
    }

    /**
     * Sets the custom name like setDisplayName, but returns nothing.
     */
    public final void isSameItem(String name)
    {
        setTagValue(name);
    }

    public final boolean isSpecial()
    {
        return isItemEnchanted();
    }

    public final boolean hasExtraTag()
    {
        return hasDisplayName();
    }

    /**
     * isEmpty, canMerge and hasExtraTag all return hasDisplayName, not anything about the stack
     * size.
     */
    public final boolean isEmpty()
    {
        return hasDisplayName();
    }

    public final boolean canMerge()
    {
        return hasDisplayName();
    }

    public final TagCollection getChatComponent()
    {
        return getTooltipComponent();
    }

    public final TagCollection toTags()
    {
        return getTooltipComponent();
    }

    public final void addEnchantment(BlockType2 enchantment, int level)
    {
        // addEnchantment, setEnchantment and setBlock all append through addItemMeta, so none of
        // them replaces an existing level.
        addItemMeta(enchantment, level);
    }

    public final void setEnchantment(BlockType2 enchantment, int level)
    {
        addItemMeta(enchantment, level);
    }

    public final void setBlock(BlockType2 enchantment, int level)
    {
        addItemMeta(enchantment, level);
    }

    public final boolean label()
    {
        return isItemEnchantable();
    }

    public final int getUseDuration()
    {
        return this.item.getUseDuration();
    }

    public final void onCrafted(World world, AbstractLivingEntity player, int amount)
    {
        onCrafting(world, player, amount);
    }

    public final void spawnXpOrbsFor(World world, AbstractLivingEntity player, int amount)
    {
        onCrafting(world, player, amount);
    }

    public final CompoundTag writeNbt(CompoundTag tag)
    {
        return writeToNBT(tag);
    }

    public final CompoundTag saveToTag(CompoundTag tag)
    {
        return writeToNBT(tag);
    }

    public final CompoundTag write(CompoundTag tag)
    {
        return writeToNBT(tag);
    }

    public final CompoundTag writeTo(CompoundTag tag)
    {
        return writeToNBT(tag);
    }

    public final ShaderParams getIcon()
    {
        return this.item.getStackProperties(this);
    }

    public final void setTag(String key, Tag tag)
    {
        setTagString(key, tag);
    }

    @Override
    public String toString()
    {
        // Joins size, the item's unlocalized name and damage with two literal separators.
        return this.stackSize + LiteralStrings.strings[468] + this.item.getUnlocalizedName() + LiteralStrings.strings[829] + this.damage;
    }

    static
    {
        // The format pattern comes from the string table and is built once, when the class is
        // loaded.
        decimalFormat = new DecimalFormat(StringTable6.strings[828]);
    }
}
