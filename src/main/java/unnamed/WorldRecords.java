/*
 * Keeps a growable list of record entries and calls RecordCache.initialize before creating it.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public final class WorldRecords {
	public List<RecordEntry> entries;

	public WorldRecords() {
		RecordCache.initialize();
		entries = Lists.newArrayList();
	}
}
