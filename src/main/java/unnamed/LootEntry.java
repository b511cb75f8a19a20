/*
 * Weighted loot rows and the routines that roll them into containers. Each draw picks a row by
 * weight through WeightedRandomPicker, rolls an amount between its minimum and maximum, and places
 * copies of its stack into random slots. The StateSource variant picks slots below getHeight(),
 * and the SlotInventory variant picks among slots 0 to 8.
 */
package unnamed;

import java.util.Random;

public class LootEntry extends IndexedItem {
    private ItemStack stack;
    private int minCount;
    private int maxCount;
    private EntryType type;

    public LootEntry(Item item, int count, int minCount, int maxCount, int weight) {
        super(weight);
        this.stack = new ItemStack(item, 1, count);
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    public static LootEntry[] concat(LootEntry[] entries, LootEntry... extra) {
        // Only the first of the extra entries is appended.
        LootEntry[] result = new LootEntry[entries.length + 1];
        int i = 0;
        for (int i1 = 0; i1 < entries.length; i1++) {
            result[i++] = entries[i1];
        }
        for (int j = 0; j <= 0; j++) {
            result[i++] = extra[j];
        }
        return result;
    }

    public static void fillInventory(Random random, LootEntry[] entries, StateSource source, int count) {
        for (int i = 0; i < count; i++) {
            LootEntry entry = (LootEntry) WeightedRandomPicker.getRandomItemFromArray(random, entries);
            // The roll is inclusive: min 2 and max 5 give nextInt(4), so the amount is 2 to 5. A
            // maxCount below minCount makes nextInt throw.
            int amount = entry.minCount + random.nextInt(entry.maxCount - entry.minCount + 1);
            // A row whose item the code leaves unnamed (a GameItems name it never sets) puts
            // nothing in.
            if (entry.stack.item == null) {
                continue;
            }
            // An amount that fits in one stack goes in as a single copy. Otherwise each unit
            // becomes its own copy with damage 1, and each gets its own random slot roll.
            if (entry.stack.getMaxStackSize() >= amount) {
                ItemStack item = entry.stack.copy();
                item.damage = amount;
                // The slot is drawn uniformly from 0 to getHeight() - 1.
                source.setState(random.nextInt(source.getHeight()), item);
            } else {
                for (int j = 0; j < amount; j++) {
                    ItemStack item = entry.stack.copy();
                    item.damage = 1;
                    source.setState(random.nextInt(source.getHeight()), item);
                }
            }
        }
    }

    // fillInventory, under the name that the chest and chest-cart generators call
    public static void fillChest(Random random, LootEntry[] entries, StateSource source, int count) {
        fillInventory(random, entries, source, count);
    }

    public static void fillChest(Random random, LootEntry[] entries, SlotInventory inventory, int count) {
        for (int i = 0; i < count; i++) {
            LootEntry entry = (LootEntry) WeightedRandomPicker.getRandomItemFromArray(random, entries);
            int amount = entry.minCount + random.nextInt(entry.maxCount - entry.minCount + 1);
            if (entry.stack.item == null) {
                continue;
            }
            if (entry.stack.getMaxStackSize() >= amount) {
                ItemStack item = entry.stack.copy();
                item.damage = amount;
                // Slots are fixed at 0 to 8 here, whatever the inventory's size.
                inventory.setState(random.nextInt(9), item);
            } else {
                for (int j = 0; j < amount; j++) {
                    ItemStack item = entry.stack.copy();
                    item.damage = 1;
                    inventory.setState(random.nextInt(9), item);
                }
            }
        }
    }

    /**
     * Keeps the passed stack itself. The fill methods copy it before every placement, so the
     * stored stack is never placed directly.
     */
    public LootEntry(ItemStack stack, int minCount, int maxCount, int weight) {
        super(weight);
        this.stack = stack;
        this.minCount = minCount;
        this.maxCount = maxCount;
    }
}
