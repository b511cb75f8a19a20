/*
 * A chunk that holds nothing: every mutator does nothing, block reads return air, light and height
 * read as zero, opacity as 255, and tile entity lookups return null. Only isAt and createRandom
 * read state: the chunk coordinates and the world's cached seed.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class EmptyWorld extends WorldChunk {
	private ErrorDetail worldInfo;
	private WeatherRegistry worldProvider;

	@Override
	public final void removeTileEntity(int x, int y, int z) {}

	@Override
	public final void setLightingValue(LightType type, int x, int y, int z, int value) {}

	@Override
	public final boolean isSolid(int x, int y, int z) {
		return false;
	}

	@Override
	public final void addTileEntity(TileEntityBase te) {}

	@Override
	public final void addEntity(Entity entity) {}

	@Override
	public final boolean isAt(int x, int z) {
		// True only when both arguments equal this chunk's chunkX and chunkZ.
		if (x == this.chunkX && z == this.chunkZ) {
			return true;
		}
		return false;
	}

	public EmptyWorld(World world, int x, int z) {
		super(world, x, z);
	}

	@Override
	public final boolean isAreaLoaded(int x, int y, int z, int value) {
		return false;
	}

	@Override
	public final Block getBlockState(int x, int y, int z) {
		return Blocks.air;
	}

	@Override
	public final void removeEntity(Entity entity) {}

	@Override
	public final void generateHeightMap() {}

	@Override
	public final TileEntityBase getTileEntity(int x, int y, int z) {
		return null;
	}

	@Override
	public final void markDirty() {}

	@Override
	public final int getOpacity(int x, int y, int z) {
		return 255;
	}

	// Seed derived from the world seed and this chunk's coordinates.
	@Override
	public final Random createRandom(long seed) {
		// The seed parameter is ignored. Because + binds tighter than ^, the XOR applies to the
		// whole sum; for chunkX 1 and chunkZ 0 the sum is world seed + 4987142 + 5947611 = seed +
		// 10934753, then XORed. The chunkX products and chunkZ * 389711 are int arithmetic before
		// widening.
		return new Random(this.world.chunkCache.getSeed() + this.chunkX * this.chunkX * 4987142 + this.chunkX * 5947611 + this.chunkZ * this.chunkZ * 4392871L + this.chunkZ * 389711 ^ 0x3ad8025fL);
	}

	@Override
	public final void addTileEntityAt(int x, int y, int z, TileEntityBase te) {}

	@Override
	public final boolean isChunkPresent(int x, int z) {
		// Any coordinates count as present.
		return true;
	}

	@Override
	public final void removeEntityAtY(Entity entity, int y) {}

	@Override
	public final boolean setBlockState(int x, int y, int z, Block block, int meta) {
		// Reports success although nothing is stored.
		return true;
	}

	@Override
	public final int getBlockLightAt(int x, int y, int z) {
		return 0;
	}

	@Override
	public final int getLightValue(LightType type, int x, int y, int z) {
		return 0;
	}

	@Override
	public final int computeLightValue(int x, int y, int z, int amount) {
		return 0;
	}

	@Override
	public final void prepareUnload() {}

	@Override
	public final void getEntitiesInAABBExcluding(Entity entity, AABB box, List list, EntitySelector filter) {}

	@Override
	public final void generateSkylightMap() {}

	@Override
	public final void getEntitiesOfClass(Class c, AABB box, List list, EntitySelector filter) {}

	@Override
	public final boolean shouldSave() {
		// shouldSave answers true while needsSave answers false, even when force is set.
		return true;
	}

	@Override
	public final int getHeight(int x, int z) {
		return 0;
	}

	@Override
	public final boolean needsSave(boolean force) {
		return false;
	}

	@Override
	public final void populateEntityLists() {}
}
