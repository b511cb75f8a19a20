/*
 * Extends AbstractProcessor with a process method that takes a TaskBuffer, and holds a public
 * ChunkVisitor.
 */
package unnamed;

public class TaskProcessor extends AbstractProcessor {

    private StateHolder2 stateHolder;
    public ChunkVisitor visitor;
    private TableModelBridge bridge;

    public void process(final TaskBuffer taskBuffer) {
        throw null;
    }

    @Override
    public String toString() {
        throw null;
    }

}
