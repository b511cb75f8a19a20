/*
 * A connected block with six named variants. Item lists get one stack per name, and descriptions
 * append the variant's name to the translation key. getRandomItem and getStack both return the
 * dropped-type item rather than this block.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class RandomNameProvider extends ConnectedBlock {
  private static String[] NAMES = new String[]{LiteralStrings.strings[25], LiteralStrings.strings[26], LiteralStrings.strings[27], LiteralStrings.strings[28], LiteralStrings.strings[29], LiteralStrings.strings[30]};

  @Override
  public final void getSubItems(Item item, List list) {
    // The all-types item gets no sub-items; any other item gets metas 0 to 5.
    if(item != Item.registry(Blocks.ALL_TYPES)) {
      for(int meta = 0; meta < NAMES.length; ++meta) {
         list.add(new ItemStack(item, 1, meta));
      }

   }
 }

  @Override
  public final Item getRandomItem(int meta, Random random, int fortune) {
    return Item.registry(Blocks.DROPPED_TYPE);
 }

  @Override
  public final void addRecipes(IconRegister recipes) {}

  @Override
  public final ShaderParams getSprite(int side, int meta) {
    // Only the low three bits pick the sprite, so meta 9 uses sprite 1.
    return Blocks.ICON_SOURCE.get(side, meta & 7);
 }

  public RandomNameProvider(boolean connected) {
    super(connected, Material3.BASE);
    this.stepSound = StepSound.STANDARD;
 }

  @Override
  public final String getDescription(int meta) {
    // Out-of-range metas fall back to the first name, so meta 6 or -1 is described as meta 0.
    if(meta < 0 || meta >= NAMES.length) {
      meta = 0;
    }

    return super.getTranslationKey() + LiteralStrings.strings[24] + NAMES[meta];
 }

  @Override
  public final ItemStack getStack(int meta) {
    return new ItemStack(Item.registry(Blocks.DROPPED_TYPE), 2, meta & 7);
 }

  // the per-meta name under the name that the slab base and its item ask for
  @Override
  public final String getSideName(int meta) {
    return this.getDescription(meta);
  }
}
