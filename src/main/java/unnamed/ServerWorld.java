/*
 * Runs the server side of one dimension: each tick() advances time and weather, runs due scheduled
 * block ticks, random block ticks, player chunk tracking, village sieges and queued block events,
 * and sends the results to players as packets. Scheduled ticks live in two collections kept in
 * step, a HashSet for duplicate checks and a TreeSet for ordering, and tickUpdates drains due
 * ticks from them into activeEntitiesList. Block events use two queues that swap while they are
 * handled. Entities are indexed by id as they are added and removed. initialize chooses the spawn
 * before the parent's setup runs, and saving writes level data, changed stored data and chunks,
 * then drops chunks that no player watches.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

   public class ServerWorld extends World
   {
      private static Logger logger;
      /**
       * Holds the same scheduled ticks as activeTicks; its hash lookups reject duplicates, and
       * tickUpdates throws if the two sizes ever differ.
       */
      private Set activeTickEntries;
      /**
       * The scheduled ticks in the set's sort order; tickUpdates reads from first(), so this order
       * decides which due tick runs next.
       */
      private TreeSet activeTicks;
      /**
       * The constructor sets server, worldConfig and worldRef to this same object.
       */
      public MinecraftServer workerSettings;
      /** The config index that a child world takes from its parent; the code gives it no type and sets it nowhere else. */
      public Object configTypeIndex;
      public MinecraftServer server;
      /**
       * chunkCache, chunkEntities and calendar all point at the one cache built in getChunkSource.
       */
      public PathfinderCache chunkCache;
      public PathfinderCache chunkEntities;
      public PathfinderCache calendar;
      public MinecraftServer worldConfig;
      public MinecraftServer worldRef;
      /**
       * Both this and clock hold the worldInfo object itself.
       */
      public StateRecord2 worldTimeHolder;
      public StateRecord2 clock;
      public boolean disableLevelSaving;
      /**
       * Counts ticks spent with no living entities; updateEntities resets it to zero whenever one
       * is present.
       */
      public int tickCounter;
      public PlayerChunkManager playerChunkManager;
      public CaveCarver caveCarver;
      public WorldRegion entityTracker;
      /**
       * True only when updateSleepingFlag found a non-empty list in which every living entity was
       * sleeping; tick clears it after skipping the night.
       */
      private boolean spawnLightningFlag;
      private KnownUuids knownUuids;
      private TileSampler tileSampler;
      /**
       * Maps entity ids, including the id of each part, to entities for getEntityById.
       */
      private IntHashMap dataStore;
      /**
       * Scheduled ticks taken out of the two sets during the current tickUpdates call; cleared
       * when that call ends.
       */
      private List activeEntitiesList;
      /**
       * Two block-event queues; activeQueueIndex, 0 or 1, selects the one that dispatchBlockEvent
       * adds to.
       */
      private EntryList[] sortQueues;
      private int activeQueueIndex;
      private TextEscaper escaper;
      private CaveWorldGenerator caveGenerator;
      /**
       * Loot entries for the bonus chest, filled in the static block.
       */
      private static LootEntry[] stringSet;

      public static MinecraftServer getInstance() {
         return MinecraftServer.getInstance();
      }

      /**
       * Points several alias fields at the server and the world info, builds the entity tracker,
       * player chunk manager and cave carver, and links the lighting engine to a saved data
       * object.
       */
      public ServerWorld(MinecraftServer workerSettings, FileSystemAccess saveHandler, String worldName, int dimension, StatusEffectData settings, Profiler worldProfiler) {
         super(saveHandler, worldName, settings, WorldProvider.createProvider(dimension), worldProfiler);
         this.caveGenerator = new CaveWorldGenerator();
         this.sortQueues = new EntryList[]{new EntryList(null), new EntryList(null)};
         this.activeEntitiesList = new ArrayList();
         this.workerSettings = workerSettings;
         this.server = workerSettings;
         this.worldConfig = workerSettings;
         this.worldRef = workerSettings;
         this.worldTimeHolder = this.worldInfo;
         this.clock = this.worldInfo;
         this.entityTracker = new WorldRegion(this);
         this.playerChunkManager = new PlayerChunkManager(this);
         // Created only while still null, the same guard initialize uses, so a map that already
         // exists is kept.
         if (this.dataStore == null) {
            this.dataStore = new IntHashMap();
         }

         if (this.activeTickEntries == null) {
            this.activeTickEntries = new HashSet();
         }

         if (this.activeTicks == null) {
            this.activeTicks = new TreeSet();
         }

         this.caveCarver = new CaveCarver(this);
         this.chunkLightingEngine = new ObservedNode(workerSettings);
         // scoreboard is the same object as chunkLightingEngine.
         this.scoreboard = this.chunkLightingEngine;
         // Loads the saved data by its key; when nothing is stored, a new object is registered
         // under that same key so later saves write it.
         NbtStateSerializer saveData = (NbtStateSerializer)this.chunkProvider.loadData(NbtStateSerializer.class, StringConstants3.stringTable[343]);
         if (saveData == null) {
            saveData = new NbtStateSerializer();
            this.chunkProvider.setData(StringConstants3.stringTable[343], saveData);
         }

         // The link goes both ways, so the engine's changes reach the object that gets saved.
         saveData.setChildren(this.chunkLightingEngine);
         ((ObservedNode)this.chunkLightingEngine).serializer = saveData;
      }

      public void saveLevel() {
         // Resets the engine and reconnects it with the level info and the host player's tag
         // before any stored data is written.
         this.lightingEngine.reset();
         this.lightingEngine.connect(this.worldInfo, this.workerSettings.playerList.getHostPlayerTag());
         MapStorage storage = this.chunkProvider;

         // writes back every stored data object that was changed
         for(int index = 0; index < storage.loadedData.size(); ++index) {
            NamedAction data = (NamedAction)storage.loadedData.get(index);
            if (data.active) {
               storage.saveMapData(data);
               // Clearing the flag after the write means an object left unchanged is not written
               // again on the next save.
               data.active = false;
            }
         }

      }

      /**
       * Picks the initial spawn; the Random is seeded from the world seed, so the random search
       * steps depend only on that seed.
       */
      private void createSpawnPosition(StatusEffectData settings) {
         // Providers that cannot be respawned in get a spawn at x 0, z 0 at their average ground
         // level, with no search.
         if (!this.chunkLoader.canRespawnHere()) {
            this.worldInfo.setSpawn(0, this.chunkLoader.getAverageGroundLevel(), 0);
         } else {
            // findingSpawn is true only for the length of the search.
            this.findingSpawn = true;
            BiomeGenerator biomeSource = this.chunkLoader.chunkGenerator;
            List spawnBiomes = biomeSource.biomeList;
            Random random = new Random(this.worldInfo.getSeed());
            // Looks for one of the provider's biomes within 256 blocks of the origin; a null
            // result leaves x and z at 0 and logs a warning.
            GridPosition position = biomeSource.randomBiomeLocation(0, 0, 256, spawnBiomes, random);
            int spawnX = 0;
            // spawnY stays the average ground level; only x and z are searched.
            int spawnY = this.chunkLoader.getAverageGroundLevel();
            int spawnZ = 0;
            if (position != null) {
               spawnX = position.gridX;
               spawnZ = position.gridZ;
            } else {
               logger.warn(StringTable4.strings[391]);
            }

            int attempts = 0;
            // Each failed try moves x and z by nextInt(64) - nextInt(64), a step from -63 to 63;
            // after 1000 tries the last position is kept even if canCoordinateBeSpawn still
            // rejects it.
            while(!this.chunkLoader.canCoordinateBeSpawn(spawnX, spawnZ)) {
               spawnX += random.nextInt(64) - random.nextInt(64);
               spawnZ += random.nextInt(64) - random.nextInt(64);
               if (++attempts == 1000) {
                  break;
               }
            }

            this.worldInfo.setSpawn(spawnX, spawnY, spawnZ);
            this.findingSpawn = false;
            if (settings.bonusChest) {
               this.createBonusChest();
            }
         }

      }

      // the save below, under the name that the save command calls
      public final void updateEntities(boolean saveAll, ProgressListener progress) {
         this.saveAllChunks(saveAll, progress);
      }

      /**
       * Does nothing unless the chunk cache allows saving; progress may be null, and each display
       * call checks for that.
       */
      public final void saveAllChunks(boolean saveAll, ProgressListener progress) {
         if (this.chunkCache.canSave()) {
            if (progress != null) {
               progress.displayTitle(StringTable4.strings[392]);
            }

            this.saveLevel();
            if (progress != null) {
               progress.displayStage(StringTable4.strings[393]);
            }

            this.chunkCache.saveChunks(true);
            PathfinderCache cache = this.chunkCache;
            // Copies the cache's nodes into a new list, so dropChunk can change the cache while
            // this loop walks the copy.
            ArrayList chunks = Lists.newArrayList(cache.nodes);
            Iterator iterator = chunks.iterator();

            while(iterator.hasNext()) {
               WorldChunk chunk = (WorldChunk)iterator.next();
               // Chunks a player still watches stay loaded; every other non-null chunk is passed
               // to dropChunk.
               if (chunk != null && !this.playerChunkManager.isPlayerWatchingChunk(chunk.chunkX, chunk.chunkZ)) {
                  this.chunkCache.dropChunk(chunk.chunkX, chunk.chunkZ);
               }
            }
         }

      }

      @Override
      public void updateEntities() {
         // entities stop updating once the world has been empty for 1200 ticks
         if (this.livingEntities.isEmpty()) {
            // The counter is compared before it is incremented, so the parent update still runs on
            // the tick where it goes from 1199 to 1200, and stops from the next one.
            if (this.tickCounter++ >= 1200) {
               return;
            }
         } else {
            this.tickCounter = 0;
         }

         super.updateEntities();
      }

      @Override
      public final void updateSleepingFlag() {
         // Starts true only for a non-empty list; the first entity found awake clears it and ends
         // the scan.
         this.spawnLightningFlag = !this.livingEntities.isEmpty();
         for (AbstractLivingEntity player : this.livingEntities) {
            if (!player.sleeping) {
               this.spawnLightningFlag = false;
               return;
            }
         }
      }

      @Override
      public final int getViewDistance() {
         return this.workerSettings.playerList.viewDistance;
      }

      @Override
      public final boolean canModifyAt(AbstractLivingEntity player, int x, int y, int z) {
         // Every player may modify every position in this world.
         return true;
      }

      /**
       * After the parent's work, visits each chunk in loadedEntitySet for ambient effects, the
       * chunk's own tick, rare lightning, ice, snow and rain, and random block ticks. Positions
       * come from lcgSeed: each draw sets it to lcgSeed * 3 + 1013904223 and shifts it right by 2,
       * then bits 0-3 give local x, bits 8-11 local z and bits 16-19 local y; for example 0x030201
       * gives x 1, z 2, y 3.
       */
      @Override
      public void tickBlocks() {
         super.tickBlocks();

         for (IntPair2 coord : (Set<IntPair2>) this.loadedEntitySet) {
            // Chunk coordinates times 16 give the chunk's lowest block x and z; coord.y is used as
            // the z coordinate.
            int baseX = coord.x * 16;
            int baseZ = coord.y * 16;
            this.profiler.startSection(StringTable4.strings[382]);
            WorldChunk chunk = this.getChunk(coord.x, coord.y);
            this.tickChunkAmbience(baseX, baseZ, chunk);
            this.profiler.switchSection(StringTable4.strings[383]);
            chunk.tickChunk(false);
            this.profiler.switchSection(ConstantStrings.stringPool[108]);
            // Lightning gets one chance in 100000 per chunk per tick, and only while it is both
            // raining and thundering; it lands at the precipitation height of a random column in
            // the chunk.
            if (this.random.nextInt(100000) == 0 && this.isRaining() && this.isThundering()) {
               this.lcgSeed = this.lcgSeed * 3 + 1013904223;
               int seed = this.lcgSeed >> 2;
               int x = baseX + (seed & 15);
               int z = baseZ + (seed >> 8 & 15);
               int y = this.getPrecipitationHeight(x, z);
               if (this.canLightningStrike(x, y, z)) {
                  this.addWeatherEffect(new BoltState(this, x, y, z));
               }
            }

            this.profiler.switchSection(StringTable4.strings[384]);
            if (this.random.nextInt(16) == 0) {
               this.lcgSeed = this.lcgSeed * 3 + 1013904223;
               int seed = this.lcgSeed >> 2;
               int localX = seed & 15;
               int localZ = seed >> 8 & 15;
               int height = this.getPrecipitationHeight(localX + baseX, localZ + baseZ);
               // One chance in 16 per chunk; ice replaces the block just below the precipitation
               // height, snow goes at that height, and rain filling acts on the block below, all
               // in the same column.
               if (this.canFreezeAt(localX + baseX, height - 1, localZ + baseZ, true)) {
                  this.setBlock(localX + baseX, height - 1, localZ + baseZ, Blocks.ICE);
               }

               if (this.isRaining() && this.canSnowAt(localX + baseX, height, localZ + baseZ, true)) {
                  this.setBlock(localX + baseX, height, localZ + baseZ, Blocks.SNOW_LAYER);
               }

               if (this.isRaining()) {
                  Biome biome = this.getBiome(localX + baseX, localZ + baseZ);
                  if (biome.canRain()) {
                     this.sampleTile(localX + baseX, height - 1, localZ + baseZ).fillWithRain(this, localX + baseX, height - 1, localZ + baseZ);
                  }
               }
            }

            this.profiler.switchSection(StringTable4.strings[379]);
            BlockStorage[] sections = chunk.sections;
            int sectionCount = sections.length;

            for(int sectionIndex = 0; sectionIndex < sectionCount; ++sectionIndex) {
               BlockStorage section = sections[sectionIndex];
               if (section != null) {
                  // Sections whose opaqueCount is zero are skipped without drawing from lcgSeed.
                  if (section.opaqueCount > 0) {
                     // three random block ticks per non-empty section
                     for(int tick = 0; tick < 3; ++tick) {
                        this.lcgSeed = this.lcgSeed * 3 + 1013904223;
                        int seed = this.lcgSeed >> 2;
                        int localX = seed & 15;
                        int localZ = seed >> 8 & 15;
                        int localY = seed >> 16 & 15;
                        Block block = section.getBlock(localX, localY, localZ);
                        // Only blocks with flipY set get the random tick; localY plus the
                        // section's size field gives the world y.
                        if (block.flipY) {
                           block.updateTick(this, localX + baseX, localY + section.size, localZ + baseZ, this.random);
                        }
                     }
                  }
               }
            }

            this.profiler.endSection();
         }
      }

      /**
       * Makes up to ten tries at columns within 5 blocks of spawn on each axis, since nextInt(6) -
       * nextInt(6) spans -5 to 5, one block above the top solid block; it stops at the first
       * generate that succeeds.
       */
      private void createBonusChest() {
         ClusterFeature generator = new ClusterFeature(stringSet, 10);

         for(int attempt = 0; attempt < 10; ++attempt) {
            int x = this.worldInfo.getSpawnX() + this.random.nextInt(6) - this.random.nextInt(6);
            int z = this.worldInfo.getSpawnZ() + this.random.nextInt(6) - this.random.nextInt(6);
            int y = this.getTopSolidY(x, z) + 1;
            if (generator.generate(this, this.random, x, y, z)) {
               break;
            }
         }

      }

      /**
       * Runs both explosion stages, then sends a packet to each living entity within 64 blocks of
       * the centre (4096 is 64 squared), cast as a server player, with that entity's own knockback
       * vector from the explosion's map.
       */
      @Override
      public final Explosion createExplosion(Entity exploder, double x, double y, double z, float strength, boolean flaming, boolean smoking) {
         Explosion explosion = new Explosion(this, exploder, x, y, z, strength);
         explosion.isFlaming = flaming;
         explosion.isSmoking = smoking;
         explosion.doExplosionA();
         explosion.doExplosionB(false);
         // When smoking is false the affected block list is emptied before the packets are built,
         // so players receive an empty list.
         if (!smoking) {
            explosion.affectedBlocks.clear();
         }

         for (AbstractLivingEntity player : this.livingEntities) {
            if (player.distanceSq(x, y, z) < 4096.0D) {
               NetworkHandler connection = ((ServerPlayer)player).playerConnection;
               List affectedBlocks = explosion.affectedBlocks;
               connection.sendPacket(new BlockSnapshot(x, y, z, strength, affectedBlocks, (Vec3)explosion.playerKnockback.get(player)));
            }
         }

         return explosion;
      }

      /**
       * Collects entries of pendingEntityAdds inside a box that includes the minimum and excludes
       * the maximum on each axis; for example min 0 and max 16 take x from 0 to 15. The result is
       * a new list and may be empty.
       */
      public final List getTileEntitiesIn(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
         ArrayList result = new ArrayList();

         for(int index = 0; index < this.pendingEntityAdds.size(); ++index) {
            TileEntityBase tileEntity = (TileEntityBase)this.pendingEntityAdds.get(index);
            if (tileEntity.posX >= minX && tileEntity.posY >= minY && tileEntity.posZ >= minZ && tileEntity.posX < maxX && tileEntity.posY < maxY && tileEntity.posZ < maxZ) {
               result.add(tileEntity);
            }
         }

         return result;
      }

      /**
       * Remembers whether it was raining, lets the parent update the weather, then sends any
       * changes to players as GameStatePacket codes.
       */
      @Override
      public void updateWeather() {
         boolean wasRaining = this.isRaining();
         super.updateWeather();
         // Code 7 with dayTimeFactor goes to this dimension only when it differs from
         // rainStrength; code 8 with thunderStrength likewise, only when it differs from
         // prevRainIntensity.
         if (this.rainStrength != this.dayTimeFactor) {
            this.workerSettings.playerList.sendToDimension(new GameStatePacket(7, this.dayTimeFactor), this.chunkLoader.dimensionId);
         }

         if (this.prevRainIntensity != this.thunderStrength) {
            this.workerSettings.playerList.sendToDimension(new GameStatePacket(8, this.thunderStrength), this.chunkLoader.dimensionId);
         }

         // When raining flips, every player on the server gets code 2 if rain stopped or code 1 if
         // it started, followed by codes 7 and 8 with the current values.
         if (wasRaining != this.isRaining()) {
            if (wasRaining) {
               this.workerSettings.playerList.sendToAll(new GameStatePacket(2, 0.0F));
            } else {
               this.workerSettings.playerList.sendToAll(new GameStatePacket(1, 0.0F));
            }

            this.workerSettings.playerList.sendToAll(new GameStatePacket(7, this.dayTimeFactor));
            this.workerSettings.playerList.sendToAll(new GameStatePacket(8, this.thunderStrength));
         }

      }

      /**
       * Builds one packet with the values cast to float and sends it to each living entity, cast
       * as a server player, within 16 blocks of the point (256 is 16 squared).
       */
      public final void spawnParticle(String name, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ, double speed) {
         FloatRecord packet = new FloatRecord(name, (float)x, (float)y, (float)z, (float)offsetX, (float)offsetY, (float)offsetZ, (float)speed, count);

         for(int index = 0; index < this.livingEntities.size(); ++index) {
            ServerPlayer player = (ServerPlayer)this.livingEntities.get(index);
            BlockPos position = player.getPosition();
            double dx = x - position.x;
            double dy = y - position.y;
            double dz = z - position.z;
            double distanceSq = dx * dx + dy * dy + dz * dz;
            if (distanceSq <= 256.0D) {
               player.playerConnection.sendPacket(packet);
            }
         }

      }

      /**
       * flush and tickIdle both end here, closing the lighting engine.
       */
      public final void flushToDisk() {
         this.lightingEngine.close();
      }

      public final void flush() {
         this.flushToDisk();
      }

      public final void tickIdle() {
         this.flush();
      }

      public final void saveAll(boolean saveAll, ProgressListener progress) {
         this.saveAllChunks(saveAll, progress);
      }

      @Override
      public final void scheduleBlockUpdateFromLoad(int x, int y, int z, Block block, int delay, int priority) {
         // Unlike onNeighborEvent, this path has no loaded-chunk check and sets
         // the priority even for air.
         ScheduledTick2 entry = new ScheduledTick2(x, y, z, block);
         entry.priority = priority;
         // An air block keeps the entry's default time; any other block is due delay ticks after
         // the current total time.
         if (block.material != Material3.AIR) {
            entry.time = (long)delay + this.worldInfo.getTotalTime();
         }

         // Added to both sets only when no equal entry is already in the hash set, so the two keep
         // the same size.
         if (!this.activeTickEntries.contains(entry)) {
            this.activeTickEntries.add(entry);
            this.activeTicks.add(entry);
         }

      }

      /**
       * Queues a block event on the active queue unless an equal event is already waiting there;
       * the other queue is not checked.
       */
      @Override
      public final void dispatchBlockEvent(int x, int y, int z, Block block, int eventId, int eventParam) {
         BlockEventData event = new BlockEventData(x, y, z, block, eventId, eventParam);
         Iterator iterator = this.sortQueues[this.activeQueueIndex].iterator();

         while(iterator.hasNext()) {
            BlockEventData queued = (BlockEventData)iterator.next();
            if (queued.equals(event)) {
               return;
            }
         }

         this.sortQueues[this.activeQueueIndex].add(event);
      }

      /**
       * Schedules a block tick, or runs it at once when scheduledUpdatesAreImmediate is set. In
       * that mode a non-air block that requiresUpdates is ticked right away, only if the chunks 8
       * blocks around exist and the same block instance is still there, and nothing is queued;
       * other non-air blocks fall through with delay forced to 1.
       */
      @Override
      public final void onNeighborEvent(int x, int y, int z, Block block, int delay, int priority) {
         ScheduledTick2 entry = new ScheduledTick2(x, y, z, block);
         if (this.scheduledUpdatesAreImmediate) {
            if (block.material != Material3.AIR) {
               if (block.requiresUpdates()) {
                  if (this.checkChunksExist(entry.posX - 8, entry.posY - 8, entry.posZ - 8, entry.posX + 8, entry.posY + 8, entry.posZ + 8)) {
                     Block current = this.sampleTile(entry.posX, entry.posY, entry.posZ);
                     if (current.material != Material3.AIR) {
                        if (current == entry.block) {
                           current.updateTick(this, entry.posX, entry.posY, entry.posZ, this.random);
                        }
                     }
                  }

                  return;
               }

               delay = 1;
            }
         }

         // Queued only when the position's own chunk exists; otherwise the request is dropped.
         if (this.checkChunksExist(x, y, z, x, y, z)) {
            if (block.material != Material3.AIR) {
               entry.time = (long)delay + this.worldInfo.getTotalTime();
               entry.priority = priority;
            }

            if (!this.activeTickEntries.contains(entry)) {
               this.activeTickEntries.add(entry);
               this.activeTicks.add(entry);
            }
         }

      }

      /**
       * Runs at most 1000 due scheduled ticks per call and returns whether any remain queued. Due
       * entries are first moved out of both sets into activeEntitiesList, then each is run; a tick
       * whose chunk is not loaded is queued again through scheduleBlockUpdate with delay 0.
       */
      @Override
      public final boolean tickUpdates(boolean runAll) {
         int count = this.activeTicks.size();
         // The hash set and the tree set must hold the same entries, so a size mismatch ends the
         // call with an exception.
         if (count != this.activeTickEntries.size()) {
            throw new IllegalStateException(StringTable4.strings[385]);
         }

         if (count > 1000) {
            count = 1000;
         }

         this.profiler.startSection(StringTable4.strings[386]);
         ScheduledTick2 due;
         // Stops at the cap or at the first entry that is not yet due; count never exceeds the
         // set's size, so first() is never called on an empty set.
         for(int index = 0; index < count && (due = (ScheduledTick2)this.activeTicks.first()).time <= this.worldInfo.getTotalTime(); ++index) {
            this.activeTicks.remove(due);
            this.activeTickEntries.remove(due);
            this.activeEntitiesList.add(due);
         }

         this.profiler.endSection();
         this.profiler.startSection(StringTable4.strings[387]);
         Iterator iterator = this.activeEntitiesList.iterator();

         while(iterator.hasNext()) {
            ScheduledTick2 entry = (ScheduledTick2)iterator.next();
            iterator.remove();
            if (this.checkChunksExist(entry.posX, entry.posY, entry.posZ, entry.posX, entry.posY, entry.posZ)) {
               Block block = this.sampleTile(entry.posX, entry.posY, entry.posZ);
               if (block.material != Material3.AIR) {
                  // The tick runs only if the block there is still equal to the scheduled one by
                  // Block.isEqualTo.
                  if (Block.isEqualTo(block, entry.block)) {
                     try {
                        block.updateTick(this, entry.posX, entry.posY, entry.posZ, this.random);
                     } catch (Throwable throwable) {
                        CrashReport report = CrashReport.makeCrashReport(throwable, StringTable4.strings[388]);
                        CrashReportSection category = report.makeCategoryDepth(StringTable4.strings[389], 1);
                        int metadata;
                        // If reading the metadata fails too, the report gets -1 instead, so the
                        // original failure is the one thrown.
                        try {
                           metadata = this.getBlockMetadata(entry.posX, entry.posY, entry.posZ);
                        } catch (Throwable metadataFailure) {
                           metadata = -1;
                        }

                        CrashReportSection.addBlockDetails(category, entry.posX, entry.posY, entry.posZ, block, metadata);
                        throw new ReportedException(report);
                     }
                  }
               }

               continue;
            }

            // chunk not loaded: reschedule for later
            this.scheduleBlockUpdate(entry.posX, entry.posY, entry.posZ, entry.block, 0);
         }

         this.profiler.endSection();
         this.activeEntitiesList.clear();
         if (!this.activeTicks.isEmpty()) {
            return true;
         }

         return false;
      }

      /**
       * Makes sure the entity map and the tick sets exist, then chooses the spawn before the
       * parent's initialize runs.
       */
      @Override
      public void initialize(StatusEffectData settings) {
         if (this.dataStore == null) {
            this.dataStore = new IntHashMap();
         }

         if (this.activeTickEntries == null) {
            this.activeTickEntries = new HashSet();
         }

         if (this.activeTicks == null) {
            this.activeTicks = new TreeSet();
         }

         this.createSpawnPosition(settings);
         super.initialize(settings);
      }

      /**
       * Searches only activeEntitiesList, the ticks taken out during the current tickUpdates call,
       * not the two scheduled sets.
       */
      @Override
      public final boolean isBlockTickPending(int x, int y, int z, Block block) {
         ScheduledTick2 entry = new ScheduledTick2(x, y, z, block);
         return this.activeEntitiesList.contains(entry);
      }

      /**
       * Sends the status byte for the entity to the players tracking it and to the entity itself.
       */
      @Override
      public final void onEntityAdded(Entity entity, byte state) {
         this.entityTracker.sendToTrackingAndSelf(entity, new IdValueRecord(entity, state));
      }

      public final boolean isPaused() {
         return this.areAllPlayersAsleep();
      }

      /**
       * True only when spawnLightningFlag is set, the world is not remote, and every living entity
       * is sleeping with a sleepTimer of at least 100; the first entity failing either test gives
       * false.
       */
      public final boolean areAllPlayersAsleep() {
         if (this.spawnLightningFlag && !this.isRemote) {
            Iterator iterator = this.livingEntities.iterator();
            AbstractLivingEntity player;
            do {
               if (!iterator.hasNext()) {
                  return true;
               }

               player = (AbstractLivingEntity)iterator.next();
            } while(player.sleeping && player.sleepTimer >= 100);

            return false;
         }

         return false;
      }

      /**
       * Collects scheduled ticks, first from the tree set and then from activeEntitiesList, whose
       * x runs from 16 times the chunk x minus 2 up to but excluding 16 times the chunk x plus 16,
       * and z likewise; for chunk x 1 that is x 14 to 31. Returns null when nothing matches; with
       * remove set, each match is also taken out of the hash set and the collection being walked.
       */
      @Override
      public List getPendingBlockUpdates(WorldChunk chunk, boolean remove) {
         ArrayList result = null;
         IntPair2 coord = chunk.getChunkCoord();
         int minX = (coord.x << 4) - 2;
         int maxX = minX + 16 + 2;
         int minZ = (coord.y << 4) - 2;
         int maxZ = minZ + 16 + 2;

         for(int pass = 0; pass < 2; ++pass) {
            Iterator iterator;
            if (pass == 0) {
               iterator = this.activeTicks.iterator();
            } else {
               iterator = this.activeEntitiesList.iterator();
               if (!this.activeEntitiesList.isEmpty()) {
                  logger.debug(StringTable4.strings[390] + this.activeEntitiesList.size());
               }
            }

            while(iterator.hasNext()) {
               ScheduledTick2 entry = (ScheduledTick2)iterator.next();
               if (entry.posX >= minX && entry.posX < maxX && entry.posZ >= minZ && entry.posZ < maxZ) {
                  if (remove) {
                     this.activeTickEntries.remove(entry);
                     iterator.remove();
                  }

                  if (result == null) {
                     result = new ArrayList();
                  }

                  result.add(entry);
               }
            }
         }

         return result;
      }

      /**
       * One server tick, in this order: parent tick, hardcore difficulty, biome cache trimming,
       * night skip, the cave generator, chunk unloading, skylight, time advance, scheduled and
       * random block ticks, player chunk updates, villages and sieges, cave carver cleanup, then
       * block events.
       */
      @Override
      public void tick() {
         super.tick();
         // Hardcore worlds are set back to HARD on every tick.
         if (this.worldInfo.isHardcore() && this.difficulty != Difficulty.HARD) {
            this.difficulty = Difficulty.HARD;
         }

         // drops biome cache entries that have not been used for a while
         ChunkCache biomeCache = this.chunkLoader.chunkGenerator.chunkProvider;
         long now = WorkerSettings.currentTimeMillis();
         long sinceCleanup = now - biomeCache.timestamp;
         // A negative difference means the clock went back, and it also starts a cleanup; each
         // cleanup drops entries whose age is over 30000 or negative.
         if (sinceCleanup > 7500L || sinceCleanup < 0L) {
            biomeCache.timestamp = now;

            for(int index = 0; index < biomeCache.chunks.size(); ++index) {
               Chunk2 entry = (Chunk2)biomeCache.chunks.get(index);
               long age = now - entry.timestamp;
               if (age > 30000L || age < 0L) {
                  // index-- keeps the loop from skipping the element that shifts into the removed
                  // slot.
                  biomeCache.chunks.remove(index--);
                  // The map key puts chunkX in the low 32 bits and chunkZ in the high 32; the mask
                  // keeps a negative x from filling the high half, so x -1, z 2 gives
                  // 0x00000002FFFFFFFF.
                  long key = entry.chunkX & 0xffffffffL | (entry.chunkZ & 0xffffffffL) << 32;
                  biomeCache.chunkMap.remove(key);
               }
            }
         }

         if (this.areAllPlayersAsleep()) {
            if (this.worldInfo.getGameRules().getBoolean(StringTable10.strings[144])) {
               // Rounds forward to the next multiple of 24000, and only while the game rule is on:
               // world time 30000 gives 54000, minus 54000 % 24000 = 6000, so 48000.
               long nextDay = this.worldInfo.getWorldTime() + 24000L;
               this.worldInfo.setWorldTime(nextDay - nextDay % 24000L);
            }

            this.spawnLightningFlag = false;

            // After the time jump, sleeping entities are woken and rain and thunder are cleared
            // along with their timers.
            for (AbstractLivingEntity player : this.livingEntities) {
               if (player.sleeping) {
                  player.wakeUp(false, false, true);
               }
            }

            this.worldInfo.setRainTime(0);
            this.worldInfo.setRaining(false);
            this.worldInfo.setThunderTime(0);
            this.worldInfo.setThundering(false);
         }

         this.profiler.startSection(StringTable10.strings[833]);
         if (this.worldInfo.getGameRules().getBoolean(LiteralStrings.strings[863])) {
            // The last argument is true only on ticks where the total time is a multiple of 400.
            this.caveGenerator.generate(this, this.initialized, this.allowsAnimals, this.worldInfo.getTotalTime() % 400L == 0L);
         }

         this.profiler.switchSection(StringTable4.strings[377]);
         this.chunkCache.unloadQueuedChunks();
         int skylight = this.calculateSkylightSubtracted(1.0F);
         if (skylight != this.skyLightLevel) {
            this.skyLightLevel = skylight;
         }

         // Total time always advances; world time advances only while the same game rule used for
         // the night skip is on.
         this.worldInfo.setTotalTime(this.worldInfo.getTotalTime() + 1L);
         if (this.worldInfo.getGameRules().getBoolean(StringTable10.strings[144])) {
            this.worldInfo.setWorldTime(this.worldInfo.getWorldTime() + 1L);
         }

         this.profiler.switchSection(StringTable4.strings[378]);
         this.tickUpdates(false);
         this.profiler.switchSection(StringTable4.strings[379]);
         this.tickBlocks();
         this.profiler.switchSection(StringTable4.strings[380]);
         this.playerChunkManager.updatePlayers();
         this.profiler.switchSection(StringTable10.strings[367]);
         this.villages.tick();
         siegeTick: {
            // siegeState is set to 0 by daytime, does nothing at 2, and at 0 is decided once per
            // night: at a celestial angle from 0.5 to 0.501, a one-in-ten roll gives 1 and
            // anything else gives 2.
            CreatureSpawner siege = this.spawner;
            if (siege.world.isDaytime()) {
               siege.siegeState = 0;
            } else if (siege.siegeState != 2) {
               if (siege.siegeState == 0) {
                  float angle = siege.world.getCelestialAngle(0.0F);
                  if (angle < 0.5 || angle > 0.501) {
                     break siegeTick;
                  }

                  siege.siegeState = siege.world.random.nextInt(10) == 0 ? 1 : 2;
                  siege.hasSetupSiege = false;
                  if (siege.siegeState == 2) {
                     break siegeTick;
                  }
               }

               if (!siege.hasSetupSiege) {
                  Iterator iterator = siege.world.playerEntities.iterator();

                  while(true) {
                     boolean started;
                     if (iterator.hasNext()) {
                        AbstractLivingEntity player = (AbstractLivingEntity)iterator.next();
                        // Each player's nearest village is tried in turn; one with fewer than 10
                        // doors, or failing the lastChecked, nextSpawn or minX test, moves on to
                        // the next player.
                        siege.village = siege.world.villages.findNearestVillage((int)player.posX, (int)player.posY, (int)player.posZ, 1);
                        if (siege.village == null || siege.village.getDoorCount() < 10 || siege.village.lastChecked - siege.village.nextSpawn < 20 || siege.village.minX < 20) {
                           continue;
                        }

                        BlockPos center = siege.village.center;
                        float radius = siege.village.radius;
                        boolean overlaps = false;

                        // up to ten tries to find a spawn point on the village edge outside other villages
                        for(int attempt = 0; attempt < 10; ++attempt) {
                           // x and z use the cos and sin of two separately drawn angles, times 0.9
                           // of the village radius, so each lies within that distance of the
                           // centre on its axis.
                           siege.spawnX = center.x + (int)(MathHelper.cos(siege.world.random.nextFloat() * 3.1415927F * 2.0F) * radius * 0.9);
                           siege.spawnY = center.y;
                           siege.spawnZ = center.z + (int)(MathHelper.sin(siege.world.random.nextFloat() * 3.1415927F * 2.0F) * radius * 0.9);
                           overlaps = false;

                           for (ButtonLayout other : (List<ButtonLayout>) siege.world.villages.villageList) {
                              if (other != siege.village && other.isInRange(siege.spawnX, siege.spawnY, siege.spawnZ)) {
                                 overlaps = true;
                                 break;
                              }
                           }

                           if (!overlaps) {
                              break;
                           }
                        }

                        // If all ten points fall inside another village, or no player qualifies,
                        // setup ends for this tick with hasSetupSiege false and the state still 1,
                        // so it is tried again on the next tick; a null findSpawnPosition moves on
                        // to the next player instead.
                        if (overlaps) {
                           started = false;
                        } else {
                           siege.setSpawnTarget();
                           if (siege.findSpawnPosition(siege.spawnX, siege.spawnY, siege.spawnZ) == null) {
                              continue;
                           }

                           // A siege that starts gets 20 attackers, and the first one spawns on
                           // this same tick.
                           siege.nextSpawnTime = 0;
                           siege.siegeCount = 20;
                           started = true;
                        }
                     } else {
                        started = false;
                     }

                     if (started) {
                        siege.hasSetupSiege = true;
                        break;
                     }

                     break siegeTick;
                  }
               }

               // After setup, an attacker spawns whenever nextSpawnTime is 0, which resets it to
               // 2, so spawns come every third tick; once siegeCount reaches 0 the state becomes
               // 2.
               if (siege.nextSpawnTime > 0) {
                  --siege.nextSpawnTime;
               } else {
                  siege.nextSpawnTime = 2;
                  if (siege.siegeCount > 0) {
                     siege.spawnAttacker();
                     --siege.siegeCount;
                  } else {
                     siege.siegeState = 2;
                  }
               }
            }
         }

         this.profiler.switchSection(StringTable4.strings[381]);
         CaveCarver carver = this.caveCarver;
         long totalTime = this.worldInfo.getTotalTime();
         // every 100 ticks, forgets entries not refreshed in the last 600 ticks
         if (totalTime % 100L == 0L) {
            Iterator iterator = carver.carvedChunks.iterator();
            long threshold = totalTime - 600L;

            while(iterator.hasNext()) {
               Long key = (Long)iterator.next();
               TimedRegion location = (TimedRegion)carver.chunkMap.getValueOrNull(key);
               // Keys that have no entry in the map are removed as well.
               if (location != null && location.timestamp >= threshold) {
                  continue;
               }

               iterator.remove();
               carver.chunkMap.remove(key.longValue());
            }
         }

         this.profiler.endSection();

         // block events queued while processing go to the other queue and are handled in the next pass
         while(!this.sortQueues[this.activeQueueIndex].isEmpty()) {
            int queueIndex = this.activeQueueIndex;
            // The queue being handled is cleared only after its pass, and the loop stops once a
            // pass queues no new events.
            this.activeQueueIndex ^= 1;
            Iterator iterator = this.sortQueues[queueIndex].iterator();

            while(iterator.hasNext()) {
               BlockEventData event = (BlockEventData)iterator.next();
               Block block = this.sampleTile(event.x, event.y, event.z);
               boolean handled = false;
               // An event is handled only if the same block instance is still at its position, and
               // only events the block reports as handled are sent to players within 64 blocks in
               // this dimension.
               if (block == event.block) {
                  handled = block.onBlockEventReceived(this, event.x, event.y, event.z, event.eventId, event.eventParam);
               }

               if (handled) {
                  this.workerSettings.playerList.sendToAllNear((double)event.x, (double)event.y, (double)event.z, 64.0D, this.chunkLoader.dimensionId, new InventorySlotPacket(event.x, event.y, event.z, event.block, event.eventId, event.eventParam));
               }
            }

            this.sortQueues[queueIndex].clear();
         }

      }

      /**
       * Opens a chunk loader handle and builds the chunk cache with the provider's generator; the
       * one cache is stored in three fields and returned.
       */
      @Override
      public final WorldAccess getChunkSource() {
         TileRenderer loader = this.lightingEngine.openHandle(this.chunkLoader);
         this.chunkCache = new PathfinderCache(this, loader, this.chunkLoader.createChunkGenerator());
         this.chunkEntities = this.chunkCache;
         this.calendar = this.chunkCache;
         return this.chunkCache;
      }

      @Override
      public final void setInitialSpawnLocation() {
         // A spawn y of 0 or below becomes 64.
         if (this.worldInfo.getSpawnY() <= 0) {
            this.worldInfo.setSpawnY(64);
         }

         int x = this.worldInfo.getSpawnX();
         int z = this.worldInfo.getSpawnZ();
         int attempts = 0;

         // While the top block is air, steps x and z by -7 to 7 each try, up to 10000 tries; y is
         // left as it is.
         while(this.getTopBlock(x, z).material == Material3.AIR) {
            x += this.random.nextInt(8) - this.random.nextInt(8);
            z += this.random.nextInt(8) - this.random.nextInt(8);
            if (++attempts == 10000) {
               break;
            }
         }

         this.worldInfo.setSpawnX(x);
         this.worldInfo.setSpawnZ(z);
      }

      /**
       * Marks animals and water animals dead when the server disallows animals, and CreatureEntity
       * instances dead when it disallows NPCs; the parent update still runs for them afterwards.
       */
      @Override
      public final void updateEntity(Entity entity, boolean forceUpdate) {
         if (!this.workerSettings.spawnAnimals && (entity instanceof BreedableAnimal || entity instanceof WaterAnimalEntity)) {
            entity.setDead();
         }

         if (!this.workerSettings.spawnNpcs && entity instanceof CreatureEntity) {
            entity.setDead();
         }

         super.updateEntity(entity, forceUpdate);
      }

      static {
         logger = LogManager.getLogger();
         // Bonus chest loot: sticks, planks, both log types, wooden and stone axes and pickaxes,
         // apples and bread.
         stringSet = new LootEntry[]{new LootEntry(GameItems.STICK, 0, 1, 3, 10), new LootEntry(Item.fromBlock(Blocks.PLANKS), 0, 1, 3, 10), new LootEntry(Item.fromBlock(Blocks.LOG), 0, 1, 3, 10), new LootEntry(GameItems.WOODEN_AXE, 0, 1, 1, 3), new LootEntry(GameItems.STONE_AXE, 0, 1, 1, 5), new LootEntry(GameItems.WOODEN_PICKAXE, 0, 1, 1, 3), new LootEntry(GameItems.STONE_PICKAXE, 0, 1, 1, 5), new LootEntry(GameItems.APPLE, 0, 2, 3, 5), new LootEntry(GameItems.BREAD, 0, 2, 3, 3), new LootEntry(Item.fromBlock(Blocks.LOG2), 0, 1, 3, 10)};
      }

      /**
       * Registers the entity and each of its parts under their own ids, so getEntityById finds
       * parts too; notifyEntityRemoved undoes both.
       */
      @Override
      public final void notifyEntityAdded(Entity entity) {
         super.notifyEntityAdded(entity);
         this.dataStore.put(entity.entityId, entity);
         Entity[] parts = entity.getParts();
         if (parts != null) {
            for(int index = 0; index < parts.length; ++index) {
               this.dataStore.put(parts[index].entityId, parts[index]);
            }
         }

      }

      /**
       * Finds only entities registered through notifyEntityAdded.
       */
      @Override
      public final Entity getEntityById(int id) {
         return (Entity)this.dataStore.get(id);
      }

      @Override
      public final void notifyEntityRemoved(Entity entity) {
         super.notifyEntityRemoved(entity);
         this.dataStore.remove(entity.entityId);
         Entity[] parts = entity.getParts();
         if (parts != null) {
            for(int index = 0; index < parts.length; ++index) {
               this.dataStore.remove(parts[index].entityId);
            }
         }

      }

      /**
       * Sends a weather entity to players within 512 blocks in this dimension only when the parent
       * accepts it, and passes on the parent's result.
       */
      @Override
      public final boolean addWeatherEffect(Entity entity) {
         if (super.addWeatherEffect(entity)) {
            this.workerSettings.playerList.sendToAllNear(entity.posX, entity.posY, entity.posZ, 512.0D, this.chunkLoader.dimensionId, new PositionPacket3(entity));
            return true;
         } else {
            return false;
         }
      }

      /**
       * Schedules with priority 0 through onNeighborEvent.
       */
      @Override
      public final void scheduleBlockUpdate(int x, int y, int z, Block block, int delay) {
         this.onNeighborEvent(x, y, z, block, delay, 0);
      }
   

      /**
       * Gives the same list as getTileEntitiesIn with the same bounds.
       */
      public final List getEntitiesInBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
         return this.getTileEntitiesIn(minX, minY, minZ, maxX, maxY, maxZ);
      }

      // the spawn point, as the coordinate triple the creature spawner measures its distance from
      public final BlockPos2 getSpawnPlayer() {
         // Copies the three spawn coordinates into a new BlockPos2.
         BlockPos spawn = this.getSpawnPoint();
         return new BlockPos2(spawn.x, spawn.y, spawn.z);
      }
   }
