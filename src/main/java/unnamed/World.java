package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.Set;

public abstract class World implements TileSampler
{

    public WorldProvider chunkLoader;
    public List worldAccesses;
    private int cachedSeed;
    public float rainStrength;
    public int lcgSeed;
    public Set loadedEntitySet;
    public float prevRainIntensity;
    public List livingEntities;
    public int skyLightLevel;
    public boolean isRemote;
    public float thunderStrength;
    public float dayTimeFactor;
    private ArrayList collectedResult;
    public List tileEntities;
    public MapStorage chunkProvider;
    public WorldInfo dimension;
    public WorldAccess chunkProvider2;
    private Calendar calendar;
    public Profiler2 profiler;
    public List entityList;
    public boolean allowsAnimals;
    public boolean disableSpawns;
    public int ambientLightLevel;
    public boolean initialized;
    public CreatureSpawner creatureSpawner;
    public List activeEntities;
    private int dimensionId;
    public List<WorldEntry> chunkLoadQueue;
    private int[] lightMap;
    public List pendingEntities;
    public boolean changed;
    public Random random;
    public StateRecord2 chunkCache;
    public ItemRegistry2 chunkLightingEngine;
    public FileSystemAccess lightingEngine;
    private long worldSeed;
    public List pendingEntityAdds = new ArrayList<>();
    public boolean locked;
    public Profiler profiler2;

    public final void notifyListeners(String name, int x, int y, int z)
    {
        // Every entry must be a WorldListener, or the cast fails.
        for(int j = 0; j < worldAccesses.size(); j++)
        {
            ((WorldListener)worldAccesses.get(j)).notifyListener(name, x, y, z);
        }

    }

    private int getLightValue(int x, int y, int z, boolean checkNeighbors)
    {
        if(x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            if(checkNeighbors)
            {
                Block tile = sampleTile(x, y, z);
                // such blocks take the brightest of their neighbours
                if(tile.needsUpdate)
                {
                    // Neighbours are read with checkNeighbors false, so the lookup goes only one
                    // level deep and cannot recurse. The block below is not sampled.
                    int v1 = getLightValue(x, y + 1, z, false);
                    int v2 = getLightValue(x + 1, y, z, false);
                    int v3 = getLightValue(x - 1, y, z, false);
                    int v4 = getLightValue(x, y, z + 1, false);
                    int v5 = getLightValue(x, y, z - 1, false);
                    if(v2 > v1)
                    {
                        v1 = v2;
                    }
                    if(v3 > v1)
                    {
                        v1 = v3;
                    }
                    if(v4 > v1)
                    {
                        v1 = v4;
                    }
                    if(v5 > v1)
                    {
                        v1 = v5;
                    }
                    return v1;
                }
            }
            if(y < 0)
            {
                return 0;
            }
            // Heights of 256 and above read the top layer, 255.
            if(y >= 256)
            {
                y = 255;
            }
            WorldChunk chunk = getChunkAt(x >> 4, z >> 4);
            // WorldChunk coordinates use an arithmetic shift and the local offset uses a mask, so
            // negative x works: x = -1 gives chunk -1, column 15.
            return chunk.computeLightValue(x & 0xf, y, z & 0xf, skyLightLevel);
        } else
        {
            // outside the world bounds
            return 15;
        }
    }

    public final boolean applyFlowForce(BoundingBox2 e, Material2 material, Entity2 entity)
    {
        int i = MathHelper.floorDouble(e.minX);
        // Adding 1 before flooring makes the exclusive upper bound cover a partly overlapped
        // block: maxX 2.3 gives 3.
        int j = MathHelper.floorDouble(e.maxX + 1.0D);
        int k = MathHelper.floorDouble(e.minY);
        int l = MathHelper.floorDouble(e.maxY + 1.0D);
        int i1 = MathHelper.floorDouble(e.minZ);
        int j1 = MathHelper.floorDouble(e.maxZ + 1.0D);
        // If any part of the area is unloaded, this returns false and applies no push.
        if(!isAreaLoaded(i, k, i1, j, l, j1))
        {
            return false;
        }
        boolean flag = false;
        Vec3 vec3 = Vec3.of(0.0D, 0.0D, 0.0D);
        for(int k1 = i; k1 < j; k1++)
        {
            for(int l1 = k; l1 < l; l1++)
            {
                for(int i2 = i1; i2 < j1; i2++)
                {
                    Block tile = sampleTile(k1, l1, i2);
                    Block tile2 = tile;
                    Block tile3 = tile;
                    // A fluid cell counts only if the box's rounded top bound reaches its surface
                    // height, which comes from the cell's level.
                    if(tile.material != material || (double)l < l1 + 1 - FluidBlock.levelToBrightness(getColorIndex(k1, l1, i2)))
                    {
                        continue;
                    }
                    flag = true;
                    tile2.onEntityCollide(this, k1, l1, i2, entity, vec3);
                }

            }

        }

        // The summed flow is normalised, so the push always has length 0.014 however many cells
        // added to it. It applies only to entities that can trigger walking.
        if(vec3.length() > 0.0D && entity.canTriggerWalking())
        {
            vec3 = vec3.normalize();
            double d = 0.014D;
            entity.motionX += vec3.x * d;
            entity.motionY += vec3.y * d;
            entity.motionZ += vec3.z * d;
        }
        return flag;
    }

    public final void markChunkDirty(int x, int y, int z)
    {
        chunkCache.setPageInfo(x, y, z);
    }

    public final int getHeightValue2(int x, int z)
    {
        // Outside this horizontal bound, which getLightValue also uses, a fixed 64 is returned. A
        // chunk that is not present gives 0.
        if(x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            if(!isChunkPresent(x >> 4, z >> 4))
            {
                return 0;
            } else
            {
                WorldChunk chunk = getChunkAt(x >> 4, z >> 4);
                return chunk.lowestHeight;
            }
        } else
        {
            return 64;
        }
    }

    public final boolean isDaylight()
    {
        if((double)getFogDensity(1.0F) > 0.90000000000000002D)
        {
            return true;
        } else
        {
            return false;
        }
    }




}
