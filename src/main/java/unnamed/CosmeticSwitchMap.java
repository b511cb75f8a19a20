package unnamed;

/**
 * Case numbers for the switches of ConfigLoader and RowDispatcher over EntryKind: each kind takes
 * its ordinal plus one.
 */
public final class CosmeticSwitchMap {
	public static int[] ordinalMap = new int[EntryKind.values().length];

	static {
		for (EntryKind kind : EntryKind.values()) {
			ordinalMap[kind.ordinal()] = kind.ordinal() + 1;
		}
	}
}
