package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ComponentListBuilder extends Item {
   private EventBus recipeRegistry;
   private ChannelGainProcessor lootTable;
   private RandomSizeSelector rewardTable;
   private StubPrintWriter tagRegistry;
   private WeightedRandomPicker attributeMap;

   public final boolean canPlaceAt(ItemStack var1, AbstractLivingEntity var2, World var3, int var4, int var5, int var6, int var7, float var8, float var9, float var10) {
      // Spawns only when disableSpawns is false, offset by the hit position inside the block.
      // Returns false and changes nothing otherwise.
      if(!var3.disableSpawns) {
         var3.spawnEntity(new Missile(var3, var4 + var8, var5 + var9, var6 + var10, var1));
         if(!var2.abilities.creativeMode) {
            // Creative use leaves the stack's count unchanged.
            --var1.stackSize;
         }

         return true;
      } else {
         return false;
      }
   }

   public final void addTooltipLines(ItemStack var1, Entity var2, List var3, boolean var4) {
      if(var1.hasTagCompound()) {
         CompoundTag var5;
         if((var5 = var1.tagCompound.getCompound(StringTable4.strings[534])) != null) {
            if(var5.hasKeyOfType(StringTable4.strings[533], 99)) {
               var3.add(Resources.decode(StringTable8.strings[778]) + LiteralStrings.strings[179] + var5.getString(StringTable4.strings[533]));
            }

            ListTag var9;
            if((var9 = var5.getTagList(StringTable4.strings[452], 10)) != null && var9.size() > 0) {
               for(int var6 = 0; var6 < var9.size(); ++var6) {
                  CompoundTag var7 = var9.getCompound(var6);
                  ArrayList var8 = new ArrayList();
                  ColorTooltipProvider.appendInfoLines(var7, var8);
                  if(var8.size() > 0) {
                     // The first line of each entry is kept as is. Later lines get the
                     // ColorTable[491] prefix.
                     for(int var10 = 1; var10 < var8.size(); ++var10) {
                        var8.set(var10, LiteralStrings.strings[491] + var8.get(var10));
                     }

                     var3.addAll(var8);
                  }
               }
            }
         }
      }

   }
}
