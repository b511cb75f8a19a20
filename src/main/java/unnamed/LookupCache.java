/*
 * Memoizes block lookups and sampled int values from a world over a fixed 20x20x20 region whose
 * corner is the requested minimum minus pad. Caching works only between reset (via beginRender)
 * and clear (via endRender). Outside that window, and for coordinates outside the region, every
 * call goes straight to the delegate. The arrays are borrowed from shared static pools and handed
 * back on clear.
 */
package unnamed;

import java.util.Arrays;

public final class LookupCache
	extends ChunkCache2 {

	/**
	 * 8000 is 20*20*20, one slot per cell of the grid that toIndex addresses.
	 */
	private static int CACHE_SIZE = 8000;
	private static ArrayPool intPool = new ArrayPool(int.class, 16);
	private static ArrayPool blockPool = new ArrayPool(Block.class, 16);

	private IntTriple bounds;
	private TileSampler delegate;

	private Block[] cachedValues;
	private int[] cachedIndices;

	// index into a 20x20x20 grid starting at bounds, or -1 when outside
	private int toIndex(int x, int y, int z) {
		int x0 = bounds.x;
		int y0 = bounds.y;
		int z0 = bounds.z;

		int dx = (x - x0);
		int dy = (y - y0);
		int dz = (z - z0);

		if (dx >= 0 && dy >= 0 && dz >= 0 && dx < 20 && dy < 20
			&& dz < 20) {
			// x is the slowest axis, then z, then y: dx=1, dy=2, dz=3 gives 400 + 60 + 2 = 462.
			return dx * 400 + dz * 20 + dy;
		}

		return -1;
	}

	private int computeUncached(int x, int y, int z, int w) {
		int result = delegate.sampleIndex(x, y, z, w);

		// Goes through sampleTile, so the block lookup is itself cached. The light adjustment
		// applies only to non-opaque blocks, and only while Config2 is enabled.
		if (Config2.isEnabled() && !sampleTile(x, y, z).isOpaqueCube()) {
			result = LightCache.computeLightLevel(x, y, z, result);
		}

		return result;
	}

	@Override
	public final int sampleIndex(int x, int y, int z, int w) {
		if (cachedIndices == null) {
			return computeUncached(x, y, z, w);
		}

		int idx;

		// The length check covers pooled arrays shorter than the 8000-cell grid.
		if ((idx = toIndex(x, y, z)) < 0 || idx >= cachedIndices.length) {
			return computeUncached(x, y, z, w);
		}

		int value;

		// -1 marks an empty slot, so a computed value of -1 is recomputed on every call.
		if ((value = cachedIndices[idx]) == -1) {
			value = computeUncached(x, y, z, w);
			cachedIndices[idx] = value;
		}

		return value;
	}

	@Override
	public final Block sampleTile(int x, int y, int z) {
		if (cachedValues == null) {
			return delegate.sampleTile(x, y, z);
		}

		int idx;

		if ((idx = toIndex(x, y, z)) < 0 || idx >= cachedValues.length) {
			return delegate.sampleTile(x, y, z);
		}

		Block value;

		// null marks an empty slot here in the same way.
		if ((value = cachedValues[idx]) == null) {
			value = delegate.sampleTile(x, y, z);
			cachedValues[idx] = value;
		}

		return value;
	}

	public LookupCache(
		World world,
		int minX,
		int minY,
		int minZ,
		int maxX,
		int maxY,
		int maxZ,
		int pad) {
		super(world, minX, minY, minZ, maxX, maxY, maxZ, pad);
		delegate = world;
		// The cached region starts pad cells below the requested minimum on each axis.
		bounds = new IntTriple(minX - pad, minY - pad, minZ - pad);
	}

	public final Block getBlock(int x, int y, int z) {
		return sampleTile(x, y, z);
	}

	public final int getMetadata(int x, int y, int z) {
		return getColorIndex(x, y, z);
	}

	public final void beginRender() {
		reset();
	}

	public final void endRender() {
		clear();
	}

	/**
	 * After this, both sample methods bypass the cache until reset runs again.
	 */
	public final void clear() {
		intPool.release(cachedIndices);
		cachedIndices = null;
		blockPool.release(cachedValues);
		cachedValues = null;
	}

	/**
	 * Keeps arrays already held and only wipes them, so repeated calls invalidate every cached
	 * entry without going back to the pool.
	 */
	public final void reset() {
		if (cachedIndices == null) {
			cachedIndices = (int[]) intPool.acquire(CACHE_SIZE);
		}

		Arrays.fill(cachedIndices, -1);

		if (cachedValues == null) {
			cachedValues = (Block[]) blockPool.acquire(CACHE_SIZE);
		}

		Arrays.fill(cachedValues, null);
	}
}
