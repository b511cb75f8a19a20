package unnamed;

public interface TileSampler {

	/**
	 * getTile takes only x and z, while the other lookups also take y.
	 */
	Biome getTile(int x, int z);

	boolean isSolid(int x, int y, int z);

	int getColorIndex(int x, int y, int z);

	int getColorIndexAt(int x, int y, int z, int defaultReturn);

	int sampleIndex(int x, int y, int z, int defaultReturn);

	TileEntityBase getTileSlice(int x, int y, int z);

	Block sampleTile(int x, int y, int z);

	// the container's comparator level under the name a block's comparator output reads
	static int calculateComparatorLevel(StateSource source) {
		return SlotContainer.calculateComparatorLevel(source);
	}
}
