/*
 * Misc-category block type whose stack limit and flammability both grow linearly with level.
 */
package unnamed;

public final class EnchantmentTier extends BlockType2 {

   public EnchantmentTier(int id, int weight) {
      super(id, weight, Category.MISC);
      String nameKey = StringTable8.strings[391];
      String name = nameKey;
      EnchantmentTier tier = this;
      this.unlocalizedName = name;
   }

   @Override
   public final int getFlammability(int level) {
      return this.getMaxStack(level) + 15;
   }

   @Override
   public final int getRenderType() {
      return 5;
   }

   @Override
   public final int getMaxStack(int level) {
      // Level 1 gives 1 and level 3 gives 21; getFlammability then adds 15, so level 3 gives 36.
      return 1 + (level - 1) * 10;
   }
}
