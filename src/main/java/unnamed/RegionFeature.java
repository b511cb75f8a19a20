/*
 * A structure start that adds one piece, chosen by the biome at the chunk's centre, and then
 * recomputes its bounding box.
 */
package unnamed;

import java.util.Random;

public class RegionFeature extends StructureStart {


	public RegionFeature(World world, Random random, int chunkX, int chunkZ) {
		super(chunkX, chunkZ);
		Biome biome;
		// the biome at the chunk's centre decides which piece is placed
		if ((biome = world.getTile((chunkX << 4) + 8, (chunkZ << 4) + 8)) != Biome.JUNGLE
				&& biome != Biome.JUNGLE_HILLS) {
			if (biome == Biome.SWAMPLAND) {
				// chunkX << 4 is the chunk's first block X. For example, chunk 3 starts at block
				// 48 and its centre sample is at 56.
				NetherBridgeCorridor corridor = new NetherBridgeCorridor(random, chunkX << 4, chunkZ << 4);
				components.add(corridor);
			} else {
				PathResolver resolver = new PathResolver(random, chunkX << 4, chunkZ << 4);
				components.add(resolver);
			}
		} else {
			FallbackPiece fallback = new FallbackPiece(random, chunkX << 4, chunkZ << 4);
			components.add(fallback);
		}
		updateBoundingBox();
	}

	public RegionFeature() {
	}
}
