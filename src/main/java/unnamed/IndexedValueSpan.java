/*
 * Wraps a raw list of IntPair entries together with a start index, an end index and a step, and
 * reads per-entry values from that list. An entry's primary value is its end value. Its secondary
 * value is its start value, unless the entry is unset, in which case the span's startIndex stands
 * in. The constructor keeps the list by reference, so later changes to it show through.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class IndexedValueSpan implements DrawableHook {
   public List values;
   public int startIndex;
   public int endIndex;
   public int step;
   private ValueComparator comparator;
   private BiomeDecorator decorator;
   private SignRenderer renderer;

   private IntPair pairAt(int index) {
      return (IntPair)this.values.get(index);
   }

   public final int getStartValue(int index) {
      IntPair pair;
      if((pair = this.pairAt(index)).isUnset()) {
         return this.startIndex;
      } else {
         IntPair unused = pair;
         return pair.secondary;
      }
   }

   public final int getEndValue(int index) {
      IntPair pair = (IntPair)this.values.get(index);
      return pair.primary;
   }

   public final Set collectEndValues() {
      // A set, so entries that share a primary value appear once; the list's order is not kept.
      HashSet result = Sets.newHashSet();
      Iterator iterator = this.values.iterator();

      while(iterator.hasNext()) {
         IntPair pair;
         IntPair current = (pair = (IntPair)iterator.next());
         result.add(current.primary);
      }

      return result;
   }

   public IndexedValueSpan(List values, int endIndex, int step, int startIndex) {
      this.values = values;
      this.endIndex = endIndex;
      this.step = step;
      this.startIndex = startIndex;
   }

   public final int size() {
      return this.values.size();
   }
}
