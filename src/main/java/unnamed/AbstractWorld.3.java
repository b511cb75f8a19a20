package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

public abstract class AbstractWorld implements TileSampler {

    private ArrayList collectedResult;
    public boolean initialized;
    public Random random;
    public boolean changed;
    public boolean disableSpawns;
    public WorldProvider chunkLoader;
    public List pendingEntityAdds;
    public List pendingEntities = new ArrayList<>();
    public List activeEntities;
    public Set loadedEntitySet;
    public MapStorage chunkProvider;
    public WorldAccess chunkProvider2;
    public List worldAccesses;
    public Profiler profiler2;
    public boolean allowsAnimals;
    public FileSystemAccess lightingEngine;
    public StateRecord2 chunkCache;
    public float thunderStrength;
    public float prevRainIntensity;
    private int cachedSeed;
    public boolean isRemote;
    public int skyLightLevel;
    public int ambientLightLevel;
    public float rainStrength;
    public float dayTimeFactor;
    public Difficulty dimension;
    public IconData chunkLightingEngine;


    /**
     * Gathers collision boxes from every block column the box overlaps into the shared
     * collectedResult list, which is cleared on each call. Callers must copy the returned list
     * before calling again. Upper bounds add 1 before flooring and are exclusive: minX 2.3 and
     * maxX 3.7 give columns 2 and 3.
     */
    public final List collectVisibleTiles(BoundingBox2 par1BoundingBox2)
    {
        collectedResult.clear();
        int i = MathHelper2.floorDouble(par1BoundingBox2.minX);
        int j = MathHelper2.floorDouble(par1BoundingBox2.maxX + 1.0D);
        int k = MathHelper2.floorDouble(par1BoundingBox2.minY);
        int l = MathHelper2.floorDouble(par1BoundingBox2.maxY + 1.0D);
        int i1 = MathHelper2.floorDouble(par1BoundingBox2.minZ);
        int j1 = MathHelper2.floorDouble(par1BoundingBox2.maxZ + 1.0D);

        for (int k1 = i; k1 < j; k1++)
        {
            for (int l1 = i1; l1 < j1; l1++)
            {
                // Each column is checked once, at y 64, not for every y.
                if (isPositionValid(k1, 64, l1))
                {
                    // Starts one layer below minY so that blocks reaching up from below the box
                    // also contribute boxes.
                    for (int i2 = k - 1; i2 < l; i2++)
                    {
                        Block block;

                        // positions beyond the world limits count as air
                        if (k1 >= -30000000 && k1 < 30000000 && l1 >= -30000000 && l1 < 30000000)
                        {
                            block = sampleTile(k1, i2, l1);
                        }
                        else
                        {
                            block = ResourceTable.air;
                        }

                        block.addCollisionBoxes(this, k1, i2, l1, par1BoundingBox2, collectedResult, null);
                    }
                }
            }
        }

        return collectedResult;
    }


    public final int lookupIndex(String par1Str)
    {
        return chunkProvider.getUniqueDataId(par1Str);
    }


    /**
     * Does nothing when chunkLoader.isHellish or disableSpawns is set. A timer at or below zero is
     * redrawn without toggling. The state toggles only on the tick a countdown reaches zero.
     */
    public void updateWeather()
    {
        if (!chunkLoader.isHellish && !disableSpawns)
        {
            int i = chunkCache.getThunderTimer();

            if (i <= 0)
            {
                if (chunkCache.isThundering())
                {
                    // Thunder lasts 3600 to 15599 ticks, and the gap before thunder is 12000 to
                    // 179999 ticks.
                    chunkCache.setThunderTimer(random.nextInt(12000) + 3600);
                }
                else
                {
                    chunkCache.setThunderTimer(random.nextInt(168000) + 12000);
                }
            }
            else
            {
                i--;
                chunkCache.setThunderTimer(i);

                if (i <= 0)
                {
                    chunkCache.setThundering(!chunkCache.isThundering());
                }
            }

            // The value before this tick's step is kept in prevRainIntensity. Strength moves 0.01
            // per call, so going from 0 to 1 takes 100 calls.
            prevRainIntensity = thunderStrength;

            if (chunkCache.isThundering())
            {
                thunderStrength = (float)((double)thunderStrength + 0.01D);
            }
            else
            {
                thunderStrength = (float)((double)thunderStrength - 0.01D);
            }

            thunderStrength = MathHelper2.clampFloat(thunderStrength, 0.0F, 1.0F);
            i = chunkCache.getRainTimer();

            if (i <= 0)
            {
                if (chunkCache.isRaining())
                {
                    // Rain lasts 12000 to 23999 ticks, and the gap before rain is 12000 to 179999
                    // ticks.
                    chunkCache.setRainTimer(random.nextInt(12000) + 12000);
                }
                else
                {
                    chunkCache.setRainTimer(random.nextInt(168000) + 12000);
                }
            }
            else
            {
                i--;
                chunkCache.setRainTimer(i);

                if (i <= 0)
                {
                    chunkCache.setRaining(!chunkCache.isRaining());
                }
            }

            // rainStrength holds the previous value and dayTimeFactor the current one.
            rainStrength = dayTimeFactor;

            if (chunkCache.isRaining())
            {
                dayTimeFactor = (float)((double)dayTimeFactor + 0.01D);
            }
            else
            {
                dayTimeFactor = (float)((double)dayTimeFactor - 0.01D);
            }

            dayTimeFactor = MathHelper2.clampFloat(dayTimeFactor, 0.0F, 1.0F);
        }
    }

    
    /**
     * When bool is true, the entity is ticked only if the area within 32 blocks horizontally is
     * loaded. When bool is false, only its position and chunk bookkeeping are refreshed.
     */
    public void updateEntityChunk(Entity object, boolean bool)
    {
        int chunkX = MathHelper2.floorDouble(object.posX);
        int chunkZ = MathHelper2.floorDouble(object.posZ);
        if (!bool || isAreaLoaded(chunkX - 32, 0, chunkZ - 32, chunkX + 32, 0, chunkZ + 32))
        {
            // Previous values are saved before the update so that a NaN or infinite result below
            // can be rolled back to them. posZ is saved in lastTickPosZ.
            object.prevPosX = object.posX;
            object.prevPosY = object.posY;
            object.lastTickPosZ = object.posZ;
            object.prevRotationYaw = object.rotationYaw;
            object.prevRotationPitch = object.rotationPitch;

            if (bool && object.addedToChunk)
            {
                object.ticksExisted++;

                if (object.ridingEntity != null)
                {
                    object.updateRidingPosition();
                }
                else
                {
                    object.onUpdate();
                }
            }

            profiler2.startSection(ConstantStrings.stringPool[341]);
            if (Double.isNaN(object.posX) || Double.isInfinite(object.posX))
            {
                object.posX = object.prevPosX;
            }

            if (Double.isNaN(object.posY) || Double.isInfinite(object.posY))
            {
                object.posY = object.prevPosY;
            }

            if (Double.isNaN(object.posZ) || Double.isInfinite(object.posZ))
            {
                object.posZ = object.lastTickPosZ;
            }

            if (Double.isNaN(object.rotationYaw) || Double.isInfinite(object.rotationYaw))
            {
                object.rotationYaw = object.prevRotationYaw;
            }

            if (Double.isNaN(object.rotationPitch) || Double.isInfinite(object.rotationPitch))
            {
                object.rotationPitch = object.prevRotationPitch;
            }

            // Floor of the division gives chunk coordinates for negative positions too: posX -0.5
            // gives chunk -1.
            int k1 = MathHelper2.floorDouble(object.posX / 16.0D);
            int l1 = MathHelper2.floorDouble(object.posY / 16.0D);
            int i2 = MathHelper2.floorDouble(object.posZ / 16.0D);

            if (!object.addedToChunk || object.chunkX != k1 || object.chunkY != l1 || object.chunkZ != i2)
            {
                if (object.addedToChunk && isChunkPresent(object.chunkX, object.chunkZ))
                {
                    getChunkAt(object.chunkX, object.chunkZ).removeEntityAtY(object, object.chunkY);
                }

                if (isChunkPresent(k1, i2))
                {
                    object.addedToChunk = true;
                    getChunkAt(k1, i2).addEntity(object);
                }
                else
                {
                    // The entity stays unregistered until its new chunk is present.
                    object.addedToChunk = false;
                }
            }

            profiler2.endSection();
            // A rider that is dead or no longer points back at this entity is unlinked on both
            // sides. Otherwise it is updated after its mount.
            if (bool && object.addedToChunk && object.riddenByEntity != null)
            {
                if (!object.riddenByEntity.dead && object.riddenByEntity.ridingEntity == object)
                {
                    updateEntityChunk(object.riddenByEntity, true);
                }
                else
                {
                    object.riddenByEntity.ridingEntity = null;
                    object.riddenByEntity = null;
                }
            }
        }
    }


    public final void addEntityToChunks(Entity par1Entity)
    {
        int chunkX = MathHelper2.floorDouble(par1Entity.posX / 16.0D);
        int chunkZ = MathHelper2.floorDouble(par1Entity.posZ / 16.0D);

        // Calls getChunkAt for the 5x5 chunks, 25 in total, around the entity and discards the
        // results.
        for (int j1 = chunkX - 2; j1 <= chunkX + 2; j1++)
        {
            for (int k1 = chunkZ - 2; k1 <= chunkZ + 2; k1++)
            {
                getChunkAt(j1, k1);
            }
        }

        // Guards against queuing the same entity twice.
        if (!pendingEntities.contains(par1Entity))
        {
            pendingEntities.add(par1Entity);
        }
    }


    /**
     * Setting both the previous and current value means no gradual change follows.
     */
    public final void setLevelInstant(float level)
    {
        rainStrength = level;
        dayTimeFactor = level;
    }


    public final boolean canSeeSky(int x, int y, int z)
    {
        if (!hasSufficientSkylight())
        {
            return false;
        }
        else if (!isBlockLit(x, y, z))
        {
            return false;
        }
        else if (getChunkLightLevel(x, z) > y)
        {
            return false;
        }
        else
        {
            Biome biome = getTile(x, z);
            if (biome.flag)
            {
                return false;
            }
            else if (isBlockOpaque(x, y, z, false))
            {
                return false;
            }
            else
            {
                return biome.isClear();
            }
        }
    }


    public final void updateBlockAt(int x, int y, int z, Block block)
    {
        forEachAdjacent(x, y, z, block);
    }


    /**
     * Sky angle is a fraction of a full turn: 0.25 gives π/2.
     */
    public final float getCelestialAngleRadians(float par1)
    {
        float f1 = getSkyAngle(par1);
        return f1 * (float)Math.PI * 2.0F;
    }

    private float getLightLevel(int par1, int par2, int par3)
    {
        float f = 0.0F;
        boolean flag = dimension == Difficulty.HARD;

        if (isPositionValid(par1, par2, par3))
        {
            float f1 = getSkyBrightness();
            f = 0.0F;
            // Save-time ratio is clamped to 0..1 and weighted 1.0 on HARD, 0.75 otherwise. Ratio
            // 0.5 with sky brightness 1.0 gives 0.375 + 0.25 = 0.625 outside EASY and NORMAL. An
            // invalid position keeps f at 0.
            f = f + MathHelper2.clampFloat((float)getChunkFromBlockCoords(par1, par3).lastSaveTime / 3600000F, 0.0F, 1.0F) * (
                    flag ? 1.0F : 0.75F);
            f += f1 * 0.25F;
        }

        if (dimension == Difficulty.EASY || dimension == Difficulty.NORMAL)
        {
            f *= (float)dimension.lightScale / 2.0F;
        }

        return MathHelper2.clampFloat(f, 0.0F, flag ? 1.5F : 1.0F);
    }

    /**
     * Returns the highest light among the six neighbours, stopping at once with 15 when any
     * neighbour reaches 15 or more.
     */
    public final int getMaxNeighborLight(int x, int y, int z)
    {
        int l = 0;
        for (int i1 = 0; i1 < 6; i1++)
        {
            int k = getChunkLightSum(x + DirectionOffsets.xOffsets[i1], y + DirectionOffsets.yOffsets[i1], z + DirectionOffsets.zOffsets[i1], i1);
            if (k >= 15)
            {
                return 15;
            }
            if (k > l)
            {
                l = k;
            }
        }

        return l;
    }

    /**
     * True when the cube of radius par4 is loaded. par4 of 2 checks a 5x5x5 area.
     */
    public final boolean getRawLight(int par1, int par2, int par3, int par4)
    {
        return isAreaLoaded(par1 - par4, par2 - par4, par3 - par4, par1 + par4, par2 + par4, par3 + par4);
    }

    public final float getSkyBrightness()
    {
        return WorldProvider.lightBrightnessCurve[WorldProvider.createProvider(chunkCache.getSkyLightLevel())];
    }
}
