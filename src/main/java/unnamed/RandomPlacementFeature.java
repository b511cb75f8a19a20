/*
 * Defines a leveled type with at most three levels that accepts damageable items and gives each
 * level a value range. The minimum grows by 8 per level from 5, and the maximum is always the
 * minimum plus 50. A static roll check decides success from the item kind and the level.
 */
package unnamed;

import java.util.Random;

public final class RandomPlacementFeature extends  BlockType2 {

  @Override
  public  final int getMaxValue(final int i) {
    return super.getMinValue(i) + 50;
  }

  @Override
  public  final int getMaxLevel() {
    return 3;
  }

  public  RandomPlacementFeature(final int level, final int count) {
    // Passes the damageable category to the base type; the name key comes from the string table.
    super(level, count, GuiRowToggle.DAMAGEABLE);
    final String s = LiteralStrings.strings[215];
    final RandomPlacementFeature feature = this;
    unlocalizedName = s;
  }


  /**
   * With level 3, an item that is not a BlockStateColor passes when nextInt(4) gives 1 to 3, a 3/4
   * chance. A level below 0 makes the bound 0 or less, so nextInt throws.
   */
  public static boolean passesRoll(final ItemStack stack, final int level, final Random random) {
    // armor items fail 60% of the time; otherwise a roll of 0 in [0, level] fails
    if (stack.item instanceof BlockStateColor && random.nextFloat() < 0.6F
        || random.nextInt(level + 1) <= 0) {
      return false;
    }
    return true;
  }

  @Override
  public  final int getMinValue(final int i) {
    // Shift binds looser than subtraction, so this is 5 + ((i - 1) << 3): level 1 gives 5, level 2
    // gives 13 and level 3 gives 21.
    return 5 + (i - 1 << 3);
  }

  @Override
  public  final boolean canApplyTo(final ItemStack stack) {
    // Accepted when the item is damageable or when the base type accepts it.
    if (!stack.isDamageable() && !super.canApplyTo(stack)) {
      return false;
    }
    return true;
  }
}
