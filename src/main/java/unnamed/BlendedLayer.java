/*
 * Merges two generator layers cell by cell: ocean and deep ocean from the source layer are always
 * kept, river cells from the second layer override other source biomes, and every other cell keeps
 * the source value. setSeed seeds both inner generators before this one.
 */
package unnamed;

public final class BlendedLayer extends BaseGenerator
{
	private BaseGenerator second;
	private ServerDataDirectory directory;
	private MazeStructureStart structure;
	private BaseGenerator source;
	private EntitySpawnPacket2 spawn;

	public BlendedLayer(final long l, final BaseGenerator source, final BaseGenerator second) {
		super(l);
		this.source = source;
		this.second = second;
	}

	@Override
	public final void setSeed(final long n) {
		this.source.setSeed(n);
		this.second.setSeed(n);
		super.setSeed(n);
	}

	@Override
	public final int[] generate(final int n, final int n2, final int n3, final int n4) {
		final int[] generate = this.source.generate(n, n2, n3, n4);
		final int[] generate2 = this.second.generate(n, n2, n3, n4);
		// The result comes from the pool and holds width times height cells, matching both input
		// arrays.
		final int[] acquire = IntArrayPool.acquire(n3 * n4);
		for (int i = 0; i < n3 * n4; ++i) {
			if (generate[i] == Biome.ocean.biomeId || generate[i] == Biome.deepOcean.biomeId) {
				acquire[i] = generate[i];
			}
			else if (generate2[i] == Biome.river.biomeId) {
				if (generate[i] == Biome.swamp.biomeId) {
					acquire[i] = Biome.desert.biomeId;
				}
				else if (generate[i] == Biome.forest.biomeId || generate[i] == Biome.taiga.biomeId) {
					acquire[i] = Biome.taiga.biomeId;
				}
				else {
					// A river over any other biome takes the second layer's value, masked to its
					// low eight bits.
					acquire[i] = (generate2[i] & 0xFF);
				}
			}
			else {
				acquire[i] = generate[i];
			}
		}
		return acquire;
	}
}
