/*
 * Item whose stacks carry a list of enchantment entries, each an id and a level stored as shorts,
 * in the stack's tag compound. It always shows the glint, reports the enchanted rarity when the
 * list is not empty, and adds each registered entry's description to the tooltip. Stacks are built
 * by makeEnchantedBook, which creates a stack and merges one enchantment into it through
 * addEnchantment; register and of are aliases for it, and the list overload adds one stack per
 * level. randomEnchantedItem wraps a randomly enchanted book in a weighted loot entry.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class EnchantedItem extends Item
{
    @Override
    public final boolean hasEffect(final ItemStack stack)
    {
        return true;
    }

    public final ItemStack makeEnchantedBook(final Tile data)
    {
        final ItemStack stack = new ItemStack(this);
        addEnchantment(stack, data);
        return stack;
    }

    public final ItemStack register(final Tile data)
    {
        return makeEnchantedBook(data);
    }

    // the same, under the name that the trader's offers call
    public final ItemStack of(final Tile data)
    {
        return makeEnchantedBook(data);
    }

    public final void register(final BlockType2 enchantment, final List list)
    {
        // Levels run from 1 up to getRenderType inclusive: a value of 3 adds stacks at levels 1, 2
        // and 3, and zero or less adds nothing.
        for (int i = 1; i <= enchantment.getRenderType(); ++i)
        {
            list.add(makeEnchantedBook(new Tile(enchantment, i)));
        }
    }

    @Override
    public final boolean isEnchantedBook(final ItemStack stack)
    {
        return false;
    }

    @Override
    public final Material getRarity(final ItemStack stack)
    {
        // An empty list, including a missing tag, falls back to the parent's rarity.
        if (getEnchantmentTagList(stack).size() > 0)
        {
            return Material.enchanted;
        }

        return super.getRarity(stack);
    }

    public final void addEnchantment(final ItemStack stack, final Tile data)
    {
        // When the stack has no list, this is a new empty one, and only the setTag at the end
        // attaches it to the stack.
        final ListTag enchantments = getEnchantmentTagList(stack);
        boolean isNew = true;
        int index = 0;

        while (index < enchantments.size())
        {
            final CompoundTag entry = enchantments.getCompound(index);

            // Entries with another id are skipped; the first match ends the scan, so at most one
            // entry is changed.
            if (entry.getShort(LiteralStrings.strings[347]) != data.enchantment.effectId)
            {
                ++index;
                continue;
            }

            // an entry for this enchantment exists: only raise its level
            if (entry.getShort(StringConstants3.stringTable[332]) < data.level)
            {
                entry.setShort(StringConstants3.stringTable[332], (short)data.level);
            }

            isNew = false;
            break;
        }

        if (isNew)
        {
            final CompoundTag entry = new CompoundTag();
            entry.setShort(LiteralStrings.strings[347], (short)data.enchantment.effectId);
            entry.setShort(StringConstants3.stringTable[332], (short)data.level);
            enchantments.appendTag(entry);
        }

        // Stacks without a tag compound get one here so the list has somewhere to be stored.
        if (!stack.hasTagCompound())
        {
            stack.tagCompound = new CompoundTag();
        }

        stack.tagCompound.setTag(StringTable4.strings[128], enchantments);
    }

    @Override
    public final void addInformation(final ItemStack stack, final Entity player, final List lines, final boolean advanced)
    {
        super.addInformation(stack, player, lines, advanced);
        final ListTag enchantments = getEnchantmentTagList(stack);

        if (enchantments != null)
        {
            for (int i = 0; i < enchantments.size(); ++i)
            {
                final short id = enchantments.getCompound(i).getShort(LiteralStrings.strings[347]);
                final short level = enchantments.getCompound(i).getShort(StringConstants3.stringTable[332]);

                // Ids with no registered enchantment are left out of the tooltip.
                if (BlockType2.enchantmentTable[id] != null)
                {
                    lines.add(BlockType2.enchantmentTable[id].getDescription(level));
                }
            }
        }
    }

    public static ListTag getEnchantmentTagList(final ItemStack stack)
    {
        // Type 9 is the NBT list type, so a key holding any other type also yields a fresh empty
        // list.
        return (stack.tagCompound != null && stack.tagCompound.hasKey(StringTable4.strings[128], 9)) ? ((ListTag)stack.tagCompound.getTag(StringTable4.strings[128])) : (new ListTag());
    }

    /**
     * weighted loot entry holding one randomly enchanted book, count minCount to maxCount
     */
    public static LootEntry randomEnchantedItem(final Random random, final int minCount, final int maxCount, final int weight)
    {
        final ItemStack stack = new ItemStack(GameItems.enchantedBook, 1, 0);
        EnchantmentUtil.rollEnchantments(random, stack, 30);
        return new LootEntry(stack, minCount, maxCount, weight);
    }
}
