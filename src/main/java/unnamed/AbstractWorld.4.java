package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public abstract class AbstractWorld implements BlockAccess {

    @Override
    public final Block sampleTile(int i, int j, int k)
    {
        // Horizontal positions outside ±30,000,000 and heights outside 0..255 read as air without
        // touching any chunk.
        if(i < -30000000 || k < -30000000 || i >= 30000000 || k >= 30000000)
        {
            return Blocks.air;
        }
        if(j < 0 || j >= 256)
        {
            return Blocks.air;
        }
        Chunk chunk = null;
        try
        {
            // The arithmetic shift floors toward negative infinity and the mask gives the local
            // 0..15 offset, so i = -1 maps to chunk -1, local 15.
            chunk = getChunkFromChunkCoords(i >> 4, k >> 4);
            return chunk.getBlockState(i & 0xf, j, k & 0xf);
        }
        catch(Throwable throwable)
        {
            // Any failure in the lookup is rethrown as a crash report that records the position
            // and whether the chunk lookup returned null.
            CrashReport crashreport = CrashReport.report(throwable, ErrorMessages.stringPool[322]);
            CrashReportSection crashreportsection = crashreport.addEntry(ErrorMessages.stringPool[323], 1);
            crashreportsection.addDetail(ErrorMessages.stringPool[324], Boolean.valueOf(chunk == null));
            crashreportsection.addDetail(ErrorMessages.stringPool[320], CrashReportSection.formatBlockPos(i, j, k));
            throw new ReportedException(crashreport);
        }
    }

    public final void removeEntity(Entity2 entity)
    {
        // The entity is marked dead before it leaves any list, and listeners hear of it only after
        // every list has dropped it.
        entity.die();
        if(entity instanceof Entity)
        {
            livingEntities.remove(entity);
            onLivingEntityRemoved();
        }
        int i = entity.chunkX;
        int j = entity.chunkZ;
        // The chunk is only asked to drop the entity if the entity was added to it and that chunk
        // is still loaded.
        if(entity.addedToChunk && isChunkPresent(i, j))
        {
            getChunkFromChunkCoords(i, j).removeEntity(entity);
        }
        loadedEntities.remove(entity);
        notifyEntityRemoved(entity);
    }

    public final Entity findNearestMob(Entity2 entity, double d)
    {
        return findNearestMobAt(entity.posX, entity.posY, entity.posZ, d);
    }

    public final SaveHandler getSavedData(Class class1, String s)
    {
        return chunkProvider.loadData(class1, s);
    }

    public void notifyEntityRemoved(Entity2 entity)
    {
        for(int i = 0; i < worldAccesses.size(); i++)
        {
            ((WorldListener)worldAccesses.get(i)).onEntityRemoved(entity);
        }

    }

    public void onLivingEntityRemoved()
    {
    }

    public void updateEntities()
    {
        updateWeather();
    }

    public void notifyEntityAdded(Entity2 entity)
    {
        for(int i = 0; i < worldAccesses.size(); i++)
        {
            ((WorldListener)worldAccesses.get(i)).onEntityAdded(entity);
        }

    }

    public final void notifyBlockChange(Entity entityplayer, int i, int j, int k, int l, int i1)
    {
        try
        {
            for(int j1 = 0; j1 < worldAccesses.size(); j1++)
            {
                ((WorldListener)worldAccesses.get(j1)).onBlockChange(entityplayer, i, j, k, l, i1);
            }

        }
        catch(Throwable throwable)
        {
            CrashReport crashreport = CrashReport.report(throwable, ErrorMessages.stringPool[350]);
            CrashReportSection crashreportsection = crashreport.addEntry(ErrorMessages.stringPool[351], 1);
            crashreportsection.addDetail(ErrorMessages.stringPool[352], CrashReportSection.formatBlockPos(j, k, l));
            crashreportsection.addDetail(ErrorMessages.stringPool[353], entityplayer);
            crashreportsection.addDetail(ErrorMessages.stringPool[354], Integer.valueOf(i));
            crashreportsection.addDetail(ErrorMessages.stringPool[355], Integer.valueOf(i1));
            throw new ReportedException(crashreport);
        }
    }

    /**
     * X and Z ranges are inclusive and checked per chunk. For example, x = 0..31 covers chunks 0
     * and 1. If a minimum exceeds its maximum, no chunk is checked and the result is true.
     */
    public final boolean isAreaLoaded(int i, int j, int k, int l, int i1, int j1)
    {
        // Fails at once when i1 is below 0 or j is at or above 256, without checking chunks.
        if(i1 < 0 || j >= 256)
        {
            return false;
        }
        i >>= 4;
        k >>= 4;
        l >>= 4;
        j1 >>= 4;
        for(int k1 = i; k1 <= l; k1++)
        {
            for(int l1 = k; l1 <= j1; l1++)
            {
                if(!isChunkPresent(k1, l1))
                {
                    return false;
                }
            }

        }

        return true;
    }

    public final boolean breakBlock(int i, int j, int k, boolean flag)
    {
        Block block = sampleTile(i, j, k);
        // Air yields false with no event and no change.
        if(block.material == Material3.air)
        {
            return false;
        } else
        {
            // Metadata is read before the block is replaced, since the event and drawFaceBox both
            // need it.
            int l = getColorIndex(i, j, k);
            // The event data packs id plus metadata shifted by 12. For example, id 1 with metadata
            // 2 gives 1 + 8192 = 8193.
            notifyBlockUpdate(2001, i, j, k, Block.getId(block) + (l << 12));
            if(flag)
            {
                block.drawFaceBox(this, i, j, k, l, 0);
            }
            return setBlockStateFlags(i, j, k, Blocks.air, 0, 3);
        }
    }

    public final boolean canPlaceBlock(Block block, int i, int j, int k, boolean flag, int i1, Entity2 entity, ItemStack itemstack)
    {
        Block block1 = sampleTile(i, j, k);
        // When flag is set, the collision box check is skipped entirely.
        AABB axisalignedbb = flag ? null : block.getOffsetBoundingBox(this, i, j, k);
        if(axisalignedbb != null && !intersectsEntity(axisalignedbb, entity))
        {
            return false;
        }
        // An existing plantLike block always accepts Blocks.plant, bypassing the solidity test.
        if(block1.material == Material3.plantLike && block == Blocks.plant)
        {
            return true;
        } else
        {
            return block1.material.solid && block.getLightValueAt(this, i, j, k, i1);
        }
    }

    public static boolean isSideSolidAt(BlockAccess iblockaccess, int i, int j, int k)
    {
        Block block = iblockaccess.sampleTile(i, j, k);
        int l = iblockaccess.getColorIndex(i, j, k);
        if(block.material.isOpaque() && block.isFullCube())
        {
            return true;
        }
        if(block instanceof FenceBlock)
        {
            // Non-full blocks count as solid only when the listed metadata bits are set. Snow
            // layers need all three low bits (7).
            return (l & 4) == 4;
        }
        if(block instanceof ConnectedBlock)
        {
            return (l & 8) == 8;
        }
        if(block instanceof SpawningBlock)
        {
            return true;
        }
        if(block instanceof SnowLayerBlock2)
        {
            return (l & 7) == 7;
        } else
        {
            return false;
        }
    }

    /**
     * Returns null when no other entity matches. entity must be non-null whenever the box holds
     * any other match.
     */
    public final Entity2 findClosestEntity(Class class1, AABB axisalignedbb, Entity2 entity)
    {
        List list = getEntitiesOfClassInBox(class1, axisalignedbb, (EntityFilter) null);
        Entity2 entity1 = null;
        double d = 1.7976931348623157E+308D;
        for(int i = 0; i < list.size(); i++)
        {
            Entity2 entity2 = (Entity2)list.get(i);
            if(entity2 != entity)
            {
                double d1 = entity.getDistanceSq(entity2);
                // Using <= means that among equal distances, the later entity in the list wins.
                if(d1 <= d)
                {
                    d = d1;
                    entity1 = entity2;
                }
            }
        }

        return entity1;
    }

    /**
     * minDistance of -1 marks that no candidate has been found yet.
     */
    private Entity findNearestMobInRange(double x, double y, double z, double maxDistance)
    {
        double minDistance = -1D;
        Entity result = null;
        for(int index = 0; index < livingEntities.size(); index++)
        {
            Entity entity = livingEntities.get(index);
            if(!entity.abilities.invulnerable && entity.isAlive())
            {
                // Squared distances are compared against the squared range, so no square root is
                // taken.
                double distance = entity.distanceSq(x, y, z);
                double effectiveMax = maxDistance;
                if(entity.isSneaking())
                {
                    // The multiplier comes from a float literal widened to double, so it is
                    // slightly above 0.8.
                    effectiveMax = maxDistance * 0.80000001192092896D;
                }
                if(entity.isFlagSet(5))
                {
                    float armorCoverage = entity.getArmorCoverage();
                    if(armorCoverage < 0.1F)
                    {
                        // Coverage is floored at 0.1, so this factor never drops below 0.07. For
                        // example, range 16 while sneaking gives 12.8, and coverage 0.5 then gives
                        // 12.8 × 0.35 = 4.48.
                        armorCoverage = 0.1F;
                    }
                    effectiveMax *= (double)(0.7F * armorCoverage);
                }
                // A negative range means no distance limit
                if((maxDistance < 0D || distance < effectiveMax * effectiveMax) && (minDistance == -1D || distance < minDistance))
                {
                    minDistance = distance;
                    result = entity;
                }
            }
        }

        return result;
    }

    public AbstractWorld(FileSystemAccess saveHandler, String worldName, WorldProvider worldProvider, StatusEffectData worldInfo, Profiler profiler)
    {
        pendingEntityAdds = new ArrayList();
        pendingEntities = new ArrayList();
        chunkLoadQueue = new ArrayList();
        activeEntities = new ArrayList();
        livingEntities = new ArrayList();
        entityList = new ArrayList();
        lcgSeed = (new Random()).nextInt();
        random = new Random();
        worldAccesses = new ArrayList();
        creatureSpawner = new CreatureSpawner(this);
        calendar = Calendar.getInstance();
        itemRegistry = new ItemRegistry2();
        loadedEntitySet = new HashSet();
        dimensionId = random.nextInt(12000);
        initialized = true;
        allowsAnimals = true;
        collectedResult = new ArrayList();
        lightMap = new int[32768];
        lightingEngine = saveHandler;
        this.profiler2 = profiler;
        chunkCache = new StateRecord2(worldInfo, worldName);
        chunkLoader = worldProvider;
        chunkProvider = new MapStorage(saveHandler);
        // A stored Profiler2 is reused and rebound to this world. Otherwise a new one is created
        // and stored under the same key.
        Profiler2 prof = (Profiler2)chunkProvider.loadData(Profiler2.class, StringTable.strings[893]);
        if(prof == null)
        {
            this.profiler = new Profiler2(this);
            chunkProvider.setData(StringTable.strings[893], this.profiler);
        } else
        {
            this.profiler = prof;
            this.profiler.setWorld(this);
        }
        worldProvider.setWorld(this);
        // Runs only after the provider has been bound to this world.
        chunkProvider2 = getChunkSource();
        updateWeather2();
        updateLightingQueue();
    }

    private int computeLightValue(int i, int j, int k, ChunkCache enumskyblock)
    {
        // Sky light is full (15) wherever isBlockLit holds.
        if(enumskyblock == ChunkCache.listeners && isBlockLit(i, j, k))
        {
            return 15;
        }
        Block block = sampleTile(i, j, k);
        int l = enumskyblock != ChunkCache.listeners ? block.getLightOpacity() : 0;
        // Attenuation is at least 1. Values of 15 or more on a block with positive opacity are
        // treated as 1. Otherwise a value of 15 or more blocks all light.
        int i1 = block.delay;
        if(i1 >= 15 && block.getLightOpacity() > 0)
        {
            i1 = 1;
        }
        if(i1 <= 0)
        {
            i1 = 1;
        }
        if(i1 >= 15)
        {
            return 0;
        }
        // Each neighbour loses at least 1, so a neighbour can never raise a value of 14 or more.
        // For example, neighbour 12 with attenuation 1 gives 11.
        if(l >= 14)
        {
            return l;
        }
        // Take the brightest of the six neighbours, reduced by this block's attenuation
        for(int j1 = 0; j1 < 6; j1++)
        {
            int k1 = i + DirectionTable.yOffsets[j1];
            int l1 = j + DirectionTable.xOffsets[j1];
            int i2 = k + DirectionTable.zOffsets[j1];
            int j2 = getSavedLightValue(enumskyblock, k1, l1, i2) - i1;
            if(j2 > l)
            {
                l = j2;
            }
            if(l >= 14)
            {
                return l;
            }
        }

        return l;
    }

    public FileSystemAccess lightingEngine;
    public List worldAccesses;
    private int dimensionId;
    public float currentStrength;
    public int lightingPassTick;
    public Set loadedEntitySet;
    public float previousStrength;
    public List chunkLoadQueue;
    public int cachedBrightness;
    private ArrayList collectedResult;
    public List activeEntities;
    public MapStorage chunkProvider;
    public WorldAccess chunkProvider2;
    private Calendar calendar;
    public ItemRegistry2 itemRegistry;
    public List entityList;
    public boolean initialized;
    public int lcgSeed;
    public CreatureSpawner creatureSpawner;
    public List pendingEntityAdds;
    public List<Entity> livingEntities;
    private int lightMap[];
    public List pendingEntities;
    public boolean allowsAnimals;
    public Random random;
    public StateRecord2 chunkCache;
    public Profiler profiler2;
    public WorldProvider chunkLoader;
    public List loadedEntities = new ArrayList();
    public Profiler2 profiler;
}
