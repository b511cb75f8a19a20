/*
 * Orders DisplayListRenderer objects by their squared distance from a fixed origin, treating x and
 * listCount as the two coordinates.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

public final class DistanceComparator3 implements Comparator {
	private StringIdCallable origin;
	private int originX;
	private EntityHolder holder;
	private int originY;
	private ItemBarOverlay overlay;

	public DistanceComparator3(int originX, int originY) {
		this.originX = originX;
		this.originY = originY;
	}

	@Override
	public final int compare(Object o, Object o1) {
		DisplayListRenderer a = (DisplayListRenderer) o;
		DisplayListRenderer b = (DisplayListRenderer) o1;
		// Example: with the origin at (0,0), a at (1,1) gives 2 and b at (3,0) gives 9, so
		// compare(9, 2) is positive and a sorts after b.
		int i = a.x - this.originX;
		int i1 = a.listCount - this.originY;
		int i2 = b.x - this.originX;
		int i3 = b.listCount - this.originY;
		// Farther entries sort first
		return ComparisonChain.start().compare(i2 * i2 + i3 * i3, i * i + i1 * i1).result();
	}
}
