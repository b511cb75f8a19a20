/*
 * A singleton table that maps input stacks to result stacks and keeps a cost for each result. The
 * constructor fills it with fixed ore, food, sand, clay, log and fish entries. Both lookups scan
 * their map in order and return the first key that sameState accepts. Missing entries give null
 * from getReplacement and zero from getCost.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PathCostTable {
   /**
    * Keyed by the result stack, not the input. getCost is therefore given an output, for example a
    * stone stack gives 0.1.
    */
   private Map costs;
   public Map<ItemStack, ItemStack> replacements;
   /**
    * Built when the class loads, so the Blocks and GameItems fields it reads are taken at that
    * moment.
    */
   private static PathCostTable INSTANCE = new PathCostTable();
   private Generator2Wrap generator;

   private void putCostForBlock(Block block, ItemStack result, float cost) {
      this.putCost(Item.getItemFromBlock(block), result, cost);
   }

   // A pattern value of 32767 matches any value for the same item
   private static boolean sameState(ItemStack stack, ItemStack pattern) {
      pattern = pattern;
      Item patternItem = pattern.item;
      ItemStack stackAlias = stack;
      // The items are compared by identity. For example, a log pattern with 32767 matches a log
      // stack of any damage, while a dye pattern with damage 4 matches only damage 4.
      if(patternItem == stack.item) {
         pattern = pattern;
         if(pattern.damage != 32767) {
            pattern = pattern;
            int patternValue = pattern.damage;
            ItemStack stackRef = stack;
            int stackValue = stack.damage;
            if(patternValue != stackValue) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   public static PathCostTable getInstance() {
      return INSTANCE;
   }

   public final float getCost(ItemStack stack) {
      Iterator iterator = this.costs.entrySet().iterator();

      Map.Entry entry;
      do {
         // An empty table or a stack that matches no key gives zero. When several keys match, map
         // iteration order decides which cost is returned.
         if(!iterator.hasNext()) {
            return 0.0F;
         }

         entry = (Map.Entry)iterator.next();
      } while(!sameState(stack, (ItemStack)entry.getKey()));

      return ((Float)entry.getValue()).floatValue();
   }

   private void putCost(Item item, ItemStack result, float cost) {
      // The input key is given the wildcard damage, so every damage value of the item maps to one
      // result. For example, both log blocks give coal with damage 1.
      this.putReplacement(new ItemStack(item, 1, 32767), result, cost);
   }

   public final ItemStack getReplacement(ItemStack stack) {
      Iterator iterator = this.replacements.entrySet().iterator();

      Map.Entry entry;
      do {
         if(!iterator.hasNext()) {
            return null;
         }

         entry = (Map.Entry)iterator.next();
      } while(!sameState(stack, (ItemStack)entry.getKey()));

      // The stored result object is returned directly, so changing it changes what later lookups
      // return.
      return (ItemStack)entry.getValue();
   }

   private void putReplacement(ItemStack input, ItemStack result, float cost) {
      // An item that the code does not pin is still null; an entry that reads or makes one is not
      // usable, so it is not kept.
      if(input.item == null || result.item == null) {
         return;
      }
      // Result and cost are stored together, so every result kept here also has a cost.
      this.replacements.put(input, result);
      this.costs.put(result, Float.valueOf(cost));
   }

   public PathCostTable() {
      this.replacements = new HashMap();
      this.costs = new HashMap();
      this.putCostForBlock(Blocks.ironOre, new ItemStack(GameItems.ironIngot), 0.7F);
      this.putCostForBlock(Blocks.goldOre, new ItemStack(GameItems.goldIngot), 1.0F);
      this.putCostForBlock(Blocks.diamondOre, new ItemStack(GameItems.diamond), 1.0F);
      this.putCostForBlock(Blocks.sand, new ItemStack(Blocks.glass), 0.1F);
      this.putCost(GameItems.porkchop, new ItemStack(GameItems.cookedPorkchop), 0.35F);
      this.putCost(GameItems.beef, new ItemStack(GameItems.cookedBeef), 0.35F);
      this.putCost(GameItems.chicken, new ItemStack(GameItems.cookedChicken), 0.35F);
      this.putCostForBlock(Blocks.cobblestone, new ItemStack(Blocks.stone), 0.1F);
      this.putCost(GameItems.clayBall, new ItemStack(GameItems.brick), 0.3F);
      this.putCostForBlock(Blocks.clay, new ItemStack(Blocks.hardenedClay), 0.35F);
      this.putCostForBlock(Blocks.cactus, new ItemStack(GameItems.dye, 1, 2), 0.2F);
      this.putCostForBlock(Blocks.log, new ItemStack(GameItems.coal, 1, 1), 0.15F);
      this.putCostForBlock(Blocks.log2, new ItemStack(GameItems.coal, 1, 1), 0.15F);
      this.putCostForBlock(Blocks.emeraldOre, new ItemStack(GameItems.emerald), 1.0F);
      this.putCost(GameItems.potato, new ItemStack(GameItems.bakedPotato), 0.35F);
      this.putCostForBlock(Blocks.netherrack, new ItemStack(GameItems.netherBrick), 0.1F);
      FishType[] fishTypes;
      int count = (fishTypes = FishType.values()).length;

      for(int index = 0; index < count; ++index) {
         FishType fishType = fishTypes[index];
         fishType = fishType;
         // Only cookable fish types are added. Each one is keyed by its own metadata instead of
         // the wildcard, so a raw fish cooks to the cooked fish with the same metadata.
         if(fishType.cookable) {
            Item fishItem = GameItems.fish;
            FishType alias = fishType;
            ItemStack raw = new ItemStack(fishItem, 1, fishType.metadata);
            fishItem = GameItems.cookedFish;
            alias = fishType;
            this.putReplacement(raw, new ItemStack(fishItem, 1, fishType.metadata), 0.35F);
         }
      }

      this.putCostForBlock(Blocks.coalOre, new ItemStack(GameItems.coal), 0.1F);
      this.putCostForBlock(Blocks.redstoneOre, new ItemStack(GameItems.redstone), 0.7F);
      this.putCostForBlock(Blocks.lapisOre, new ItemStack(GameItems.dye, 1, 4), 0.2F);
      this.putCostForBlock(Blocks.quartzOre, new ItemStack(GameItems.quartz), 0.2F);
   }
}
