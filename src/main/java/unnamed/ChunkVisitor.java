/*
 * Callback that receives a single TaskBuffer to process.
 */
package unnamed;

public interface ChunkVisitor
{
    void visit(TaskBuffer set);
}
