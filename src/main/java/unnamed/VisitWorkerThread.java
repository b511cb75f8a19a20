package unnamed;

/**
 * Runs one visit of a TaskBuffer on its own thread, so AsyncTaskRunner.visitChild returns at once.
 */
public final class VisitWorkerThread extends Thread {
	private final ChunkVisitor visitor;
	private final TaskBuffer buffer;

	public VisitWorkerThread(AsyncTaskRunner runner, ChunkVisitor visitor, TaskBuffer buffer) {
		this.visitor = visitor;
		this.buffer = buffer;
	}

	@Override
	public final void run() {
		this.visitor.visit(this.buffer);
	}
}
