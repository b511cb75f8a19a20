/*
 * Sorts two parallel arrays in place with a fork/join quicksort, ordering by key and breaking ties
 * by value. Each task owns the range [low, high) of the shared arrays, and sibling tasks never
 * overlap. Ranges below 8192 elements go to SortHelper.sortRange. Larger ranges choose a pivot and
 * do a three-way partition that parks pivot-equal pairs at both ends. Those pairs are then swapped
 * into the middle, and subtasks are forked for the smaller and larger parts.
 */
package unnamed;

import java.util.concurrent.RecursiveAction;

public final class ObjectSortTask extends RecursiveAction {
   private Object[] values;
   private Object[] keys;
   private int high;
   private int low;

   private ObjectSortTask(Object[] keys, Object[] values, int low, int high) {
      this.low = low;
      this.high = high;
      this.keys = keys;
      this.values = values;
   }

   @Override
   public final void compute() {
      Object[] keys = this.keys;
      Object[] values = this.values;
      int length;
      // Below this size, forking costs more than a sequential sort.
      if((length = this.high - this.low) < 8192) {
         SortHelper.sortRange(keys, values, this.low, this.high);
         return;
      }
      // pivot is the median of three medians
      int middle = this.low + length / 2;
      int first = this.low;
      int last = this.high - 1;
      // For length 8192, step is 1024, so the nine samples spread across the whole range.
      int step = length / 8;
      int pivotIndex = SortHelper.med3(keys, values,
            SortHelper.med3(keys, values, first, first + step, first + 2 * step),
            SortHelper.med3(keys, values, middle - step, middle, middle + step),
            SortHelper.med3(keys, values, last - 2 * step, last - step, last));
      Object pivotKey = keys[pivotIndex];
      Object pivotValue = values[pivotIndex];
      int leftEqual;
      int left = leftEqual = this.low;
      int right;
      int rightEqual = right = this.high - 1;

      while(true) {
         int comparison;
         int cmp;
         // Moves right past pairs not greater than the pivot; pairs equal to it are swapped to
         // leftEqual at the left edge.
         while(left <= right && (comparison = (cmp = ((Comparable)keys[left]).compareTo(pivotKey)) == 0?((Comparable)values[left]).compareTo(pivotValue):cmp) <= 0) {
            if(comparison == 0) {
               SortHelper.swap(keys, values, leftEqual++, left);
            }

            ++left;
         }

         // Mirror of the left scan: pairs equal to the pivot collect at rightEqual on the right
         // edge.
         while(right >= left && (comparison = (cmp = ((Comparable)keys[right]).compareTo(pivotKey)) == 0?((Comparable)values[right]).compareTo(pivotValue):cmp) >= 0) {
            if(comparison == 0) {
               SortHelper.swap(keys, values, right, rightEqual--);
            }

            --right;
         }

         if(left > right) {
            break;
         }

         // Both pointers stopped on a pair that belongs on the other side.
         SortHelper.swap(keys, values, left++, right--);
      }

      // Swaps only the shorter of the equal block and the less-than block, which is enough to
      // centre the equal pairs.
      int count = Math.min(leftEqual - this.low, left - leftEqual);
      SortHelper.vecSwap(keys, values, this.low, left - count, count);
      count = Math.min(rightEqual - right, this.high - rightEqual - 1);
      SortHelper.vecSwap(keys, values, left, this.high - count, count);
      // Counts only pairs strictly less, or strictly greater, than the pivot; equal pairs are
      // already in their final place.
      int leftSize = left - leftEqual;
      int rightSize = rightEqual - right;
      // A part with at most one element is already sorted.
      if(leftSize > 1 && rightSize > 1) {
         invokeAll(new ObjectSortTask(keys, values, this.low, this.low + leftSize), new ObjectSortTask(keys, values, this.high - rightSize, this.high));
      } else if(leftSize > 1) {
         invokeAll(new ObjectSortTask(keys, values, this.low, this.low + leftSize));
      } else {
         invokeAll(new ObjectSortTask(keys, values, this.high - rightSize, this.high));
      }
   }
}
