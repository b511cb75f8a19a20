/*
 * Holds two sets of sixteen icons, one per color, registered from the block's texture name and the
 * color icon names, and returns them by color index or damage value.
 */
package unnamed;

import java.util.List;

public final class DyeItemSet extends PaneBlock2 {
   private RenderSettings renderSettings;
   private static ShaderParams[] items = new ShaderParams[16];
   private ColorPalette palette;
   private static ShaderParams[] dyeCache = new ShaderParams[16];
   private GameObjectType registry;

   public DyeItemSet() {
      super(LiteralStrings.strings[84], ConstantStrings.stringPool[428], Material3.DEFAULT, false);
      DyeItemSet self = this;
      this.blockPathway = GameObjectType.DEFAULT;
   }

   public static ShaderParams getDyeItem(int colorIndex) {
      // Inverting the low four bits maps any int into 0..15 in reverse order, so colorIndex 0
      // gives slot 15 and 15 gives slot 0.
      return dyeCache[~colorIndex & 15];
   }

   public final ShaderParams getItemAt(int colorIndex, int variant) {
      // The color index is unused; only variant picks the slot, wrapping modulo 16.
      return items[variant % items.length];
   }

   public final void getSubBlocks(Item tab, List list) {
      for(int i = 0; i < items.length; ++i) {
         list.add(new ItemStack(tab, 1, i));
      }

   }

   public final ShaderParams getItem(int id, int damage) {
      // Damage is inverted the same way, so damage 3 reads slot 12.
      return this.getItemAt(id, ~damage & 15);
   }

   public final int getSubtypeCount() {
      return 1;
   }

   public final void registerIcons(IconRegister register) {
      super.registerIcons(register);

      // Both arrays are static, so icons registered here are shared by every instance, and the
      // getters return null until this has run.
      for(int i = 0; i < items.length; ++i) {
         ShaderParams shaderParams = register.registerIcon(this.getTextureName() + LiteralStrings.strings[85] + ColoredBlock.iconNames[i & 15]);
         items[i] = shaderParams;
         dyeCache[i] = register.registerIcon(this.getTextureName() + StringTable6.strings[182] + ColoredBlock.iconNames[i & 15]);
      }

   }

   public final int getDamageValue(int damage) {
      return damage;
   }
}
