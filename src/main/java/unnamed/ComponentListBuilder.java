/*
 * Defines an item that, when used on a block, spawns a Missile entity at the exact hit point and
 * gives it the used stack. The stack shrinks by one unless the player is in creative mode. Its
 * tooltip reads a nested compound from the stack's tag, showing a labeled string value and then
 * the lines that ColorTooltipProvider builds for each listed entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ComponentListBuilder extends Item {
   private EventBus recipeRegistry;
   private ChannelGainProcessor lootTable;
   private RandomSizeSelector rewardTable;
   private StubPrintWriter tagRegistry;
   private WeightedRandomPicker attributeMap;

   public final boolean canPlaceAt(ItemStack stack, AbstractLivingEntity player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
      // When disableSpawns is set, nothing is spawned, the stack is left unchanged and false is
      // returned.
      if(!world.disableSpawns) {
         // Adding hitX, hitY and hitZ to the block coordinates puts the entity at the clicked
         // point on the face, not at the block corner.
         world.spawnEntity(new Missile(world, x + hitX, y + hitY, z + hitZ, stack));
         if(!player.abilities.creativeMode) {
            // Creative use leaves the stack's count unchanged.
            --stack.stackSize;
         }

         return true;
      } else {
         return false;
      }
   }

   public final void addTooltipLines(ItemStack stack, Entity player, List tooltip, boolean advanced) {
      if(stack.hasTagCompound()) {
         CompoundTag compound;
         if((compound = stack.tagCompound.getCompound(StringTable4.strings[534])) != null) {
            if(compound.hasKeyOfType(StringTable4.strings[533], 99)) {
               tooltip.add(Resources.decode(StringTable8.strings[778]) + LiteralStrings.strings[179] + compound.getString(StringTable4.strings[533]));
            }

            ListTag entries;
            if((entries = compound.getTagList(StringTable4.strings[452], 10)) != null && entries.size() > 0) {
               for(int i = 0; i < entries.size(); ++i) {
                  CompoundTag entry = entries.getCompound(i);
                  ArrayList lines = new ArrayList();
                  ColorTooltipProvider.appendInfoLines(entry, lines);
                  if(lines.size() > 0) {
                     // Starting at index 1 leaves each entry's first line unprefixed, so only the
                     // entry's later lines get the prefix.
                     for(int j = 1; j < lines.size(); ++j) {
                        lines.set(j, LiteralStrings.strings[491] + lines.get(j));
                     }

                     tooltip.addAll(lines);
                  }
               }
            }
         }
      }

   }
}
