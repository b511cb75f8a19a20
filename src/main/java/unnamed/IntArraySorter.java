/*
 * Sorts int arrays in place over half-open ranges [start, end) with a three-way quicksort, in four
 * variants: plain values, two parallel arrays ordered by the first and then the second, an index
 * array ordered by the keys it points into, and a variant whose comparison results come from a
 * Counted handle. The value-based variants share one scheme. Ranges under INSERTION_THRESHOLD get
 * a quadratic sort, and larger ones take a pivot by median of three, or by three medians above
 * LARGE_THRESHOLD. They then partition with pivot-equal elements parked at both ends and swap
 * those equals into the middle with the range-swap helpers. Finally they recurse on the
 * smaller-values part and loop on the larger-values part.
 */
package unnamed;

public final class IntArraySorter {

   private static int SMALL_RUN = 4;
   private static int BYTE_MASK = 255;
   private static int BUFFER_SIZE = 8192;
   private static DrawableHook instance;
   private static int SPLIT_FACTOR = 8;
   public static BlockPos2 EMPTY_KEY = new BlockPos2(-1, -1, -1);
   private static int CHUNK_SIZE = 1024;
   /**
    * Ranges longer than this take their pivot from three medians of three, spaced span/8 apart,
    * instead of a single median of first, middle and last.
    */
   private static int LARGE_THRESHOLD = 128;
   /**
    * Ranges shorter than this (fewer than 16 elements) skip partitioning and are finished by a
    * selection or insertion sort.
    */
   private static int INSERTION_THRESHOLD = 16;
   private static int MAX_RUN = 1024;
   private static int MIN_RUN = 16;
   private static int[] scratchBuffer;

   static {
      new Settings2((byte)0);
   }

   /**
    * Public wrapper around medianOfThree: returns whichever of the three indexes holds the median
    * value.
    */
   public static int selectPivotIndex(int[] data, int first, int middle, int last) {
      return medianOfThree(data, first, middle, last);
   }

   public static int selectPivotIndexByKey(int[] values, int[] keys, int first, int middle, int last) {
      return medianOfThreeByKey(values, keys, first, middle, last);
   }

   /**
    * Swaps length consecutive positions starting at left with those starting at right, in both
    * arrays together so each entry stays paired with its partner.
    */
   private static void swapRangePair(int[] values, int[] keys, int left, int right, int length) {
      for(int i = 0; i < length; ++i) {
         swapPair(values, keys, left++, right++);
      }
   }

   // Three-way quicksort; short ranges fall back to a selection sort.
   public static void sort(int[] data, int start, int end) {
      // The range is half-open; the left partition is handled by a recursive call, while the right
      // one is handled by moving start and repeating this loop.
      while (true) {
         int span = end - start;
         // Selection sort: each pass finds the smallest remaining element and swaps it into place,
         // so there are at most span - 1 swaps; a span of 0 or 1 does nothing.
         if (span < INSERTION_THRESHOLD) {
            for(int i = start; i < end - 1; ++i) {
               int minIndex = i;

               for(int j = i + 1; j < end; ++j) {
                  if (data[j] < data[minIndex]) {
                     minIndex = j;
                  }
               }

               if (minIndex != i) {
                  int tmp = data[i];
                  data[i] = data[minIndex];
                  data[minIndex] = tmp;
               }
            }

            return;
         }

         int mid = start + span / 2;
         int leftIdx = start;
         int rightIdx = end - 1;
         // Ninther for long ranges: with span 200, step is 25, so medians are taken of start,
         // start+25, start+50; mid-25, mid, mid+25; and end-51, end-26, end-1, and the median of
         // those three becomes the pivot.
         if (span > LARGE_THRESHOLD) {
            int step = span / 8;
            leftIdx = medianOfThree(data, leftIdx, leftIdx + step, leftIdx + 2 * step);
            mid = medianOfThree(data, mid - step, mid, mid + step);
            rightIdx = medianOfThree(data, rightIdx - 2 * step, rightIdx - step, rightIdx);
         }
         leftIdx = medianOfThree(data, leftIdx, mid, rightIdx);
         // Only the pivot's value is kept, because partitioning moves the element that held it.
         int pivotValue = data[leftIdx];
         // Partition invariant: [start, equalWriteIdx) holds pivot-equal values, [equalWriteIdx,
         // lessOrEqualIdx) smaller ones, (greaterOrEqualIdx, equalGreaterIdx] larger ones and
         // (equalGreaterIdx, end) pivot-equal ones again; the unscanned middle shrinks until the
         // two scan indexes cross.
         int equalWriteIdx = start;
         int lessOrEqualIdx = start;
         int greaterOrEqualIdx = end - 1;
         int equalGreaterIdx = greaterOrEqualIdx;
         while(lessOrEqualIdx <= greaterOrEqualIdx) {
            int comparison;
            // The left scan stops at the first element greater than the pivot and moves each equal
            // element it passes into the left equal block.
            for(; lessOrEqualIdx <= greaterOrEqualIdx && (comparison = Integer.compare(data[lessOrEqualIdx], pivotValue)) <= 0; ++lessOrEqualIdx) {
               if (comparison == 0) {
                  swap(data, equalWriteIdx++, lessOrEqualIdx);
               }
            }

            // The right scan stops at the first element smaller than the pivot and moves each
            // equal element into the right equal block.
            for(; greaterOrEqualIdx >= lessOrEqualIdx; --greaterOrEqualIdx) {
               comparison = Integer.compare(data[greaterOrEqualIdx], pivotValue);
               if (comparison < 0) {
                  break;
               }

               if (comparison == 0) {
                  swap(data, greaterOrEqualIdx, equalGreaterIdx--);
               }
            }

            if (lessOrEqualIdx > greaterOrEqualIdx) {
               break;
            }

            // Both scans stopped on elements that belong on the other side, so exchanging them
            // lets each scan continue.
            swap(data, lessOrEqualIdx++, greaterOrEqualIdx--);
         }

         // Moves the left equal block next to the smaller values by swapping it with the tail of
         // that block, using only as many elements as the shorter of the two. For example, with
         // start 0, equalWriteIdx 2 and lessOrEqualIdx 7 there are 2 equals and 5 smaller values,
         // so [0,2) swaps with [5,7), leaving the smaller values in [0,5).
         int duplicateLeft = Math.min(equalWriteIdx - start, lessOrEqualIdx - equalWriteIdx);
         swapRanges(data, start, lessOrEqualIdx - duplicateLeft, duplicateLeft);
         // Same on the right: with greaterOrEqualIdx 6, equalGreaterIdx 9 and end 12 there are 3
         // larger values at 7..9 and 2 equals at 10..11, so [7,9) swaps with [10,12) and the
         // larger values end up in [9,12).
         int duplicateRight = Math.min(equalGreaterIdx - greaterOrEqualIdx, end - equalGreaterIdx - 1);
         swapRanges(data, lessOrEqualIdx, end - duplicateRight, duplicateRight);
         int leftLen = lessOrEqualIdx - equalWriteIdx;
         // Only the strictly smaller part needs more sorting; the pivot-equal elements are already
         // in their final place.
         if (leftLen > 1) {
            sort(data, start, start + leftLen);
         }

         int rightLen = equalGreaterIdx - greaterOrEqualIdx;
         if (rightLen <= 1) {
            return;
         }

         // Continue with the strictly larger part, which now occupies the last rightLen positions
         // of the range.
         start = end - rightLen;
      }
   }

   /**
    * Reads three successive handle.count() results as the comparisons first-to-middle,
    * first-to-last and middle-to-last, and applies the same decision tree as medianOfThree. Only
    * their signs decide which index is returned. Call order matters because each call yields the
    * next result.
    */
   public static int selectPivotIndexWith(int[] data, int first, int middle, int last, Counted handle) {
      int countA = handle.count();
      int countB = handle.count();
      int countC = handle.count();
      if (countA < 0) {
         if (countC < 0) {
            return middle;
         } else {
            return countB < 0 ? last : first;
         }
      } else if (countC > 0) {
         return middle;
      } else {
         return countB > 0 ? last : first;
      }
   }

   /**
    * Same three-way partition and tail loop as sort, but every comparison result is the next value
    * returned by handle.count() rather than a comparison of array elements, so the final order
    * depends on that sequence. No pivot is chosen; the array only has its entries swapped.
    */
   public static void sortWith(int[] indices, int left, int right, Counted handle) {
      while (true) {
         int span = right - left;
         if (span < INSERTION_THRESHOLD) {
            for(int i = left; i < right - 1; ++i) {
               int minIndex = i;

               for(int j = i + 1; j < right; ++j) {
                  if (handle.count() < 0) {
                     minIndex = j;
                  }
               }

               if (minIndex != i) {
                  int tmp = indices[i];
                  indices[i] = indices[minIndex];
                  indices[minIndex] = tmp;
               }
            }

            return;
         }

         int equalWriteIdx = left;
         int lessOrEqualIdx = left;
         int greaterOrEqualIdx = right - 1;

         int equalGreaterIdx = greaterOrEqualIdx;
         while(lessOrEqualIdx <= greaterOrEqualIdx) {
            int comparison;
            for(; lessOrEqualIdx <= greaterOrEqualIdx && (comparison = handle.count()) <= 0; ++lessOrEqualIdx) {
               if (comparison == 0) {
                  swap(indices, equalWriteIdx++, lessOrEqualIdx);
               }
            }

            for(; greaterOrEqualIdx >= lessOrEqualIdx; --greaterOrEqualIdx) {
               comparison = handle.count();
               if (comparison < 0) {
                  break;
               }

               if (comparison == 0) {
                  swap(indices, greaterOrEqualIdx, equalGreaterIdx--);
               }
            }

            if (lessOrEqualIdx > greaterOrEqualIdx) {
               break;
            }

            swap(indices, lessOrEqualIdx++, greaterOrEqualIdx--);
         }

         int duplicateLeft = Math.min(equalWriteIdx - left, lessOrEqualIdx - equalWriteIdx);
         swapRanges(indices, left, lessOrEqualIdx - duplicateLeft, duplicateLeft);
         int duplicateRight = Math.min(equalGreaterIdx - greaterOrEqualIdx, right - equalGreaterIdx - 1);
         swapRanges(indices, lessOrEqualIdx, right - duplicateRight, duplicateRight);
         int leftLen = lessOrEqualIdx - equalWriteIdx;
         if (leftLen > 1) {
            sortWith(indices, left, left + leftLen, handle);
         }

         int rightLen = equalGreaterIdx - greaterOrEqualIdx;
         if (rightLen <= 1) {
            return;
         }

         left = right - rightLen;
      }
   }

   /**
    * Exchanges array[first+i] with array[second+i] for each i below length; a length of zero
    * changes nothing. The callers in this class always pass non-overlapping ranges.
    */
   public static void swapRanges(int[] array, int first, int second, int length) {
      int i = 0;

      while(i < length) {
         swap(array, first, second);
         ++i;
         ++first;
         ++second;
      }
   }

   /**
    * values holds indexes into keys, so each position is compared by keys[values[x]]. Returns
    * whichever of a, b and c has the median key; for example, keys 4, 9 and 6 yield c.
    */
   public static int medianOfThreeByKey(int[] values, int[] keys, int a, int b, int c) {
      int keyA = keys[values[a]];
      int keyB = keys[values[b]];
      int keyC = keys[values[c]];
      int cmpAB = Integer.compare(keyA, keyB);
      int cmpAC = Integer.compare(keyA, keyC);
      int cmpBC = Integer.compare(keyB, keyC);
      if (cmpAB < 0) {
         if (cmpBC < 0) {
            return b;
         }

         if (cmpAC < 0) {
            return c;
         }

         return a;
      } else {
         if (cmpBC > 0) {
            return b;
         }

         if (cmpAC > 0) {
            return c;
         }

         return a;
      }
   }

   public static void swap(int[] arr, int a, int b) {
      int temp = arr[a];
      arr[a] = arr[b];
      arr[b] = temp;
   }

   /**
    * Public wrapper around swapRangePair, swapping len positions in both arrays at once.
    */
   public static void swapParallelRanges(int[] keys, int[] values, int a, int b, int len) {
      swapRangePair(keys, values, a, b, len);
   }

   /**
    * Sorts the pairs (values[i], keys[i]) by values first and keys second, moving both arrays
    * together so each pair stays intact; otherwise it follows the same steps as sort.
    */
   public static void sortByKey(int[] values, int[] keys, int start, int end) {
      while (true) {
         int span = end - start;
         if (span < INSERTION_THRESHOLD) {
            for(int i = start; i < end - 1; ++i) {
               int minIndex = i;

               for(int j = i + 1; j < end; ++j) {
                  int cmp = Integer.compare(values[j], values[minIndex]);
                  // A tie on values is broken by the smaller keys entry.
                  if (cmp < 0 || cmp == 0 && keys[j] < keys[minIndex]) {
                     minIndex = j;
                  }
               }

               if (minIndex != i) {
                  int tmp = values[i];
                  values[i] = values[minIndex];
                  values[minIndex] = tmp;
                  tmp = keys[i];
                  keys[i] = keys[minIndex];
                  keys[minIndex] = tmp;
               }
            }

            return;
         }

         int leftIdx = start;
         int mid = start + span / 2;
         int rightIdx = end - 1;
         if (span > LARGE_THRESHOLD) {
            int step = span / 8;
            leftIdx = medianOfThreePair(values, keys, leftIdx, leftIdx + step, leftIdx + 2 * step);
            mid = medianOfThreePair(values, keys, mid - step, mid, mid + step);
            rightIdx = medianOfThreePair(values, keys, rightIdx - 2 * step, rightIdx - step, rightIdx);
         }

         leftIdx = medianOfThreePair(values, keys, leftIdx, mid, rightIdx);
         // The pivot is a pair, so an element counts as equal only when it matches in both arrays.
         int pivotKey = values[leftIdx];
         int pivotValue = keys[leftIdx];
         int equalWriteIdx = start;
         int lessOrEqualIdx = start;
         int greaterOrEqualIdx = end - 1;
         int equalGreaterIdx = greaterOrEqualIdx;
         while(lessOrEqualIdx <= greaterOrEqualIdx) {
            int comparison;
            // A tie on values falls back to comparing keys, which gives lexicographic order.
            for(; lessOrEqualIdx <= greaterOrEqualIdx; ++lessOrEqualIdx) {
               comparison = Integer.compare(values[lessOrEqualIdx], pivotKey);
               if (comparison == 0) {
                  comparison = Integer.compare(keys[lessOrEqualIdx], pivotValue);
               }

               if (comparison > 0) {
                  break;
               }

               if (comparison == 0) {
                  swapPair(values, keys, equalWriteIdx++, lessOrEqualIdx);
               }
            }

            for(; greaterOrEqualIdx >= lessOrEqualIdx; --greaterOrEqualIdx) {
               comparison = Integer.compare(values[greaterOrEqualIdx], pivotKey);
               if (comparison == 0) {
                  comparison = Integer.compare(keys[greaterOrEqualIdx], pivotValue);
               }

               if (comparison < 0) {
                  break;
               }

               if (comparison == 0) {
                  swapPair(values, keys, greaterOrEqualIdx, equalGreaterIdx--);
               }
            }

            if (lessOrEqualIdx > greaterOrEqualIdx) {
               break;
            }

            swapPair(values, keys, lessOrEqualIdx++, greaterOrEqualIdx--);
         }

         int duplicateLeft = Math.min(equalWriteIdx - start, lessOrEqualIdx - equalWriteIdx);
         swapRangePair(values, keys, start, lessOrEqualIdx - duplicateLeft, duplicateLeft);
         int duplicateRight = Math.min(equalGreaterIdx - greaterOrEqualIdx, end - equalGreaterIdx - 1);
         swapRangePair(values, keys, lessOrEqualIdx, end - duplicateRight, duplicateRight);
         int leftLen = lessOrEqualIdx - equalWriteIdx;
         if (leftLen > 1) {
            sortByKey(values, keys, start, start + leftLen);
         }

         int rightLen = equalGreaterIdx - greaterOrEqualIdx;
         if (rightLen <= 1) {
            return;
         }

         start = end - rightLen;
      }
   }

   /**
    * Public wrapper around medianOfThreePair, ordering by the first array and then by the second.
    */
   public static int selectPivotIndexByKeyWith(int[] values, int[] keys, int a, int b, int c) {
      return medianOfThreePair(values, keys, a, b, c);
   }

   public static void swapParallel(int[] keys, int[] values, int a, int b) {
      swapPair(keys, values, a, b);
   }

   // Sorts the index array by the keys the indices point to.
   public static void sortByKeyPair(int[] indices, int[] keyArray, int start, int end) {
      // Uses the same partition scheme as sort, but every comparison reads keyArray[indices[i]];
      // only indices is rearranged, and keyArray is read but never written.
      while (true) {
         int span = end - start;
         if (span < INSERTION_THRESHOLD) {
            // Short ranges use a stable insertion sort here instead of a selection sort.
            insertionSortByKey(indices, keyArray, start, end);
            return;
         }

         int leftIdx = start;
         int mid = start + span / 2;
         int rightIdx = end - 1;
         if (span > LARGE_THRESHOLD) {
            int step = span / 8;
            leftIdx = medianOfThreeByKey(indices, keyArray, leftIdx, leftIdx + step, leftIdx + 2 * step);
            mid = medianOfThreeByKey(indices, keyArray, mid - step, mid, mid + step);
            rightIdx = medianOfThreeByKey(indices, keyArray, rightIdx - 2 * step, rightIdx - step, rightIdx);
         }

         leftIdx = medianOfThreeByKey(indices, keyArray, leftIdx, mid, rightIdx);
         // The pivot is the key the chosen index points to, not the index itself.
         int pivotKey = keyArray[indices[leftIdx]];
         int equalWriteIdx = start;
         int lessOrEqualIdx = start;
         int greaterOrEqualIdx = end - 1;
         int equalGreaterIdx = greaterOrEqualIdx;
         while(lessOrEqualIdx <= greaterOrEqualIdx) {
            int comparison;
            for(; lessOrEqualIdx <= greaterOrEqualIdx && (comparison = Integer.compare(keyArray[indices[lessOrEqualIdx]], pivotKey)) <= 0; ++lessOrEqualIdx) {
               if (comparison == 0) {
                  swap(indices, equalWriteIdx++, lessOrEqualIdx);
               }
            }

            for(; greaterOrEqualIdx >= lessOrEqualIdx; --greaterOrEqualIdx) {
               comparison = Integer.compare(keyArray[indices[greaterOrEqualIdx]], pivotKey);
               if (comparison < 0) {
                  break;
               }

               if (comparison == 0) {
                  swap(indices, greaterOrEqualIdx, equalGreaterIdx--);
               }
            }

            if (lessOrEqualIdx > greaterOrEqualIdx) {
               break;
            }

            swap(indices, lessOrEqualIdx++, greaterOrEqualIdx--);
         }

         int duplicateLeft = Math.min(equalWriteIdx - start, lessOrEqualIdx - equalWriteIdx);
         swapRanges(indices, start, lessOrEqualIdx - duplicateLeft, duplicateLeft);
         int duplicateRight = Math.min(equalGreaterIdx - greaterOrEqualIdx, end - equalGreaterIdx - 1);
         swapRanges(indices, lessOrEqualIdx, end - duplicateRight, duplicateRight);
         int leftLen = lessOrEqualIdx - equalWriteIdx;
         if (leftLen > 1) {
            sortByKeyPair(indices, keyArray, start, start + leftLen);
         }

         int rightLen = equalGreaterIdx - greaterOrEqualIdx;
         if (rightLen <= 1) {
            return;
         }

         start = end - rightLen;
      }
   }

   /**
    * Swaps position a with position b in both arrays so paired entries stay aligned.
    */
   private static void swapPair(int[] arr1, int[] arr2, int a, int b) {
      int tmp1 = arr1[a];
      int tmp2 = arr2[a];
      arr1[a] = arr1[b];
      arr2[a] = arr2[b];
      arr1[b] = tmp1;
      arr2[b] = tmp2;
   }

   /**
    * Insertion sort of indices[from, to) by keyArray[indices[i]]; the strict < keeps entries with
    * equal keys in their original relative order.
    */
   private static void insertionSortByKey(int[] indices, int[] keyArray, int from, int to) {
      for(int i = from + 1; i < to; ++i) {
         int key = indices[i];
         int j = i;

         int jm1;
         for(jm1 = indices[j - 1]; keyArray[key] < keyArray[jm1]; jm1 = indices[j - 1]) {
            indices[j] = jm1;
            // Once the entry has shifted down to from, stop before reading indices[from - 1],
            // which lies outside the range.
            if (from == j - 1) {
               --j;
               break;
            }

            --j;
         }

         indices[j] = key;
      }

   }

   /**
    * Median of three positions under lexicographic order: primary decides, and secondary breaks
    * ties.
    */
   private static int medianOfThreePair(int[] primary, int[] secondary, int a, int b, int c) {
      int cmpAB = Integer.compare(primary[a], primary[b]);
      if (cmpAB == 0) {
         cmpAB = Integer.compare(secondary[a], secondary[b]);
      }

      int cmpAC = Integer.compare(primary[a], primary[c]);
      if (cmpAC == 0) {
         cmpAC = Integer.compare(secondary[a], secondary[c]);
      }

      int cmpBC = Integer.compare(primary[b], primary[c]);
      if (cmpBC == 0) {
         cmpBC = Integer.compare(secondary[b], secondary[c]);
      }

      if (cmpAB < 0) {
         if (cmpBC < 0) {
            return b;
         } else {
            return cmpAC < 0 ? c : a;
         }
      } else if (cmpBC > 0) {
         return b;
      } else {
         return cmpAC > 0 ? c : a;
      }
   }

   /**
    * Returns whichever of i1, i2 and i3 holds the median value. For values 5, 9 and 7, comp12 is
    * negative and comp23 positive, so comp13 picks i3. When values tie, one of the equal indexes
    * is returned.
    */
   private static int medianOfThree(int[] arr, int i1, int i2, int i3) {
      int comp12 = Integer.compare(arr[i1], arr[i2]);
      int comp13 = Integer.compare(arr[i1], arr[i3]);
      int comp23 = Integer.compare(arr[i2], arr[i3]);
      if (comp12 < 0) {
         if (comp23 < 0) {
            return i2;
         } else {
            return comp13 < 0 ? i3 : i1;
         }
      } else if (comp23 > 0) {
         return i2;
      } else {
         return comp13 > 0 ? i3 : i1;
      }
   }

}
