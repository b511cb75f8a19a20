/*
 * Mutable pair of ints where a secondary of -1 marks it unset, which is the default of the
 * one-argument constructor.
 */
package unnamed;

public final class IntPair {
	public int primary;
	public int secondary;

	public IntPair(int primary) {
		this(primary, -1);
	}

	public final boolean isUnset() {
		if (secondary == -1) return true;
		else return false;
	}

	public IntPair(int primary, int secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}
}
