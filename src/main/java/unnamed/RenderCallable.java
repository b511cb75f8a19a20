/*
 * A Callable that, on each call, reads three values from the stored snapshot and returns the text
 * that CrashReportSection.formatBlockPos builds from them.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RenderCallable implements Callable {

	private StateRecord2 modelData;

	@Override
	public final Object call() {
		return CrashReportSection.formatBlockPos(StateRecord2.getPageIndex(this.modelData),
				StateRecord2.getChunkSize(this.modelData), StateRecord2.getChecksum(this.modelData));
	}

	public RenderCallable(StateRecord2 snapshot) {
		this.modelData = snapshot;
	}
}
