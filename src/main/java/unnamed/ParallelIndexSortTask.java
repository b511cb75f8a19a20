/*
 * Sorts the index array over [start, end) by the values each index points to, as a fork/join
 * quicksort. Ranges under 8192 entries go to a sequential sorter. Larger ranges are split by a
 * three-way partition, and the less-than and greater-than parts are sorted by subtasks. All
 * subtasks share one indices array but work on disjoint ranges.
 */
package unnamed;

import java.util.concurrent.RecursiveAction;

public final class ParallelIndexSortTask extends RecursiveAction
{
	private int end;
	private int[] values;
	private int[] indices;
	private int start;
	@Override
	public final void compute()
	{
		int[] values = this.values;
		int length;
		if ((length = end - start) < 8192)
		{
			IntArraySorter.sortByKeyPair(indices, values, start, end);
			return;
		}
		int mid = start + (length >> 1);
		int low = start;
		int high = end - 1;
		// The pivot is a median of three medians, sampled at spacing length / 8. For example,
		// length 16384 gives s = 2048.
		int s = length >> 3;
		int a = IntArraySorter.medianOfThreeByKey(indices, values, low, low + s, low + (s << 1));
		int b = IntArraySorter.medianOfThreeByKey(indices, values, mid - s, mid, mid + s);
		int c = IntArraySorter.medianOfThreeByKey(indices, values, high - (s << 1), high - s, high);
		int m = IntArraySorter.medianOfThreeByKey(indices, values, a, b, c);
		int pivot = values[indices[m]];
		// three-way partition: entries equal to the pivot are parked at both ends first
		int lt = start;
		int eqL = start;
		int gt = end - 1;
		int eqG = end - 1;
		while (true)
		{
			int leftCmp;
			if (lt <= gt && (leftCmp = Integer.compare(values[indices[lt]], pivot)) <= 0)
			{
				if (leftCmp == 0)
				{
					IntArraySorter.swap(indices, eqL++, lt);
				}
				lt++;
				continue;
			}
			int rightCmp;
			for (; gt >= lt && (rightCmp = Integer.compare(values[indices[gt]], pivot)) >= 0; gt--)
			{
				if (rightCmp == 0)
				{
					IntArraySorter.swap(indices, gt, eqG--);
				}
			}

			if (lt > gt)
			{
				break;
			}

			IntArraySorter.swap(indices, lt++, gt--);
		}
		// Moves the equal entries parked at the left end into the middle, swapping only the
		// shorter of the equal block and the less-than block.
		int min = Math.min(eqL - start, lt - eqL);
		IntArraySorter.swapRanges(indices, start, lt - min, min);
		// Does the same for the right end. Afterwards the greater-than entries fill the last
		// rightLen slots.
		int min1 = Math.min(eqG - gt, end - eqG - 1);
		IntArraySorter.swapRanges(indices, lt, end - min1, min1);
		int leftLen = lt - eqL;
		int rightLen = eqG - gt;
		// A side of length 0 or 1 is already sorted, so only longer sides are forked. When both
		// sides are long, invokeAll runs them in parallel.
		if (leftLen > 1 && rightLen > 1)
		{
			invokeAll(new ParallelIndexSortTask(indices, values, start, start + leftLen), new ParallelIndexSortTask(indices, values, end - rightLen, end));
			return;
		}
		if (leftLen > 1)
		{
			invokeAll(new ParallelIndexSortTask(indices, values, start, start + leftLen));
			return;
		}
		invokeAll(new ParallelIndexSortTask(indices, values, end - rightLen, end));



	}
	private ParallelIndexSortTask(int[] indices, int[] values, int start, int end)
	{
		this.start = start;
		this.end = end;
		this.values = values;
		this.indices = indices;
	}
}
