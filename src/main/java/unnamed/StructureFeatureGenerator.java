/*
 * Picks structure start spots by seeding the shared random from 16-wide cells of x and z plus the
 * world seed, creates GeneratedStructureStart objects for them, and lists four weighted spawn
 * entries.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StructureFeatureGenerator extends AbstractChunkGenerator {
	private TemplePiece settings;
	private ReflectiveMethodLookup generator;
	public List spawnEntries = new ArrayList();
	// The same list under the name the chunk provider reads.
	public List spawnList = spawnEntries;

	public StructureFeatureGenerator() {
		spawnEntries.add(new SpawnEntry(FlyingMob.class, 10, 2, 3));
		spawnEntries.add(new SpawnEntry(StructureTypeB.class, 5, 4, 4));
		spawnEntries.add(new SpawnEntry(TargetingMob.class, 10, 4, 4));
		spawnEntries.add(new SpawnEntry(SlimeEntity.class, 3, 4, 4));
	}

	@Override
	public final boolean canGenerateAt(int x, int z) {
		// Example: x=37 gives cell 2, so only x from 36 to 43 can match; the 1-in-3 draw comes
		// first, and && makes later draws happen only when earlier tests pass.
		int xDiv32 = x >> 4;
		int zDiv32 = z >> 4;
		random.setSeed(xDiv32 ^ zDiv32 << 4 ^ this.world.chunkCache.getSeed());
		random.nextInt();
		return random.nextInt(3) == 0 && x == (xDiv32 << 4) + 4 + random.nextInt(8) && z == (zDiv32 << 4) + 4 + random.nextInt(8);
	}

	@Override
	public final String getFileName() {
		return LiteralStrings.strings[354];
	}

	@Override
	public final StructureStart createChunk(int x, int z) {
		return new GeneratedStructureStart(this.world, this.random, x, z);
	}
}
