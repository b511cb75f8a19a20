/*
 * Caches world chunks in a map keyed by packed chunk coordinates and tracks them in a list.
 * getChunk loads a missing chunk by trying the backend loader first, then the delegate generator,
 * then a shared empty placeholder. It stores the chunk and populates it or its neighbours once
 * their surroundings are loaded. queueUpdate marks chunks for unloading, and isClientSide later
 * saves and drops up to 100 of them per call. setSilent saves dirty chunks in batches, and the
 * public wrapper methods at the end forward to these operations.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class PathfinderCache implements WorldAccess
{

	private WorldAccess delegate;
	/**
	 * Packed coordinates of chunks waiting to be unloaded; backed by a ConcurrentHashMap, so
	 * removal while iterating elsewhere does not throw.
	 */
	private Set pendingKeys;
	/**
	 * Loaded chunks keyed by IntPair2.pack(chunkX, chunkZ); isChunkLoaded and getRegion look
	 * chunks up here.
	 */
	private LongHashMap table;
	private BlockPos cache;
	private TileRenderer loader;
	/**
	 * Placeholder returned when neither loader nor delegate yields a chunk, or when getRegion
	 * declines to load.
	 */
	private WorldChunk emptyNode;
	private CloudParticle queue;
	private ServerWorld context;
	private static Logger logger = LogManager.getLogger();
	private NibbleArray listener;
	private boolean useCache = true;
	/**
	 * Same chunks as the table, in load order; setSilent walks it, and isEmpty checks it.
	 */
	public List nodes;

	@Override
	public final String getName()
	{
		LongHashMap map;
		// Reports the loaded chunk count, then the number of chunks queued for unloading.
		return (new StringBuilder()).append(StringTable8.strings[570]).append((map = table).count).append(StringTable8.strings[571]).append(pendingKeys.size()).toString();
	}

	@Override
	public final GridPosition playSound(World world, String soundId, int volume, int pitch, int unused)
	{
		return delegate.playSound(world, soundId, volume, pitch, unused);
	}

	@Override
	public final void tick()
	{
		if (loader != null)
		{
			loader.flush();
		}
	}

	/**
	 * Returns null when there is no loader, when the loader finds nothing, or when loading throws
	 * (the exception is logged, not rethrown), so getChunk falls through to the delegate.
	 */
	private WorldChunk loadFromBackend(int chunkX, int chunkZ)
	{
		if (loader == null)
		{
			return null;
		}
		try
		{
			WorldChunk restored;
			if ((restored = loader.crop(context, chunkX, chunkZ)) != null)
			{
				ServerWorld world;
				// Stamps the restored chunk with the current total world time before it enters the
				// cache.
				restored.creationTime = (world = context).worldInfo.getTotalWorldTime();
				if (delegate != null)
				{
					delegate.setBlockRange(chunkX, chunkZ);
				}
			}
			return restored;
		} catch (Exception e)
		{
			logger.error(StringTable8.strings[566], e);
			return null;
		}
	}

	@Override
	public final boolean isDaytime()
	{
		if (!context.disableLevelSaving)
		{
			return true;
		} else
		{
			return false;
		}
	}

	@Override
	public final boolean isChunkLoaded(int chunkX, int chunkZ)
	{
		return table.containsKey(IntPair2.pack(chunkX, chunkZ));
	}

	@Override
	public final List findEntities(SpawnGroup exclude, int a0, int a1, int a2)
	{
		return delegate.findEntities(exclude, a0, a1, a2);
	}

	@Override
	public final boolean setSilent(boolean force)
	{
		int flushCount = 0;
		// Iterates over a copy so that changes to nodes during saving do not disturb the loop.
		ArrayList copy = Lists.newArrayList(nodes);
		for (int k = 0; k < copy.size(); ++k)
		{
			WorldChunk chunk = (WorldChunk) copy.get(k);
			if (force)
			{
				// A forced save first runs the eviction hook on every chunk, whether or not it is
				// dirty.
				onEvicted(chunk);
			}
			if (chunk.needsSave(force))
			{
				saveToBackend(chunk);
				chunk.dirty = false;
				++flushCount;
				// An unforced save stops after 24 written chunks and returns false, so the caller
				// can resume on a later call; a forced save writes every dirty chunk and returns
				// true.
				if (flushCount == 24 && !force)
				{
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public final void mergeWith(WorldAccess access, int chunkX, int chunkZ)
	{
		WorldChunk chunk;
		// getRegion may load the chunk first; population runs only once, guarded by
		// terrainPopulated.
		if (!(chunk = getRegion(chunkX, chunkZ)).terrainPopulated)
		{
			chunk.beforePopulation();
			if (delegate != null)
			{
				delegate.mergeWith(access, chunkX, chunkZ);
				chunk.markModified();
			}
		}
	}

	@Override
	public final int getDimensionId()
	{
		LongHashMap map;
		return (map = table).count;
	}

	@Override
	public final WorldChunk getRegion(int chunkX, int chunkZ)
	{
		long key = IntPair2.pack(chunkX, chunkZ);
		WorldChunk chunk;
		if ((chunk = (WorldChunk) table.getValueOrNull(key)) == null)
		{
			// On a non-remote world with useCache off, an uncached chunk yields the empty
			// placeholder instead of being loaded.
			if (!context.isRemote && !useCache)
			{
				return emptyNode;
			} else
			{
				return getChunk(chunkX, chunkZ);
			}
		} else
		{
			return chunk;
		}
	}

	public final void queueUpdate(int chunkX, int chunkZ)
	{
		if (context.chunkLoader.isSpawnLoadingEnabled())
		{
			// chunks close to the spawn point are not queued
			BlockPos spawn = context.getSpawnPoint();
			// Converts the chunk to the block at its centre relative to spawn; e.g. chunkX = 3
			// gives 3*16+8 = 56, so with spawn.x = 0, dx = 56.
			int dx = (chunkX << 4) + 8 - spawn.x;
			int dz = (chunkZ << 4) + 8 - spawn.z;
			// The chunk is queued if either axis lies more than 128 blocks from spawn; at dx = 56
			// it is only queued if dz is out of range.
			if (dx < -128 || dx > 128 || dz < -128 || dz > 128)
			{
				pendingKeys.add(IntPair2.pack(chunkX, chunkZ));
			}
		} else
		{
			pendingKeys.add(IntPair2.pack(chunkX, chunkZ));
		}
	}

	@Override
	public final boolean isClientSide()
	{
		if (!context.disableLevelSaving)
		{
			// Each pass unloads at most one queued key, so one call drops at most 100 chunks;
			// passes on an empty set do nothing.
			for (int iteration = 0; iteration < 100; iteration++)
			{
				if (!pendingKeys.isEmpty())
				{
					Long key = (Long) pendingKeys.iterator().next();
					WorldChunk chunk;
					if ((chunk = (WorldChunk) table.getValueOrNull(key)) != null)
					{
						// Prepares, saves and evicts the chunk before removing it from the list,
						// so its state is written while it is still tracked.
						chunk.prepareUnload();
						saveToBackend(chunk);
						onEvicted(chunk);
						nodes.remove(chunk);
					}
					// The key leaves both the queue and the table even when no chunk was cached
					// for it.
					pendingKeys.remove(key);
					table.remove(key.longValue());
				}
			}

		}
		return delegate.isClientSide();
	}

	@Override
	public final WorldChunk getChunk(int chunkX, int chunkZ)
	{
		long key = IntPair2.pack(chunkX, chunkZ);
		// Requesting a chunk cancels any pending unload for it.
		pendingKeys.remove(key);
		WorldChunk chunk;
		if ((chunk = (WorldChunk) table.getValueOrNull(key)) == null)
		{
			if ((chunk = loadFromBackend(chunkX, chunkZ)) == null)
			{
				if (delegate == null)
				{
					chunk = emptyNode;
				} else
				{
					try
					{
						chunk = delegate.getRegion(chunkX, chunkZ);
					} catch (Throwable throwable)
					{
						// A generator failure is turned into a crash report naming the chunk
						// coordinates, the packed key and the delegate's name, then rethrown.
						CrashReport crashReport = CrashReport.report(throwable, StringTable8.strings[561]);
						CrashReport report = crashReport;
						String label = StringTable8.strings[562];
						crashReport = report;
						CrashReportSection detail;
						(detail = crashReport.addEntry(label, 1)).addDetail(ConstantStrings.stringPool[320], String.format(StringTable8.strings[563], new Object[]
						{Integer
						.valueOf(chunkX), Integer.valueOf(chunkZ)}));
						detail.addDetail(StringTable8.strings[564], Long.valueOf(key));
						detail.addDetail(StringTable8.strings[565], delegate.getName());
						throw new ReportedException(report);
					}
				}
			}
			// Registered in the table and list before the neighbour checks, so isChunkLoaded and
			// getRegion see this chunk when deciding whether to populate it or the chunks to its
			// west, north and north-west.
			table.put(key, chunk);
			nodes.add(chunk);
			chunk.populateEntityLists();
			int cz = chunkZ;
			int cx = chunkX;
			PathfinderCache self = this;
			WorldAccess access = this;
			WorldChunk created = chunk;
			// populate this chunk and its neighbours once their surroundings are loaded
			if (!chunk.terrainPopulated && access.isChunkLoaded(cx + 1, cz + 1) && access.isChunkLoaded(cx, cz + 1) && access.isChunkLoaded(cx + 1, cz))
			{
				access.mergeWith(self, cx, cz);
			}
			if (access.isChunkLoaded(cx - 1, cz) && !access.getRegion(cx - 1, cz).terrainPopulated && access.isChunkLoaded(cx - 1, cz + 1) && access.isChunkLoaded(cx, cz + 1) && access.isChunkLoaded(cx - 1, cz + 1))
			{
				access.mergeWith(self, cx - 1, cz);
			}
			if (access.isChunkLoaded(cx, cz - 1) && !access.getRegion(cx, cz - 1).terrainPopulated && access.isChunkLoaded(cx + 1, cz - 1) && access.isChunkLoaded(cx + 1, cz - 1) && access.isChunkLoaded(cx + 1, cz))
			{
				access.mergeWith(self, cx, cz - 1);
			}
			if (access.isChunkLoaded(cx - 1, cz - 1) && !access.getRegion(cx - 1, cz - 1).terrainPopulated && access.isChunkLoaded(cx, cz - 1) && access.isChunkLoaded(cx - 1, cz))
			{
				access.mergeWith(self, cx - 1, cz - 1);
			}
		}
		return chunk;
	}

	@Override
	public final void setBlockRange(int chunkX, int chunkZ)
	{
	}

	private void saveToBackend(WorldChunk chunk)
	{
		if (loader != null)
		{
			try
			{
				if (false)
				{
					throw new IOException();
				}
				if (false)
				{
					throw (LoadException2) null;
				}
				ServerWorld world;
				chunk.creationTime = (world = context).worldInfo.getTotalWorldTime();
				loader.draw(context, chunk);
			} catch (IOException e)
			{
				logger.error(StringTable8.strings[568], e);
			} catch (LoadException2 e)
			{
				logger.error(StringTable8.strings[569], e);
			}
		}
	}

	private void onEvicted(WorldChunk chunk)
	{
		if (loader != null)
		{
			return;
		}
	}

	public PathfinderCache(ServerWorld world, TileRenderer renderer, WorldAccess access)
	{
		// A concurrent set, so pending keys can be added and removed without outside locking.
		pendingKeys = Collections.newSetFromMap(new ConcurrentHashMap());
		table = new LongHashMap();
		nodes = new ArrayList();
		emptyNode = new EmptyWorld(world, 0, 0);
		context = world;
		loader = renderer;
		delegate = access;
	}

	// whether the cache holds no chunk, as the server screen asks before it confirms
	public final boolean isEmpty()
	{
		return nodes.isEmpty();
	}

	public final boolean canSave()
	{
		// Saving is allowed unless the world has level saving disabled.
		return isDaytime();
	}

	public final boolean saveChunks(boolean force)
	{
		return setSilent(force);
	}

	public final boolean unloadQueuedChunks()
	{
		return isClientSide();
	}

	public final void dropChunk(int chunkX, int chunkZ)
	{
		this.queueUpdate(chunkX, chunkZ);
	}

	public final boolean isChunkPresent(int chunkX, int chunkZ)
	{
		return isChunkLoaded(chunkX, chunkZ);
	}

	public final WorldChunk loadChunk(int chunkX, int chunkZ)
	{
		return getChunk(chunkX, chunkZ);
	}

	public final void unloadChunkAt(int chunkX, int chunkZ)
	{
		dropChunk(chunkX, chunkZ);
	}
}
