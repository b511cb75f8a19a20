/*
 * Weighted entry that hands out copies of a template item stack, resized when splitRatio is
 * positive and passed to EnchantmentUtil when forceSplit is set.
 */
package unnamed;

import java.util.Random;

public final class MineShaft extends IndexedItem {
   private PacketSender storage;
   private FileDownloader pattern;
   private ItemStack inventory;
   private ModeOrdinalMap lootFlag;
   public boolean forceSplit;
   public float splitRatio;

   public MineShaft(ItemStack template, int weight) {
      super(weight);
      this.inventory = template;
   }

   public final ItemStack getItemStack(Random random) {
      return this.splitStack(random);
   }

   public final ItemStack splitStack(Random random) {
      ItemStack stack = this.inventory.copy();
      if (this.splitRatio > 0.0F) {
         // At least 1; with splitRatio 0.5 and a max stack size of 64, maxSize is 32.
         int maxSize = Math.max(1, (int)(this.splitRatio * (float)this.inventory.getMaxStackSize()));
         int size;
         // With those numbers the subtracted random value is at most 31, so size is at least 33
         // and is clamped to 32.
         if ((size = stack.getMaxStackSize() - random.nextInt(random.nextInt(maxSize) + 1)) > maxSize) {
            size = maxSize;
         }

         if (size <= 0) {
            size = 1;
         }

         stack.setStackSize(size);
      }

      if (this.forceSplit) {
         EnchantmentUtil.rollEnchantments(random, stack, 30);
      }

      return stack;
   }
}
