/*
 * When called, formats a StateRecord2's priority, pinned flag, chunk size and hidden flag with a
 * table format string.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class StateSummaryTask implements Callable {
	private StateRecord2 record;

	public StateSummaryTask(StateRecord2 record) {
		this.record = record;
	}

	@Override
	public final Object call() {
		return String.format(StringTable8.strings[294], StateRecord2.getPriority(record), StateRecord2.isPinned(record), StateRecord2.getChunkSize(record), StateRecord2.isHidden(record));
	}
}
