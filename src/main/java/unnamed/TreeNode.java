package unnamed;

/**
 * Work that a worker thread runs, handing it the buffer to fill.
 */
public interface TreeNode {

    void enqueue(TaskBuffer buffer);
}
