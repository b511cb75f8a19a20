/*
 * Keeps chunks in a hash map keyed by packed x/y coordinates and also in a list. Each call to
 * getChunk creates a chunk and registers it in both. The map serves lookups; the list serves
 * iteration and counts. Lookups for coordinates with no registered chunk return one shared empty
 * chunk made at construction. Many interface methods are fixed no-ops or return constants.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ChunkManager implements WorldAccess {
	private ConcatCharSequence owner;
	private WorldChunk root;
	private static Logger logger = LogManager.getLogger();
	private SocketErrorException socketError;
	private World context;
	public LongHashMap counter = new LongHashMap();
	public List entries = new ArrayList<>();

	@Override
	public final void setBlockRange(int blockRange, int value) {
		
	}

	@Override
	public final GridPosition playSound(World world, String name, int x, int y, int z) {
		return null;
	}

	/**
	 * The root chunk is the fallback that getRegion returns for every unregistered coordinate
	 * pair.
	 */
	public ChunkManager(World world) {
		this.root = new EmptyWorld(world, 0, 0);
		this.context = world;
	}

	public final WorldChunk provideChunk(int x, int y) {
		return this.getRegion(x, y);
	}

	@Override
	public final WorldChunk getRegion(int x, int y) {
		WorldChunk chunk;
		// A missing key yields the shared root chunk, so callers get a non-null chunk only while
		// root is set.
		return (chunk = (WorldChunk)this.counter.getValueOrNull(IntPair2.pack(x, y))) == null ? this.root : chunk;
	}

	@Override
	public final void mergeWith(WorldAccess provider, int x, int y) {
	}

	@Override
	public final boolean isChunkLoaded(int x, int y) {
		// Only a chunk the server has sent is loaded; the shared root chunk stands in for the rest.
		return this.counter.containsKey(IntPair2.pack(x, y));
	}

	@Override
	public final boolean isClientSide() {
		// Each chunk gets false from setChunkLoaded until more than 5 ms have passed since this
		// call began, then true for the rest. For example, if the list reaches chunk 40 at 6 ms,
		// chunks 40 onward get true. A message is logged if the pass took over 100 ms. The method
		// returns false whatever happens.
		long startTime = System.currentTimeMillis();
		Iterator<WorldChunk> entries = this.entries.iterator();

		while(entries.hasNext()) {
			WorldChunk chunk;
			(chunk = entries.next()).setChunkLoaded(System.currentTimeMillis() - startTime > 5L);
		}

		if(System.currentTimeMillis() - startTime > 100L) {
			logger.info(StringTable6.strings[943], new Object[]{Long.valueOf(System.currentTimeMillis() - startTime)});
		}

		return false;
	}

	@Override
	public final boolean setSilent(boolean silent) {
		return true;
	}

	@Override
	public final List findEntities(SpawnGroup entityFilter, int x, int y, int z) {
		return null;
	}

	@Override
	public final void tick() {
	}

	@Override
	public final WorldChunk getChunk(int x, int y) {
		WorldChunk chunk;
		// Each call builds a new chunk for the coordinates, whether or not one is already
		// registered, and records it in both the map and the list.
		this.counter.put(IntPair2.pack(x, y), chunk = new WorldChunk(this.context, x, y));
		this.entries.add(chunk);
		chunk.needsLightUpdate = true;
		return chunk;
	}

	@Override
	public final int getDimensionId() {
		// Returns the number of chunks in the list, not a value read from the world.
		return this.entries.size();
	}

	@Override
	public final String getName() {
		// Combines the map's count field and the list size, which can differ because each
		// structure is updated separately.
		return StringTable6.strings[944] + this.counter.count + LiteralStrings.strings[310] + this.entries.size();
	}

	@Override
	public final boolean isDaytime() {
		return false;
	}
}
