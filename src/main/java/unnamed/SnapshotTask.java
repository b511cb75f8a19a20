/*
 * Periodically sends a metrics report. Under the owner's lock it builds a payload from custom
 * data, pending data on the first report only, a send id and the session id, then posts it.
 */
package unnamed;

import java.util.HashMap;
import java.util.TimerTask;

public final class SnapshotTask extends TimerTask {
	private MetricsReporter owner;

	public SnapshotTask(MetricsReporter owner) {
		this.owner = owner;
	}

	public final void run() {
		if (MetricsReporter.getListener(this.owner).isEnabled()) {
			HashMap payload;
			synchronized (MetricsReporter.getLock(this.owner)) {
				payload = new HashMap(MetricsReporter.getCustomData(this.owner));
				// pending data only goes out with the first report
				if (MetricsReporter.getSendCount(this.owner) == 0) {
					payload.putAll(MetricsReporter.getPendingData(this.owner));
				}
				payload.put(StringTable8.strings[555], MetricsReporter.nextSendId(this.owner));
				payload.put(ConstantStrings.stringPool[1007], MetricsReporter.getSessionId(this.owner));
			}
			// Posting happens after the lock is released, so the network call does not hold it.
			HttpUtils.postForm(MetricsReporter.getUrl(this.owner), payload, true);
		}
	}
}
