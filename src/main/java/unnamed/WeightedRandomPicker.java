/*
 * Picks an IndexedItem at random with probability proportional to its index field, used as a
 * weight, from either a collection or an array. Both paths sum the weights, draw a number below
 * the total and subtract weights in order until the remainder goes negative.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Random;

public final class WeightedRandomPicker {
   private SlotContainer3 slotContainer;
   private SyncedAnimation syncedAnimation;

   public static IndexedItem getRandomItem(Random rand, Collection itemList) {
      // The collection is iterated twice, once to sum and once to pick, so it must not change
      // between the two passes.
      int totalWeight = getTotalWeight(itemList);
      return pickItem(rand, itemList, totalWeight);
   }

   public static IndexedItem getRandomItemFromArray(Random rand, IndexedItem[] items) {
      int weight = 0;
      IndexedItem[] summed = items;
      int count = items.length;

      for(int i = 0; i < count; ++i) {
         weight += summed[i].index;
      }

      // A zero or negative total leaves nothing to draw from, so it is rejected before nextInt is
      // called.
      if (weight <= 0) {
         throw new IllegalArgumentException();
      } else {
         weight = rand.nextInt(weight);
         IndexedItem[] candidates = items;
         int candidateCount = items.length;

         for(int i = 0; i < candidateCount; ++i) {
            IndexedItem item;
            // Example: weights 3, 1, 2 and a draw of 4 leave 1, then 0, then -2, so the third item
            // wins; each item owns a slice of draws as wide as its weight.
            if ((weight -= (item = candidates[i]).index) < 0) {
               return item;
            }
         }

         return null;
      }
   }

   private static IndexedItem pickItem(Random rand, Collection weightList, int totalWeight) {
      if (totalWeight <= 0) {
         throw new IllegalArgumentException();
      } else {
         totalWeight = rand.nextInt(totalWeight);
         Iterator iterator = weightList.iterator();

         IndexedItem item;
         do {
            if (!iterator.hasNext()) {
               return null;
            }

            item = (IndexedItem)iterator.next();
         } while((totalWeight -= item.index) >= 0);

         return item;
      }
   }

   private static int getTotalWeight(Collection collection) {
      int total = 0;

      IndexedItem item;
      for(Iterator iterator = collection.iterator(); iterator.hasNext(); total += item.index) {
         item = (IndexedItem)iterator.next();
      }

      return total;
   }
}
