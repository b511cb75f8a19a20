/*
 * Sorts a half-open range of an array of Comparable elements as a fork/join task. Ranges under
 * 8192 elements use insertion sort. Larger ranges are partitioned three ways around a pseudomedian
 * pivot, and the parts strictly below and above the pivot become subtasks.
 */
package unnamed;

import java.util.concurrent.RecursiveAction;

public final class ParallelQuickSortTask2 extends RecursiveAction {
      private int fromIndex;
      private int toIndex;
      private Object[] array;

      private ParallelQuickSortTask2(Object[] array, int fromIndex, int toIndex) {
         this.fromIndex = fromIndex;
         this.toIndex = toIndex;
         this.array = array;
      }

      @Override
      public final void compute() {
         Object[] array = this.array;
         int length;
         // Ranges shorter than 8192 elements are sorted in place here and spawn no subtasks.
         if ((length = this.toIndex - this.fromIndex) < 8192) {
            ArrayUtil.insertionSort(array, this.fromIndex, this.toIndex);
         } else {
            int mid = this.fromIndex + (length / 2);

            int lo = this.fromIndex;
            int hi = this.toIndex - 1;
            // The nine sample points are spread an eighth of the range apart. For example, from 0
            // to 10000 gives step 1250 and samples 0, 1250, 2500, 3750, 5000, 6250, 7499, 8749 and
            // 9999.
            int step = length / 8;

            // Calculate median pivot
            Object pivot = array[ArrayUtil.median(array,
                  ArrayUtil.median(array, lo, lo + step, lo + (2 * step)),
                  ArrayUtil.median(array, mid - step, mid, mid + step),
                  ArrayUtil.median(array, hi - (2 * step), hi - step, hi))];

            // Three-way partitioning
            int leftBound = this.fromIndex;
            // During the scan, [fromIndex, leftBound) and (rightBound, toIndex-1] hold elements
            // equal to the pivot, [leftBound, left) holds smaller ones and (right, rightBound]
            // holds larger ones.
            int left = this.fromIndex;
            int right = this.toIndex - 1;
            int rightBound = this.toIndex - 1;

            while (left <= right) {
               int cmp1;
               // Stops at the first element greater than the pivot, and parks each equal element
               // at the left end.
               while (left <= right && (cmp1 = ((Comparable) array[left]).compareTo(pivot)) <= 0) {
                  if (cmp1 == 0) {
                     ArrayUtil.swap(array, leftBound++, left);
                  }
                  ++left;
               }

               int cmp2;
               while (right >= left && (cmp2 = ((Comparable) array[right]).compareTo(pivot)) >= 0) {
                  if (cmp2 == 0) {
                     ArrayUtil.swap(array, right, rightBound--);
                  }
                  --right;
               }
               if (left > right) {
                  break;
               }
               // Both scans stopped on misplaced elements, so swapping them lets both continue.
               ArrayUtil.swap(array, left++, right--);
            }

            // Move equal elements to center
            int n;
            n = Math.min(leftBound - this.fromIndex, left - leftBound);
            // Only the shorter of the two blocks needs moving to bring the equal run beside the
            // smaller elements.
            ArrayUtil.vecSwap(array, this.fromIndex, left - n, n);
            n = Math.min(rightBound - right, this.toIndex - rightBound - 1);
            ArrayUtil.vecSwap(array, left, this.toIndex - n, n);

            // After the moves, n counts the elements below the pivot at the front and
            // rightBoundDiff counts those above it at the back.
            n = left - leftBound;
            int rightBoundDiff = rightBound - right;

            // Recursively sort non-equal segments
            if (n > 1 && rightBoundDiff > 1) {
               invokeAll(
                  new ParallelQuickSortTask2(array, this.fromIndex, this.fromIndex + n),
                  new ParallelQuickSortTask2(array, this.toIndex - rightBoundDiff, this.toIndex)
               );
            } else if (n > 1) {
               invokeAll(new ParallelQuickSortTask2(array, this.fromIndex, this.fromIndex + n));
            } else {
               invokeAll(new ParallelQuickSortTask2(array, this.toIndex - rightBoundDiff, this.toIndex));
            }
         }
      }
   }
