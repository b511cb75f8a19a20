package unnamed;

public final class IdleSleepThread extends Thread
{
	public IdleSleepThread(GameClient game, String name)
	{
		super(name);
		owner = game;
	}

	// Stays asleep for as long as the client is running.
	@Override
	public final void run()
	{
		while(owner.running)
		{
			try
			{
				// Sleeps for Integer.MAX_VALUE ms. An interrupt only makes it check running again.
				Thread.sleep(2147483647L);
			}
			catch(InterruptedException _ex) { }
		}
	}

	private GameClient owner;
}
