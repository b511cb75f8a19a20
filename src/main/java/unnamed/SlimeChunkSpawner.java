/*
 * Marks one chunk per square region as a structure start. It groups chunks into regions of
 * chunkSize by chunkSize, picks one candidate from a random generator seeded by the region, and
 * accepts it only if the biome at its centre is in spawnTypes. The map constructor overrides
 * spawnRate and chunkSize from string options.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class SlimeChunkSpawner extends AbstractChunkGenerator {
	
	private int margin;
	private int chunkSize = 32;
	private NamedBlob world;
	private int spawnRate;
	private RectangleRecord rules;
	private SlotCache settings;
	private SingletonHolder sampler;
	private NoiseSource noiseSource;
	private ColorScheme colorScheme;
	private LootTable2 lootTable;
	public static List spawnTypes;

	static {
		spawnTypes = Arrays.asList(new Biome[] { Biome.PLAINS, Biome.DESERT, Biome.SAVANNA });
	}
	
	@Override
	public final boolean canGenerateAt(int origX, int origZ) {
		int adjX = origX, adjZ = origZ;
		// shift negative coordinates so the division rounds down
		if (origX < 0) adjX -= this.chunkSize - 1;
		if (origZ < 0) adjZ -= this.chunkSize - 1;
		// With chunkSize 32, origX -1 becomes -32, and -32/32 gives region -1. Without the shift,
		// the division would truncate to 0.
		int regionX = adjX / this.chunkSize, regionZ = adjZ / this.chunkSize;
		final Random rand = this.generatorWorld.getChunkRandom(regionX, regionZ, 10387312);
		boolean result = false;
		final int blockMinX = regionX * this.chunkSize, blockMinZ = regionZ * this.chunkSize;
		// Each chunk in a region gets the same seed, so they all compute the same candidate.
		// Offsets stay below chunkSize minus margin, which is 0 to 23 for 32 and 8.
		final int slimeX = blockMinX + rand.nextInt(this.chunkSize - this.margin), slimeZ = blockMinZ + rand.nextInt(this.chunkSize - this.margin);
		if (origX == slimeX && origZ == slimeZ) {
			// (x << 4) + 8 turns a chunk coordinate into the block at its centre.
			result = this.generatorWorld.chunkLoader.chunkGenerator.areBiomesAllowed((origX << 4) + 8, (origZ << 4) + 8, 0, SlimeChunkSpawner.spawnTypes);
		}
		return result;
	}
	
	public SlimeChunkSpawner() {
		this.margin = 8;
	}
	
	@Override
	public final StructureStart createChunk(final int origX, final int origZ) {
		return new WeightedStructureStart(this.generatorWorld, this.generatorRandom, origX, origZ, this.spawnRate);
	}
	
	public SlimeChunkSpawner(final Map parse) {
		// this() runs first so that margin is 8 before it is used as the lower bound for
		// chunkSize.
		this();
		for (Map.Entry entry : (Set<Map.Entry>) parse.entrySet()) {
			if (entry.getKey().equals(StringTable11.strings[302])) {
				this.spawnRate = MathHelper2.parseIntClamped((String)entry.getValue(), this.spawnRate, 0);
			}
			else if (entry.getKey().equals(LiteralStrings.strings[966])) {
				// Passing margin + 1 as the bound keeps chunkSize - margin, the nextInt bound,
				// positive.
				this.chunkSize = MathHelper2.parseIntClamped((String)entry.getValue(), this.chunkSize, this.margin + 1);
			}
		}
	}
	
	@Override
	public final String getFileName() {
		return LiteralStrings.strings[353];
	}
}
