package unnamed;

import java.util.List;

public final class ModelSpriteProvider extends LeafBlock {

   private static String[][] iconTable = new String[][]{{StringTable4.strings[144], StringTable4.strings[154], StringTable4.strings[187], StringTable4.strings[146]}, {StringTable4.strings[145], StringTable4.strings[155], StringTable4.strings[188], StringTable4.strings[147]}};
   private static String[] iconNames2 = new String[]{LiteralStrings.strings[25], LiteralStrings.strings[26], LiteralStrings.strings[27], LiteralStrings.strings[28]};


   @Override
   public final void randomTick(World var1, int var2, int var3, int var4, int var5, int var6) {
      // The low two metadata bits select one of four variants. Only variant 0 drops, with a 1 in
      // var6 chance.
      if((var5 & 3) == 0 && var1.random.nextInt(var6) == 0) {
         this.dropItem(var1, var2, var3, var4, new ItemStack(GameItems.leafDrop, 1, 0));
      }

   }

   @Override
   public final String[] getIconNames() {
      return iconNames2;
   }

   @Override
   public final int getSkyLight(TileSampler var1, int var2, int var3, int var4) {
      int var5;
      // Variants 1 and 2 take fixed VariantColors values, and variants 0 and 3 use the inherited
      // result.
      if(((var5 = var1.getColorIndex(var2, var3, var4)) & 3) == 1) {
         return VariantColors.getSpreadChance();
      } else {
         return (var5 & 3) == 2?VariantColors.getDropQuantity():super.getSkyLight(var1, var2, var3, var4);
      }
   }

   @Override
   public final int getDropQuantity(int var1) {
      if((var1 & 3) == 1) {
         return VariantColors.getSpreadChance();
      } else {
         return (var1 & 3) == 2?VariantColors.getDropQuantity():super.getDropQuantity(var1);
      }
   }

   @Override
   public final void addVariants(Item var1, List var2) {
      // One stack per variant, with damage values 0 to 3 matching the low two bits.
      var2.add(new ItemStack(var1, 1, 0));
      var2.add(new ItemStack(var1, 1, 1));
      var2.add(new ItemStack(var1, 1, 2));
      var2.add(new ItemStack(var1, 1, 3));
   }

   @Override
   public final void registerSprites(IconRegister var1) {
      for(int var2 = 0; var2 < iconTable.length; ++var2) {
         // Each sprite row is sized from iconTable, giving two rows of four sprites.
         this.spriteTable[var2] = new ShaderParams[iconTable[var2].length];

         for(int var3 = 0; var3 < iconTable[var2].length; ++var3) {
            this.spriteTable[var2][var3] = var1.openResource(iconTable[var2][var3]);
         }
      }

   }

   @Override
   public final int getSideShape(int var1) {
      int var2 = super.getSideShape(var1);
      if((var1 & 3) == 3) {
         // Only variant 3 overrides the inherited side shape.
         var2 = 40;
      }

      return var2;
   }

   @Override
   public final ShaderParams getSprite(int var1, int var2) {
      // The variant picks the column in row spriteIndex; e.g. metadata 6 gives 6 & 3 = 2, so
      // column 2.
      return (var2 & 3) == 1?this.spriteTable[this.spriteIndex][1]:((var2 & 3) == 3?this.spriteTable[this.spriteIndex][3]:((var2 & 3) == 2?this.spriteTable[this.spriteIndex][2]:this.spriteTable[this.spriteIndex][0]));
   }
}
