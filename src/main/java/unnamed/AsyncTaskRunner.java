/*
 * Runs a chunk visit off the calling thread by starting a new VisitWorkerThread given this runner,
 * the visitor and the buffer.
 */
package unnamed;

public final class AsyncTaskRunner extends ComponentGroup
{
    private volatile int state;
    private DisplayListBatch executor;
    private ScreenState worker;
    
    public final void visitChildren(final TaskBuffer buffer) {
        throw null;
    }
    
    public final void visitChild(final ChunkVisitor visitor, final TaskBuffer buffer) {
        new VisitWorkerThread(this, visitor, buffer).start();
    }
}
