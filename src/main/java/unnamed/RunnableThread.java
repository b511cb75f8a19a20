package unnamed;

public final class RunnableThread extends Thread
{
	/**
	 * A runnable object
	 */
	private MinecraftServer target;

	@Override
	public final void run()
	{
		// Runs the server on this thread, not the caller's.
		this.target.run();
	}

	/**
	 * New runnable thread
	 * 
	 * @param runnable The runnable object
	 * @param label The thread name
	 */
	public RunnableThread(MinecraftServer runnable, String label)
	{
		super(label);
		this.target = runnable;
	}
}
