/*
 * Block with sixteen metadata variants: the metadata is returned as the drop damage, is looked up
 * as a map color, and, modulo sixteen, picks one of sixteen icons; registerBlocks must fill the
 * icon array before getColor reads it.
 */
package unnamed;

import java.util.List;

public final class DyeColorTable extends Block {
   private EggLayingBird eggBird;
   private TableModelBridge tableModel;
   private ShaderParams[] colors;

   @Override
   public final int damageDropped(int metadata) {
      return metadata;
   }

   @Override
   public final MapColor getMapColor(int metadata) {
      return MapColor.byId(metadata);
   }

   @Override
   public final void registerBlocks(IconRegister register) {
      this.colors = new ShaderParams[16];

      for (int index = 0; index < this.colors.length; index++) {
         // Icon names are taken in reverse: ~index & 15 maps index 0 to name 15 and index 15 to
         // name 0.
         this.colors[index] = register.registerIcon(
            this.getUnlocalizedName() + LiteralStrings.strings[85] + ColoredBlock.iconNames[~index & 15]
         );
      }
   }

   @Override
   public final void getSubBlocks(Item item, List list) {
      for (int metadata = 0; metadata < 16; metadata++) {
         list.add(new ItemStack(item, 1, metadata));
      }
   }

   public static int computeMask(int value) {
      // Flips the low four bits, e.g. 5 gives 10; invertMask computes the same.
      return ~value & 15;
   }

   public DyeColorTable(Material3 material) {
      super(material);
      this.blockPathway = GameObjectType.blockPathway;
   }

   @Override
   public final ShaderParams getColor(int side, int metadata) {
      // Metadata 17 wraps to icon 1.
      return this.colors[metadata % this.colors.length];
   }

   public static int invertMask(int value) {
      return ~value & 15;
   }
}
