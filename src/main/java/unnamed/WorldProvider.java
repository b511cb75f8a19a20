/*
 * Base class for a world's dimension settings. setWorld binds it to a World, copies the mode and
 * label from the world's chunkCache, builds the biome generator and fills the brightness table,
 * and the other methods then read those fields. It derives time-based values such as the celestial
 * angle, moon phase, sky colour and sunrise colours, and picks generators and heights by whether
 * the mode is NamedEnumRegistry.secondary. Many final methods only forward to an overridable one,
 * so subclasses change behaviour through canSleep, getEffectiveHeight, getSpawnPoint or canSnowAt.
 */
package unnamed;

public abstract class WorldProvider
{
    public World world;
    private String dimensionName;
    private float[] sunriseColors;
    public boolean lightingDisabled;
    public boolean isHellish;
    public float[] lightBrightnessTable = new float[16];
    public int dimensionId;
    // The dimension id under the name the colour settings read; set with it.
    public int ambientLightLevel;
    public BiomeGenerator chunkGenerator;
    public BiomeGenerator loadedEntitySet;
    // Set with isHellish, under the name the chunk cache reads.
    public boolean hasSky;
    public NamedEnumRegistry dimensionType;
    // Flags and values that blocks, carts and renderers read; nothing here sets them.
    public boolean enabled;
    public boolean noClip;
    public boolean noCeiling;
    public int loadState;
    public int blockId;
    public int frameIndex;
    public static float[] lightBrightnessCurve = new float[] {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F};

    // under the name that the clock's sprite reads through the player
    public final boolean isOnGround() {
        return isSurfaceWorld();
    }

    public final boolean isSurfaceWorld()
    {
        return this.dimensionType != NamedEnumRegistry.secondary && !this.isHellish;
    }

    public abstract String getDimensionName();

    public final String getDictionaryTag() {
        return this.getDimensionName();
    }

    public final String getSaveName() {
        return this.getDimensionName();
    }

    public final String getName() {
        return this.getDimensionName();
    }

    public void registerWorldChunkManager()
    {
        // In the secondary mode the chunkCache label is parsed and its priority used as the biome
        // id for a ConstantFillProvider; any other mode gets a full BiomeGenerator over the world.
        if (this.world.chunkCache.getMode() == NamedEnumRegistry.secondary)
        {
            final PatternSpec spec = PatternSpec.parse(this.world.chunkCache.label);
            this.chunkGenerator = new ConstantFillProvider(Biome.getBiome(spec.priority), 0.5F);
        }
        else
        {
            this.chunkGenerator = new BiomeGenerator(this.world);
        }
    }

    public float getCloudHeight()
    {
        return 128.0F;
    }

    public WorldAccess createChunkGenerator()
    {
        // Reads dimensionType and dimensionName, which setWorld fills in, so this needs setWorld
        // to have run first.
        return this.dimensionType == NamedEnumRegistry.secondary ? new WorldChunkProvider(this.world, this.world.chunkCache.getTimestamp(), this.world.chunkCache.isCompressed(), this.dimensionName) : new NoiseChunkProvider(this.world, this.world.chunkCache.getTimestamp(), this.world.chunkCache.isCompressed());
    }

    public static int getMoonPhase(final long time)
    {
        // Whole days modulo 8, with +8 then %8 again keeping negative times in 0–7; time 50000
        // gives phase 2, and time -24000 gives -1 + 8 = 7.
        return (int)(time / 24000L % 8L + 8L) % 8;
    }

    public BlockPos getSpawnPoint()
    {
        return null;
    }

    public void generateLightBrightnessTable()
    {
        // Maps level to (1 - darkness) / (3 darkness + 1) with darkness = 1 - level/15. So 0
        // gives 0.0, 7 gives about 0.18, and 15 gives 1.0.
        for (int level = 0; level <= 15; ++level)
        {
            final float darkness = 1.0F - (float)level / 15.0F;
            this.lightBrightnessTable[level] = (1.0F - darkness) / (darkness * 3.0F + 1.0F) + 0.0F;
        }
    }

    public boolean canSleep()
    {
        return true;
    }

    public final void setWorld(final World world)
    {
        this.world = world;
        this.dimensionType = world.chunkCache.getMode();
        this.dimensionName = world.chunkCache.label;
        // registerWorldChunkManager has to run before loadedEntitySet is copied, or
        // loadedEntitySet would take the previous chunkGenerator.
        this.registerWorldChunkManager();
        this.loadedEntitySet = this.chunkGenerator;
        this.generateLightBrightnessTable();
    }

    public float getCelestialAngle(final long time, final float partialTicks)
    {
        final int dayTime = (int)(time % 24000L);
        // Shifts the 24000-tick cycle back a quarter so tick 6000 maps to 0, wrapping values below
        // 0 up by one.
        float angle = ((float)dayTime + partialTicks) / 24000.0F - 0.25F;

        if (angle < 0.0F)
        {
            ++angle;
        }

        if (angle > 1.0F)
        {
            --angle;
        }

        final float linearAngle = angle;
        // Moves a third of the way from the linear angle toward a cosine-eased one; at time 0 the
        // linear 0.75 eases to about 0.854, giving 0.75 + 0.104 / 3 ≈ 0.785.
        angle = 1.0F - (float)((Math.cos((double)angle * Math.PI) + 1.0D) / 2.0D);
        angle = linearAngle + (angle - linearAngle) / 3.0F;
        return angle;
    }

    public Vec3 getSkyColor(final float angle)
    {
        // The doubled cosine plus 0.5 is clamped, so brightness stays 1 over a wide span around
        // angle 0 and 0 around angle 0.5.
        float brightness = MathHelper2.fastCos(angle * (float)Math.PI * 2.0F) * 2.0F + 0.5F;

        if (brightness < 0.0F)
        {
            brightness = 0.0F;
        }

        if (brightness > 1.0F)
        {
            brightness = 1.0F;
        }

        float red = brightness * 0.94F + 0.06F;
        float green = brightness * 0.94F + 0.06F;
        float blue = brightness * 0.91F + 0.09F;

        // Scales the channels by a fixed tint; at full brightness this is (192/255, 216/255, 1),
        // and at zero brightness red is 0.06 × 192/255 ≈ 0.045.
        return Vec3.create(red * (192.0F / 255.0F), green * (216.0F / 255.0F), blue * (255.0F / 255.0F));
    }

    public static WorldProvider createProvider(final int dim)
    {
        // Dimension -1 maps to OverworldProvider, 0 to ProfileLabel and 1 to DimensionProvider;
        // any other number returns null, which callers must handle.
        if (dim == -1)
        {
            return new OverworldProvider();
        }
        else if (dim == 0)
        {
            return new ProfileLabel();
        }
        else
        {
            return dim == 1 ? new DimensionProvider() : null;
        }
    }

    public boolean hasSkyLight()
    {
        return true;
    }

    public float[] calcSunriseColors(final float angle)
    {
        float limit = 0.4F;
        float cosine = MathHelper2.fastCos(angle * (float)Math.PI * 2.0F);

        // Colours exist only while the cosine lies within ±0.4, where fraction runs 0–1; cosine 0
        // gives fraction 0.5, alpha 1 and colours 0.85, 0.375, 0.2.
        if (cosine >= -limit && cosine <= limit)
        {
            float fraction = (cosine - -0.0F) / limit * 0.5F + 0.5F;
            float alpha = 1.0F - (1.0F - MathHelper2.fastSin(fraction * (float)Math.PI)) * 0.99F;
            alpha *= alpha;
            this.sunriseColors[0] = fraction * 0.3F + 0.7F;
            this.sunriseColors[1] = fraction * fraction * 0.7F + 0.2F;
            this.sunriseColors[2] = fraction * fraction * 0.0F + 0.2F;
            this.sunriseColors[3] = alpha;
            // Returns the same array on every call, so a later call overwrites values a caller
            // still holds.
            return this.sunriseColors;
        }
        else
        {
            return null;
        }
    }

    public WorldProvider()
    {
        this.sunriseColors = new float[4];
    }

    public boolean hasFog()
    {
        return true;
    }

    public int getEffectiveHeight()
    {
        // Secondary mode gives 4 and any other mode 64; getAverageGroundLevel, getMinHeight and
        // getSeaLevel all return this.
        return this.dimensionType == NamedEnumRegistry.secondary ? 4 : 64;
    }

    public boolean isHellWorld()
    {
        return false;
    }

    public boolean canSnowAt(final int x, final int z)
    {
        // canCoordinateBeSpawn forwards here, so a spawn column must have ResourceTable.grass on
        // top.
        return this.world.getTopBlock(x, z) == ResourceTable.grass;
    }

    public static int lightLevelFor(final long time)
    {
        return getMoonPhase(time);
    }

    public float getCelestialTime(final long time, final float partialTicks)
    {
        return this.getCelestialAngle(time, partialTicks);
    }

    public final boolean canRespawnHere()
    {
        return this.canSleep();
    }

    public final int getAverageGroundLevel()
    {
        return this.getEffectiveHeight();
    }

    public final int getMinHeight()
    {
        return this.getEffectiveHeight();
    }

    public final int getSeaLevel()
    {
        return this.getEffectiveHeight();
    }

    public final BlockPos getEntrancePortalLocation()
    {
        return this.getSpawnPoint();
    }

    public Vec3 getFogColor(final float angle)
    {
        return this.getSkyColor(angle);
    }

    public final boolean isSpawnLoadingEnabled()
    {
        return this.canSleep();
    }

    public final boolean getPathFinder()
    {
        return this.canRespawnHere();
    }

    public final boolean canCoordinateBeSpawn(final int x, final int z)
    {
        return this.canSnowAt(x, z);
    }

    public final WorldChunk loadChunk(final int chunkX, final int chunkZ)
    {
        return this.world.chunkProvider2.getChunk(chunkX, chunkZ);
    }

    // Whether a bed may be slept in here, under the name the bed reads; elsewhere it explodes.
    public final boolean isActive()
    {
        return this.canRespawnHere();
    }

    public final void ensureLoaded(final int x, final int z)
    {
        // Shifts block coordinates right by 4 to get chunk coordinates, flooring negatives: x = 17
        // gives 1, and x = -1 gives -1.
        this.loadChunk(x >> 4, z >> 4);
    }
}
