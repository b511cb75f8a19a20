/*
 * A leaf-style block with four variants chosen by the low two metadata bits (meta & 3), and every
 * override here ignores the higher bits. The variant selects the sprite column, the VariantColors
 * values for variants 1 and 2, and the side shape for variant 3. It also decides whether random
 * ticks may drop an item, which only variant 0 does. registerSprites must run before getSprite,
 * since it fills spriteTable from iconTable, and getSprite picks a row by spriteIndex.
 */
package unnamed;

import java.util.List;

public final class ModelSpriteProvider extends LeafBlock {

   /**
    * Two rows of four resource names. The row count and row lengths set spriteTable's shape in
    * registerSprites, and each column lines up with a variant number.
    */
   private static String[][] iconTable = new String[][]{{StringTable4.strings[144], StringTable4.strings[154], StringTable4.strings[187], StringTable4.strings[146]}, {StringTable4.strings[145], StringTable4.strings[155], StringTable4.strings[188], StringTable4.strings[147]}};
   private static String[] iconNames2 = new String[]{LiteralStrings.strings[25], LiteralStrings.strings[26], LiteralStrings.strings[27], LiteralStrings.strings[28]};


   @Override
   public final void randomTick(World world, int x, int y, int z, int meta, int chance) {
      // The low two metadata bits select one of four variants. Only variant 0 drops, with a 1 in
      // chance odds.
      if((meta & 3) == 0 && world.random.nextInt(chance) == 0) {
         this.dropItem(world, x, y, z, new ItemStack(GameItems.leafDrop, 1, 0));
      }

   }

   @Override
   public final String[] getIconNames() {
      return iconNames2;
   }

   @Override
   public final int getSkyLight(TileSampler access, int x, int y, int z) {
      int meta;
      // Example: meta 6 gives 6 & 3 = 2, so the second VariantColors value is returned, while
      // variants 0 and 3 fall back to the inherited value.
      if(((meta = access.getColorIndex(x, y, z)) & 3) == 1) {
         return VariantColors.getSpreadChance();
      } else {
         return (meta & 3) == 2?VariantColors.getDropQuantity():super.getSkyLight(access, x, y, z);
      }
   }

   @Override
   public final int getDropQuantity(int meta) {
      if((meta & 3) == 1) {
         return VariantColors.getSpreadChance();
      } else {
         return (meta & 3) == 2?VariantColors.getDropQuantity():super.getDropQuantity(meta);
      }
   }

   @Override
   public final void addVariants(Item item, List list) {
      // One stack per variant, with damage values 0 to 3 matching the four meta & 3 cases.
      list.add(new ItemStack(item, 1, 0));
      list.add(new ItemStack(item, 1, 1));
      list.add(new ItemStack(item, 1, 2));
      list.add(new ItemStack(item, 1, 3));
   }

   @Override
   public final void registerSprites(IconRegister register) {
      for(int row = 0; row < iconTable.length; ++row) {
         this.spriteTable[row] = new ShaderParams[iconTable[row].length];

         for(int column = 0; column < iconTable[row].length; ++column) {
            this.spriteTable[row][column] = register.openResource(iconTable[row][column]);
         }
      }

   }

   @Override
   public final int getSideShape(int meta) {
      int shape = super.getSideShape(meta);
      // Only variant 3 replaces the inherited shape, with 40.
      if((meta & 3) == 3) {
         shape = 40;
      }

      return shape;
   }

   @Override
   public final ShaderParams getSprite(int side, int meta) {
      // Variant 0 maps to column 0, and columns 1 to 3 follow the variant number. For example,
      // meta 7 gives 7 & 3 = 3, so column 3.
      return (meta & 3) == 1?this.spriteTable[this.spriteIndex][1]:((meta & 3) == 3?this.spriteTable[this.spriteIndex][3]:((meta & 3) == 2?this.spriteTable[this.spriteIndex][2]:this.spriteTable[this.spriteIndex][0]));
   }
}
