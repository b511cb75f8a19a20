/*
 * Fields for a worker: a current and a pending VectorList, a queue list, a thread, a cache map,
 * and running and closed flags.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class BackgroundWorker extends WorkerBase {
	private int ticks;
	private static int DEFAULT_CAPACITY = 128;
	public VectorList task;
	private VectorList pendingTask;
	private boolean running;
	private List queue;
	private Thread worker;
	private BrightnessLookup callback;
	private Map cache;
	private boolean closed;
}
