package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public abstract class AbstractWorld implements TileSampler {
    public FileSystemAccess lightingEngine;
    public List worldAccesses;
    private int dimensionId;
    public float rainStrength;
    public int ambientLightLevel;
    public Set loadedEntitySet;
    public float thunderStrength;
    public List activeEntities;
    public int skyLightLevel;
    public boolean isRemote;
    public float dayTimeFactor;
    private ArrayList collectedResult;
    public List entityList;
    public MapStorage chunkProvider;
    public WorldAccess worldAccess;
    private Calendar calendar;
    public IconData chunkLightingEngine;
    public List tileEntities;
    public boolean isRemote2;
    public boolean initialized;
    public int lcgSeed;
    public boolean disableSpawns;
    public CreatureSpawner spawner;
    public List chunkLoadQueue;
    public List<LivingEntity> livingEntities;
    private int[] lightMap;
    public List pendingEntityAdds;
    public boolean allowsAnimals;
    public Random random;
    public StateRecord2 chunkCache;
    public Profiler profiler2;
    public WorldProvider chunkLoader;
    public Profiler2 profiler;
    
    public final int getSkyLightLevel() {
        return WorldProvider.lightLevelFor(this.chunkCache.getDimensionId());
    }
    
    public final boolean canSpawnAt(final int n, final int n2, final int n3) {
        return this.isBlockSpawnable(n, n2, n3, false);
    }
    
    /**
     * A column that is too warm, outside y 0..255, has sky light of 10 or more, is not grass or
     * dirt, or has a nonzero color index is rejected. When b is true, a match also needs at least
     * one of its four horizontal neighbours to be something other than air.
     */
    public final boolean isBlockSpawnable(final int n, final int n2, final int n3, final boolean b) {
        final float getTemperatureAt = this.getTile(n, n3).getTemperatureAt(n, n2, n3);
        if (getTemperatureAt > 0.15f) {
            return false;
        }
        if (n2 < 0 || n2 >= 256) {
            return false;
        }
        if (this.getLightValue(EnumSkyBlock.SKY, n, n2, n3) >= 10) {
            return false;
        }
        final Block sampleTile = this.sampleTile(n, n2, n3);
        if (sampleTile != Blocks.GRASS && sampleTile != Blocks.DIRT) {
            return false;
        }
        if (this.getColorIndex(n, n2, n3) != 0) {
            return false;
        }
        if (!b) {
            return true;
        }
        int n4 = 1;
        if (n4 != 0 && this.sampleTile(n - 1, n2, n3).material != Material2.AIR) {
            n4 = 0;
        }
        if (n4 != 0 && this.sampleTile(n + 1, n2, n3).material != Material2.AIR) {
            n4 = 0;
        }
        if (n4 != 0 && this.sampleTile(n, n2, n3 - 1).material != Material2.AIR) {
            n4 = 0;
        }
        if (n4 != 0 && this.sampleTile(n, n2, n3 + 1).material != Material2.AIR) {
            n4 = 0;
        }
        return n4 == 0;
    }
    
    public final Calendar getCalendar() {
        // The time is reloaded only when the value is a multiple of 600. Between those points
        // callers get the previously stored time.
        if (this.chunkCache.getSizeBytes() % 600L == 0L) {
            this.calendar.setTimeInMillis(MinecraftServer.getCurrentTimeMillis());
        }
        return this.calendar;
    }
    
    public final boolean canSeeSky2(final int n, final int n2, final int n3) {
        // This places LIGHT_BLOCK with value 0 and flags 3, and the result is the outcome of that
        // placement.
        return this.setBlockStateFlags(n, n2, n3, Blocks.LIGHT_BLOCK, 0, 3);
    }
    
    public final void removeBlockEntity(final int n, final int n2, final int n3) {
        final TileEntityBase tileSlice;
        // On the isRemote2 side an existing tile is only invalidated and dropped from
        // activeEntities, and the chunk is not touched. Otherwise the chunk entry is removed even
        // when no tile was found.
        if ((tileSlice = this.getTileSlice(n, n2, n3)) != null && this.isRemote2) {
            tileSlice.invalidate();
            this.activeEntities.remove(tileSlice);
        }
        else {
            if (tileSlice != null) {
                this.activeEntities.remove(tileSlice);
                this.pendingEntityAdds.remove(tileSlice);
            }
            // n >> 4 picks the chunk and n & 0xF the offset inside it, and this also holds for
            // negatives. For example, x = -1 gives chunk -1 and offset 15.
            final WorldChunk chunkFromChunkCoords = this.getChunkAt(n >> 4, n3 >> 4);
            if (chunkFromChunkCoords != null) {
                chunkFromChunkCoords.removeTileEntity(n & 0xF, n2, n3 & 0xF);
            }
        }
    }
    
    public void dispatchBlockEvent(final int n, final int n2, final int n3, final Block block, final int n4, final int n5) {
        block.onBlockEvent(this, n, n2, n3, n4, n5);
    }
    
    public final float getVisibilityFraction(final Vector3D vector3D, final BoundingBox2 boundingBox2) {
        // The step on each axis is 1/(2*size+1). A box 1 wide steps by 1/3 and samples about 0,
        // 1/3, 2/3 and 1, so four points on that axis. A box of zero size steps by 1 and samples
        // only the two faces.
        final double n = 1.0 / ((boundingBox2.maxX - boundingBox2.minX) * 2.0 + 1.0);
        final double n2 = 1.0 / ((boundingBox2.maxY - boundingBox2.minY) * 2.0 + 1.0);
        final double n3 = 1.0 / ((boundingBox2.maxZ - boundingBox2.minZ) * 2.0 + 1.0);
        // The step goes negative only when a box is inverted by more than half a block. Such a box
        // scores 0 and is never sampled.
        if (n < 0.0 || n2 < 0.0 || n3 < 0.0) {
            return 0.0f;
        }
        int n4 = 0;
        int n5 = 0;
        for (float n6 = 0.0f; n6 <= 1.0f; n6 = (float)(n6 + n)) {
            for (float n7 = 0.0f; n7 <= 1.0f; n7 = (float)(n7 + n2)) {
                for (float n8 = 0.0f; n8 <= 1.0f; n8 = (float)(n8 + n3)) {
                    // Each sample point runs from the box's corner to the given position, and it
                    // counts as visible when traceLine returns null. The counter just below counts
                    // every sample, so the result is visible samples divided by all samples, from
                    // 0 to 1.
                    if (this.traceLine(Vector3D.of(boundingBox2.minX + (boundingBox2.maxX - boundingBox2.minX) * n6, boundingBox2.minY + (boundingBox2.maxY - boundingBox2.minY) * n7, boundingBox2.minZ + (boundingBox2.maxZ - boundingBox2.minZ) * n8), vector3D) == null) {
                        ++n4;
                    }
                    ++n5;
                }
            }
        }
        return (float)n4 / n5;
    }
    
    public final WorldChunk getChunkAt(final int n, final int n2) {
        return this.worldAccess.getRegion(n, n2);
    }
    
    private void updateLightingQueue() {
        if (this.chunkCache.isPinned()) {
            this.dayTimeFactor = 1.0f;
            if (this.chunkCache.isHidden()) {
                this.thunderStrength = 1.0f;
            }
        }
    }
    
    public final void playSoundAt(final double n, final double n2, final double n3, final String s, final float n4, final float n5) {
        for (int i = 0; i < this.worldAccesses.size(); ++i) {
            ((GraphicsCanvas)this.worldAccesses.get(i)).onSound(s, n, n2, n3, n4, n5);
        }
    }
    
    public final void notifyListenersAt(final int n, final int n2, final int n3) {
        for (int i = 0; i < this.worldAccesses.size(); ++i) {
            ((GraphicsCanvas)this.worldAccesses.get(i)).onBlockChanged(n, n2, n3);
        }
    }
    
    public final void forEachAdjacent(final int n, final int n2, final int n3, final Block block) {
        this.updateBlockLight(n - 1, n2, n3, block);
        this.updateBlockLight(n + 1, n2, n3, block);
        this.updateBlockLight(n, n2 - 1, n3, block);
        this.updateBlockLight(n, n2 + 1, n3, block);
        this.updateBlockLight(n, n2, n3 - 1, block);
        this.updateBlockLight(n, n2, n3 + 1, block);
    }
    
    public final void forEachHorizontalNeighbor(final int n, final int n2, final int n3, final Block block) {
        for (int i = 0; i < 4; ++i) {
            final int n4 = n + DirectionTables.dz[i];
            final int n5 = n3 + DirectionTables.dx[i];
            final Block sampleTile = this.sampleTile(n4, n2, n5);
            // A neighbour in SOLID_SET is notified directly. If the neighbour is a normal cube
            // instead, the block one step further in the same direction is notified, so the change
            // reaches through a single cube.
            if (Blocks.SOLID_SET.contains(sampleTile)) {
                sampleTile.neighborChanged(this, n4, n2, n5, block);
            }
            else if (sampleTile.isNormalCube()) {
                // look one block further in the same direction
                final int n6 = n4 + DirectionTables.dz[i];
                final int n7 = n5 + DirectionTables.dx[i];
                final Block sampleTile2 = this.sampleTile(n6, n2, n7);
                if (Blocks.SOLID_SET.contains(sampleTile2)) {
                    sampleTile2.neighborChanged(this, n6, n2, n7, block);
                }
            }
        }
    }
    
    public final boolean canSeeSky(final int n, final int n2, final int n3, final int n4) {
        return this.getChunkLightSum(n, n2, n3, n4) > 0;
    }
    
    public void markLoaded(final StatusEffectData statusEffectData) {
        this.chunkCache.markDirty(true);
    }
    
    public abstract Entity getBlockEntity(final int p0);
    
    public void onEntityAdded(final Entity entity, final byte b) {
    }
    
    public AbstractWorld(final FileSystemAccess lightingEngine, final String s, final StatusEffectData statusEffectData, final WorldProvider chunkLoader, final Profiler profiler2) {
        this.collectedResult = new ArrayList<Entity>();
        this.pendingEntityAdds = new ArrayList<Object>();
        this.activeEntities = new ArrayList<Object>();
        this.entityList = new ArrayList<Object>();
        this.livingEntities = new ArrayList<LivingEntity>();
        this.tileEntities = new ArrayList<Object>();
        this.lcgSeed = new Random().nextInt();
        this.random = new Random();
        this.worldAccesses = new ArrayList<Object>();
        this.spawner = new CreatureSpawner(this);
        this.calendar = Calendar.getInstance();
        this.chunkLightingEngine = new IconData();
        this.loadedEntitySet = new HashSet<Object>();
        // This is a random start value in 0..11999.
        this.dimensionId = this.random.nextInt(12000);
        this.initialized = true;
        this.allowsAnimals = true;
        this.chunkLoadQueue = new ArrayList<Object>();
        this.lightMap = new int[32768];
        this.lightingEngine = lightingEngine;
        this.profiler2 = profiler2;
        this.chunkProvider = new MapStorage(lightingEngine);
        this.chunkCache = lightingEngine.getRoot();
        // An explicit loader wins. Otherwise the stored dimension code is used, and a missing
        // chunkCache or a code of 0 falls back to provider 0. The dimension code is read only when
        // chunkCache is non-null, because chunkCache is created further down.
        if (chunkLoader != null) {
            this.chunkLoader = chunkLoader;
        }
        else if (this.chunkCache != null && this.chunkCache.getDimensionCode() != 0) {
            this.chunkLoader = WorldProvider.createProvider(this.chunkCache.getDimensionCode());
        }
        else {
            this.chunkLoader = WorldProvider.createProvider(0);
        }
        if (this.chunkCache == null) {
            this.chunkCache = new StateRecord2(statusEffectData, s);
        }
        else {
            this.chunkCache.setTitle(s);
        }
        this.chunkLoader.setWorld(this);
        // worldAccess is null until this line, so getChunkAt must not be used earlier in
        // construction.
        this.worldAccess = this.getChunkSource();
        if (!this.chunkCache.isDirty()) {
            try {
                this.markLoaded(statusEffectData);
            }
            catch (Throwable t) {
                final CrashReport report = CrashReport.report(t, ConstantStrings.stringPool[321]);
                try {
                    this.addWorldInfoToCrashReport(report);
                }
                catch (Throwable t2) {
                    // failing to describe the world must not hide the original crash
                }
                throw new WrappedCauseException(report);
            }
            // This runs after markLoaded, so the record ends up dirty even if an override of
            // markLoaded does not mark it.
            this.chunkCache.markDirty(true);
        }
        final Profiler2 data;
        // Saved data is reused and bound to this world. On a miss, a new instance is created and
        // registered under the same key, so later loads find it.
        if ((data = (Profiler2)this.chunkProvider.loadData(Profiler2.class, LiteralStrings.strings[893])) == null) {
            this.profiler = new Profiler2(this);
            this.chunkProvider.setData(LiteralStrings.strings[893], this.profiler);
        }
        else {
            (this.profiler = data).setWorld(this);
        }
        this.updateWeather2();
        this.updateLightingQueue();
    }
    
    public boolean addEntity(final Entity entity) {
        this.tileEntities.add(entity);
        return true;
    }
    
    /**
     * Faces are tried in the order y-1, y+1, z-1, z+1, x-1, x+1, with face indices 0 to 5. Once
     * the maximum reaches 15 no further neighbour is read. Negative values are clamped to 0.
     */
    private int getNeighborLightMax(final int n, final int n2, final int n3) {
        int colorIndexAt;
        if ((colorIndexAt = Math.max(0, this.getColorIndexAt(n, n2 - 1, n3, 0))) >= 15) {
            return colorIndexAt;
        }
        if ((colorIndexAt = Math.max(colorIndexAt, this.getColorIndexAt(n, n2 + 1, n3, 1))) >= 15) {
            return colorIndexAt;
        }
        if ((colorIndexAt = Math.max(colorIndexAt, this.getColorIndexAt(n, n2, n3 - 1, 2))) >= 15) {
            return colorIndexAt;
        }
        if ((colorIndexAt = Math.max(colorIndexAt, this.getColorIndexAt(n, n2, n3 + 1, 3))) >= 15) {
            return colorIndexAt;
        }
        if ((colorIndexAt = Math.max(colorIndexAt, this.getColorIndexAt(n - 1, n2, n3, 4))) >= 15) {
            return colorIndexAt;
        }
        return colorIndexAt = Math.max(colorIndexAt, this.getColorIndexAt(n + 1, n2, n3, 5));
    }
    
    public void onNeighborEvent(final int n, final int n2, final int n3, final Block block, final int n4, final int n5) {
    }
    
    public final boolean isLightSourceAt(final int n, final int n2, final int n3) {
        boolean b = false;
        // The BLOCK level is skipped when the provider is hellish, so only SKY decides there.
        if (!this.chunkLoader.isHellish) {
            b |= this.getLightLevelAt(EnumSkyBlock.BLOCK, n, n2, n3);
        }
        return b | this.getLightLevelAt(EnumSkyBlock.SKY, n, n2, n3);
    }
    
    public final void setAllowedFlags(final boolean initialized, final boolean allowsAnimals) {
        this.initialized = initialized;
        this.allowsAnimals = allowsAnimals;
    }
    
    public final void setTime(final long n) {
        this.chunkCache.setTime(n);
    }
    
    public List getChunkEntities(final WorldChunk worldChunk, final boolean b) {
        return null;
    }
}
