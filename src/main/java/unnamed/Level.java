/*
 * Holds a single int level limited to 0 through 3, compared by value.
 */
package unnamed;

public final class Level {

	private static int VALUE_ONE = 1;
	private static int VALUE_ZERO = 0;
	private static int VALUE_THREE = 3;
	private static int VALUE_TWO = 2;

	private final int value;
	public static Level ZERO;
	private static Level ONE;
	private static Level TWO;
	private static Level THREE;

	static {
		new Level(1);
		new Level(2);
		ZERO = new Level(0);
		new Level(3);
	}

	@Override
	public final boolean equals(Object o) {
		if (o instanceof Level) {
			Level level = (Level) o;
			return level.value == value;
		}

		return false;
	}

	private Level(int val) {
		this.value = val;

		// The value is set before the range check, but a value outside 0 to 3 still throws, so no
		// instance escapes.
		if (val < 0 || val > 3) {
			throw new IllegalArgumentException(StringTable7.strings[352]);
		}
	}

	@Override
	public final int hashCode() {
		// Equal levels share a value, so the hash matches equals.
		return this.value;
	}
}
