/*
 * Disk cache that maps world providers to chunk storage directories under its root and, on close,
 * waits for the background task thread to drain before clearing the region file cache.
 */
package unnamed;

import java.io.File;

public final class FolderPack extends DiskCache
{
	private TextComponent reloadState;

	@Override
	public final void close()
	{
		try
		{
			TaskPumpThread thread = TaskPumpThread.instance;
			thread.fastMode = true;

			// wait until the task thread has caught up
			while (thread.lastTickTime != thread.completedCount)
			{
				// Polls every 10 ms, and fastMode stays true until the two counters match.
				Thread.sleep(10L);
			}

			thread.fastMode = false;
		}
		catch (InterruptedException interruptedexception)
		{
			interruptedexception.printStackTrace();
		}

		RegionFileCache.clearCache();
	}

	@Override
	public final void connect(StateRecord2 record, CompoundTag nbt)
	{
		record.resetFlags(19133);
		super.connect(record, nbt);
	}

	@Override
	public final TileRenderer openHandle(WorldProvider provider)
	{
		File dir = rootDir;

		// Overworld and dimension providers each get a fixed named subdirectory, created if
		// absent, while any other provider stores straight into the root.
		if (provider instanceof OverworldProvider)
		{
			File dir1 = new File(dir, StringConstants3.stringTable[729]);
			dir1.mkdirs();
			return new ChunkStorageQueue(dir1);
		}

		if (provider instanceof DimensionProvider)
		{
			File dir2 = new File(dir, StringConstants3.stringTable[730]);
			dir2.mkdirs();
			return new ChunkStorageQueue(dir2);
		}

		return new ChunkStorageQueue(dir);
	}

	public FolderPack(File dir, String name, boolean flag)
	{
		super(dir, name, flag);
	}
}
