/*
 * A thread that, when run, passes its task buffer to the tree node's enqueue method and rethrows
 * anything that call throws.
 */
package unnamed;

public final class WorkerThread2 extends Thread {

	private AsyncTaskRunner runner;
	private TaskBuffer  buffer;
	private TreeNode   node;

	public WorkerThread2(AsyncTaskRunner runner, TreeNode node, TaskBuffer buffer)  {
		this.runner = runner;
		this.node = node;
		this.buffer  = buffer;
	}

	@Override
	public final void run()  {
		try
		{
			node.enqueue(buffer);
		}
		catch (Throwable x)
		{
			throw x;
		}
		return;
	}
}
