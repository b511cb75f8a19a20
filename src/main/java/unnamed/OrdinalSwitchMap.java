package unnamed;

public final class OrdinalSwitchMap {
	/**
	 * A zero entry marks a constant with no case number assigned.
	 */
	public static int[] ordinalIndex = new int[ScrollMode.values().length];

	static {
		try {
			ordinalIndex[ScrollMode.SMOOTH.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
			// constant not present at runtime
		}

		try {
			ordinalIndex[ScrollMode.STEP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
			// constant not present at runtime
		}
	}
}
