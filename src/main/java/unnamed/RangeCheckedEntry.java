/*
 * Allows another spawn only when the parent allows it and n is above 5.
 */
package unnamed;

public final class RangeCheckedEntry extends SpawnCounter {

	@Override
	public final boolean canSpawnMore(final int n) {
		if (super.canSpawnMore(n) && n > 5) {
			return true;
		}
		return false;
	}

	public RangeCheckedEntry(final Class classHierarchy, final int n, final int n2) {
		super(classHierarchy, n, n2);
	}
}
