/*
 * Pools int arrays in two size classes: a small class of 256-length arrays and a large class whose
 * length grows to the biggest request seen. acquire hands out a free array or makes a new one and
 * records it as in use, and releaseAll returns every in-use array to its free list. All access
 * goes through synchronized static methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class IntArrayPool {

	private static List largeFree;
	private static List<int[]> largeInUse;
	private static int largeSize = 256;
	private static List smallFree = new ArrayList<int[]>();
	private static List<int[]> smallInUse = new ArrayList<int[]>();

	public static synchronized void releaseAll() {
		if (!largeFree.isEmpty()) {
			// Before returning the in-use arrays, one free array is dropped from each nonempty
			// free list.
			largeFree.remove(largeFree.size() - 1);
		}
		if (!smallFree.isEmpty()) {
			smallFree.remove(smallFree.size() - 1);
		}

		largeFree.addAll(largeInUse);
		smallFree.addAll(smallInUse);
		largeInUse.clear();
		smallInUse.clear();
	}

	public static synchronized int[] acquire(int i) {
		// Any request up to 256, including zero or a negative size, gets a 256-length array.
		if (i <= 256) {
			if (smallFree.isEmpty()) {
				int[] ints = new int[256];
				smallInUse.add(ints);
				return ints;
			} else {
				int[] ints = (int[]) smallFree.remove(smallFree.size() - 1);
				smallInUse.add(ints);
				return ints;
			}
		} else if (i > largeSize) {
			// A bigger request, e.g. 300 with largeSize 256, sets largeSize to 300 and forgets all
			// tracked large arrays; a later request of 280 then gets an array of length 300.
			largeSize = i;
			largeFree.clear();
			largeInUse.clear();
			int[] ints = new int[largeSize];
			largeInUse.add(ints);
			return ints;
		} else if (largeFree.isEmpty()) {
			int[] ints = new int[largeSize];
			largeInUse.add(ints);
			return ints;
		} else {
			// Reused arrays keep their old contents.
			int[] ints = (int[]) largeFree.remove(largeFree.size() - 1);
			largeInUse.add(ints);
			return ints;
		}
	}

	static {
		largeFree = new ArrayList();
		largeInUse = new ArrayList();
	}

	public static synchronized String describe() {
		return StringTable4.strings[39] +
				largeFree.size() +
				StringTable4.strings[40] +
				smallFree.size() +
				StringTable4.strings[41] +
				largeInUse.size() +
				StringTable4.strings[42] +
				smallInUse.size();
	}

	private PercentFormatter cache;
	private WorldTask registry;
}
