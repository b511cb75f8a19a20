/*
 * Holds one dimension's blocks, light, weather, entities and tile entities, reaching every block
 * through chunks that chunkProvider2 supplies, and answering most queries under several method
 * names that forward to a single implementation. A coordinate is first range-checked (x and z
 * within ±30,000,000, y within 0..255), then split into a chunk index by x >> 4 and a local offset
 * by x & 15 before the chunk is asked. Block writes go through setBlock or setBlockStateFlags,
 * which relight through updateLightByType and then tell the registered WorldEventListeners and the
 * neighbouring blocks according to flag bits. updateEntities runs the per-tick passes in a fixed
 * order: weather entities, queued unloads, ordinary entities with their riders, then tile
 * entities, deferring tile entities added mid-pass. The constructors must register the provider
 * and obtain chunkProvider2 before anything reads a chunk, and collectedResult and lightMap are
 * scratch storage reused across calls.
 */
package unnamed;

import java.util.Iterator;
import java.util.HashSet;
import java.util.UUID;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Subclasses supply the chunk source, entity lookup by id and view distance through the three
 * abstract methods; most remaining public methods are short forwards that give one implementation
 * the several names different callers use, so a change in behaviour belongs in the method they
 * forward to.
 */
public abstract class World implements TileSampler
{

    /**
     * The world provider, which defines the dimension type and associated rules.
     */
    public WorldProvider chunkLoader;
    /**
     * Both constructors point dimension and provider at the same WorldProvider object as
     * chunkLoader, so all three names read one provider unless a caller reassigns one of them.
     */
    public WorldProvider dimension;
    public WorldProvider provider;
    /**
     * Listeners notified of block, light and sound changes.
     */
    public List worldAccesses;
    private int cachedSeed;
    /**
     * Previous-tick rain level: updateWeather copies dayTimeFactor here before stepping it, and
     * interpolateRainStrength blends from this value toward dayTimeFactor by the partial tick.
     */
    public float rainStrength;
    /**
     * Seeded from a fresh Random in each constructor; tickChunk advances it with lcgSeed * 3 +
     * 1013904223 each time it picks a block for the ambient sound check, letting int overflow
     * wrap.
     */
    public int lcgSeed;
    /**
     * Chunk coordinates within the chunk radius of each player; rebuilt by
     * {@link #tickBlocks}.
     */
    public Set loadedEntitySet;
    /**
     * Previous-tick thunder level, copied from thunderStrength by updateWeather before
     * thunderStrength moves; getFogDensity blends between the two by the partial tick.
     */
    public float prevRainIntensity;
    /**
     * Players whose surrounding chunks are tracked in {@link #loadedEntitySet}.
     */
    public List<AbstractLivingEntity> livingEntities;
    /**
     * Both constructors make entities, spawnEntries and playerEntities refer to the livingEntities
     * list object, so adding or removing through any of these names changes all of them.
     */
    public List<AbstractLivingEntity> entities;
    // the same player list, under the name that the mob spawner reads
    public List<AbstractLivingEntity> spawnEntries;
    // and under the name that the village siege reads
    public List<AbstractLivingEntity> playerEntities;
    /**
     * Light level compared against 4 by {@link #isSkyLightLow}.
     */
    public int skyLightLevel;
    /**
     * When true, setBlock and setBlockStateFlags skip neighbour notifications, flag bit 4 can
     * suppress the listener update, and updateBlockLight does nothing.
     */
    public boolean isRemote;
    // Read by projectiles, which ignore their hit while it is set; nothing sets it yet.
    public boolean enabled;
    /**
     * Current thunder level, kept in 0..1 by updateWeather, which moves it 0.01 per call toward 1
     * while the stored state is thundering and toward 0 otherwise.
     */
    public float thunderStrength;
    /**
     * Current rain level in 0..1, stepped 0.01 per updateWeather call in the direction of the
     * stored raining state; isRaining reports true once the blended value passes 0.2.
     */
    public float dayTimeFactor;
    /**
     * Scratch list shared by collectVisibleTiles and getCollidingBoxes: each clears and refills it
     * and returns this same instance, so a caller that keeps the result sees it replaced by the
     * next such call.
     */
    private ArrayList collectedResult;
    /**
     * Holds Entity objects added by addWeatherEffect; updateEntities ticks them first in each pass
     * and drops those marked dead.
     */
    public List tileEntities;
    /**
     * Keyed saved-data storage built on the save handler; the constructors load the village data
     * from it under a fixed key, and getSavedData, saveData and lookupIndex read and write through
     * it.
     */
    public MapStorage chunkProvider;
    public Difficulty difficulty;
    /**
     * Reports which chunks are loaded.
     */
    public WorldAccess chunkProvider2;
    private Calendar calendar;
    /**
     * Loaded from chunkProvider when saved data exists under the village key, otherwise created
     * and stored there; either way it is bound to this world before use.
     */
    public Profiler2 villages;
    // the same villages under the name the village-walking task reads; set with them
    public Profiler2 pathFinder;
    // and under the name the wandering mob finds its path home through; set with them
    public Profiler2 candidates;
    /**
     * Tile entities listed here are taken out of pendingEntityAdds at the end of the tile-entity
     * pass in updateEntities, after which this list is emptied.
     */
    public List entityList;
    public boolean allowsAnimals;
    /**
     * When set, updateWeather leaves the weather untouched and tickChunk skips the ambient sound
     * check; random block ticks in tickChunk still run.
     */
    public boolean disableSpawns;
    /**
     * While above zero, getTintedColor blends the sky colour toward 0.8, 0.8, 1.0 by up to 0.45,
     * using this value minus the partial tick capped at 1.
     */
    public int ambientLightLevel;
    /**
     * While {@code true}, {@link #updateBlockLight} does nothing.
     */
    public boolean initialized;
    /**
     * Only the first constructor fills creatureSpawner; the second constructor fills spawner
     * instead.
     */
    public CreatureSpawner creatureSpawner;
    /**
     * Tile entities added while isRemote2 is set (during the tile-entity pass) wait here; at the
     * end of updateEntities the valid ones move into pendingEntityAdds and their chunks, and the
     * list is cleared.
     */
    public List activeEntities;
    /**
     * Counter decremented once per {@link #tickBlocks} call until it reaches 0; the wait before
     * {@link #tickChunk} may play the next ambient cave sound.
     */
    private int dimensionId;
    /**
     * Entities queued for unloading; updateEntities removes them from pendingEntities and from
     * their chunks, tells the listeners, then clears this list.
     */
    public List chunkLoadQueue;
    /**
     * Work queue for updateLightByType with 32768 entries; each int packs a position offset from
     * the update origin and, in the darkening pass, a light level.
     */
    private int[] lightMap;
    /**
     * Every entity added through {@link #spawnEntity} or loaded with its chunk.
     */
    public List pendingEntities = new ArrayList();
    public boolean changed;
    /** Random number generator shared across world ticking. */
    public Random random;
    /**
     * The same Random object as random. getChunkRandom reseeds it, so a reseed changes the
     * sequence that the weather timers, cave-sound checks and random block picks draw from
     * afterwards.
     */
    public Random rand;
    /**
     * Supplies the world time and mode.
     */
    public StateRecord2 chunkCache;
    public ItemRegistry2 chunkLightingEngine;
    public FileSystemAccess lightingEngine;
    public FileSystemAccess saveHandler;
    private long worldSeed;
    /**
     * Tile entities ticked in each updateEntities pass; entries that turn invalid are removed
     * during that pass together with their chunk slot.
     */
    public List pendingEntityAdds = new ArrayList<>();
    public boolean locked;
    /**
     * Profiler for per-tick performance measurement.
     */
    public Profiler profiler;
    /**
     * Set to true only around the tile-entity pass of updateEntities. While it is set,
     * addTileEntity parks new tile entities in activeEntities instead of pendingEntityAdds, so the
     * list being iterated is not modified, and getTileSlice searches activeEntities first.
     */
    public boolean isRemote2;
    public boolean findingSpawn;
    public boolean scheduledUpdatesAreImmediate;
    public WorldState		worldState;
    public boolean			updatingTileEntities;
    public float currentStrength;
    public int lightingPassTick;
    public int lightningFlashTicks;
    public float previousStrength;
    public int cachedBrightness;
    public ItemRegistry2 itemRegistry;
    public ItemRegistry2 registry;
    public ItemRegistry2 scoreboard;
    /**
     * removeEntity takes an entity out of this list as well as out of livingEntities and its
     * chunk.
     */
    public List loadedEntities = new ArrayList();
    public float baseLightLevel;
    private int ambientSoundCooldown;
    public CreatureSpawner spawner;
    /**
     * worldInfo, worldData, stateRecord, gameRules and levelProperties are all set by the
     * constructors to the chunkCache object, so they read and write one state record.
     */
    public StateRecord2 worldInfo;
    /**
     * The world the client has loaded, under the name the client mods read; GameClient.loadWorld
     * sets it.
     */
    public static World world;
    public StateRecord2 worldData;
    public StateRecord2 stateRecord;
    public StateRecord2 gameRules;
    public StateRecord2 levelProperties;

    /**
     * Passes a named sound event at a block position to every registered listener, in registration
     * order.
     */
    public final void notifyListeners(String name, int x, int y, int z)
    {
        // Every entry must be a WorldEventListener, or the cast fails.
        for(int j = 0; j < worldAccesses.size(); j++)
        {
            ((WorldEventListener)worldAccesses.get(j)).onSoundEvent(name, x, y, z);
        }

    }

    /**
     * The light level at a position with the world's skyLightLevel handed to the chunk. When
     * checkNeighbors is set and the block's needsUpdate flag is on, the result is instead the
     * brightest of the five neighbours above and at the four sides (not below), each read with
     * checkNeighbors off so the search goes only one step out. Example: neighbours 3, 7, 5, 2 and
     * 6 give 7.
     */
    private int getLightValue(int x, int y, int z, boolean checkNeighbors)
    {
        // Only inside the horizontal limits is a chunk consulted; the else branch returns full
        // light 15 without touching any chunk.
        if(x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000)
        {
            if(checkNeighbors)
            {
                Block tile = sampleTile(x, y, z);
                // such blocks take the brightest of their neighbours
                if(tile.needsUpdate)
                {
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
            // Below the world there is no light; above it the top layer stands in, so y = 300
            // reads y = 255.
            if(y < 0)
            {
                return 0;
            }
            if(y >= 256)
            {
                y = 255;
            }
            WorldChunk chunk = getChunkAt(x >> 4, z >> 4);
            return chunk.computeLightValue(x & 0xf, y, z & 0xf, skyLightLevel);
        } else
        {
            // outside the world bounds
            return 15;
        }
    }

    /**
     * handleMaterialAcceleration, isSolid(AABB, ...) and isAreaLoaded(AABB, ...) all return
     * applyFlowForce's result unchanged, including its push on the entity.
     */
    public final boolean handleMaterialAcceleration(AABB box, Material3 material, Entity entity) {
        return this.applyFlowForce(box, material, entity);
    }

    public final boolean isSolid(AABB box, Material3 material, Entity entity) {
        return this.applyFlowForce(box, material, entity);
    }

    public final boolean isAreaLoaded(AABB box, Material3 material, Entity entity) {
        return this.applyFlowForce(box, material, entity);
    }

    /**
     * Reports whether any block of the given material overlaps the box and pushes the entity along
     * the combined flow of those blocks. The box becomes the half-open block range floor(min) to
     * floor(max + 1): minX 0.3 and maxX 0.9 give x from 0 up to, not including, 1, so only column
     * 0. Returns false with no push if any chunk in that range is missing.
     */
    public final boolean applyFlowForce(AABB box, Material3 material, Entity entity)
    {
        int minX = MathHelper.floorDouble(box.minX);
        int maxX = MathHelper.floorDouble(box.maxX + 1.0D);
        int minY = MathHelper.floorDouble(box.minY);
        int maxY = MathHelper.floorDouble(box.maxY + 1.0D);
        int minZ = MathHelper.floorDouble(box.minZ);
        int maxZ = MathHelper.floorDouble(box.maxZ + 1.0D);
        // Checking chunks first keeps sampleTile from reaching for a chunk that is not present.
        if(!isAreaLoaded(minX, minY, minZ, maxX, maxY, maxZ))
        {
            return false;
        }
        boolean inFluid = false;
        Vec3 flow = Vec3.of(0.0D, 0.0D, 0.0D);
        for(int x = minX; x < maxX; x++)
        {
            for(int y = minY; y < maxY; y++)
            {
                for(int z = minZ; z < maxZ; z++)
                {
                    Block tile = sampleTile(x, y, z);
                    // Skips blocks of another material and those whose fluid surface, y + 1 less
                    // the amount levelToBrightness derives from the metadata, lies above the box's
                    // upper block bound maxY.
                    if(tile.material != material || (double)maxY < y + 1 - FluidBlock.levelToBrightness(getColorIndex(x, y, z)))
                    {
                        continue;
                    }
                    inFluid = true;
                    // Each matching block adds its own flow direction into the shared vector, so
                    // opposing currents can cancel each other out.
                    tile.onEntityCollide(this, x, y, z, entity, flow);
                }

            }

        }

        // After normalising, the push is always 0.014 per call along the flow direction, however
        // many blocks contributed; an entity for which canTriggerWalking is false gets no push but
        // still counts as inside.
        if(flow.length() > 0.0D && entity.canTriggerWalking())
        {
            flow = flow.normalize();
            double d = 0.014D;
            entity.motionX += flow.x * d;
            entity.motionY += flow.y * d;
            entity.motionZ += flow.z * d;
        }
        return inFluid;
    }

    /**
     * setSpawnLocation and tick2 route here; the three values go to chunkCache.setPageInfo.
     */
    public final void markChunkDirty(int x, int y, int z)
    {
        chunkCache.setPageInfo(x, y, z);
    }

    // the neighbour update that setBlock gives blocks with a tile entity, under the name a changed tile entity calls
    public final void markChunkDirty(int x, int y, int z, Block block)
    {
        forEachHorizontalNeighbor(x, y, z, block);
    }

    /**
     * The chunk's lowestHeight for the column holding x, z: 0 when that chunk is not loaded and 64
     * outside the horizontal world limits.
     */
    public final int getHeightValue2(int x, int z)
    {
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

    /**
     * True when the thunder level blended with the rain level (getFogDensity at partial tick 1)
     * exceeds 0.9; isThundering returns this.
     */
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

    /**
     * Walks the line from start to end cell by cell through the block grid and returns the first
     * hit from a block's collisionRayTrace. A block is tested only when it allows collision for
     * its metadata and stopOnLiquid and, if requireBoundingBox is set, has a bounding box. NaN
     * coordinates give null. start is moved along the line in place as cells are crossed, so the
     * caller's vector ends at the last boundary reached.
     */
    public final RayTraceResult traceMovement(Vec3 start, Vec3 end, boolean stopOnLiquid, boolean requireBoundingBox, boolean returnLastMiss) {
        if (!Double.isNaN(start.x) && !Double.isNaN(start.y) && !Double.isNaN(start.z)) {
            if (!Double.isNaN(end.x) && !Double.isNaN(end.y) && !Double.isNaN(end.z)) {
                int endX = MathHelper.floorDouble(end.x);
                int endY = MathHelper.floorDouble(end.y);
                int endZ = MathHelper.floorDouble(end.z);
                int blockX = MathHelper.floorDouble(start.x);
                int blockY = MathHelper.floorDouble(start.y);
                int blockZ = MathHelper.floorDouble(start.z);
                // The starting cell is tested before any stepping, so a line that begins inside a
                // collidable block hits it.
                Block block = this.sampleTile(blockX, blockY, blockZ);
                int colorIndex = this.getColorIndex(blockX, blockY, blockZ);
                RayTraceResult hit;
                if ((!requireBoundingBox || block.getOffsetBoundingBox(this, blockX, blockY, blockZ) != null) && block.canCollideCheck(colorIndex, stopOnLiquid) && (hit = block.collisionRayTrace(this, blockX, blockY, blockZ, start, end)) != null) {
                    return hit;
                } else {
                    // Remembers the most recent cell that had a box but refused collision; it is
                    // returned only when returnLastMiss is set and no hit is found.
                    RayTraceResult lastMiss = null;
                    // Post-decrement against >= 0 lets the loop run 201 times, so a very long line
                    // stops after that many cell steps.
                    int steps = 200;

                    while (steps-- >= 0) {
                        if (Double.isNaN(start.x) || Double.isNaN(start.y) || Double.isNaN(start.z)) {
                            return null;
                        }

                        // Reaching the end cell without a hit ends the walk.
                        if (blockX == endX && blockY == endY && blockZ == endZ) {
                            if (returnLastMiss) {
                                return lastMiss;
                            }

                            return null;
                        }

                        boolean stepX = true;
                        boolean stepY = true;
                        boolean stepZ = true;
                        // 999 marks an axis with no boundary to cross; its fraction also stays
                        // 999, so it does not win the comparison below while another axis has a
                        // real fraction.
                        double nextX = 999.0D;
                        double nextY = 999.0D;
                        double nextZ = 999.0D;
                        // Moving toward larger coordinates the next boundary is the cell's far
                        // face (block + 1), toward smaller ones its near face (block + 0).
                        if (endX > blockX) {
                            nextX = (double)blockX + 1.0D;
                        } else if (endX < blockX) {
                            nextX = (double)blockX + 0.0D;
                        } else {
                            stepX = false;
                        }

                        if (endY > blockY) {
                            nextY = (double)blockY + 1.0D;
                        } else if (endY < blockY) {
                            nextY = (double)blockY + 0.0D;
                        } else {
                            stepY = false;
                        }

                        if (endZ > blockZ) {
                            nextZ = (double)blockZ + 1.0D;
                        } else if (endZ < blockZ) {
                            nextZ = (double)blockZ + 0.0D;
                        } else {
                            stepZ = false;
                        }

                        double fractionX = 999.0D;
                        double fractionY = 999.0D;
                        double fractionZ = 999.0D;
                        // The deltas are recomputed from the moved start each step, so each
                        // fraction is the share of the remaining segment needed to reach that
                        // axis's boundary.
                        double deltaX = end.x - start.x;
                        double deltaY = end.y - start.y;
                        double deltaZ = end.z - start.z;
                        if (stepX) {
                            fractionX = (nextX - start.x) / deltaX;
                        }

                        if (stepY) {
                            fractionY = (nextY - start.y) / deltaY;
                        }

                        if (stepZ) {
                            fractionZ = (nextZ - start.z) / deltaZ;
                        }

                        byte side;
                        Vec3 cell;
                        // The axis with the smallest fraction is crossed next. X wins only when
                        // strictly smaller than both others; a tie with Y or Z goes to that axis.
                        // Side codes record the face entered: 4/5 for X, 0/1 for Y, 2/3 for Z, the
                        // even code when moving toward larger values.
                        if (fractionX < fractionY && fractionX < fractionZ) {
                            if (endX > blockX) {
                                side = 4;
                            } else {
                                side = 5;
                            }

                            start.x = nextX;
                            start.y += deltaY * fractionX;
                            start.z += deltaZ * fractionX;
                        } else if (fractionY < fractionZ) {
                            if (endY > blockY) {
                                side = 0;
                            } else {
                                side = 1;
                            }

                            start.x += deltaX * fractionY;
                            start.y = nextY;
                            start.z += deltaZ * fractionY;
                        } else {
                            if (endZ > blockZ) {
                                side = 2;
                            } else {
                                side = 3;
                            }

                            start.x += deltaX * fractionZ;
                            start.y += deltaY * fractionZ;
                            start.z = nextZ;
                        }

                        // Flooring the boundary coordinate gives the cell beyond it only when
                        // moving up the axis; moving down it gives the cell just left, so sides 5,
                        // 1 and 3 take one off. Example: from blockX 5 toward endX 2, start.x
                        // becomes 5.0, floor gives 5, and side 5 turns it into 4.
                        blockX = (int)((cell = Vec3.create(start.x, start.y, start.z)).x = (double)MathHelper.floorDouble(start.x));
                        if (side == 5) {
                            --blockX;
                            ++cell.x;
                        }

                        blockY = (int)(cell.y = (double)MathHelper.floorDouble(start.y));
                        if (side == 1) {
                            --blockY;
                            ++cell.y;
                        }

                        blockZ = (int)(cell.z = (double)MathHelper.floorDouble(start.z));
                        if (side == 3) {
                            --blockZ;
                            ++cell.z;
                        }

                        Block nextBlock = this.sampleTile(blockX, blockY, blockZ);
                        int nextColorIndex = this.getColorIndex(blockX, blockY, blockZ);
                        if (!requireBoundingBox || nextBlock.getOffsetBoundingBox(this, blockX, blockY, blockZ) != null) {
                            if (nextBlock.canCollideCheck(nextColorIndex, stopOnLiquid)) {
                                RayTraceResult nextHit;
                                if ((nextHit = nextBlock.collisionRayTrace(this, blockX, blockY, blockZ, start, end)) != null) {
                                    return nextHit;
                                }
                            } else {
                                // A cell that passes the box test but refuses collision is
                                // remembered, with the side it was entered by, as a non-hit
                                // result.
                                lastMiss = new RayTraceResult(blockX, blockY, blockZ, side, start, false);
                            }
                        }
                    }

                    // The step budget ran out before the end cell was reached.
                    if (returnLastMiss) {
                        return lastMiss;
                    } else {
                        return null;
                    }
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    // the world's own tick, which each kind of world overrides; the server and the client update
    // the entities beside it (updateEntities), so it does not
    public void tick() {
        updateWeather();
    }

    /**
     * skyLightLevel as last set by updateWeather2 from getHeightBlend, 0 in full daylight up to
     * 11.
     */
    public int getSkylightSubtracted() {
        return this.skyLightLevel;
    }

    public abstract WorldAccess getChunkSource();

    /**
     * Returns the entities overlapping the box, other than entity, through collectEntriesInBox
     * with no filter; block boxes come from getCollidingBoxes instead.
     */
    public final List getCollisionBoxes(Entity entity, AABB box) {
        return this.collectEntriesInBox(entity, box, null);
    }

    /**
     * True as soon as any block in the box has a liquid material. Unlike applyFlowForce it neither
     * checks that chunks are loaded nor reads metadata; positions outside the world read as air.
     */
    public final boolean containsLiquid(AABB box) {
        int minBlockX = MathHelper.floorDouble(box.minX);
        int maxBlockX = MathHelper.floorDouble(box.maxX + 1.0D);
        int minBlockY = MathHelper.floorDouble(box.minY);
        int maxBlockY = MathHelper.floorDouble(box.maxY + 1.0D);
        int minBlockZ = MathHelper.floorDouble(box.minZ);
        int maxBlockZ = MathHelper.floorDouble(box.maxZ + 1.0D);
        // floor already rounds negatives down, so this widens the scan by one more block on that
        // side: minX -0.5 floors to -1 and becomes -2.
        if (box.minX < 0.0D) {
            --minBlockX;
        }

        if (box.minY < 0.0D) {
            --minBlockY;
        }

        if (box.minZ < 0.0D) {
            --minBlockZ;
        }

        for(int x = minBlockX; x < maxBlockX; ++x) {
            for(int y = minBlockY; y < maxBlockY; ++y) {
                for(int z = minBlockZ; z < maxBlockZ; ++z) {
                    Block block = this.sampleTile(x, y, z);
                    if (block.material.isLiquid()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Builds a ChunkCache2 snapshot of the cube around the entity's block, reaching range + 8
     * blocks each way (truncated to int), and runs a SweepTracer toward the target block inside
     * it. Example: range 16 gives margin 24 and a 49-block cube. The four options are handed to
     * SweepTracer unchanged.
     */
    public final VertexCursor traceEntitySweep(Entity entity, int targetX, int targetY, int targetZ, float range, boolean firstOption, boolean secondOption, boolean thirdOption, boolean fourthOption) {
        this.profiler.startSection(ConstantStrings.stringPool[349]);
        int originX = MathHelper.floorDouble(entity.posX);
        int originY = MathHelper.floorDouble(entity.posY);
        int originZ = MathHelper.floorDouble(entity.posZ);
        int margin = (int)(range + 8.0F);
        ChunkCache2 region = new ChunkCache2(this, originX - margin, originY - margin, originZ - margin, originX + margin, originY + margin, originZ + margin, 0);
        SweepTracer tracer = new SweepTracer(region, firstOption, secondOption, thirdOption, fourthOption);
        VertexCursor result = tracer.sweep(entity, targetX, targetY, targetZ, range);
        this.profiler.endSection();
        return result;
    }

    /**
     * Same as traceEntitySweep but toward another entity, centred one block above the entity's
     * feet and with the wider margin range + 16.
     */
    public final VertexCursor sweepBoxBetween(Entity entity, Entity target, float range, boolean firstOption, boolean secondOption, boolean thirdOption, boolean fourthOption) {
        this.profiler.startSection(ConstantStrings.stringPool[349]);
        int originX = MathHelper.floorDouble(entity.posX);
        int originY = MathHelper.floorDouble(entity.posY + 1.0D);
        int originZ = MathHelper.floorDouble(entity.posZ);
        int margin = (int)(range + 16.0F);
        ChunkCache2 region = new ChunkCache2(this, originX - margin, originY - margin, originZ - margin, originX + margin, originY + margin, originZ + margin, 0);
        SweepTracer tracer = new SweepTracer(region, firstOption, secondOption, thirdOption, fourthOption);
        VertexCursor result = tracer.sweep(entity, target, range);
        this.profiler.endSection();
        return result;
    }

    public final VertexCursor findPath(Entity entity, Entity target, float range, boolean firstOption, boolean secondOption, boolean thirdOption, boolean fourthOption) {
        return this.sweepBoxBetween(entity, target, range, firstOption, secondOption, thirdOption, fourthOption);
    }

    public final VertexCursor findPath(Entity entity, int targetX, int targetY, int targetZ, float range, boolean firstOption, boolean secondOption, boolean thirdOption, boolean fourthOption) {
        return this.traceEntitySweep(entity, targetX, targetY, targetZ, range, firstOption, secondOption, thirdOption, fourthOption);
    }

    public final VertexCursor findPathToPosition(Entity entity, int targetX, int targetY, int targetZ, float range, boolean firstOption, boolean secondOption, boolean thirdOption, boolean fourthOption) {
        return this.traceEntitySweep(entity, targetX, targetY, targetZ, range, firstOption, secondOption, thirdOption, fourthOption);
    }

    /**
     * Passes a named event with position and velocity to every listener's sendBlockEvent;
     * spawnParticle and its other names end here.
     */
    public final void notifyListeners(String name, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // Every entry in worldAccesses must be a WorldEventListener, or the cast throws.
        for(int i = 0; i < this.worldAccesses.size(); ++i) {
            ((WorldEventListener)this.worldAccesses.get(i)).sendBlockEvent(name, x, y, z, velocityX, velocityY, velocityZ);
        }

    }

    public final void spawnParticle(String name, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this.notifyListeners(name, x, y, z, velocityX, velocityY, velocityZ);
    }

    /**
     * The chunk's cached light height for the column at the local offset; canSeeSky compares it
     * with y and getPrecipitationHeight returns it.
     */
    public final int getChunkLightLevel(int x, int z) {
        return this.getChunkFromBlockCoords(x, z).getCachedLightHeight(x & 15, z & 15);
    }

    public final WorldChunk getChunkFromBlockCoords(int x, int z) {
        return this.getChunkAt(x >> 4, z >> 4);
    }

    /**
     * True when the block at the position has a bounding box whose average edge length is at least
     * one block.
     */
    public final boolean isAreaLoaded(int x, int y, int z) {
        AABB box;
        return (box = this.sampleTile(x, y, z).getOffsetBoundingBox(this, x, y, z)) != null && box.getAverageEdgeLength() >= 1.0D;
    }

    public final RayTraceResult traceMovement(Vec3 start, Vec3 end) {
        return this.traceMovement(start, end, false, false, false);
    }

    public final RayTraceResult traceLine(Vec3 start, Vec3 end) {
        return this.traceMovement(start, end);
    }

    public final RayTraceResult rayTraceBlocks(Vec3 start, Vec3 end) {
        return this.traceMovement(start, end);
    }

    /**
     * Metadata-only write with explicit flags, through setBlockMetadata to setBlock.
     */
    public final boolean setBlockStateFlags(int x, int y, int z, int metadata, int flags) {
        return this.setBlockMetadata(x, y, z, metadata, flags);
    }

    /**
     * True when the rain level blended at partial tick 1 exceeds 0.2; isRaining returns this and
     * canSeeSky requires it.
     */
    public final boolean hasSufficientSkylight() {
        return (double)this.interpolateRainStrength(1.0F) > 0.2D;
    }

    /**
     * One entity tick in five profiled passes, in this order: entities added by addWeatherEffect
     * are ticked; entities queued in chunkLoadQueue are unloaded; entities in pendingEntities are
     * updated and dead ones removed; tile entities in pendingEntityAdds are updated with isRemote2
     * set; finally tile entities parked in activeEntities are merged in. Any Throwable from an
     * entity or tile entity is rethrown as a ReportedException carrying a crash report with its
     * details.
     */
    public void updateEntities() {
        profiler.startSection(ConstantStrings.stringPool[329]);
        
        profiler.startSection(ConstantStrings.stringPool[330]);
        
        int index;
        Entity entity;
        CrashReport report;
        CrashReport thrownReport;
        String sectionName;
        CrashReportSection section;
        // These entities are ticked directly (ticksExisted and onUpdate) rather than through
        // updateEntity, so no chunk bookkeeping or NaN correction is done for them.
        for(index = 0; index < this.tileEntities.size(); ++index) {
            entity = (Entity)this.tileEntities.get(index);

            try {
                entity.ticksExisted++;
                entity.onUpdate();
            } catch (Throwable throwable) {
                thrownReport = report = CrashReport.report(throwable, ConstantStrings.stringPool[331]);
                sectionName = ConstantStrings.stringPool[332];
                thrownReport = report;
                section = report.addEntry(sectionName, 1);
                if(entity == null)
                    section.addDetail(ConstantStrings.stringPool[333], ConstantStrings.stringPool[334]);
                else {
                    entity.addToCrashReport(section);
                }

                throw new ReportedException(thrownReport);
            }

            // Removing at index and then decrementing it keeps the next entry, which shifts down
            // into this slot, from being skipped.
            if(entity.dead) {
                this.tileEntities.remove(index--);
            }
        }
        
        profiler.switchSection(ConstantStrings.stringPool[335]);
        
        // Taken out of pendingEntities first, so unloaded entities are not ticked later in this
        // same call.
        this.pendingEntities.removeAll(this.chunkLoadQueue);
        
        int coord;
        for(index = 0; index < this.chunkLoadQueue.size(); ++index) {
            entity = (Entity)this.chunkLoadQueue.get(index);
            int chunkX = entity.chunkX;
            coord = entity.chunkZ;
            // Only entities recorded in a chunk that is still loaded need removing from it.
            if(entity.addedToChunk && this.isChunkPresent(chunkX, coord)) {
                this.getChunkAt(chunkX, coord).removeEntity(entity);
            }
        }
        
        for(index = 0; index < this.chunkLoadQueue.size(); ++index) {
            this.notifyEntityRemoved((Entity)this.chunkLoadQueue.get(index));
        }
        
        this.chunkLoadQueue.clear();
        
        profiler.switchSection(ConstantStrings.stringPool[336]);
        
        // Each entry is updated and, if dead afterwards, removed in the same iteration.
        for(index = 0; index < this.pendingEntities.size(); ++index) {
            entity = (Entity)this.pendingEntities.get(index);
            // A rider whose mount is alive and points back at it is skipped here, because the
            // mount's updateEntity ticks its rider right after itself. A broken link is cleared on
            // both sides, so the entity is ticked on its own from here on.
            if(entity.ridingEntity != null) {
                if(!entity.ridingEntity.dead && entity.ridingEntity.riddenByEntity == entity) {
                    continue;
                }

                entity.ridingEntity.riddenByEntity = null;
                entity.ridingEntity = null;
            }

            profiler.startSection(StringConstants3.stringTable[826]);
            if(!entity.dead) {
            	
                try {
                	
                    this.updateEntity(entity, true);
                } catch (Throwable throwable) {
                    thrownReport = report = CrashReport.report(throwable, ConstantStrings.stringPool[331]);
                    sectionName = ConstantStrings.stringPool[332];
                    thrownReport = report;
                    section = report.addEntry(sectionName, 1);
                    entity.addToCrashReport(section);
                    throw new ReportedException(thrownReport);
                }
            }

            profiler.endSection();
            
        	
            profiler.startSection(ConstantStrings.stringPool[335]);
            // An entity that is dead, including one that died during its own update just now,
            // leaves its chunk, pendingEntities and the listeners in this pass; index-- keeps the
            // following entry from being skipped.
            if(entity.dead) {
                coord = entity.chunkX;
                int chunkZ = entity.chunkZ;
                if(entity.addedToChunk && this.isChunkPresent(coord, chunkZ)) {
                    this.getChunkAt(coord, chunkZ).removeEntity(entity);
                }

                this.pendingEntities.remove(index--);
                this.notifyEntityRemoved(entity);
            }

            profiler.endSection();
        }
        
        profiler.switchSection(ConstantStrings.stringPool[337]);
        
        // With isRemote2 set, tile entities created or replaced during this pass go to
        // activeEntities rather than into the list being iterated, which would otherwise make the
        // iterator throw ConcurrentModificationException.
        this.isRemote2 = true;
        Iterator iterator = this.pendingEntityAdds.iterator();

        while(iterator.hasNext()) {
            TileEntityBase tileEntity = (TileEntityBase)iterator.next();
            TileEntityBase current = tileEntity;
            // Only valid tile entities that have a world and sit in a loaded chunk within 0..255
            // get onLoad this tick; the others stay listed but are skipped.
            if(!tileEntity.invalid && tileEntity.hasWorld() && this.blockExists(current.posX, current.posY, current.posZ)) {
                try {
                    current.onLoad();
                } catch (Throwable throwable) {
                    thrownReport = report = CrashReport.report(throwable, ConstantStrings.stringPool[338]);
                    sectionName = ConstantStrings.stringPool[339];
                    thrownReport = report;
                    section = report.addEntry(sectionName, 1);
                    current.writeToBuffer(section);
                    throw new ReportedException(thrownReport);
                }
            }

            current = tileEntity;
            // Invalid ones leave through the iterator, the only way to remove while iterating, and
            // also leave their chunk when it is loaded.
            if(tileEntity.invalid) {
                iterator.remove();
                WorldChunk chunk;
                if(this.isChunkPresent(tileEntity.posX >> 4, tileEntity.posZ >> 4) && (chunk = this.getChunkAt(tileEntity.posX >> 4, tileEntity.posZ >> 4)) != null) {
                    chunk.removeTileEntity(tileEntity.posX & 15, tileEntity.posY, tileEntity.posZ & 15);
                }
            }
        }
        this.isRemote2 = false;

        // Entries listed in entityList are dropped from the ticking list only after the iteration
        // above has finished.
        if(!this.entityList.isEmpty()) {
            this.pendingEntityAdds.removeAll(this.entityList);
            this.entityList.clear();
        }

        profiler.switchSection(ConstantStrings.stringPool[340]);
        
        if(!this.activeEntities.isEmpty()) {
            for(index = 0; index < this.activeEntities.size(); ++index) {
                TileEntityBase tileEntity = (TileEntityBase)this.activeEntities.get(index);
                if(!tileEntity.invalid) {
                    // The contains check keeps a tile entity that is already ticking from being
                    // listed twice.
                    if(!this.pendingEntityAdds.contains(tileEntity)) {
                        this.pendingEntityAdds.add(tileEntity);
                    }

                    WorldChunk chunk;
                    if(this.isChunkPresent(tileEntity.posX >> 4, tileEntity.posZ >> 4) && (chunk = this.getChunkAt(tileEntity.posX >> 4, tileEntity.posZ >> 4)) != null) {
                        chunk.addTileEntityAt(tileEntity.posX & 15, tileEntity.posY, tileEntity.posZ & 15, tileEntity);
                    }

                    // Tells the listeners about a change at the tile entity's position through
                    // notifyNeighbors.
                    this.notifyTileEntityAdded(tileEntity.posX, tileEntity.posY, tileEntity.posZ);
                }
            }

            this.activeEntities.clear();
        }

        profiler.endSection();
        profiler.endSection();
    }

    /**
     * canSnowAt returns this. Biome temperature above 0.15 gives false; with checkLight false any
     * position cold enough gives true. Otherwise y must be in 0..255, block light below 10, the
     * block air, and Blocks.snowLayer must report its side solid there. Example: temperature 0.1
     * with checkLight false gives true without looking at the block.
     */
    public final boolean isBlockOpaque(int x, int y, int z, boolean checkLight) {
        Biome biome = this.getTile(x, z);
        float temperature = biome.getTemperature(x, y, z);
        Block block;
        Material3 material;
        if(temperature > 0.15F) {
            return false;
        } else if(!checkLight) {
            return true;
        } else if(y >= 0 && y < 256 && this.getLightValue(LightType.BLOCK, x, y, z) < 10) {
            block = this.sampleTile(x, y, z);
            material = block.material;
            return material == Material3.air && Blocks.snowLayer.isSideSolid(this, x, y, z);
        } else {
            return false;
        }
    }

    /**
     * Reports the one position x, y, z to every listener through onBlockChange; the surrounding
     * blocks are not touched.
     */
    public final void notifyNeighbors(int x, int y, int z) {
        for(int listenerIndex = 0; listenerIndex < this.worldAccesses.size(); ++listenerIndex) {
            ((WorldEventListener)this.worldAccesses.get(listenerIndex)).onBlockChange(x, y, z);
        }
    }

    /**
     * Sets the block with metadata 0 and flags 3, which both sends the listener update (bit 2) and
     * notifies neighbours (bit 1).
     */
    public final boolean setBlockStateIfChanged(int x, int y, int z, Block block) {
        return this.setBlockStateFlags(x, y, z, block, 0, 3);
    }

    public final boolean setBlockToAir(int x, int y, int z) {
        return this.setBlockStateFlags(x, y, z, Blocks.air, 0, 3);
    }

    /** The world's game type, which the chunk loader reads before it turns the day. */
    public final GameType getTimeInfo() {
        return this.worldInfo.getGameType();
    }

    /** Empties the top block of the column at x, z. */
    public final boolean setBlockStateEmpty(int x, int z) {
        // getHeightValue returns one above the top opaque block, so subtracting one addresses that
        // block; a column with none gives -1, and y = -2 makes setBlockToAir return false without
        // change.
        return this.setBlockToAir(x, this.getHeightValue(x, z) - 1, z);
    }

    public final boolean sampleIndex(int x, int y, int z) {
        return this.setBlockToAir(x, y, z);
    }

    public final boolean removeBlock(int x, int y, int z) {
        return this.setBlockToAir(x, y, z);
    }

    public final boolean clearBlock(int x, int y, int z) {
        return this.setBlockToAir(x, y, z);
    }

    public final boolean setBlockMetadata(int x, int y, int z) {
        return this.setBlockToAir(x, y, z);
    }

    /**
     * Compares by identity with the single Blocks.air instance; metadata is not consulted.
     */
    public final boolean isAirAt(int x, int y, int z) {
        return this.sampleTile(x, y, z) == Blocks.air;
    }

    public final boolean isAirBlock(int x, int y, int z) {
        return this.isAirAt(x, y, z);
    }

    // Whether a block may be set at the position: only an empty (air) one takes it.
    public final boolean canPlace(int x, int y, int z) {
        return this.isAirAt(x, y, z);
    }

    public static boolean isAirAt(World world, int x, int y, int z) {
        return world.isAirAt(x, y, z);
    }

    /**
     * True as soon as any block in the box has a material other than air, scanning the same
     * widened range as containsLiquid (one extra block on each negative minimum).
     */
    public final boolean checkBlockCollision(AABB box) {
        int minX = MathHelper.floorDouble(box.minX);
        int maxX = MathHelper.floorDouble(box.maxX + 1.0D);
        int minY = MathHelper.floorDouble(box.minY);
        int maxY = MathHelper.floorDouble(box.maxY + 1.0D);
        int minZ = MathHelper.floorDouble(box.minZ);
        int maxZ = MathHelper.floorDouble(box.maxZ + 1.0D);
        if(box.minX < 0.0D) {
            --minX;
        }

        if(box.minY < 0.0D) {
            --minY;
        }

        if(box.minZ < 0.0D) {
            --minZ;
        }

        // any block in the box whose material is not air counts
        for(int x = minX; x < maxX; ++x) {
            for(int y = minY; y < maxY; ++y) {
                for(int z = minZ; z < maxZ; ++z) {
                    Block block = this.sampleTile(x, y, z) ;
                    if(block.material != Material3.air) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Empty in this class; scheduleBlockUpdate with six arguments routes here, so that scheduling
     * does nothing unless a subclass overrides this.
     */
    public void onNeighborEvent(int x, int y, int z, Block block, int eventId, int eventParam) {}

    
    /**
     * Packs sky and block light, raising block light to at least minBlockLight. Example: sky 15,
     * block 3 and minimum 5 give 15 << 20 | 5 << 4 = 15728640 + 80 = 15728720.
     */
    @Override
    public int sampleIndex(int x, int y, int z, int minBlockLight) {
        int skyLight = this.computeLightValue(LightType.SKY, x, y, z);
        int blockLight = this.computeLightValue(LightType.BLOCK, x, y, z);
        if(blockLight < minBlockLight) {
            blockLight = minBlockLight;
        }

        // sky light in the high bits, block light in the low bits
        return skyLight << 20 | blockLight << 4;
    }

    /**
     * Light from the chunk with nothing subtracted, y clamped to 255 and 0 below the world; unlike
     * getLightValue it does not check the horizontal limits first.
     */
    public final int getTopBlock(int x, int y, int z) {
        if(y < 0) {
            return 0;
        } else {
            if(y >= 256) {
                y = 255;
            }

            return this.getChunkAt(x >> 4, z >> 4).computeLightValue(x & 15, y, z & 15, 0);
        }
    }

    /**
     * Thunder level interpolated by the partial tick and multiplied by the interpolated rain
     * level, so thunder without rain reads 0. Example: previous 0.2, current 0.4 and partial 0.5
     * give 0.3; with rain at 0.5 the result is 0.15.
     */
    public final float getFogDensity(float partialTicks) {
        return (this.prevRainIntensity + (this.thunderStrength - this.prevRainIntensity) * partialTicks) * this.interpolateRainStrength(partialTicks);
    }

    // updates the six neighbours, leaving out the one on the given side
    public final void updateBlockState(int x, int y, int z, Block block, int skipSide) {
        // Side codes: 4 is -X, 5 +X, 0 -Y, 1 +Y, 2 -Z, 3 +Z, matching extinguishFire. A value
        // outside 0..5 leaves none out, so all six are updated.
        if(skipSide != 4) {
        	this.updateBlockLight(x - 1, y, z, block);
        }

        if(skipSide != 5) {
        	this.updateBlockLight(x + 1, y, z, block);
        }

        if(skipSide != 0) {
        	this.updateBlockLight(x, y - 1, z, block);
        }

        if(skipSide != 1) {
        	this.updateBlockLight(x, y + 1, z, block);
        }

        if(skipSide != 2) {
        	this.updateBlockLight(x, y, z - 1, block);
        }

        if(skipSide != 3) {
        	this.updateBlockLight(x, y, z + 1, block);
        }
    }

	/**
	 * Registers a tile entity at a position; null or invalid ones are ignored. During the
	 * tile-entity pass (isRemote2) it is given the position, any parked entry at the same position
	 * is invalidated and dropped, and it waits in activeEntities; otherwise it joins the ticking
	 * list and its chunk at once.
	 */
	public final void addTileEntity(int x, int y, int z, TileEntityBase te) {
		if (te != null && !te.invalid) {
			if (isRemote2) {
				te.posX = x;
				te.posY = y;
				te.posZ = z;
				Iterator iter = activeEntities.iterator();
				while (iter.hasNext()) {
					TileEntityBase tileEntity1;
					if ((tileEntity1 = (TileEntityBase) iter.next()).posX == x
						&& tileEntity1.posY == y && tileEntity1.posZ == z) {
						tileEntity1.invalidate();
						iter.remove();
					}
				}
				activeEntities.add(te);
			} else {
				pendingEntityAdds.add(te);
				WorldChunk chunk;
				if ((chunk = getChunkAt(x >> 4, z >> 4)) != null) {
					chunk.addTileEntityAt(x & 15, y, z & 15, te);
				}
			}
		}
	}

	// The name the piston uses for addTileEntity.
	public final void setBlockState(int x, int y, int z, TileEntityBase te) {
		addTileEntity(x, y, z, te);
	}

	/**
	 * Sends broadcastBlockEvent with the five values to every listener.
	 */
	public final void notifyBlockEvent(int x, int y, int z, int blockId, int eventId) {
		for (int i = 0; i < worldAccesses.size(); ++i) {
			((WorldEventListener) worldAccesses.get(i)).broadcastBlockEvent(x, y, z, blockId, eventId);
		}
	}

	/**
	 * Empty hook in this class; createExplosionEffect routes here.
	 */
	public void onEffect(double x, double y, double z, double motionX, double motionY, double motionZ,
		CompoundTag event) {
	}

	public final void createExplosionEffect(double x, double y, double z, double motionX, double motionY, double motionZ, CompoundTag event) {
		this.onEffect(x, y, z, motionX, motionY, motionZ, event);
	}

	/**
	 * Linear blend by weight: rainStrength 0.2, dayTimeFactor 0.6 and weight 0.5 give 0.4.
	 */
	public final float interpolateRainStrength(float weight) {
		return rainStrength + (dayTimeFactor - rainStrength) * weight;
	}

	/**
	 * Changes only the metadata of the block already present. Flag bit 2 sends a listener update
	 * when the chunk is populated; bit 1, off the remote side, tells the six neighbours with the
	 * block now at the position and, for a block with a tile entity, the horizontal neighbours
	 * too. Returns whether the chunk reported a change, and an unchanged value triggers nothing.
	 * Out-of-range positions return false.
	 */
	public final boolean setBlock(int x, int y, int z, int lightValue, int flags) {
		if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000) {
			if (y < 0) {
				return false;
			}
			if (y >= 256) {
				return false;
			}
			WorldChunk chunk = getChunkAt(x >> 4, z >> 4);
			int localX = x & 15;
			int localZ = z & 15;
			boolean changed;
			if (changed = chunk.setBlockMetaOnly(localX, y, localZ, lightValue)) {
				Block block;
				block = chunk.getBlockState(localX, y, localZ);
				// Flag bit 2 tells the listeners (the players watching the chunk) of the change. On
				// the remote side, setting bit 4 as well suppresses it.
				if ((flags & 2) != 0 && (!isRemote || (flags & 4) == 0)) {
					if (chunk.isPopulated()) {
						markBlockForUpdate(x, y, z);
					}
				}
				if (!isRemote && (flags & 1) != 0) {
					updateBlockAt(x, y, z, block);
					if (block.hasTileEntity) {
						forEachHorizontalNeighbor(x, y, z, block);
					}
				}
			}
			return changed;
		} else {
			return false;
		}
	}

	public final boolean setBlockMetadata(int x, int y, int z, int metadata, int flags) {
		return setBlock(x, y, z, metadata, flags);
	}

	/**
	 * First living entity whose label equals name, scanning livingEntities in order; null if none.
	 * name must not be null, as equals is called on it.
	 */
	public final AbstractLivingEntity getNamedStructure(String name) {
		for (int i = 0; i < livingEntities.size(); i++) {
			AbstractLivingEntity entity = livingEntities.get(i);
			if (name.equals(entity.getLabel())) return entity;
		}
		return null;
	}

	// the player by name, under the name that the dropped item's pickup calls
	public final AbstractLivingEntity getTile(String name) {
		return getNamedStructure(name);
	}

	/**
	 * Nearest living entity within range of the entity's position by plain distance, without the
	 * sneaking and flag adjustments that findNearestMob applies.
	 */
	public final AbstractLivingEntity getStructureNear(Entity entity, double range) {
		return this.findNearestMobInRange(entity.posX, entity.posY, entity.posZ, range);
	}

	public final int getSpawnWeight(LightType type, int x, int y, int z) {
		return this.getLightValue(type, x, y, z);
	}

	/**
	 * Stored light of the given type. y is clamped into 0..255 rather than rejected, so y = -5
	 * reads layer 0; outside the horizontal limits or in an unloaded chunk the type's defaultValue
	 * is returned.
	 */
	public final int getLightValue(LightType enumSkyBlock, int x, int y, int z) {
		if (y < 0) {
			y = 0;
		}
		if (y >= 256) {
			y = 255;
		}
		if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000) {
			int cx = x >> 4;
			int cz = z >> 4;
			if (!isChunkPresent(cx, cz)) {
				return enumSkyBlock.defaultValue;
			} else {
				WorldChunk chunk;
				return (chunk = getChunkAt(cx, cz)).getBlockLightLevel(enumSkyBlock, x & 15, y,
					z & 15);
			}
		} else {
			return enumSkyBlock.defaultValue;
		}
	}

	/**
	 * The block metadata from the chunk; 0 for any position outside the world, so callers cannot
	 * tell out-of-range from metadata 0.
	 */
	@Override
	public final int getColorIndex(int x, int y, int z) {
		if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000) {
			if (y < 0) {
				return 0;
			} else if (y >= 256) {
				return 0;
			} else {
				WorldChunk chunk;
				return (chunk = getChunkAt(x >> 4, z >> 4))
					.getBlockMeta(x & 15, y, z & 15);
			}
		} else {
			return 0;
		}
	}

	public final int getBlockMetadata(int x, int y, int z) {
		return getColorIndex(x, y, z);
	}

	public final int getMetadata(int x, int y, int z) {
		return getColorIndex(x, y, z);
	}

	public final int getBlockMeta(int x, int y, int z) {
		return getColorIndex(x, y, z);
	}

	public final int getBlockData(int x, int y, int z) {
		return getColorIndex(x, y, z);
	}

	// asked by the indoor task before it looks for a village; the code gives no source for it
	public boolean isEmpty() {
		return false;
	}

	public final boolean isRemote() {
		return this.isRemote;
	}

	/**
	 * The first argument reaches notifyBlockChange as the event id and the others follow in order
	 * as x, y, z and data; breakBlock calls it with 2001, the position and the packed block.
	 */
	public final void notifyBlockUpdate(int x, int y, int z, int meta, int block) {
		notifyBlockChange(null, x, y, z, meta, block);
	}

	/**
	 * Riding links are cleared before die(). Only AbstractLivingEntity instances are removed from livingEntities
	 * and reported as removed.
	 */
	public void removeEntity2(Entity entity) {
		if (entity.ridingEntity != null) {
			entity.ridingEntity.setRiding((Entity) null);
		}
		if (entity.riddenByEntity != null) {
			entity.setRiding((Entity) null);
		}
		entity.die();
		if (entity instanceof AbstractLivingEntity) {
			livingEntities.remove(entity);
			updateSleepingFlag();
			notifyEntityRemoved(entity);
		}
	}

	/**
	 * Replaces block and metadata at a position. The old block is read only when bit 1 is set,
	 * since only the neighbour update needs it; the position is relit whether or not anything
	 * changed; then bit 2 updates listeners on populated chunks and bit 1, off the remote side,
	 * tells neighbours with the old block and, for a tile-entity block, the horizontal neighbours.
	 * Example: flags 3, as setBlockToAir uses, does both.
	 */
	public final boolean setBlockStateFlags(int x, int y, int z, Block block, int metadata,
		int flags) {
		if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000) {
			if (y < 0) {
				return false;
			}
			if (y >= 256) {
				return false;
			}
			WorldChunk chunk = getChunkAt(x >> 4, z >> 4);
			Block oldBlock = null;
			if ((flags & 1) != 0) {
				oldBlock = chunk.getBlockState(x & 15, y, z & 15);
			}
			boolean changed = chunk.setBlockState(x & 15, y, z & 15, block, metadata);
			profiler.startSection(ConstantStrings.stringPool[325]);
			// Relighting finishes before the listener update below, so listeners reached there
			// already see the new light values.
			isLightSourceAt(x, y, z);
			profiler.endSection();
			if (changed) {
				if ((flags & 2) != 0 && (!isRemote || (flags & 4) == 0)) {
					if (chunk.isPopulated()) {
						markBlockForUpdate(x, y, z);
					}
				}
				if (!isRemote && (flags & 1) != 0) {
					updateBlockAt(x, y, z, oldBlock);
					if (block.hasTileEntity) {
						forEachHorizontalNeighbor(x, y, z, block);
					}
				}
			}
			return changed;
		} else {
			return false;
		}
	}

	/**
	 * The block's own light reading toward the given side, with the world passed as the sampler;
	 * getNeighborLightMax uses it for each face.
	 */
	@Override
	public final int getColorIndexAt(int x, int y, int z, int lightValue) {
		return sampleTile(x, y, z).getLightValueAt((TileSampler) this, x, y, z, lightValue);
	}

	/**
	 * Returns false in this class; a subclass decides otherwise by overriding it.
	 */
	public boolean tickUpdates(boolean chunkSizeCheck) {
		return false;
	}

	/**
	 * lightingEngine and saveHandler are the same object in both constructors, so this resets the
	 * save handler.
	 */
	public final void saveWorldInfo() {
		lightingEngine.reset();
	}

	/**
	 * Whether the position is above the chunk's height map for its column; computeLight gives full
	 * sky light there and canSeeSky requires it.
	 */
	public final boolean isBlockLit(int x, int y, int z) {
		return getChunkAt(x >> 4, z >> 4).isAboveHeightMap(x & 15, y, z & 15);
	}

	public final void saveData(String playerName, NamedAction saveHandler) {
		chunkProvider.setData(playerName, saveHandler);
	}

	/**
	 * Creates an explosion with isFlaming false.
	 */
	public final Explosion createExplosion(Entity exploder, double x, double y, double z,
		float strength, boolean isSmoking) {
		return createExplosion(exploder, x, y, z, strength, false, isSmoking);
	}

	/**
	 * Sends onNearbyBlockChange with the five values to every listener; sendBlockBreakProgress and
	 * setTile route here.
	 */
	public final void notifyBlockEventListeners(int x, int y, int z, int blockId, int eventId) {
		for (int i = 0; i < worldAccesses.size(); ++i) {
			WorldEventListener listener;
			(listener = (WorldEventListener) worldAccesses.get(i)).onNearbyBlockChange(x, y, z,
				blockId, eventId);
		}
	}

	/**
	 * Builds a BlockPos from chunkCache's page index, chunk size and checksum; getSpawnPoint and
	 * its other names return this.
	 */
	public final BlockPos getPosition() {
		return new BlockPos(chunkCache.getPageIndex(), chunkCache.getChunkSize(),
			chunkCache.getChecksum());
	}

	public final BlockPos getSpawnPoint() {
		return getPosition();
	}

	/**
	 * Creates the explosion, sets its two flags, computes the affected blocks and then applies it
	 * with true, returning it so callers can inspect it.
	 */
	public Explosion createExplosion(Entity exploder, double x, double y, double z,
		float explosionSize, boolean isFlaming, boolean isSmoking) {
		Explosion explosion;
		(explosion = new Explosion(this, exploder, x, y, z, explosionSize)).isFlaming = isFlaming;
		explosion.isSmoking = isSmoking;
		explosion.calculateAffectedBlocks();
		explosion.applyExplosion(true);
		return explosion;
	}

	// Updates sky light along a vertical column (unless the provider has no sky), then marks it dirty.
	public final void markColumnDirty(int x, int z, int minY, int maxY) {
		// Accepts the bounds in either order: 70 and 60 become 60..70.
		if (minY > maxY) {
			int swap = maxY;
			maxY = minY;
			minY = swap;
		}
		// Providers with lighting disabled skip the per-block sky relight but still have the range
		// marked for the listeners.
		if (!chunkLoader.lightingDisabled) {
			for (int y = minY; y <= maxY; y++) {
				updateLightByType(LightType.SKY, x, y, z);
			}
		}
		updateLightingAt(x, minY, z, x, maxY, z);
	}

	public final void updateColumn(int x, int z, int minY, int maxY) {
		this.markColumnDirty(x, z, minY, maxY);
	}

    /**
     * Collects block collision boxes only (no entities) that touch the box into the shared
     * collectedResult. Columns whose chunk is not loaded are skipped; the check passes y 64 only
     * so the height test passes. Each column scans from one layer below the box, so a block in
     * that layer can add a box reaching up into it.
     */
    public final List collectVisibleTiles(AABB par1BoundingBox2)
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
                if (isPositionValid(k1, 64, l1))
                {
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

    /**
     * Next unique id for the key, taken from the saved-data store.
     */
    public final int lookupIndex(String key)
    {
        return chunkProvider.getUniqueDataId(key);
    }

    /**
     * Advances thunder and rain by one tick. Each timer counts down and flips its state on the
     * step that reaches 0; a timer already at or below 0 gets a new length: thunder 3600..15599
     * while thundering, 12000..179999 otherwise; rain 12000..23999 while raining, 12000..179999
     * otherwise. Strengths then move 0.01 toward the state and are clamped, so a full change takes
     * 100 calls. Hellish providers and disableSpawns skip everything.
     */
    public void updateWeather()
    {
        if (!chunkLoader.isHellish && !disableSpawns)
        {
            int i = chunkCache.getThunderTimer();

            // A timer at or below zero gets a fresh random length without flipping, so a flip
            // happens only on the step that counts down to 0.
            if (i <= 0)
            {
                if (chunkCache.isThundering())
                {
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

            // The old value is saved before stepping so getFogDensity can interpolate across the
            // tick.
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

            // Same pattern for rain: rainStrength keeps the previous level and dayTimeFactor the
            // new one.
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
     * Updates one entity and keeps its chunk membership current. With bool set the entity is
     * handled only when every chunk within 32 blocks is loaded, and it is ticked only while in a
     * chunk: riders get updateRidingPosition, others onUpdate. With bool false it is not ticked
     * but its position is still checked and its chunk reassigned. A rider of a valid mount is
     * updated right after it, recursively.
     */
    public void updateEntity(Entity object, boolean bool)
    {
        int chunkX = MathHelper2.floorDouble(object.posX);
        int chunkZ = MathHelper2.floorDouble(object.posZ);
        // Example: at x = 100, z = 100 the check covers blocks 68..132, that is chunks 4..8 each
        // way, with y 0 passing the height test.
        if (!bool || isAreaLoaded(chunkX - 32, 0, chunkZ - 32, chunkX + 32, 0, chunkZ + 32))
        {
            // Previous position and rotation are saved before the tick so that NaN or infinite
            // values produced by it can be rolled back below.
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

            profiler.startSection(ConstantStrings.stringPool[341]);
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

            // Chunk column and 16-block vertical section from the position; a change in any of the
            // three, or not being in a chunk yet, moves the entity.
            int k1 = MathHelper2.floorDouble(object.posX / 16.0D);
            int l1 = MathHelper2.floorDouble(object.posY / 16.0D);
            int i2 = MathHelper2.floorDouble(object.posZ / 16.0D);

            if (!object.addedToChunk || object.chunkX != k1 || object.chunkY != l1 || object.chunkZ != i2)
            {
                // It leaves the old section before joining the new chunk; if the new chunk is not
                // loaded the entity stays out of every chunk until a later update finds one.
                if (object.addedToChunk && isChunkPresent(object.chunkX, object.chunkZ))
                {
                    getChunkAt(object.chunkX, object.chunkZ).removeEntity(object, object.chunkY);
                }

                if (isChunkPresent(k1, i2))
                {
                    object.addedToChunk = true;
                    getChunkAt(k1, i2).addEntity(object);
                }
                else
                {
                    object.addedToChunk = false;
                }
            }

            profiler.endSection();
            // Riders are ticked here, right after their mount has moved, which is why the
            // pendingEntities loop skips riders with a valid mount.
            if (bool && object.addedToChunk && object.riddenByEntity != null)
            {
                if (!object.riddenByEntity.dead && object.riddenByEntity.ridingEntity == object)
                {
                    updateEntity(object.riddenByEntity, true);
                }
                else
                {
                    object.riddenByEntity.ridingEntity = null;
                    object.riddenByEntity = null;
                }
            }
        }
    }

    public final void updateEntityWithOptionalForce(Entity object, boolean bool)
    {
        updateEntity(object, bool);
    }

    /**
     * Requests the 5 by 5 chunks around the entity from the chunk source, then lists the entity in
     * pendingEntities unless it is already there; unlike spawnEntity it does not add it to a chunk
     * or tell the listeners.
     */
    public final void addEntityToChunks(Entity entity)
    {
        int chunkX = MathHelper2.floorDouble(entity.posX / 16.0D);
        int chunkZ = MathHelper2.floorDouble(entity.posZ / 16.0D);

        for (int j1 = chunkX - 2; j1 <= chunkX + 2; j1++)
        {
            for (int k1 = chunkZ - 2; k1 <= chunkZ + 2; k1++)
            {
                getChunkAt(j1, k1);
            }
        }

        if (!pendingEntities.contains(entity))
        {
            pendingEntities.add(entity);
        }
    }

    /**
     * Sets both the previous and the current rain level, so interpolateRainStrength returns level
     * for every partial tick.
     */
    public final void setLevelInstant(float level)
    {
        rainStrength = level;
        dayTimeFactor = level;
    }

    /**
     * Whether rain reaches the position: it must be raining (above 0.2), the position above the
     * height map and at or above the chunk's cached light height, the biome not frozen, the
     * temperature there above 0.15 (isBlockOpaque with checkLight false), and the biome reporting
     * clear. canLightningStrike and isRainingAt return this.
     */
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
            if (biome.frozen)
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

    /**
     * Notifies all six neighbours through forEachAdjacent.
     */
    public final void updateBlockAt(int x, int y, int z, Block block)
    {
        forEachAdjacent(x, y, z, block);
    }

    /**
     * Sky angle as a fraction of a full turn, converted to radians: 0.25 gives π/2.
     */
    public final float getCelestialAngleRadians(float partialTicks)
    {
        float skyAngle = getSkyAngle(partialTicks);
        return skyAngle * (float)Math.PI * 2.0F;
    }

    /**
     * Value returned by getLocalDifficulty. In a loaded column it is the chunk's lastSaveTime over
     * 3,600,000, clamped to 0..1 and weighted 1 on HARD or 0.75 otherwise, plus a quarter of the
     * sky brightness; elsewhere 0. EASY and NORMAL then scale it by lightScale / 2. The result is
     * capped at 1.5 on HARD and 1 otherwise. Example on HARD: lastSaveTime 1,800,000 and
     * brightness 1 give 0.5 + 0.25 = 0.75.
     */
    private float getLightLevel(int x, int y, int z)
    {
        float f = 0.0F;
        boolean hard = difficulty == Difficulty.HARD;

        if (isPositionValid(x, y, z))
        {
            float skyBrightness = getSkyBrightness();
            f = 0.0F;
            f = f + MathHelper2.clampFloat((float)getChunkFromBlockCoords(x, z).lastSaveTime / 3600000F, 0.0F, 1.0F) * (
                    hard ? 1.0F : 0.75F);
            f += skyBrightness * 0.25F;
        }

        if (difficulty == Difficulty.EASY || difficulty == Difficulty.NORMAL)
        {
            f *= (float)difficulty.lightScale / 2.0F;
        }

        return MathHelper2.clampFloat(f, 0.0F, hard ? 1.5F : 1.0F);
    }

    /**
     * Strongest of the six neighbours' getChunkLightSum readings, each asked with the side index
     * it faces; a reading of 15 or more returns 15 immediately.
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
     * True when the cube of the given radius is loaded. A radius of 2 checks a 5x5x5 area.
     */
    public final boolean isAreaLoaded(int x, int y, int z, int radius)
    {
        return isAreaLoaded(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
    }

    /**
     * Entry of the provider brightness curve for the level that WorldProvider.lightLevelFor
     * derives from chunkCache's dimension id; getMoonPhaseFactor returns this.
     */
    public final float getSkyBrightness()
    {
        return WorldProvider.lightBrightnessCurve[this.getSkyLightLevel()];
    }

    /**
     * Block at a position, air outside the world. A failure while fetching the chunk or block
     * becomes a crash report recording whether the chunk was null and the position.
     */
    @Override
    public final Block sampleTile(int x, int y, int z)
    {
        if(x < -30000000 || z < -30000000 || x >= 30000000 || z >= 30000000)
        {
            return Blocks.air;
        }
        if(y < 0 || y >= 256)
        {
            return Blocks.air;
        }
        WorldChunk chunk = null;
        try
        {
            // The arithmetic shift floors toward negative infinity and the mask gives the local
            // 0..15 offset, so x = -1 maps to chunk -1, local 15.
            chunk = getChunkAt(x >> 4, z >> 4);
            return chunk.getBlockState(x & 0xf, y, z & 0xf);
        }
        catch(Throwable throwable)
        {
            CrashReport report = CrashReport.report(throwable, ConstantStrings.stringPool[322]);
            CrashReportSection section = report.addEntry(ConstantStrings.stringPool[323], 1);
            section.addDetail(ConstantStrings.stringPool[324], Boolean.valueOf(chunk == null));
            section.addDetail(ConstantStrings.stringPool[320], CrashReportSection.formatBlockPos(x, y, z));
            throw new ReportedException(report);
        }
    }

    public final Block getBlock(int x, int y, int z)
    {
        return sampleTile(x, y, z);
    }

    public final Block getBlockState(int x, int y, int z) {
        return this.sampleTile(x, y, z);
    }

    public final Block getBlockAt(int x, int y, int z)
    {
        return sampleTile(x, y, z);
    }

    /**
     * Full removal: the entity gets die(), a living one leaves livingEntities, the entity leaves
     * its loaded chunk and loadedEntities, and the listeners are told.
     */
    public final void removeEntity(Entity entity)
    {
        entity.die();
        if(entity instanceof AbstractLivingEntity)
        {
            livingEntities.remove(entity);
            updateSleepingFlag();
        }
        int chunkX = entity.chunkX;
        int chunkZ = entity.chunkZ;
        if(entity.addedToChunk && isChunkPresent(chunkX, chunkZ))
        {
            getChunkAt(chunkX, chunkZ).removeEntity(entity);
        }
        loadedEntities.remove(entity);
        notifyEntityRemoved(entity);
    }

    /**
     * Nearest eligible living entity to another entity, with sneaking and flag 5 shrinking the
     * range; see findNearestMobAt.
     */
    public final AbstractLivingEntity findNearestMob(Entity entity, double d)
    {
        return findNearestMobAt(entity.posX, entity.posY, entity.posZ, d);
    }

    public final NamedAction getSavedData(Class type, String key)
    {
        return chunkProvider.loadData(type, key);
    }

    public void notifyEntityRemoved(Entity entity)
    {
        for(int i = 0; i < worldAccesses.size(); i++)
        {
            ((WorldEventListener)worldAccesses.get(i)).onEntityRemoved(entity);
        }

    }

    /**
     * Empty hook, called after livingEntities changes.
     */
    public void updateSleepingFlag()
    {
    }

    public void notifyEntityAdded(Entity entity)
    {
        for(int i = 0; i < worldAccesses.size(); i++)
        {
            ((WorldEventListener)worldAccesses.get(i)).onEntityAdded(entity);
        }

    }

    /**
     * Sends an event to every listener's sendBlockEvent with the player, which may be null. Any
     * Throwable becomes a crash report with the position, player, event id and data.
     */
    public final void notifyBlockChange(AbstractLivingEntity player, int eventId, int x, int y, int z, int data)
    {
        try
        {
            for(int j1 = 0; j1 < worldAccesses.size(); j1++)
            {
                ((WorldEventListener)worldAccesses.get(j1)).sendBlockEvent(player, eventId, x, y, z, data);
            }

        }
        catch(Throwable throwable)
        {
            CrashReport report = CrashReport.report(throwable, ConstantStrings.stringPool[350]);
            CrashReportSection section = report.addEntry(ConstantStrings.stringPool[351], 1);
            section.addDetail(ConstantStrings.stringPool[352], CrashReportSection.formatBlockPos(x, y, z));
            section.addDetail(ConstantStrings.stringPool[353], player);
            section.addDetail(ConstantStrings.stringPool[354], Integer.valueOf(eventId));
            section.addDetail(ConstantStrings.stringPool[355], Integer.valueOf(data));
            throw new ReportedException(report);
        }
    }

    /**
     * Whether every chunk covering the X/Z range is loaded. The block coordinates are shifted to
     * chunk indices, so x from -5 to 20 checks chunks -1, 0 and 1. The y values are used only for
     * the early height test.
     */
    public final boolean isAreaLoaded(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
        // Fails at once when maxY is below 0 or minY is at or above 256, without checking chunks.
        if(maxY < 0 || minY >= 256)
        {
            return false;
        }
        minX >>= 4;
        minZ >>= 4;
        maxX >>= 4;
        maxZ >>= 4;
        for(int chunkX = minX; chunkX <= maxX; chunkX++)
        {
            for(int chunkZ = minZ; chunkZ <= maxZ; chunkZ++)
            {
                if(!isChunkPresent(chunkX, chunkZ))
                {
                    return false;
                }
            }

        }

        return true;
    }

    public final boolean checkChunksExist(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
        return isAreaLoaded(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public final boolean getBoundingBoxes(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
    {
        return isAreaLoaded(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /**
     * Removes a non-air block: sends event 2001 whose data packs the block id plus metadata
     * shifted left 12 (id 4 with metadata 2 gives 8196), lets the block drop items if asked, then
     * sets air with flags 3. Air returns false and sends nothing.
     */
    public final boolean breakBlock(int x, int y, int z, boolean dropItems)
    {
        Block block = sampleTile(x, y, z);
        if(block.material == Material3.air)
        {
            return false;
        } else
        {
            int meta = getColorIndex(x, y, z);
            notifyBlockUpdate(2001, x, y, z, Block.getIdFromBlock(block) + (meta << 12));
            if(dropItems)
            {
                block.drawFaceBox(this, x, y, z, meta, 0);
            }
            return setBlockStateFlags(x, y, z, Blocks.air, 0, 3);
        }
    }

    public final boolean destroyBlock(int x, int y, int z, boolean dropItems)
    {
        return breakBlock(x, y, z, dropItems);
    }

    public final boolean canPlaceBlockAt(Block block, int x, int y, int z, boolean skipCollisionCheck, int side, Entity entity, ItemStack stack)
    {
        return canPlaceBlock(block, x, y, z, skipCollisionCheck, side, entity, stack);
    }

    /**
     * Whether block may be placed: its box, unless skipped, must be free of other live entities;
     * then the existing block must be replaceable and block must accept the side, except that
     * Blocks.plant may always go onto a plantLike material.
     */
    public final boolean canPlaceBlock(Block block, int x, int y, int z, boolean skipCollisionCheck, int side, Entity entity, ItemStack stack)
    {
        Block existing = sampleTile(x, y, z);
        // When skipCollisionCheck is set, the collision box check is skipped entirely.
        AABB box = skipCollisionCheck ? null : block.getOffsetBoundingBox(this, x, y, z);
        // intersectsEntity returns true when the box is clear, so a false result here means
        // something stands in the way.
        if(box != null && !intersectsEntity(box, entity))
        {
            return false;
        }
        if(existing.material == Material3.plantLike && block == Blocks.plant)
        {
            return true;
        } else
        {
            return existing.material.isReplaceable() && block.canPlaceBlockOnSide(this, x, y, z, side);
        }
    }

    /**
     * Tests a block through any sampler: opaque full cubes pass, and four block kinds pass by
     * their metadata bits: FenceBlock with bit 4 set, ConnectedBlock with bit 8, every
     * SpawningBlock, and SnowLayerBlock2 when its low three bits are all set, as with metadata 7
     * or 15. Anything else fails.
     */
    public static boolean isSideSolidAt(TileSampler access, int x, int y, int z)
    {
        Block block = access.sampleTile(x, y, z);
        int meta = access.getColorIndex(x, y, z);
        if(block.material.isOpaque() && block.isFullCube())
        {
            return true;
        }
        if(block instanceof FenceBlock)
        {
            return (meta & 4) == 4;
        }
        if(block instanceof ConnectedBlock)
        {
            return (meta & 8) == 8;
        }
        if(block instanceof SpawningBlock)
        {
            return true;
        }
        if(block instanceof SnowLayerBlock2)
        {
            return (meta & 7) == 7;
        } else
        {
            return false;
        }
    }

    public static boolean hasSolidTopSurface(TileSampler access, int x, int y, int z)
    {
        return isSideSolidAt(access, x, y, z);
    }

    public static boolean isSolidAt(TileSampler access, int x, int y, int z)
    {
        return isSideSolidAt(access, x, y, z);
    }

    public static boolean hasSolidTop(TileSampler access, int x, int y, int z)
    {
        return isSideSolidAt(access, x, y, z);
    }

    // the solid top that a mob spawns on, under the name that the reinforcement search calls
    public static boolean isBlockSpawnable(TileSampler access, int x, int y, int z)
    {
        return isSideSolidAt(access, x, y, z);
    }

    public static boolean isSupported(TileSampler access, int x, int y, int z)
    {
        return isSideSolidAt(access, x, y, z);
    }

    /**
     * Closest entity of the class inside the box to entity, skipping entity itself; null if none.
     * The <= comparison lets a later candidate at equal distance replace an earlier one.
     */
    public final Entity findClosestEntity(Class entityClass, AABB box, Entity entity)
    {
        List list = getEntitiesOfClassInBox(entityClass, box, (EntitySelector) null);
        Entity closest = null;
        double closestDistance = 1.7976931348623157E+308D;
        for(int i = 0; i < list.size(); i++)
        {
            Entity candidate = (Entity)list.get(i);
            if(candidate != entity)
            {
                double distance = entity.getDistanceSq(candidate);
                if(distance <= closestDistance)
                {
                    closestDistance = distance;
                    closest = candidate;
                }
            }
        }

        return closest;
    }

    /**
     * Nearest living entity that is alive and lacks the flipped ability, by squared distance.
     * Sneaking cuts the range to 0.8 times, and flag 5 multiplies it further by 0.7 times the
     * armour coverage (at least 0.1). Example: range 16, sneaking, coverage 0.5 gives 16 × 0.8 ×
     * 0.35 = 4.48. A negative range, tested before adjustment, means no limit.
     */
    private AbstractLivingEntity findNearestMobAt(double x, double y, double z, double maxDistance)
    {
        double minDistance = -1D;
        AbstractLivingEntity result = null;
        for(int index = 0; index < livingEntities.size(); index++)
        {
            AbstractLivingEntity entity = livingEntities.get(index);
            if(!entity.abilities.flipped && entity.isAlive())
            {
                double distance = entity.distanceSq(x, y, z);
                double effectiveMax = maxDistance;
                if(entity.isSneaking())
                {
                    effectiveMax = maxDistance * 0.80000001192092896D;
                }
                if(entity.isFlagSet(5))
                {
                    float armorCoverage = entity.getArmorCoverage();
                    if(armorCoverage < 0.1F)
                    {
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

    /**
     * Builds the world around a fresh StateRecord2 made from worldInfo and the name. The
     * provider's setWorld runs before getChunkSource is asked for chunkProvider2, and the weather
     * and sky light are derived last, once chunkCache exists.
     */
    public World(FileSystemAccess saveHandler, String worldName, WorldProvider worldProvider, StatusEffectData worldInfo, Profiler profiler)
    {
        pendingEntityAdds = new ArrayList();
        pendingEntities = new ArrayList();
        chunkLoadQueue = new ArrayList();
        activeEntities = new ArrayList();
        livingEntities = new ArrayList();
        entities = livingEntities;
        spawnEntries = livingEntities;
        playerEntities = livingEntities;
        entityList = new ArrayList();
        tileEntities = new ArrayList();
        lcgSeed = (new Random()).nextInt();
        random = new Random();
        rand = random;
        worldAccesses = new ArrayList();
        creatureSpawner = new CreatureSpawner(this);
        calendar = Calendar.getInstance();
        itemRegistry = new ItemRegistry2();
        registry = scoreboard = itemRegistry;
        loadedEntitySet = new HashSet();
        // Initial wait in ticks, 0..11999, before tickChunk may play its first ambient sound.
        dimensionId = random.nextInt(12000);
        initialized = true;
        allowsAnimals = true;
        collectedResult = new ArrayList();
        lightMap = new int[32768];
        lightingEngine = saveHandler;
        this.saveHandler = saveHandler;
        this.profiler = profiler;
        chunkCache = new StateRecord2(worldInfo, worldName);
        this.worldInfo = chunkCache;
        worldData = chunkCache;
        stateRecord = chunkCache;
        gameRules = chunkCache;
        levelProperties = chunkCache;
        chunkLoader = worldProvider;
        dimension = worldProvider;
        provider = worldProvider;
        chunkProvider = new MapStorage(saveHandler);
        Profiler2 prof = (Profiler2)chunkProvider.loadData(Profiler2.class, StringTable9.strings[893]);
        if(prof == null)
        {
            this.villages = new Profiler2(this);
            chunkProvider.setData(StringTable9.strings[893], this.villages);
        } else
        {
            this.villages = prof;
            this.villages.setWorld(this);
        }
        this.pathFinder = this.villages;
        this.candidates = this.villages;
        worldProvider.setWorld(this);
        chunkProvider2 = getChunkSource();
        updateWeather2();
        updateLightingQueue();
    }

    /**
     * Light a position should hold from its own emission and its neighbours. Sky light above the
     * height map is 15. Otherwise it starts from the block's getLightOpacity for block light (0
     * for sky) and takes the brightest neighbour less the block's attenuation. Example: neighbours
     * at most 12 with attenuation 1 give 11.
     */
    private int computeLight(int x, int y, int z, LightType type)
    {
        if(type == LightType.SKY && isBlockLit(x, y, z))
        {
            return 15;
        }
        Block block = sampleTile(x, y, z);
        int light = type != LightType.SKY ? block.getLightOpacity() : 0;
        int attenuation = block.delay;
        // delay serves as attenuation: 15 or more on a block whose getLightOpacity is above 0 is
        // treated as 1, and values at or below 0 as 1, so light drops by at least one per step; a
        // remaining 15 or more shuts light out completely.
        if(attenuation >= 15 && block.getLightOpacity() > 0)
        {
            attenuation = 1;
        }
        if(attenuation <= 0)
        {
            attenuation = 1;
        }
        if(attenuation >= 15)
        {
            return 0;
        }
        // A value of 14 or more cannot be beaten by a neighbour after an attenuation of at least
        // 1, so the search stops.
        if(light >= 14)
        {
            return light;
        }
        // Take the brightest of the six neighbours, reduced by this block's attenuation
        for(int j1 = 0; j1 < 6; j1++)
        {
            int neighborX = x + Facing.yOffsets[j1];
            int neighborY = y + Facing.xOffsets[j1];
            int neighborZ = z + Facing.zOffsets[j1];
            int neighborLight = getLightValue(type, neighborX, neighborY, neighborZ) - attenuation;
            if(neighborLight > light)
            {
                light = neighborLight;
            }
            if(light >= 14)
            {
                return light;
            }
        }

        return light;
    }

    public boolean isBlockTickPending(final int x, final int y, final int z, Block block) {
        return false;
    }

    /**
     * Returns {@code true} if no live, collidable entity (other than the given one)
     * is found in the given bounding volume.
     *
     * @param bounds the bounding volume to check
     * @param entity entity to exclude from the check
     */
    public final boolean isAreaClear(final AABB bounds, final Entity entity) {
        return ((List<Entity>) this.collectEntriesInBox((Entity) null, bounds, null)).stream().filter(entity2 -> !entity2.dead && entity2.preventSpawning).noneMatch(entity2 -> entity2 != entity);
    }

    public final boolean checkNoEntityCollision(final AABB bounds, final Entity entity) {
        return this.isAreaClear(bounds, entity);
    }

    public final AbstractLivingEntity findNearby(final Entity entity, final double range) {
        return this.findNearestMob(entity, range);
    }

    // The metadata under the name the sleeping view reads; its low two bits are the facing.
    public final int getLightBits(final int x, final int y, final int z) {
        return this.getBlockMetadata(x, y, z);
    }

    public void playSoundAt(final double x, final double y, final double z, final String name, final float volume, final float pitch, final boolean b) {
    }

    public final void playSound(final double x, final double y, final double z, final String name, final float volume, final float pitch, final boolean b) {
        this.playSoundAt(x, y, z, name, volume, pitch, b);
    }

    /**
     * Rebuilds loadedEntitySet from scratch: for each living entity, every chunk pair within
     * getChunkRadius of its chunk. Example: radius 8 gives 17 × 17 = 289 pairs per entity.
     */
    public void tick3() {
        this.loadedEntitySet.clear();
        this.profiler.startSection(ConstantStrings.stringPool[343]);
        for (int i = 0; i < this.livingEntities.size(); ++i) {
            final AbstractLivingEntity brxIncomplete = this.livingEntities.get(i);
            final int floor_double = MathHelper2.floorDouble(brxIncomplete.posX / 16.0);
            final int floor_double2 = MathHelper2.floorDouble(brxIncomplete.posZ / 16.0);
            final int chunkRadius = this.getChunkRadius();
            for (int j = -chunkRadius; j <= chunkRadius; ++j) {
                for (int k = -chunkRadius; k <= chunkRadius; ++k) {
                    this.loadedEntitySet.add(new IntPair2(j + floor_double, k + floor_double2));
                }
            }
        }
        this.profiler.endSection();
    }

    /**
     * Per-tick block work: rebuilds the chunk set, counts the cave-sound wait down toward 0, and
     * relights one random position within ±5 blocks on each axis of a randomly chosen living
     * entity.
     */
    public void tickBlocks() {
        this.tick3();
        if (this.dimensionId > 0) {
            --this.dimensionId;
        }
        this.profiler.startSection(ConstantStrings.stringPool[344]);
        if (!this.livingEntities.isEmpty()) {
            final AbstractLivingEntity brxIncomplete2 = this.livingEntities.get(this.random.nextInt(this.livingEntities.size()));
            int floorDouble = MathHelper2.floorDouble(brxIncomplete2.posX) + this.random.nextInt(11) - 5;
            final int n = MathHelper2.floorDouble(brxIncomplete2.posY) + this.random.nextInt(11) - 5;
            int floorDouble2 = MathHelper2.floorDouble(brxIncomplete2.posZ) + this.random.nextInt(11) - 5;
            this.isLightSourceAt(floorDouble, n, floorDouble2);
        }
        this.profiler.endSection();
    }

    /**
     * Returns true in this class, so any player may modify any position unless a subclass
     * overrides it.
     */
    public boolean canModifyAt(final AbstractLivingEntity player, final int x, final int y, final int z) {
        return true;
    }

    /**
     * Returns {@code true} if a chunk is loaded at the given chunk coordinates.
     *
     * @param chunkX chunk X index
     * @param chunkZ chunk Z index
     * @return {@code true} if the chunk is in memory
     */
    public final boolean isChunkPresent(final int chunkX, final int chunkZ) {
        return this.chunkProvider2.isChunkLoaded(chunkX, chunkZ);
    }

    /** Heights outside 0..255 hold no blocks, as in sampleTile. */
    public final boolean blockExists(final int x, final int y, final int z) {
        return y >= 0 && y < 256 && this.isChunkPresent(x >> 4, z >> 4);
    }

    /**
     * Light of a type where full-cube blocks borrow the brightest neighbour. Hellish providers
     * report no sky light; y below 0 reads layer 0; y of 256 or more, positions outside the limits
     * and unloaded chunks give the type's defaultValue.
     */
    private int computeLightValue(final LightType enumSkyBlock, int x, int y, int z) {
        if (this.chunkLoader.isHellish && enumSkyBlock == LightType.SKY) {
            return 0;
        }
        if (y < 0) {
            y = 0;
        }
        if (y >= 256) {
            return enumSkyBlock.defaultValue;
        }
        if (x < -30000000 || z < -30000000 || x >= 30000000 || z >= 30000000) {
            return enumSkyBlock.defaultValue;
        }
        final int chunkX = x >> 4;
        final int chunkZ = z >> 4;
        if (!this.isChunkPresent(chunkX, chunkZ)) {
            return enumSkyBlock.defaultValue;
        }
        if (this.sampleTile(x, y, z).fullCube) {
            // Full blocks take the brightest value of their neighbours above and to the sides
            final int computeLightValue = this.getLightValue(enumSkyBlock, x, y + 1, z);
            final int computeLightValue2 = this.getLightValue(enumSkyBlock, x + 1, y, z);
            final int computeLightValue3 = this.getLightValue(enumSkyBlock, x - 1, y, z);
            final int computeLightValue4 = this.getLightValue(enumSkyBlock, x, y, z + 1);
            final int computeLightValue5 = this.getLightValue(enumSkyBlock, x, y, z - 1);
            // z is reused as the running maximum of the five neighbours. The block below is never
            // consulted.
            if (computeLightValue2 > computeLightValue) {
                z = computeLightValue2;
            }
            else {
                z = computeLightValue;
            }
            if (computeLightValue3 > z) {
                z = computeLightValue3;
            }
            if (computeLightValue4 > z) {
                z = computeLightValue4;
            }
            if (computeLightValue5 > z) {
                z = computeLightValue5;
            }
            return z;
        }
        else {
            return this.getChunkAt(chunkX, chunkZ).getBlockLightLevel(enumSkyBlock, x & 0xF, y, z & 0xF);
        }
    }

    /**
     * Returns the provider's brightness table entry for the given position.
     *
     * @return brightness value from the table
     */
    public final float getBrightness(final int x, final int y, final int z) {
        // Brightness table entry indexed by the neighbour-aware light value from getSurfaceHeight
        // with three arguments.
        return this.chunkLoader.lightBrightnessTable[this.getSurfaceHeight(x, y, z)];
    }

    /**
     * Nearest living entity by squared distance, with no checks on state or flags; a negative
     * range means no limit, and range 8 accepts squared distances under 64. Ties keep the earlier
     * entry because the comparison is strict.
     */
    public final AbstractLivingEntity findNearestMobInRange(final double x, final double y, final double z, final double range) {
        AbstractLivingEntity closest = null;
        double closestDistance = -1.0;
        for (int i = 0; i < this.livingEntities.size(); ++i) {
            final AbstractLivingEntity candidate = this.livingEntities.get(i);
            final double distanceSq = candidate.getDistanceSq(x, y, z);
            if ((range < 0.0 || distanceSq < range * range) && (closestDistance == -1.0 || distanceSq < closestDistance)) {
                closestDistance = distanceSq;
                closest = candidate;
            }
        }
        return closest;
    }

    /**
     * Returns {@code true} if any of the six neighbouring positions reports a
     * positive value toward the given block.
     *
     * @param x block X coordinate
     * @param y block Y coordinate
     * @param z block Z coordinate
     */
    public final boolean hasExposedFace(final int x, final int y, final int z) {
        return this.getChunkLightSum(x, y - 1, z, 0) > 0 || this.getChunkLightSum(x, y + 1, z, 1) > 0 || this.getChunkLightSum(x, y, z - 1, 2) > 0 || this.getChunkLightSum(x, y, z + 1, 3) > 0 || this.getChunkLightSum(x - 1, y, z, 4) > 0 || this.getChunkLightSum(x + 1, y, z, 5) > 0;
    }

    /**
     * Returns {@code true} if {@link #skyLightLevel} is below 4.
     */
    public final boolean isSkyLightLow() {
        return this.skyLightLevel < 4;
    }

    public void scheduleBlockUpdate(final int x, final int y, final int z, final Block block, final int delay) {
    }

    /**
     * Notifies the block at the given position of a change caused by another block.
     * Any failure is wrapped in a crash report.
     *
     * @param x block X coordinate
     * @param y block Y coordinate
     * @param z block Z coordinate
     * @param neighbor the block that triggered the update
     */
    public final void updateBlockLight(final int x, final int y, final int z, final Block neighbor) {
        // The update is skipped entirely in a remote (client) world.
        if (!this.isRemote) {
            // The block here is told that neighbor changed; a failure records the neighbour, the
            // position, the block and its metadata (-1 if reading that fails too).
            final Block block = this.sampleTile(x, y, z);
            try {
                block.neighborChanged(this, x, y, z, neighbor);
            }
            catch (final Throwable t) {
                final CrashReport crashReport = CrashReport.makeCrashReport(t, ConstantStrings.stringPool[326]);
                final CrashReportSection addEntry = crashReport.addEntry(ConstantStrings.stringPool[327], 1);
                int colorIndex;
                try {
                    colorIndex = this.getColorIndex(x, y, z);
                }
                catch (final Throwable t2) {
                    colorIndex = -1;
                }
                addEntry.addDetail(ConstantStrings.stringPool[328], new DiagnosticReport(this, neighbor));
                CrashReportSection.addBlockDetails(addEntry, x, y, z, block, colorIndex);
                throw new ReportedException(crashReport);
            }
        }
    }

    /**
     * Returns the RGB sky color at the given partial-tick interpolation factor,
     * derived from the celestial angle and dimmed by rain and thunder.
     *
     * @param partialTicks sub-tick interpolation factor
     * @return sky color as a 3-component color vector
     */
    public final Vec3 getSkyColor(final float partialTicks) {
        // Daylight factor cos(2π·angle)·2 + 0.5, clamped to 0..1: angle 0 gives 2.5, clamped to 1,
        // and angle 0.5 gives -1.5, clamped to 0. Red and green keep a floor of 0.1 and blue 0.15,
        // so with clear weather brightness 0 gives 0.1, 0.1, 0.15. Thunder then pulls each channel
        // toward a fifth of the weighted luminance.
        final float angle = this.getSkyAngle(partialTicks);
        float brightness;
        if ((brightness = MathHelper2.fastCos(angle * 3.1415927f * 2.0f) * 2.0f + 0.5f) < 0.0f) {
            brightness = 0.0f;
        }
        if (brightness > 1.0f) {
            brightness = 1.0f;
        }
        float redScale = 1.0f;
        float greenScale = 1.0f;
        float blueScale = 1.0f;
        final float interpolateRainStrength = this.interpolateRainStrength(partialTicks);
        if (interpolateRainStrength > 0.0f) {
            // At full rain rainScale is 0.05, so each channel is scaled by 0.05 + 0.6·0.95 = 0.62.
            final float rainScale = 1.0f - interpolateRainStrength * 0.95f;
            redScale = rainScale * 1.0f + 0.6f * (1.0f - rainScale);
            greenScale = rainScale * 1.0f + 0.6f * (1.0f - rainScale);
            blueScale = rainScale * 1.0f + 0.6f * (1.0f - rainScale);
        }
        final float red = redScale * (brightness * 0.9f + 0.1f);
        final float green = greenScale * (brightness * 0.9f + 0.1f);
        final float blue = blueScale * (brightness * 0.85f + 0.15f);
        final float thunderStrength = this.getFogDensity(partialTicks);
        if (thunderStrength > 0.0f) {
            final float grey = (red * 0.3f + green * 0.59f + blue * 0.11f) * 0.2f;
            final float thunderScale = 1.0f - thunderStrength * 0.95f;
            final float thunderRed = red * thunderScale + grey * (1.0f - thunderScale);
            final float thunderGreen = green * thunderScale + grey * (1.0f - thunderScale);
            final float thunderBlue = blue * thunderScale + grey * (1.0f - thunderScale);
            return Vec3.of(thunderRed, thunderGreen, thunderBlue);
        }
        return Vec3.of(red, green, blue);
    }

    /**
     * Returns the height value of the given X/Z column from its chunk.
     *
     * @param x block X coordinate
     * @param z block Z coordinate
     * @return the column height, 0 if the chunk is not loaded, or 64 outside the world bounds
     */
    public final int getChunkHeight(final int x, final int z) {
        if (x < -30000000 || z < -30000000 || x >= 30000000 || z >= 30000000) {
            return 64;
        }
        if (!this.isChunkPresent(x >> 4, z >> 4)) {
            return 0;
        }
        return this.getChunkAt(x >> 4, z >> 4).getHeight(x & 0xF, z & 0xF);
    }

    /**
     * Returns the maximum world height: 128 if the provider is hellish, otherwise 256.
     *
     * @return max world height in blocks
     */
    public final int getMaxHeight() {
        return this.chunkLoader.isHellish ? 128 : 256;
    }

    public final int getActualHeight() {
        return this.getMaxHeight();
    }

    /**
     * Sea level as the provider reports it.
     */
    public final int getSeaLevel() {
        return this.chunkLoader.getSeaLevel();
    }

    /**
     * getTopBlockY, getTopY, getSurfaceHeight with two arguments, getTopSolidBlock and
     * getTopSolidOrLiquidBlock all return getHeightValue.
     */
    public final int getTopBlockY(int x, int z) {
        return this.getHeightValue(x, z);
    }

    public final int getTopY(int x, int z) {
        return this.getHeightValue(x, z);
    }

    public final int getSurfaceHeight(int x, int z) {
        return this.getHeightValue(x, z);
    }

    public final int getTopSolidBlock(int x, int z) {
        return this.getHeightValue(x, z);
    }

    public final int getTopSolidOrLiquidBlock(int x, int z) {
        return this.getHeightValue(x, z);
    }

    public final int getCombinedLight(int x, int y, int z, int minBlockLight) {
        return this.sampleIndex(x, y, z, minBlockLight);
    }

    // the packed light again, under the name that the held-item renderer calls
    public final int getLightValue(int x, int y, int z, int minBlockLight) {
        return this.sampleIndex(x, y, z, minBlockLight);
    }

    public final boolean isChunkLoaded(int x, int y, int z) {
        return this.blockExists(x, y, z);
    }

    /**
     * Tells every listener the position changed, through notifyListenersAt.
     */
    public final void markBlockForUpdate(int x, int y, int z) {
        this.notifyListenersAt(x, y, z);
    }

    public final void removePlayerEntity(Entity entity) {
        this.removeEntity(entity);
    }

    public final void removePlayerImmediately(Entity entity) {
        this.removeEntity(entity);
    }

    public final void removePlayerEntityDangerously(Entity entity) {
        this.removePlayerImmediately(entity);
    }

    public final boolean spawnInWorld(Entity entity) {
        return this.spawnEntity(entity);
    }

    /**
     * Writes a raw light value to the chunk and tells every listener the position changed;
     * positions out of range or in unloaded chunks are ignored without notice.
     */
    private void setRawLight(final LightType enumSkyBlock, final int x, final int y, final int z, final int value) {
        if (x < -30000000 || z < -30000000 || x >= 30000000 || z >= 30000000 || y < 0 || y >= 256) {
            return;
        }
        if (!this.isChunkPresent(x >> 4, z >> 4)) {
            return;
        }
        this.getChunkAt(x >> 4, z >> 4).setLightingValue(enumSkyBlock, x & 0xF, y, z & 0xF, value);
        for (int j = 0; j < this.worldAccesses.size(); ++j) {
            ((WorldEventListener) this.worldAccesses.get(j)).onBlockChange(x, y, z);
        }
    }

    /**
     * Passes the range to every listener's onBlockUpdate; markBlockRangeForRenderUpdate and
     * markBlockDirty route here.
     */
    public final void updateLightingAt(final int minX, final int minY, final int minZ, final int maxX, final int maxY, final int maxZ) {
        for (int i = 0; i < this.worldAccesses.size(); ++i) {
            ((WorldEventListener) this.worldAccesses.get(i)).onBlockUpdate(minX, minY, minZ, maxX, maxY, maxZ);
        }
    }

    public final void markBlockRangeForRenderUpdate(final int minX, final int minY, final int minZ, final int maxX, final int maxY, final int maxZ) {
        this.updateLightingAt(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public final void markBlockDirty(final int minX, final int minY, final int minZ, final int maxX, final int maxY, final int maxZ) {
        this.markBlockRangeForRenderUpdate(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /**
     * Returns the provider's celestial angle for the current world time and the
     * given partial tick.
     *
     * @return sky angle
     */
    public final float getSkyAngle(final float partialTicks) {
        // The provider turns chunkCache's world time and the partial tick into the angle as a
        // fraction of the day cycle.
        return this.chunkLoader.getCelestialTime(this.chunkCache.getTime(), partialTicks);
    }

    // The sky angle under the name the village siege reads.
    public final float getCelestialAngle(final float partialTicks) {
        return this.getSkyAngle(partialTicks);
    }

    public final float getLightLevelAt(final double x, final double y, final double z) {
        return this.getLightLevel(MathHelper2.floorDouble(x), MathHelper2.floorDouble(y), MathHelper2.floorDouble(z));
    }

    // The same difficulty under the name the mobs call.
    public final float getLocalDifficulty(final double x, final double y, final double z) {
        return this.getLightLevelAt(x, y, z);
    }

    /**
     * Attempts to extinguish fire at the block adjacent to the collision point.
     *
     * @param entity  entity that caused the extinction
     * @param x       collision block X
     * @param y       collision block Y
     * @param z       collision block Z
     * @param n5      which face to check (0=down, 1=up, 2=-Z, 3=+Z, 4=-X, 5=+X)
     * @return {@code true} if fire was extinguished at the adjacent block
     */
    public final boolean extinguishFire(final AbstractLivingEntity entity, int x, int y, int z, final int side) {
        // Moves one block off the clicked face using the side codes, then checks that block for
        // fire.
        if (side == 0) {
            --y;
        }
        if (side == 1) {
            ++y;
        }
        if (side == 2) {
            --z;
        }
        if (side == 3) {
            ++z;
        }
        if (side == 4) {
            --x;
        }
        if (side == 5) {
            ++x;
        }
        if (this.sampleTile(x, y, z) == Blocks.fire) {
            // Event 1004 goes to the listeners before the fire is cleared by updateFireAt, which
            // sets air.
            this.notifyBlockChange(entity, 1004, x, y, z, 0);
            this.updateFireAt(x, y, z);
            return true;
        }
        return false;
    }

    /**
     * Plays the sound at the entity's position lowered by its yOffset, for every listener.
     */
    public final void playEntitySound(final Entity entity, final String s, final float volume, final float pitch) {
        for (int i = 0; i < this.worldAccesses.size(); ++i) {
            ((WorldEventListener) this.worldAccesses.get(i)).playSoundAt(s, entity.posX, entity.posY - entity.yOffset, entity.posZ, volume, pitch);
        }
    }

    public final void playSound(final Entity entity, final String s, final float volume, final float pitch) {
        this.playEntitySound(entity, s, volume, pitch);
    }

    /**
     * Adds an entity to the world.
     *
     * @param entity the entity to spawn
     * @return {@code true} if spawned, {@code false} if its chunk is not loaded
     *         and the entity does not force spawning
     */
    public boolean spawnEntity(final Entity entity) {
        // Adds an entity to its chunk, pendingEntities and the listeners. A non-living entity is
        // refused when its chunk is not loaded unless forceSpawn is set; living ones are always
        // accepted and also join livingEntities.
        final int floorDouble = MathHelper2.floorDouble(entity.posX / 16.0);
        final int floorDouble2 = MathHelper2.floorDouble(entity.posZ / 16.0);
        boolean forceSpawn = entity.forceSpawn;
        if (entity instanceof AbstractLivingEntity) {
            forceSpawn = true;
        }
        if (!forceSpawn && !this.isChunkPresent(floorDouble, floorDouble2)) {
            return false;
        }
        if (entity instanceof AbstractLivingEntity) {
            final AbstractLivingEntity brxIncomplete = (AbstractLivingEntity) entity;
            // The entity joins the list before updateSleepingFlag runs, so the change includes it.
            this.livingEntities.add(brxIncomplete);
            this.updateSleepingFlag();
        }
        // The chunk is chosen by floor(pos / 16), so x = -0.5 lands in chunk -1.
        this.getChunkAt(floorDouble, floorDouble2).addEntity(entity);
        this.pendingEntities.add(entity);
        this.notifyEntityAdded(entity);
        return true;
    }

    /**
     * Returns the base height: 0 in {@link NamedEnumRegistry#secondary} mode, otherwise 63.
     *
     * @return base height in blocks
     */
    public final double getBaseHeight() {
        return (this.chunkCache.getMode() == NamedEnumRegistry.secondary) ? 0.0 : 63.0;
    }

	
	/**
	 * Reseeds and returns the world's shared random, not a new one, so its sequence is only the
	 * chunk's until something else draws from it. Example: chunk (1, 2) with salt 0 gives seed
	 * 341873128712 + 265795975082 + timestamp = 607669103794 + timestamp.
	 */
	public final Random getChunkRandom(final int chunkX, final int chunkZ, final int salt) {
		final long seed = (long)(chunkX) * 341873128712L + (long)chunkZ * 132897987541L + this.chunkCache.getTimestamp() + (long)salt;
		random.setSeed(seed);
		return random;
	}

	
	/**
	 * Entities of the class overlapping the box, gathered from loaded chunks only into a fresh
	 * list. The chunk range is widened 2 blocks so entities reaching across a chunk border are
	 * found: minX 15 and maxX 17 scan chunks 0 and 1.
	 */
	public final List getEntitiesOfClassInBox(final Class entityClass, final AABB box, final EntitySelector selector) {
		final int minChunkX = MathHelper.floorDouble((box.minX - 2.0D) / 16.0D);
		final int maxChunkX = MathHelper.floorDouble((box.maxX + 2.0D) / 16.0D);
		final int minChunkZ = MathHelper.floorDouble((box.minZ - 2.0D) / 16.0D);
		final int maxChunkZ = MathHelper.floorDouble((box.maxZ + 2.0D) / 16.0D);
		final ArrayList result = new ArrayList();

		for(int chunkX = minChunkX; chunkX <= maxChunkX; ++chunkX) {
			for(int chunkZ = minChunkZ; chunkZ <= maxChunkZ; ++chunkZ) {
				if(this.isChunkPresent(chunkX, chunkZ)) {
					this.getChunkAt(chunkX, chunkZ).addEntityBoxes(entityClass, box, result, selector);
				}
			}
		}

		return result;
	}

	
	public final List getCollidingBoundingBoxes(final Entity entity, final AABB box) {
		return this.getCollidingBoxes(entity, box);
	}

	/**
	 * Block collision boxes around the box go into the shared collectedResult, followed by boxes
	 * from entities found in the box grown by 0.25: each nearby entity's own collision box, and
	 * the box entity reports for it, when they intersect the original box. entity must not be
	 * null, as getBoundingBox is called on it.
	 */
	public final List getCollidingBoxes(final Entity entity, final AABB box) {
		this.collectedResult.clear();
		final int minX = MathHelper.floorDouble(box.minX);
		final int maxX = MathHelper.floorDouble(box.maxX + 1.0D);
		final int minY = MathHelper.floorDouble(box.minY);
		final int maxY = MathHelper.floorDouble(box.maxY + 1.0D);
		final int minZ = MathHelper.floorDouble(box.minZ);
		final int maxZ = MathHelper.floorDouble(box.maxZ + 1.0D);
		int z;
		int y;

		for(int x = minX; x < maxX; ++x) {
			for(z = minZ; z < maxZ; ++z) {
				if(this.isPositionValid(x, 64, z)) {
					// Starting one layer below the box lets a block there contribute a box
					// reaching up into it.
					for(y = minY - 1; y < maxY; ++y) {
						final Block block;
						// positions outside the world border collide like air
						if(x >= -30000000 && x < 30000000 && z >= -30000000 && z < 30000000) {
							block = this.sampleTile(x, y, z);
						} else {
							block = Blocks.air;
						}

						block.addCollisionBoxes(this, x, y, z, box, this.collectedResult, entity);
					}
				}
			}
		}

		// The wider search finds entities just outside the box whose boxes may still reach into
		// it.
		final AABB expanded = box.inflate(0.25D, 0.25D, 0.25D);
		List nearby;
		nearby = this.collectEntriesInBox(entity, expanded, null);

		for(int index = 0; index < nearby.size(); ++index) {
			AABB candidate;
			if((candidate = ((Entity)nearby.get(index)).getCollisionBox()) != null && candidate.intersects(box)) {
				this.collectedResult.add(candidate);
			}

			if((candidate = entity.getBoundingBox((Entity)nearby.get(index))) != null && candidate.intersects(box)) {
				this.collectedResult.add(candidate);
			}
		}

		return this.collectedResult;
	}

	
	/**
	 * Reading toward the neighbour on the given side: a normal cube passes on the strongest
	 * reading around it, any other block reports its own getCollisionOpacity for that side.
	 * isBlockPowered and getPowerLevel read this.
	 */
	public final int getChunkLightSum(final int x, final int y, final int z, final int side) {
		return this.sampleTile(x, y, z).isNormalCube()?this.getNeighborLightMax(x, y, z):this.sampleTile(x, y, z).getCollisionOpacity((TileSampler) this, x, y, z, side);
	}

	
	/**
	 * setInitialSpawnLocation routes here; the fixed position 8, 64, 8 goes through
	 * markChunkDirty.
	 */
	public void tick2() {
		this.markChunkDirty(8, 64, 8);
	}

	
	public final Block getTopBlock(final int x, final int z) {
		int y;
		// Scans upward from 63 and never looks below it. It returns the first block whose upper
		// neighbour is SOLID, the material of air, so an open column stops under the sky.
		for(y = 63; !this.isSolid(x, y + 1, z); ++y) {
			;
		}

		return this.sampleTile(x, y, z);
	}

	
	/**
	 * Height just above the highest opaque, non-AIR block in the column, scanning down from the
	 * chunk's top filled segment plus 15; y = 0 is never examined and -1 means nothing was found.
	 * Example: top segment 64 starts the scan at 79, and an opaque block at 70 gives 71.
	 */
	public final int getHeightValue(final int x, final int z) {
		WorldChunk chunk;
		int y;
		for(y = (chunk = this.getChunkFromBlockCoords(x, z)).getTopFilledSegment() + 15; y > 0; --y) {
			final Block block;
			final Material3 material = (block = chunk.getBlockState(x & 15, y, z & 15)).material;
			if(material.isOpaque() && material != Material3.AIR) {
				return y + 1;
			}
		}

		return -1;
	}

	
	/**
	 * Compares material identity with Material3.SOLID.
	 */
	@Override
	public final boolean isSolid(final int x, final int y, final int z) {
		final Block block;
		return (block = this.sampleTile(x, y, z)).material == Material3.SOLID;
	}

	
	public void updateEntities2() {
		
	}

	
	/**
	 * Sky brightness in 0.2..1. The argument is not read; angle and weather are taken at partial
	 * tick 1. Example: angle 0 gives 1 - 2.2 = -1.2, clamped to 0 and inverted to 1, and with
	 * clear weather 1 × 0.8 + 0.2 = 1.0; angle 0.5 ends at 0.2. Rain and thunder each take off up
	 * to 5/16 before the final scaling.
	 */
	public final float getSkyAngleFactor(final float partialTicks) {
		final float angle = this.getSkyAngle(1.0F);
		float brightness;
		if((brightness = 1.0F - (MathHelper.fastCos(angle * 3.1415927F * 2.0F) * 2.0F + 0.2F)) < 0.0F) {
			brightness = 0.0F;
		}

		if(brightness > 1.0F) {
			brightness = 1.0F;
		}

		brightness = 1.0F - brightness;
		brightness = (float)((double)brightness * (1.0D - this.interpolateRainStrength(1.0F) * 5.0F / 16.0D));
		brightness = (float)((double)brightness * (1.0D - this.getFogDensity(1.0F) * 5.0F / 16.0D));
		brightness = brightness * 0.8F + 0.2F;
		return brightness;
	}

	
	/**
	 * True for y within 0..255 in a loaded chunk; collectVisibleTiles and getCollidingBoxes pass y
	 * 64 to test the chunk alone.
	 */
	public final boolean isPositionValid(final int x, final int y, final int z) {
		return y >= 0 && y < 256 && this.isChunkPresent(x >> 4, z >> 4);
	}

	public final boolean isValidPosition(final int x, final int y, final int z) {
		return this.isPositionValid(x, y, z);
	}

	
	/**
	 * Sets both the previous and the current thunder level, so the thunder part of getFogDensity
	 * is fixed at strength for any partial tick.
	 */
	public final void setRainStrength(final float strength) {
		this.prevRainIntensity = strength;
		this.thunderStrength = strength;
	}

	
	/**
	 * Sets skyLightLevel from the current darkness level; both constructors call it so the field
	 * is set from the start.
	 */
	public void updateWeather2() {
		final int level;
		if((level = getHeightBlend(1.0F)) != this.skyLightLevel) {
			this.skyLightLevel = level;
		}
	}

	
	/**
	 * Listeners must implement WorldEventListener, as every notification casts the list entries to
	 * it.
	 */
	public final void addListener(final WorldEventListener listener) {
		this.worldAccesses.add(listener);
	}

	
	/**
	 * Ambient cave sound check and random block ticks for one chunk. When the wait counter is 0,
	 * an LCG step picks a block: bits 0-3 of the shifted value give x, bits 8-11 z and bits 16-23
	 * y. Example: 0x123456 gives x 6, z 4, y 18. A dark enough SOLID-material block with no sky
	 * light and a living entity within 8 but farther than 2 blocks plays the sound and resets the
	 * wait to 6000..17999. Random ticks run regardless.
	 */
	public final void tickChunk(int baseX, int baseZ, WorldChunk chunk) {
		profiler.switchSection(ConstantStrings.stringPool[345]);
		
		int bits;
		int x;
		int z;
		int y;
		Block block;
		
		if (dimensionId == 0 && !disableSpawns) {
			// advance the LCG and pick a pseudo-random block inside the chunk
			lcgSeed = lcgSeed * 3 + 1013904223;
			int shifted = lcgSeed >> 2;
			bits = shifted;
			x = shifted & 15;
			z = bits >> 8 & 15;
			y = bits >> 16 & 255;
			block = chunk.getBlockState(x, y, z);
			x += baseX;
			z += baseZ;
			
			// Raw light must not exceed a random 0..7, so darker blocks pass more often; sky light
			// must be 0.
			if (block.material == Material3.SOLID && this.getLightAt(x, y, z) <= this.random.nextInt(8) && this.getLightValue(LightType.SKY, x, y, z) <= 0) {
				AbstractLivingEntity player = this.findNearestMobInRange((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, 8.0D);
				
				// A squared distance above 4 keeps the sound from playing within 2 blocks of the
				// entity; the pitch varies within 0.8..1.0.
				if (player != null && player.distanceSqTo((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D) > 4.0D) {
					this.playSoundAt((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D, ConstantStrings.stringPool[346], 0.7F, 0.8F + this.random.nextFloat() * 0.2F);
					dimensionId = this.random.nextInt(12000) + 6000;
				}
			}
		}
		
		profiler.switchSection(ConstantStrings.stringPool[325]);
		chunk.performRandomTicks();
	}

	
	/**
	 * Adds the world section to a crash report. A null chunkCache gets a fixed text instead of the
	 * title; the level details are added inside a try, so a failure while describing the world is
	 * recorded as a detail instead of replacing the crash.
	 */
	public CrashReportSection setupScriptEnvironment(CrashReport report) {
		CrashReportSection section;
		(section = report.addEntry(StringConstants3.stringTable[860], 1)).addDetail(ConstantStrings.stringPool[356], this.chunkCache == null?ConstantStrings.stringPool[357]:this.chunkCache.getTitle());
		section.addDetail(ConstantStrings.stringPool[358], new ListSizeTask(this));
		section.addDetail(ConstantStrings.stringPool[359], new WorldTask(this));
		
		try {
			StateRecord2 cache = this.chunkCache;
			
			section.addDetail(StringTable9.strings[562], new DetailStringCallable(cache));
			section.addDetail(StringTable9.strings[563], new StatusTask(cache));
			section.addDetail(StringTable9.strings[564], new StateSummaryTask(cache));
			section.addDetail(StringTable9.strings[565], new RenderCallable(cache));
			section.addDetail(StringTable9.strings[566], new SizeReporter(cache));
			section.addDetail(StringTable9.strings[567], new ToStringTask(cache));
			section.addDetail(StringTable9.strings[568], new BuildLabelTask(cache));
			section.addDetail(StringTable9.strings[569], new StatusReporter(cache));
			section.addDetail(StringTable9.strings[570], new MapInfoFormatter(cache));
		} catch (Throwable error) {
			String label = ConstantStrings.stringPool[360];
			section.addDetail(label, error);
		}
		
		return section;
	}

	
	/**
	 * Tile entity at a position, null outside 0..255. During the tile-entity pass, valid entries
	 * parked in activeEntities are searched first; then the chunk; then activeEntities again if
	 * nothing was found.
	 */
	@Override
	public final TileEntityBase getTileSlice(int x, int y, int z) {
		if(y >= 0 && y < 256) {
			TileEntityBase found = null;

			int index;
			TileEntityBase tile;

			if(this.isRemote2) {
				for(index = 0; index < this.activeEntities.size(); ++index) {
					tile = (TileEntityBase)this.activeEntities.get(index);
					if(!tile.invalid && tile.posX == x && tile.posY == y && tile.posZ == z) {
						found = tile;
						break;
					}
				}
			}

			WorldChunk chunk;
			if(found == null && (chunk = this.getChunkAt(x >> 4, z >> 4)) != null) {
				found = chunk.getTileEntityAt(x & 15, y, z & 15);
			}

			if(found == null) {
				for(index = 0; index < this.activeEntities.size(); ++index) {
					tile = (TileEntityBase)this.activeEntities.get(index);
					if(!tile.invalid && tile.posX == x && tile.posY == y && tile.posZ == z) {
						found = tile;
						break;
					}
				}
			}

			return found;
		} else {
			return null;
		}
	}

	public final TileEntityBase getBlockEntity(int x, int y, int z) {
		return this.getTileSlice(x, y, z);
	}

	public final TileEntityBase getTileEntity(int x, int y, int z) {
		return this.getTileSlice(x, y, z);
	}

	
	/**
	 * Biome from the loaded chunk's data, with the generator's getTile used for columns whose
	 * chunk is not loaded; a failure in the chunk lookup becomes a crash report.
	 */
	@Override
	public final Biome getTile(int x, int z) {
		if (this.isPositionValid(x, 0, z)) {
			WorldChunk chunk = this.getChunkFromBlockCoords(x, z);
			try {
				return chunk.getOpacity(x & 15, z & 15, this.chunkLoader.chunkGenerator);
			} catch (Throwable throwable) {
				CrashReport report = CrashReport.report(throwable, ConstantStrings.stringPool[318]);
				CrashReportSection section = report.addEntry(ConstantStrings.stringPool[319], 1);
				section.addDetail(ConstantStrings.stringPool[320],
						new RangeCopyTask(this, x, z));
				throw new ReportedException(report);
			}
		} else {
			return this.chunkLoader.chunkGenerator.getTile(x, z);
		}
	}

	public final Biome getBiome(int x, int z) {
		return this.getTile(x, z);
	}

	public final Biome getBiomeAt(int x, int z) {
		return this.getTile(x, z);
	}

	// The name the nether provider uses when it asks the biome for its spawn list.
	public final Biome getChunkSource(int x, int z) {
		return this.getTile(x, z);
	}

	public final Biome lookupBiome(int x, int z) {
		return this.getTile(x, z);
	}

	
	/**
	 * Darkness level 0..11 stored in skyLightLevel. The argument is not read; time and weather are
	 * taken at partial tick 1. Example: clear noon (angle 0) gives 0, midnight (angle 0.5) gives
	 * 11, and noon in full rain gives 1 - 0.6875 = 0.3125, times 11 truncated to 3.
	 */
	public final int getHeightBlend(float partialTicks)
    {
        float angle = getSkyAngle(1.0F);
        float brightness = 1.0F - (MathHelper.fastCos(angle * (float)Math.PI * 2.0F) * 2.0F + 0.5F);

        if (brightness < 0.0F)
        {
            brightness = 0.0F;
        }

        if (brightness > 1.0F)
        {
            brightness = 1.0F;
        }

        brightness = 1.0F - brightness;
        brightness *= 1.0F - interpolateRainStrength(1.0F) * 5.0F / 16.0D;
        brightness *= 1.0F - getFogDensity(1.0F) * 5.0F / 16.0D;
        brightness = 1.0F - brightness;
        return (int)(brightness * 11.0F);
    }

	 
	/**
	 * Relights one position for one light type by flood fill through lightMap; every chunk within
	 * 17 blocks must be loaded. If the computed value rose, the origin alone seeds the brightening
	 * pass; if it fell, a darkening pass first zeroes every position lit by the old value and
	 * queues it, then the brightening pass recomputes them all. Equal values do nothing. Returns
	 * true once past the area check.
	 */
	public final boolean updateLightByType(LightType type, int x, int y, int z)
    {
		// A client world info whose dimension answers hellish to both checks skips relighting and
		// reports success.
		if (Client.getWorldInfo().dimension.dimensionName.isHellish()
				&& Client.getWorldInfo().dimension.hasSkyLight.isHellish()) {
			return true;
		}
		if (! (this.isAreaLoaded(x, y, z, 17))) {
			return false;
		}
		int readIndex = 0;
		int writeIndex = 0;
		this.profiler.startSection(ConstantStrings.stringPool[347]);
		int savedLight = this.getLightValue(type, x, y, z);
        int computedLight = this.computeLight(x, y, z, type);

        // Queue entries hold the offset from (x, y, z) in 6 bits per axis, biased by 32,
        // and a light level from bit 18 upwards.
        if (computedLight > savedLight)
        {
        	// 133152 is 32 | 32 << 6 | 32 << 12: a zero offset on each axis with the bias of 32,
        	// light level 0.
        	this.lightMap[writeIndex++] = 133152;
        }
        else if (computedLight < savedLight)
        {
        	// Darkening starts from the origin carrying its old saved level.
        	this.lightMap[writeIndex++] = 133152 | savedLight << 18;

            while (readIndex < writeIndex)
            {
                int entry = this.lightMap[readIndex++];
                int bx = (entry & 63) - 32 + x;
                int by = (entry >> 6 & 63) - 32 + y;
                int bz = (entry >> 12 & 63) - 32 + z;
                int level = entry >> 18 & 15;
                int current = this.getLightValue(type, bx, by, bz);

                // Only a position that still holds the expected level was lit by this source; it
                // is cleared and its neighbours are checked.
                if (current == level)
                {
                    this.setRawLight(type, bx, by, bz, 0);

                    if (level > 0)
                    {
                        int dx = MathHelper.absInt(bx - x);
                        int dy = MathHelper.absInt(by - y);
                        int dz = MathHelper.absInt(bz - z);

                        // A Manhattan distance under 17 keeps offsets within the 6-bit range
                        // -32..31. Example entry for offset -1, 0, 2 at level 5: 31 | 32 << 6 | 34
                        // << 12 | 5 << 18 = 1452063.
                        if (dx + dy + dz < 17)
                        {
                            for (int dir = 0; dir < 6; ++dir)
                            {
                                int nx = bx + Facing.xOffsets[dir];
                                int ny = by + Facing.yOffsets[dir];
                                int nz = bz + Facing.zOffsets[dir];
                                // An opacity of at least 1 means light drops each step, and a
                                // neighbour is queued only if it holds exactly what this position
                                // would have given it.
                                int opacity = Math.max(1, this.sampleTile(nx, ny, nz).delay);
                                current = this.getLightValue(type, nx, ny, nz);

                                // Once the queue is full no further darkened neighbours are added.
                                if (current == level - opacity && writeIndex < this.lightMap.length)
                                {
                                	this.lightMap[writeIndex++] = nx - x + 32 | ny - y + 32 << 6 | nz - z + 32 << 12 | level - opacity << 18;
                                }
                            }
                        }
                    }
                }
            }

            // Rewinding the read index makes the brightening pass re-examine every position the
            // darkening pass queued.
            readIndex = 0;
        }
        this.profiler.endSection();
        this.profiler.startSection(ConstantStrings.stringPool[348]);

        // Each queued position is recomputed; a change is written, and a rise queues darker
        // neighbours within range so the light spreads outward.
        while (readIndex < writeIndex)
        {
            int entry = this.lightMap[readIndex++];
            int bx = (entry & 63) - 32 + x;
            int by = (entry >> 6 & 63) - 32 + y;
            int bz = (entry >> 12 & 63) - 32 + z;
            int stored = this.getLightValue(type, bx, by, bz);
            int computed = this.computeLight(bx, by, bz, type);

            if (computed != stored)
            {
                this.setRawLight(type, bx, by, bz, computed);

                if (computed > stored)
                {
                    int dx = Math.abs(bx - x);
                    int dy = Math.abs(by - y);
                    int dz = Math.abs(bz - z);
                    // At least 6 free slots are required before any of the six neighbours is
                    // queued.
                    boolean hasRoom = writeIndex < this.lightMap.length - 6;

                    if (dx + dy + dz < 17 && hasRoom)
                    {
                        if (this.getLightValue(type, bx - 1, by, bz) < computed)
                        {
                        	this.lightMap[writeIndex++] = bx - 1 - x + 32 + (by - y + 32 << 6) + (bz - z + 32 << 12);
                        }

                        if (this.getLightValue(type, bx + 1, by, bz) < computed)
                        {
                        	this.lightMap[writeIndex++] = bx + 1 - x + 32 + (by - y + 32 << 6) + (bz - z + 32 << 12);
                        }

                        if (this.getLightValue(type, bx, by - 1, bz) < computed)
                        {
                        	this.lightMap[writeIndex++] = bx - x + 32 + (by - 1 - y + 32 << 6) + (bz - z + 32 << 12);
                        }

                        if (this.getLightValue(type, bx, by + 1, bz) < computed)
                        {
                        	this.lightMap[writeIndex++] = bx - x + 32 + (by + 1 - y + 32 << 6) + (bz - z + 32 << 12);
                        }

                        if (this.getLightValue(type, bx, by, bz - 1) < computed)
                        {
                        	this.lightMap[writeIndex++] = bx - x + 32 + (by - y + 32 << 6) + (bz - 1 - z + 32 << 12);
                        }

                        if (this.getLightValue(type, bx, by, bz + 1) < computed)
                        {
                        	this.lightMap[writeIndex++] = bx - x + 32 + (by - y + 32 << 6) + (bz + 1 - z + 32 << 12);
                        }
                    }
                }
            }
        }
        
        this.profiler.endSection();
        return true;
	}

	/**
	 * Sky tint for the biome and temperature at the entity. The biome's packed colour is split
	 * into bytes and scaled to 0..1, e.g. 0x336699 gives 0.2, 0.4, 0.6; each channel is multiplied
	 * by the daylight factor, blended toward 0.6 of the luminance by rain and 0.2 by thunder
	 * (weight 1 - strength × 0.75 each), and pulled toward 0.8, 0.8, 1.0 while ambientLightLevel
	 * is above 0.
	 */
	public final Vec3 getTintedColor(Entity entity, float partialTicks)
    {

        float angle = getSkyAngle(partialTicks);
        float brightness = MathHelper.fastCos(angle * (float)Math.PI * 2.0F) * 2.0F + 0.5F;
        if (brightness < 0.0F)
        {
        	brightness = 0.0F;
        }

        if (brightness > 1.0F)
        {
        	brightness = 1.0F;
        }

        int x = MathHelper.floorDouble(entity.posX);
        int y = MathHelper.floorDouble(entity.posY);
        int z = MathHelper.floorDouble(entity.posZ);

        Biome biome = this.getTile(x, z);
        float temperature = biome.getTemperature(x, y, z);
        int skyColor = biome.getSkyColor(temperature);
        int redByte = skyColor >> 16 & 255;
        int greenByte = skyColor >> 8 & 255;
        int blueByte = skyColor & 255;
        float red = (float)redByte / 255.0F;
        float green = (float)greenByte / 255.0F;
        float blue = (float)blueByte / 255.0F;
        red *= brightness;
        green *= brightness;
        blue *= brightness;
        float rain = interpolateRainStrength(partialTicks);

        if (rain > 0.0F)
        {
            float grey = (red * 0.3F + green * 0.59F + blue * 0.11F) * 0.6F;
            float weight = 1.0F - rain * 0.75F;
            red = red * weight + grey * (1.0F - weight);
            green = green * weight + grey * (1.0F - weight);
            blue = blue * weight + grey * (1.0F - weight);
        }

        float thunder = getFogDensity(partialTicks);
        if (thunder > 0.0F)
        {
            float grey = (red * 0.3F + green * 0.59F + blue * 0.11F) * 0.2F;
            float weight = 1.0F - thunder * 0.75F;
            red = red * weight + grey * (1.0F - weight);
            green = green * weight + grey * (1.0F - weight);
            blue = blue * weight + grey * (1.0F - weight);
        }

        if (ambientLightLevel > 0)
        {
            float flash = (float)ambientLightLevel - partialTicks;

            if (flash > 1.0F)
            {
                flash = 1.0F;
            }

            flash *= 0.45F;
            red = red * (1.0F - flash) + 0.8F * flash;
            green = green * (1.0F - flash) + 0.8F * flash;
            blue = blue * (1.0F - flash) + 1.0F * flash;
        }

        return Vec3.createVectorHelper(red, green, blue);
    }

	public final List collectEntriesInBox(Entity excluded, AABB box, EntitySelector filter) {
		// A new list is built on each call, so unlike collectedResult it may be kept by the
		// caller.
		ArrayList list = new ArrayList<>();
		// entities may stick out of their chunk, so the chunk range is widened by 2 blocks
		int minChunkX = MathHelper.floorDouble((box.minX - 2.0) / 16.0);
		int maxChunkX = MathHelper.floorDouble((box.maxX + 2.0) / 16.0);
		int minChunkZ = MathHelper.floorDouble((box.minZ - 2.0) / 16.0);
		int maxChunkZ = MathHelper.floorDouble((box.maxZ + 2.0) / 16.0);
		for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++) {
			for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++) {
				if (this.isChunkPresent(chunkX, chunkZ)) {
					this.getChunkAt(chunkX, chunkZ).getEntitiesInAABBExcluding(excluded, box, list, filter);
				}
			}
		}
		return list;
	}

	/**
	 * True for opaque full cubes in a loaded, non-empty chunk; positions outside the limits or in
	 * a missing or empty chunk also return true.
	 */
	public final boolean isSolidCubeAt(int x, int y, int z, boolean defaultValue) {
		if (x >= -30000000 && z >= -30000000 && x < 30000000 && z < 30000000) {
			WorldChunk chunk;
			if ((chunk = this.chunkProvider2.getRegion(x >> 4, z >> 4)) != null && !chunk.isEmpty()) {
				Block block = this.sampleTile(x, y, z);
				if (block.material.isOpaque() && block.isFullCube()) {
					return true;
				}
				return false;
			}
			return true;
		}
		return true;
	}

	public final boolean isBlockNormalCube(int x, int y, int z) {
		return this.isSolidCubeAt(x, y, z, true);
	}

	public final boolean canAccessBlock(int x, int y, int z, boolean defaultValue) {
		return this.isSolidCubeAt(x, y, z, defaultValue);
	}

	public final boolean isTargetVisible(AABB box, Material3 material) {
		return this.isBoxInMaterial(box, material);
	}

	/**
	 * Whether any block of the material reaches up to the box's bottom. Metadata below 8 lowers
	 * the surface by metadata / 8: metadata 4 at y 10 gives 10.5, so a box with minY 10.6 is not
	 * in it. Metadata 8 or more counts as a full block.
	 */
	public final boolean isBoxInMaterial(AABB box, Material3 material) {
		int minX = MathHelper.floorDouble(box.minX);
		int maxX = MathHelper.floorDouble(box.maxX + 1.0);
		int minY = MathHelper.floorDouble(box.minY);
		int maxY = MathHelper.floorDouble(box.maxY + 1.0);
		int minZ = MathHelper.floorDouble(box.minZ);
		int maxZ = MathHelper.floorDouble(box.maxZ + 1.0);
		for (int x = minX; x < maxX; x++) {
			for (int y = minY; y < maxY; y++) {
				for (int z = minZ; z < maxZ; z++) {
					Block block = this.sampleTile(x, y, z);
					if (block.material == material) {
						int metadata = this.getColorIndex(x, y, z);
						// metadata below 8 lowers the surface of the block
						double surface = y + 1;
						if (metadata < 8) {
							surface = y + 1 - metadata / 8.0;
						}
						if (surface >= box.minY) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	
	public final List findAllOfType(Class type, AABB box)
    {
        return getEntitiesOfClassInBox(type, box, (EntitySelector)null);
    }

	
	/**
	 * Passes the value to worldInfo.setTime.
	 */
	public void setWorldSeed(long seed) {
		this.worldInfo.setTime(seed);
	}

	/**
	 * First living entity whose unique id equals uuid; null if none. uuid must not be null, as
	 * equals is called on it.
	 */
	public final AbstractLivingEntity getEntityByUuid(UUID uuid) {
        for(int i = 0; i < this.livingEntities.size(); ++i) {
        	AbstractLivingEntity entity = this.livingEntities.get(i);
            if (uuid.equals(entity.entityUniqueId)) {
               return entity;
            }
        }

        return null;
     }

	
	public final int getSurfaceHeight(int x, int y, int z) {
		return getLightValue(x, y, z, true);
	}

    
    /**
     * Level that WorldProvider.lightLevelFor derives from chunkCache's dimension id;
     * getSkyBrightness indexes its curve with it.
     */
    public final int getSkyLightLevel() {
        return WorldProvider.lightLevelFor(this.chunkCache.getDimensionId());
    }

    
    public final boolean canSpawnAt(final int x, final int y, final int z) {
        return this.isBlockSpawnable(x, y, z, false);
    }

    
    /**
     * A column that is too warm, outside y 0..255, has block light of 10 or more, is not still or
     * flowing water, or has a nonzero color index is rejected. When checkNeighbors is true, a match also needs
     * at least one of its four horizontal neighbours to be something other than water.
     */
    public final boolean isBlockSpawnable(final int x, final int y, final int z, final boolean checkNeighbors) {
        final float getTemperatureAt = this.getTile(x, z).getTemperatureAt(x, y, z);
        if (getTemperatureAt > 0.15f) {
            return false;
        }
        if (y < 0 || y >= 256) {
            return false;
        }
        if (this.getLightValue(LightType.BLOCK, x, y, z) >= 10) {
            return false;
        }
        final Block sampleTile = this.sampleTile(x, y, z);
        if (sampleTile != Blocks.waterBlock && sampleTile != Blocks.flowing_water) {
            return false;
        }
        if (this.getColorIndex(x, y, z) != 0) {
            return false;
        }
        if (!checkNeighbors) {
            return true;
        }
        int n4 = 1;
        if (n4 != 0 && this.sampleTile(x - 1, y, z).material != Material3.water) {
            n4 = 0;
        }
        if (n4 != 0 && this.sampleTile(x + 1, y, z).material != Material3.water) {
            n4 = 0;
        }
        if (n4 != 0 && this.sampleTile(x, y, z - 1).material != Material3.water) {
            n4 = 0;
        }
        if (n4 != 0 && this.sampleTile(x, y, z + 1).material != Material3.water) {
            n4 = 0;
        }
        return n4 == 0;
    }

    
    /**
     * Resets the calendar from MinecraftServer.getTime when chunkCache's getSizeBytes is a
     * multiple of 600, and otherwise returns it as last set.
     */
    public final Calendar getCalendar() {
        if (this.chunkCache.getSizeBytes() % 600L == 0L) {
            this.calendar.setTimeInMillis(MinecraftServer.getTime());
        }
        return this.calendar;
    }

    
    /**
     * Places Blocks.LIGHT_BLOCK with metadata 0 and flags 3.
     */
    public final boolean canSeeSky2(final int x, final int y, final int z) {
        return this.setBlockStateFlags(x, y, z, Blocks.LIGHT_BLOCK, 0, 3);
    }

    
    /**
     * During the tile-entity pass a found tile entity is invalidated and dropped from
     * activeEntities; the pass removes invalid entries from pendingEntityAdds and their chunk when
     * it reaches them. Otherwise the tile entity is removed from both lists and its chunk slot is
     * cleared straight away.
     */
    public final void removeBlockEntity(final int x, final int y, final int z) {
        final TileEntityBase tileSlice;
        if ((tileSlice = this.getTileSlice(x, y, z)) != null && this.isRemote2) {
            tileSlice.invalidate();
            this.activeEntities.remove(tileSlice);
        }
        else {
            if (tileSlice != null) {
                this.activeEntities.remove(tileSlice);
                this.pendingEntityAdds.remove(tileSlice);
            }
            // x >> 4 picks the chunk and x & 0xF the offset inside it, and this also holds for
            // negatives. For example, x = -1 gives chunk -1 and offset 15.
            final WorldChunk chunkFromChunkCoords = this.getChunkAt(x >> 4, z >> 4);
            if (chunkFromChunkCoords != null) {
                chunkFromChunkCoords.removeTileEntity(x & 0xF, y, z & 0xF);
            }
        }
    }

    
    /**
     * The block handles the event at once; nothing is queued.
     */
    public void dispatchBlockEvent(final int x, final int y, final int z, final Block block, final int eventId, final int eventParam) {
        block.onBlockEvent(this, x, y, z, eventId, eventParam);
    }

    
    /**
     * Share of sample points on the box from which a straight line to the point meets no block.
     * The step per axis is 1 / (2 × size + 1): a 0.6-wide box steps by about 0.4545 and samples 0,
     * 0.4545 and 0.909, three points. A negative step, from an inverted box, gives 0.
     */
    public final float getVisibilityFraction(final Vec3 vector3D, final AABB boundingBox2) {
        final double n = 1.0 / ((boundingBox2.maxX - boundingBox2.minX) * 2.0 + 1.0);
        final double n2 = 1.0 / ((boundingBox2.maxY - boundingBox2.minY) * 2.0 + 1.0);
        final double n3 = 1.0 / ((boundingBox2.maxZ - boundingBox2.minZ) * 2.0 + 1.0);
        if (n < 0.0 || n2 < 0.0 || n3 < 0.0) {
            return 0.0f;
        }
        int n4 = 0;
        int n5 = 0;
        for (float n6 = 0.0f; n6 <= 1.0f; n6 = (float)(n6 + n)) {
            for (float n7 = 0.0f; n7 <= 1.0f; n7 = (float)(n7 + n2)) {
                for (float n8 = 0.0f; n8 <= 1.0f; n8 = (float)(n8 + n3)) {
                    if (this.traceLine(Vec3.of(boundingBox2.minX + (boundingBox2.maxX - boundingBox2.minX) * n6, boundingBox2.minY + (boundingBox2.maxY - boundingBox2.minY) * n7, boundingBox2.minZ + (boundingBox2.maxZ - boundingBox2.minZ) * n8), vector3D) == null) {
                        ++n4;
                    }
                    ++n5;
                }
            }
        }
        return (float)n4 / n5;
    }

    
    /**
     * Every chunk lookup goes through chunkProvider2, which is null until a constructor sets it.
     */
    public final WorldChunk getChunkAt(final int chunkX, final int chunkZ) {
        return this.chunkProvider2.getRegion(chunkX, chunkZ);
    }

    public final WorldChunk getChunk(final int chunkX, final int chunkZ) {
        return this.getChunkAt(chunkX, chunkZ);
    }

    
    /**
     * At construction a pinned state starts with rain at full and, if also hidden, thunder at
     * full. Only the current levels are set; the previous ones keep 0 until updateWeather copies
     * them, so the first interpolation rises from 0.
     */
    private void updateLightingQueue() {
        if (this.chunkCache.isPinned()) {
            this.dayTimeFactor = 1.0f;
            if (this.chunkCache.isHidden()) {
                this.thunderStrength = 1.0f;
            }
        }
    }

    
    /**
     * Plays a named sound at a point for every listener.
     */
    public final void playSoundAt(final double x, final double y, final double z, final String name, final float volume, final float pitch) {
        for (int i = 0; i < this.worldAccesses.size(); ++i) {
            ((WorldEventListener)this.worldAccesses.get(i)).playSoundAt(name, x, y, z, volume, pitch);
        }
    }

    public final void playSound(final double x, final double y, final double z, final String name, final float volume, final float pitch) {
        this.playSoundAt(x, y, z, name, volume, pitch);
    }

    
    public final void notifyListenersAt(final int x, final int y, final int z) {
        for (int i = 0; i < this.worldAccesses.size(); ++i) {
            ((WorldEventListener)this.worldAccesses.get(i)).onBlockChange(x, y, z);
        }
    }

    
    /**
     * Tells the six neighbours in the order -X, +X, -Y, +Y, -Z, +Z.
     */
    public final void forEachAdjacent(final int x, final int y, final int z, final Block block) {
        this.updateBlockLight(x - 1, y, z, block);
        this.updateBlockLight(x + 1, y, z, block);
        this.updateBlockLight(x, y - 1, z, block);
        this.updateBlockLight(x, y + 1, z, block);
        this.updateBlockLight(x, y, z - 1, block);
        this.updateBlockLight(x, y, z + 1, block);
    }

    public final void notifyNeighborsOfChange(final int x, final int y, final int z, final Block block) {
        this.forEachAdjacent(x, y, z, block);
    }

    // The names the blocks call: the first tells the one block at the position, the second the six
    // around it.
    public final void notifyNeighbor(final int x, final int y, final int z, final Block block) {
        this.updateBlockLight(x, y, z, block);
    }

    public final void notifyNeighborBlock(final int x, final int y, final int z, final Block block) {
        this.notifyNeighborsOfChange(x, y, z, block);
    }

    
    /**
     * Tells blocks in SOLID_SET at the four horizontal neighbours; where a neighbour is instead a
     * normal cube, a SOLID_SET block one step further in the same direction is told.
     */
    public final void forEachHorizontalNeighbor(final int x, final int y, final int z, final Block block) {
        for (int i = 0; i < 4; ++i) {
            final int neighborX = x + DirectionTables.dz[i];
            final int neighborZ = z + DirectionTables.dx[i];
            final Block neighbor = this.sampleTile(neighborX, y, neighborZ);
            if (Blocks.SOLID_SET.contains(neighbor)) {
                neighbor.neighborChanged(this, neighborX, y, neighborZ, block);
            }
            else if (neighbor.isNormalCube()) {
                // look one block further in the same direction
                final int farX = neighborX + DirectionTables.dz[i];
                final int farZ = neighborZ + DirectionTables.dx[i];
                final Block farNeighbor = this.sampleTile(farX, y, farZ);
                if (Blocks.SOLID_SET.contains(farNeighbor)) {
                    farNeighbor.neighborChanged(this, farX, y, farZ, block);
                }
            }
        }
    }

    
    /**
     * True when getChunkLightSum for the side is positive; isBlockProvidingPower returns this.
     */
    public final boolean canSeeSky(final int x, final int y, final int z, final int side) {
        return this.getChunkLightSum(x, y, z, side) > 0;
    }

    public final boolean isBlockProvidingPower(final int x, final int y, final int z, final int side) {
        return this.canSeeSky(x, y, z, side);
    }

    
    /**
     * Marks chunkCache dirty; the second constructor calls it for a state record that is not dirty
     * yet, and a subclass may override it.
     */
    public void initialize(final StatusEffectData statusEffectData) {
        this.chunkCache.markDirty(true);
    }

    
    public abstract Entity getEntityById(final int p0);

    
    public void onEntityAdded(final Entity entity, final byte b) {
    }

    // The name some mobs use for onEntityAdded.
    public final void sendStatus(final Entity entity, final byte b) {
        this.onEntityAdded(entity, b);
    }

    
    /**
     * Builds the world around the state record the save handler holds, or a new one when it holds
     * none. The provider comes from the argument, otherwise from the record's dimension code,
     * otherwise from code 0. Initialisation runs only for a record not yet dirty, and a failure
     * there becomes a crash report with world details when they can be gathered.
     */
    public World(final FileSystemAccess lightingEngine, final String s, final StatusEffectData statusEffectData, final WorldProvider chunkLoader, final Profiler profiler) {
        this.collectedResult = new ArrayList<Entity>();
        this.pendingEntityAdds = new ArrayList<Object>();
        this.activeEntities = new ArrayList<Object>();
        this.entityList = new ArrayList<Object>();
        this.livingEntities = new ArrayList<AbstractLivingEntity>();
        this.entities = this.livingEntities;
        this.spawnEntries = this.livingEntities;
        this.playerEntities = this.livingEntities;
        this.tileEntities = new ArrayList<Object>();
        this.lcgSeed = new Random().nextInt();
        this.random = new Random();
        this.rand = this.random;
        this.worldAccesses = new ArrayList<Object>();
        this.spawner = new CreatureSpawner(this);
        this.calendar = Calendar.getInstance();
        this.chunkLightingEngine = new ItemRegistry2();
        this.scoreboard = this.chunkLightingEngine;
        this.loadedEntitySet = new HashSet<Object>();
        this.dimensionId = this.random.nextInt(12000);
        this.initialized = true;
        this.allowsAnimals = true;
        this.chunkLoadQueue = new ArrayList<Object>();
        this.lightMap = new int[32768];
        this.lightingEngine = lightingEngine;
        this.saveHandler = lightingEngine;
        this.profiler = profiler;
        this.chunkProvider = new MapStorage(lightingEngine);
        this.chunkCache = lightingEngine.getRoot();
        if (chunkLoader != null) {
            this.chunkLoader = chunkLoader;
        }
        else if (this.chunkCache != null && this.chunkCache.getDimensionCode() != 0) {
            // A dimension code of 0 falls through to the last branch, which creates provider 0 as
            // well.
            this.chunkLoader = WorldProvider.createProvider(this.chunkCache.getDimensionCode());
        }
        else {
            this.chunkLoader = WorldProvider.createProvider(0);
        }
        this.dimension = this.chunkLoader;
        this.provider = this.chunkLoader;
        if (this.chunkCache == null) {
            this.chunkCache = new StateRecord2(statusEffectData, s);
        }
        else {
            this.chunkCache.setTitle(s);
        }
        this.worldInfo = this.chunkCache;
        this.worldData = this.chunkCache;
        this.stateRecord = this.chunkCache;
        this.gameRules = this.chunkCache;
        this.levelProperties = this.chunkCache;
        this.chunkLoader.setWorld(this);
        // chunkProvider2 is null until this line, so getChunkAt must not be used earlier in
        // construction.
        this.chunkProvider2 = this.getChunkSource();
        if (!this.chunkCache.isDirty()) {
            try {
                this.initialize(statusEffectData);
            }
            catch (Throwable t) {
                final CrashReport report = CrashReport.report(t, ConstantStrings.stringPool[321]);
                try {
                    this.addWorldInfoToCrashReport(report);
                }
                catch (Throwable t2) {
                    // failing to describe the world must not hide the original crash
                }
                throw new ReportedException(report);
            }
            // This runs after initialize, so the record ends up dirty even if an override of
            // initialize does not mark it.
            this.chunkCache.markDirty(true);
        }
        final Profiler2 data;
        if ((data = (Profiler2)this.chunkProvider.loadData(Profiler2.class, LiteralStrings.strings[893])) == null) {
            this.villages = new Profiler2(this);
            this.chunkProvider.setData(LiteralStrings.strings[893], this.villages);
        }
        else {
            (this.villages = data).setWorld(this);
        }
        this.pathFinder = this.villages;
        this.candidates = this.villages;
        this.updateWeather2();
        this.updateLightingQueue();
    }

    
    // spawnEntity under the name the projectiles, spawners, breeding and summoning hand their entity by
    public boolean addEntity(final Entity entity) {
        return this.spawnEntity(entity);
    }

    
    /**
     * Brightest value the six neighbours report toward this block, in the order down, up, -Z, +Z,
     * -X, +X; negatives are raised to 0, and 15 stops the search early.
     */
    private int getNeighborLightMax(final int x, final int y, final int z) {
        int colorIndexAt;
        if ((colorIndexAt = Math.max(0, this.getColorIndexAt(x, y - 1, z, 0))) >= 15) {
            return colorIndexAt;
        }
        if ((colorIndexAt = Math.max(colorIndexAt, this.getColorIndexAt(x, y + 1, z, 1))) >= 15) {
            return colorIndexAt;
        }
        if ((colorIndexAt = Math.max(colorIndexAt, this.getColorIndexAt(x, y, z - 1, 2))) >= 15) {
            return colorIndexAt;
        }
        if ((colorIndexAt = Math.max(colorIndexAt, this.getColorIndexAt(x, y, z + 1, 3))) >= 15) {
            return colorIndexAt;
        }
        if ((colorIndexAt = Math.max(colorIndexAt, this.getColorIndexAt(x - 1, y, z, 4))) >= 15) {
            return colorIndexAt;
        }
        return colorIndexAt = Math.max(colorIndexAt, this.getColorIndexAt(x + 1, y, z, 5));
    }

    
    /**
     * Relights block light (skipped for hellish providers) and then sky light. The
     * non-short-circuit | makes the sky pass run even after the block pass returned true.
     */
    public final boolean isLightSourceAt(final int x, final int y, final int z) {
        boolean b = false;
        if (!this.chunkLoader.isHellish) {
            b |= this.updateLightByType(LightType.BLOCK, x, y, z);
        }
        return b | this.updateLightByType(LightType.SKY, x, y, z);
    }

    
    public final void setAllowedFlags(final boolean initialized, final boolean allowsAnimals) {
        this.initialized = initialized;
        this.allowsAnimals = allowsAnimals;
    }

    
    public final void setTime(final long n) {
        this.chunkCache.setTime(n);
    }

    
    public List getPendingBlockUpdates(final WorldChunk worldChunk, final boolean b) {
        return null;
    }

    public final AbstractLivingEntity getClosestPlayer(Entity entity, double range) {
        return this.findNearestMob(entity, range);
    }

    public final AbstractLivingEntity getClosestPlayer(double x, double y, double z, double range) {
        return this.findNearestMobInRange(x, y, z, range);
    }

    /**
     * isRaining reports the rain level above 0.2 and isThundering the blended thunder above 0.9.
     */
    public final boolean isRaining() {
        return this.hasSufficientSkylight();
    }

    public final boolean isThundering() {
        return this.isDaylight();
    }

    public final float getRainStrength(float partialTicks) {
        return this.interpolateRainStrength(partialTicks);
    }

    public final float getThunderStrength(float partialTicks) {
        return this.getFogDensity(partialTicks);
    }

    public final void setSpawnLocation(int x, int y, int z) {
        this.markChunkDirty(x, y, z);
    }

    public final void playSoundAtEntity(Entity entity, String sound, float volume, float pitch) {
        this.playEntitySound(entity, sound, volume, pitch);
    }

    public final boolean isAnyLiquid(AABB box) {
        return this.containsLiquid(box);
    }

    public final RayTraceResult rayTraceBlocks(Vec3 start, Vec3 end, boolean stopOnLiquid, boolean requireBoundingBox, boolean returnLastMiss) {
        return this.traceMovement(start, end, stopOnLiquid, requireBoundingBox, returnLastMiss);
    }

    public final boolean setBlockStateNotify(int x, int y, int z, Block block, int metadata, int flags) {
        return this.setBlockStateFlags(x, y, z, block, metadata, flags);
    }

    public final boolean setBlockStateNotify(int x, int y, int z, int metadata, int flags) {
        return this.setBlockMetadata(x, y, z, metadata, flags);
    }

    /**
     * Weather entities join the list ticked first in updateEntities; the method returns true in
     * every case.
     */
    public boolean addWeatherEffect(Entity entity) {
        this.tileEntities.add(entity);
        return true;
    }

    public void scheduleBlockUpdateFromLoad(int x, int y, int z, Block block, int delay, int priority) {}

    public void setInitialSpawnLocation() {
        this.tick2();
    }

    /**
     * The entity is cast to AbstractLivingEntity, so a non-null entity of another kind throws
     * ClassCastException.
     */
    public final void playAuxSfx(Entity entity, int eventId, int x, int y, int z, int data) {
        this.notifyBlockChange((AbstractLivingEntity) entity, eventId, x, y, z, data);
    }

    public final void playAuxSfx(int eventId, int x, int y, int z, int data) {
        this.notifyBlockChange(null, eventId, x, y, z, data);
    }

    public final void playAuxEffect(Entity entity, int eventId, int x, int y, int z, int data) {
        this.playAuxSfx(entity, eventId, x, y, z, data);
    }

    public final void playEvent(Entity entity, int eventId, int x, int y, int z, int data) {
        this.playAuxSfx(entity, eventId, x, y, z, data);
    }

    public final void playEvent(int eventId, int x, int y, int z, int data) {
        this.notifyBlockChange(null, eventId, x, y, z, data);
    }

    public final void worldEvent(int eventId, int x, int y, int z, int data) {
        this.notifyBlockChange(null, eventId, x, y, z, data);
    }

    public final void playBroadcastSound(int eventId, int x, int y, int z, int data) {
        this.notifyBlockEvent(eventId, x, y, z, data);
    }

    public final boolean setBlock(int x, int y, int z, Block block, int metadata, int flags) {
        return this.setBlockStateFlags(x, y, z, block, metadata, flags);
    }

    public final boolean setBlock(int x, int y, int z, Block block) {
        return this.setBlockStateIfChanged(x, y, z, block);
    }

    // the same, under the name the fire-starting item sets its fire by
    public final boolean sampleIndex(int x, int y, int z, Block block) {
        return this.setBlock(x, y, z, block);
    }

    public final boolean setBlockState(int x, int y, int z, Block block) {
        return this.setBlockStateIfChanged(x, y, z, block);
    }

    public final boolean setBlock(int x, int y, int z, boolean dropItems) {
        return this.breakBlock(x, y, z, dropItems);
    }

    public final boolean breakBlock(int x, int y, int z) {
        return this.setBlockToAir(x, y, z);
    }

    public final void updateBlockState(int x, int y, int z, Block block, int metadata, int flags) {
        this.setBlockStateFlags(x, y, z, block, metadata, flags);
    }

    public final void notifyNeighbors(int x, int y, int z, Block block) {
        this.notifyNeighborsOfChange(x, y, z, block);
    }

    // the activating player, as the blocks' onActivated hands it on
    public final void notifyBlockChange(Entity player, int type, int x, int y, int z, int data) {
        this.notifyBlockChange((AbstractLivingEntity) player, type, x, y, z, data);
    }

    public final void notifyBlockChange(int x, int y, int z, Block block) {
        this.notifyNeighborsOfChange(x, y, z, block);
    }

    public final Block getTile(int x, int y, int z) {
        return this.sampleTile(x, y, z);
    }

    public final void notifyBlockEvent(AbstractLivingEntity player, int eventId, int x, int y, int z, int data) {
        this.notifyBlockChange(player, eventId, x, y, z, data);
    }

    /**
     * Routes to onNeighborEvent, which does nothing unless overridden.
     */
    public final void scheduleBlockUpdate(int x, int y, int z, Block block, int delay, int priority) {
        this.onNeighborEvent(x, y, z, block, delay, priority);
    }

    /**
     * Tells the neighbours except the one on skipSide, using the side codes of updateBlockState.
     */
    public final void notifyBlockEvent(int x, int y, int z, Block block, int skipSide) {
        this.updateBlockState(x, y, z, block, skipSide);
    }

    public final void notifyBlockUpdate(int x, int y, int z, Block block, int delay) {
        this.scheduleBlockUpdate(x, y, z, block, delay);
    }

    public final void notifyNeighborBlock(int x, int y, int z, Block block, int delay) {
        this.scheduleBlockUpdate(x, y, z, block, delay);
    }

    /**
     * Chunk radius that tick3 uses when building loadedEntitySet.
     */
    public abstract int getViewDistance();

    public final int getChunkRadius() {
        return this.getViewDistance();
    }

    public final void notifyTileEntityAdded(int x, int y, int z) {
        this.notifyNeighbors(x, y, z);
    }

    public final boolean updateFireAt(int x, int y, int z) {
        return this.setBlockToAir(x, y, z);
    }

    public final CrashReportSection addWorldInfoToCrashReport(CrashReport report) {
        return this.setupScriptEnvironment(report);
    }

    public final CrashReportSection populateCrashReport(CrashReport report) {
        return this.setupScriptEnvironment(report);
    }

    public final BlockPos getSpawnPosition() {
        return this.getSpawnPoint();
    }

    public final void setWorldTime(long time) {
        this.setTime(time);
    }

    public final void setTotalWorldTime(long time) {
        this.chunkCache.setTotalTime(time);
    }

    public final void setFogDensity(float strength) {
        this.setLevelInstant(strength);
    }

    public static boolean isSideSolid(TileSampler access, int x, int y, int z) {
        return isSideSolidAt(access, x, y, z);
    }

    public static boolean isSolidSide(TileSampler access, int x, int y, int z) {
        return isSideSolidAt(access, x, y, z);
    }

    public static boolean isSolidBlock(TileSampler access, int x, int y, int z) {
        return isSideSolidAt(access, x, y, z);
    }

    public static boolean isSolidBelow(TileSampler access, int x, int y, int z) {
        return isSideSolidAt(access, x, y, z);
    }

    public static boolean isSolid(TileSampler access, int x, int y, int z) {
        return isSideSolidAt(access, x, y, z);
    }

    /**
     * True when any of the six neighbours gives a positive getChunkLightSum toward this block,
     * each asked with the side code that faces it.
     */
    public final boolean isBlockPowered(int x, int y, int z) {
        return this.isBlockProvidingPower(x, y - 1, z, 0) || this.isBlockProvidingPower(x, y + 1, z, 1)
            || this.isBlockProvidingPower(x, y, z - 1, 2) || this.isBlockProvidingPower(x, y, z + 1, 3)
            || this.isBlockProvidingPower(x - 1, y, z, 4) || this.isBlockProvidingPower(x + 1, y, z, 5);
    }

    public final boolean isPowered(int x, int y, int z) {
        return this.isBlockPowered(x, y, z);
    }

    // the same power test, under the name that the dispenser calls
    public final boolean isSolidAt(int x, int y, int z) {
        return this.isBlockPowered(x, y, z);
    }

    public final boolean hasTileEntity(int x, int y, int z) {
        return this.setBlockToAir(x, y, z);
    }

    /**
     * True while skyLightLevel is below 4: clear noon, level 0, qualifies, and noon in full rain,
     * level 3, still does.
     */
    public final boolean isDaytime() {
        return this.isSkyLightLow();
    }

    // The daytime check under the name the sun-fleeing goal reads.
    public final boolean isLoaded() {
        return this.isDaytime();
    }

    public final void scheduleUpdate(int x, int y, int z, Block block, int delay) {
        this.scheduleBlockUpdate(x, y, z, block, delay);
    }

    public final void scheduleTick(int x, int y, int z, Block block, int delay) {
        this.scheduleBlockUpdate(x, y, z, block, delay);
    }

    public final void scheduleBlockTick(int x, int y, int z, Block block, int delay) {
        this.scheduleBlockUpdate(x, y, z, block, delay);
    }

    public final void scheduleNeighborUpdate(int x, int y, int z, Block block, int delay) {
        this.scheduleBlockUpdate(x, y, z, block, delay);
    }

    // the piston's extend and retract events, which go to the block-event queue
    public final void notifyBlockChanged(int x, int y, int z, Block block, int eventId, int eventParam) {
        this.dispatchBlockEvent(x, y, z, block, eventId, eventParam);
    }

    public final boolean setMetadata(int x, int y, int z, int metadata, int flags) {
        return this.setBlockMetadata(x, y, z, metadata, flags);
    }

    public final boolean setBlockMetadataWithNotify(int x, int y, int z, int metadata, int flags) {
        return this.setBlockMetadata(x, y, z, metadata, flags);
    }

    public final float getLightBrightness(int x, int y, int z) {
        return this.getBrightness(x, y, z);
    }

    public final float getBrightnessAt(int x, int y, int z) {
        return this.getBrightness(x, y, z);
    }

    public final int getBlockLightValue(int x, int y, int z) {
        return this.getSurfaceHeight(x, y, z);
    }

    public final int getLightFromNeighbors(int x, int y, int z) {
        return this.getSurfaceHeight(x, y, z);
    }

    /**
     * Light without the neighbour maximum applied to needsUpdate blocks; getLightAt, which the
     * cave-sound check uses, reads this.
     */
    public final int getRawLight(int x, int y, int z) {
        return this.getLightValue(x, y, z, false);
    }

    // the packed sky and block light, under the name the tile entity renderer reads it by
    public final int getRawLight(int x, int y, int z, int minBlockLight) {
        return this.sampleIndex(x, y, z, minBlockLight);
    }

    // the light level, under the name that the reinforcement search reads it by
    public final int getLightValue(int x, int y, int z) {
        return this.getSurfaceHeight(x, y, z);
    }

    public final int getSavedLightValue(LightType type, int x, int y, int z) {
        return this.getLightValue(type, x, y, z);
    }

    public final float getMoonPhaseFactor() {
        return this.getSkyBrightness();
    }

    public final boolean chunkExists(int x, int z) {
        return this.isChunkPresent(x, z);
    }

    public final void spawnParticles(String name, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this.spawnParticle(name, x, y, z, velocityX, velocityY, velocityZ);
    }

    public final void spawn(String name, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this.spawnParticle(name, x, y, z, velocityX, velocityY, velocityZ);
    }

    public final void onTrigger(String name, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this.spawnParticle(name, x, y, z, velocityX, velocityY, velocityZ);
    }

    public final void setEntityState(Entity entity, byte state) {
        this.sendStatus(entity, state);
    }

    public final void broadcastStatus(Entity entity, byte state) {
        this.sendStatus(entity, state);
    }

    public final void setValue(Entity entity, byte state) {
        this.sendStatus(entity, state);
    }

    // the metadata, under the name the running particle's name is built with
    public final int getBlockName(int x, int y, int z) {
        return this.getBlockMetadata(x, y, z);
    }

    public final void broadcastEntityEvent(Entity entity, byte state) {
        this.sendStatus(entity, state);
    }

    public final void handleStatus(Entity entity, byte state) {
        this.sendStatus(entity, state);
    }

    /**
     * Both casts throw ClassCastException for a non-null entity that is not an
     * AbstractLivingEntity.
     */
    public final boolean canMineBlock(Entity entity, int x, int y, int z) {
        return this.canModifyAt((AbstractLivingEntity) entity, x, y, z);
    }

    public final boolean canInteractAt(Entity entity, int x, int y, int z) {
        return this.canModifyAt((AbstractLivingEntity) entity, x, y, z);
    }

    public final boolean isVisibleTo(AABB box, Entity entity) {
        return this.checkNoEntityCollision(box, entity);
    }

    // spawnEntity under the names the dropped item's merge and the summoning mob hand their entity by
    public final boolean queueBalloon(Balloon balloon) {
        return this.spawnEntity(balloon);
    }

    public final boolean addStructure(StructureTypeB mob) {
        return this.spawnEntity(mob);
    }

    // spawnEntity under the name the falling block hands its entity by
    public final boolean collectVisibleTiles(Entity entity) {
        return this.spawnEntity(entity);
    }

    public final int getBlockIdAt(int x, int y, int z) {
        return Block.getIdFromBlock(this.sampleTile(x, y, z));
    }

    // the top block of the column, under the name the map beam check reads
    public final Block getBlockInfo(int x, int z) {
        return this.getTopBlock(x, z);
    }

    public final boolean hasEntities() {
        return !this.pendingEntities.isEmpty();
    }

    public final BlockPos getSpawnCoordinate() {
        return this.getSpawnPoint();
    }

    public final boolean isCollisionFree(AABB box, Entity entity) {
        return this.checkNoEntityCollision(box, entity);
    }

    public final boolean isBoxFree(AABB box, Entity entity) {
        return this.checkNoEntityCollision(box, entity);
    }

    public final List getEntitiesInBox(Class type, AABB box) {
        return this.findAllOfType(type, box);
    }

    public final List getEntitiesMatching(Class type, AABB box, EntitySelector selector) {
        return this.getEntitiesOfClassInBox(type, box, selector);
    }

    public final List getEntitiesWithinBox(Class type, AABB box, EntitySelector selector) {
        return this.getEntitiesOfClassInBox(type, box, selector);
    }

    public final List getEntitiesOfClass(Class type, AABB box, EntitySelector selector) {
        return this.getEntitiesOfClassInBox(type, box, selector);
    }

    public final List getEntitiesWithinAABBExcluding(Entity excluded, AABB box, EntitySelector selector) {
        return this.collectEntriesInBox(excluded, box, selector);
    }

    public final List getEntitiesWithinAABBExcludingEntity(Entity excluded, AABB box, EntitySelector selector) {
        return this.collectEntriesInBox(excluded, box, selector);
    }

    public final List getEntitiesExcluding(Entity excluded, AABB box, EntitySelector selector) {
        return this.collectEntriesInBox(excluded, box, selector);
    }

    public final List getEntitiesExcluding(Entity excluded, AABB box) {
        return this.collectEntriesInBox(excluded, box, null);
    }

    public final List getCollidingEntities(Entity excluded, AABB box, EntitySelector selector) {
        return this.collectEntriesInBox(excluded, box, selector);
    }

    public final Entity findNearestEntity(Class type, AABB box, Entity entity) {
        return this.findClosestEntity(type, box, entity);
    }

    public final AbstractLivingEntity findClosestPlayer(Entity entity, double range) {
        return this.findNearestMob(entity, range);
    }

    public final AbstractLivingEntity getClosestEntity(double x, double y, double z, double range) {
        return this.findNearestMobInRange(x, y, z, range);
    }

    public final void markBlocksDirty(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.markBlockRangeForRenderUpdate(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public final AbstractLivingEntity findNearestEntity(Entity entity, double range) {
        return this.findNearestMob(entity, range);
    }

    public final boolean intersectsEntity(AABB box, Entity entity) {
        return this.checkNoEntityCollision(box, entity);
    }

    public final int getLightAt(int x, int y, int z) {
        return this.getRawLight(x, y, z);
    }

    public final void tickChunkAmbience(int baseX, int baseZ, WorldChunk chunk) {
        this.tickChunk(baseX, baseZ, chunk);
    }

    public final boolean canLightningStrike(int x, int y, int z) {
        return this.canSeeSky(x, y, z);
    }

    public final boolean isRainingAt(int x, int y, int z) {
        return this.canSeeSky(x, y, z);
    }

    public final int getPrecipitationHeight(int x, int z) {
        return this.getChunkLightLevel(x, z);
    }

    /**
     * canFreezeAt passes byWater as checkNeighbors, so true additionally requires a horizontal
     * neighbour that is not water.
     */
    public final boolean canFreezeAt(int x, int y, int z, boolean byWater) {
        return this.isBlockSpawnable(x, y, z, byWater);
    }

    public final boolean canBlockFreeze(int x, int y, int z) {
        return this.canSpawnAt(x, y, z);
    }

    // the freeze check under the name the lake generator reads
    public final boolean isBlockVisible(int x, int y, int z) {
        return this.canBlockFreeze(x, y, z);
    }

    public final boolean checkLightFor(int x, int y, int z) {
        return this.isLightSourceAt(x, y, z);
    }

    public final boolean canSnowAt(int x, int y, int z, boolean checkLight) {
        return this.isBlockOpaque(x, y, z, checkLight);
    }

    public final int calculateSkylightSubtracted(float partialTicks) {
        return this.getHeightBlend(partialTicks);
    }

    public final List getCollidingBlockBounds(AABB box) {
        return this.collectVisibleTiles(box);
    }

    public static boolean isPositionFree(TileSampler access, int x, int y, int z) {
        return isSideSolidAt(access, x, y, z);
    }

    public static boolean isSpawnableAt(TileSampler access, int x, int y, int z) {
        return isSideSolidAt(access, x, y, z);
    }

    public static boolean canPlaceOn(TileSampler access, int x, int y, int z) {
        return isSideSolidAt(access, x, y, z);
    }

    public final boolean isMovingInPhase() {
        return this.isDaytime();
    }

    public final AbstractLivingEntity getPlayerByName(String name) {
        return this.getNamedStructure(name);
    }

    public final boolean propagateInto(AbstractLivingEntity entity, int x, int y, int z, int side) {
        return this.extinguishFire(entity, x, y, z, side);
    }

    public final void sendBlockBreakProgress(int entityId, int x, int y, int z, int progress) {
        this.notifyBlockEventListeners(entityId, x, y, z, progress);
    }

    public final boolean track(Entity entity) {
        return this.spawnEntity(entity);
    }

    public final void spawnFloatingText(double x, double y, double z, String name, float volume, float pitch, boolean delayed) {
        this.playSoundAt(x, y, z, name, volume, pitch, delayed);
    }

    public final boolean isBlockEqual(int x, int y, int z, Block block) {
        return this.isBlockTickPending(x, y, z, block);
    }

    public final boolean isSupported(int x, int y, int z, Block block) {
        return this.isBlockTickPending(x, y, z, block);
    }

    public final int getPowerLevel(int x, int y, int z, int side) {
        return this.getChunkLightSum(x, y, z, side);
    }

    public final long getWorldTime() {
        return this.chunkCache.getWorldTime();
    }

    public final void setRaining(boolean raining) {
        this.chunkCache.setRaining(raining);
    }

    public final void setThunder(int time) {
        this.chunkCache.setThunderTime(time);
    }

    public final void setSnowing(boolean thundering) {
        this.chunkCache.setThundering(thundering);
    }

    public final AbstractLivingEntity isTargetVisible(Entity entity, double range) {
        return this.findNearestMob(entity, range);
    }

    public final AbstractLivingEntity findNearest(Entity entity, double range) {
        return this.findNearestMob(entity, range);
    }

    public final boolean isMaterialInBB(AABB box, Material3 material, Entity entity) {
        return this.handleMaterialAcceleration(box, material, entity);
    }

    public final boolean isPlacementValid(AbstractLivingEntity entity, int x, int y, int z) {
        return this.canModifyAt(entity, x, y, z);
    }

    public final boolean canAccessBlock(AbstractLivingEntity entity, int x, int y, int z) {
        return this.canModifyAt(entity, x, y, z);
    }

    public final void addBlockEvent(int x, int y, int z, Block block, int eventId, int eventParam) {
        this.dispatchBlockEvent(x, y, z, block, eventId, eventParam);
    }

    public final Block a_(int x, int y, int z) {
        return this.sampleTile(x, y, z);
    }

    public final int getTopSolidY(int x, int z) {
        return this.getTopSolidOrLiquidBlock(x, z);
    }

    public final boolean setBlockWithMeta(int x, int y, int z, Block block, int metadata, int flags) {
        return this.setBlockStateFlags(x, y, z, block, metadata, flags);
    }

    public final void notifyBlocksOfNeighborChange(int x, int y, int z, Block block) {
        this.notifyNeighborsOfChange(x, y, z, block);
    }

    // the same, under the name the piston tells each moved block's neighbours by
    public final void addBlockStateUpdate(int x, int y, int z, Block block) {
        this.notifyNeighborsOfChange(x, y, z, block);
    }

    public final void setTile(int entityId, int x, int y, int z, int progress) {
        this.notifyBlockEventListeners(entityId, x, y, z, progress);
    }

    public final boolean handleClick(AbstractLivingEntity player, int x, int y, int z, int side) {
        return this.extinguishFire(player, x, y, z, side);
    }

    public final int getChunkCount() {
        return this.chunkProvider2.getDimensionId();
    }

    public final int getBlockValue(int x, int y, int z) {
        return this.getBlockMetadata(x, y, z);
    }

    public final List getEntities(Class type, AABB box, EntitySelector selector) {
        return this.getEntitiesOfClassInBox(type, box, selector);
    }
}
