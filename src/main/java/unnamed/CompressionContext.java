/*
 * Biome subclass whose constructor clears its cache, sets both top and filler blocks to the
 * default, and resets NamedEntryList's static counters.
 */
package unnamed;

public final class CompressionContext extends Biome {

	public CompressionContext(int input) {
		super(input);
		cache.clear();
		topBlock = ResourceTable.defaultValue;
		fillerBlock = ResourceTable.defaultValue;
		NamedEntryList.lastEntryId = -999;
		NamedEntryList.entryCount = 0;
		NamedEntryList.minWeight = 0;
		NamedEntryList.maxWeight = 0;
	}

	private ProfileRecord profileRecord;
	private WorldRecords worldRecords;
	
}
