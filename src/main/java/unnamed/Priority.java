/*
 * Named priority level that pairs a numeric value with a label and a rank. Ordering and equality
 * depend on the value alone, so two levels with different labels but the same value count as
 * equal.
 */
package unnamed;

public class Priority {
	private static int HUGE_VALUE = 50000;
	private static int MAX_VALUE = 2147483647;
	private static int MIN_VALUE = -2147483648;
	private static int LARGE_VALUE = 40000;
	private static int MEDIUM_VALUE = 20000;
	private static int MEDIUM_LARGE_VALUE = 30000;
	private static int SMALL_VALUE = 10000;
	private static Priority LOWEST;
	private static Priority NORMAL;
	private static Priority DEFAULT;
	private static Priority HIGH;
	private static Priority HIGHEST;
	private JitterParticle jitterParticle;
	private SystemInfo systemInfo;
	private LoginHandler loginHandler;
	private PathFollowTask pathTask;
	private BookEditScreen bookScreen;
	public transient int value;
	public transient int rank;
	private transient String label;

	public Priority(int value, String label, int rank) {
		this.value = value;
		this.label = label;
		this.rank = rank;
	}

	@Override
	public String toString() {
		return this.label;
	}

	/**
	 * A higher value means a higher priority: 40000 is at least 20000, and any level is at least
	 * itself.
	 */
	public final boolean isAtLeast(Priority other) {
		return this.value >= other.value;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof Priority)) {
			return false;
		} else {
			Priority other = (Priority) obj;
			return this.value == other.value;
		}
	}

	/**
	 * The no-argument form gives the 10000 level with rank 7, matching the last entry in the
	 * static block.
	 */
	public Priority() {
		this.value = 10000;
		this.label = LangStrings.strings[951];
		this.rank = 7;
	}

	static {
		// Builds CacheLevel entries for the values 50000 down to 10000, with ranks 0, 3, 4, 6 and
		// 7.
		new CacheLevel(50000, LangStrings.strings[947], 0);
		new CacheLevel(40000, LangStrings.strings[948], 3);
		new CacheLevel(30000, LangStrings.strings[949], 4);
		new CacheLevel(20000, LangStrings.strings[950], 6);
		new CacheLevel(10000, LangStrings.strings[951], 7);
	}
}
