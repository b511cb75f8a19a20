package unnamed;

import java.util.Random;

public final class FancyTreeFeature extends AbstractTorchBlock {
   private boolean extraHeight;
   private RuntimeInfo trunkBlock;
   private ItemPlacementRule leafBlock;
   private TickEvent rootBlock;

   public FancyTreeFeature(boolean var1, boolean var2) {
      super(var1);
      this.extraHeight = var2;
   }

   @Override
   public final boolean generate(World var1, Random var2, int var3, int var4, int var5) {
      // Height is 5 to 7; extraHeight adds 0 to 6 more, for at most 13.
      int var6 = var2.nextInt(3) + 5;
      if (this.extraHeight) {
         var6 += var2.nextInt(7);
      }

      boolean var7 = true;
      // With the check further down, a tree passes only if var4 + var6 + 1 stays below 256.
      if (var4 < 1 || var4 + var6 + 1 > 256) {
         return false;
      }

      for(int var8 = var4; var8 <= var4 + 1 + var6; ++var8) {
         byte var9 = 1;
         if (var8 == var4) {
            var9 = 0;
         }

         // The base layer checks just the centre column, trunk layers radius 1, and the top three
         // layers radius 2.
         if (var8 >= var4 + 1 + var6 - 2) {
            var9 = 2;
         }

         for(int var10 = var3 - var9; var10 <= var3 + var9 && var7; ++var10) {
            for(int var11 = var5 - var9; var11 <= var5 + var9 && var7; ++var11) {
               // A layer outside 0 to 255 fails clearance, as does any block isValidTorchBlock
               // rejects.
               if (var8 >= 0 && var8 < 256) {
                  if (!this.isValidTorchBlock(var1.sampleTile(var10, var8, var11))) {
                     var7 = false;
                  }
               } else {
                  var7 = false;
               }
            }
         }
      }

      if (!var7) {
         return false;
      }

      Block var12 = var1.sampleTile(var3, var4 - 1, var5);
      if (var12 != Blocks.GRASS && var12 != Blocks.DIRT && var12 != Blocks.FARMLAND || var4 >= 256 - var6 - 1) {
         return false;
      }

      // Ground under the trunk becomes dirt even if it was grass or farmland.
      this.setBlock(var1, var3, var4 - 1, var5, Blocks.DIRT);

      for(int var13 = var4 - 3 + var6; var13 <= var4 + var6; ++var13) {
         int var14 = var13 - (var4 + var6);
         // Java division truncates toward zero: var14 of -3 and -2 give radius 2, -1 and 0 give
         // radius 1.
         int var15 = 1 - var14 / 2;

         for(int var16 = var3 - var15; var16 <= var3 + var15; ++var16) {
            int var17 = var16 - var3;

            for(int var18 = var5 - var15; var18 <= var5 + var15; ++var18) {
               int var19 = var18 - var5;
               // corners are left out on the top layer and at random below it
               if (Math.abs(var17) != var15 || Math.abs(var19) != var15 || var2.nextInt(2) != 0 && var14 != 0) {
                  Block var20 = var1.sampleTile(var16, var13, var18);
                  if (var20.material == Material3.AIR || var20.material == Material3.LEAVES) {
                     this.setBlock(var1, var16, var13, var18, Blocks.LEAVES, 2);
                  }
               }
            }
         }
      }

      // The trunk runs after the leaves and may replace leaf blocks; its top is var4 + var6 - 1,
      // capped by the top leaf layer.
      for(int var21 = 0; var21 < var6; ++var21) {
         Block var22 = var1.sampleTile(var3, var4 + var21, var5);
         if (var22.material == Material3.AIR || var22.material == Material3.LEAVES) {
            this.setBlock(var1, var3, var4 + var21, var5, Blocks.LOG, 2);
         }
      }

      return true;
   }
}
