/*
 * Configures a hell-type world: registerWorldChunkManager fills the inherited fields with a
 * single-biome generator, dimension id -1 and the hellish and sky flags, while the other overrides
 * turn fog, snow and sleep off, hold the celestial angle at 0.5 and return a constant dark red sky
 * colour.
 */
package unnamed;

public final class OverworldProvider extends WorldProvider {

	private EntityRegistry2 worldSettings;
	private ServerPingEntry chunkSettings;
	private ColorPalette biomeSettings;

	@Override
	public final boolean hasFog() {
		return false;
	}

	@Override
	public final void registerWorldChunkManager() {
		this.chunkGenerator = new ConstantFillProvider(Biome.hell, 0.0F);
		this.lightingDisabled = true;
		this.isHellish = true;
		this.hasSky = true;
		this.dimensionId = -1;
		this.ambientLightLevel = -1;
	}

	@Override
	public final void generateLightBrightnessTable() {
		for (int i = 0; i <= 15; i++) {
			// Maps light level i to a brightness that rises from 0.1 at i = 0 to 1.0 at i = 15;
			// for i = 5, scale is 2/3, giving (1/3) / 3 * 0.9 + 0.1 = 0.2.
			float scale = 1.0F - (float) i / 15.0F;
			this.lightBrightnessTable[i] = (1.0F - scale) / (scale * 3.0F + 1.0F) * 0.9F + 0.1F;
		}
	}

	@Override
	public final boolean isHellWorld() {
		return true;
	}

	@Override
	public final Vec3 getSkyColor(float partialTicks) {
		return Vec3.create(0.20000000298023224D, 0.029999999329447746D, 0.029999999329447746D);
	}

	@Override
	public final String getDimensionName() {
		return StringTable8.strings[361];
	}

	@Override
	public final boolean canSnowAt(int x, int z) {
		return false;
	}

	@Override
	public final float getCelestialAngle(long time, float partialTicks) {
		return 0.5F;
	}

	@Override
	public final WorldAccess createChunkGenerator() {
		return new ChunkGenerator2(this.world, this.world.chunkCache.getChunkSource());
	}

	@Override
	public final boolean canSleep() {
		return false;
	}
}
