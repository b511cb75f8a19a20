package unnamed;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

public final class ClientWorld extends World {
   private TrapDoorBlock trapDoorBlock;
   private Set entities = new HashSet();
   private ChunkManager manager;
   private Set scheduledBlockTicks;
   private IntHashMap entitiesById;
   private Set toBeUnloaded;
   private Bucket worldBucket;
   private GameClient gameClient;
   public boolean playerCollision = false;
   // set while the first-person item is drawn
   public boolean attackTimer;
   /** The world's dimension provider under the name that the dimension lists read its name by. */
   public WorldProvider frameTimer;
   private CacheStateHolder cacheState;
   private ContextInfo iContext;

   public final void unloadChunk(int x, int z, boolean load) {
      if (load) {
         this.manager.getChunk(x, z);
      } else {
         ChunkManager chunkManager = this.manager;
         WorldChunk chunk;
         // Only a non-empty chunk gets its unload callback; the chunk is still removed from both
         // the map and the list.
         if (!(chunk = chunkManager.provideChunk(x, z)).isEmpty()) {
            chunk.onChunkUnload();
         }

         chunkManager.counter.remove(IntPair2.toKey(x, z));
         chunkManager.entries.remove(chunk);
      }

      if (!load) {
         // Chunk coordinates become block coordinates by shifting 4 bits. Example: chunk x = 2
         // spans blocks 32 to 47, for the full height of 256.
         this.markBlockRangeForRenderUpdate(x << 4, 0, z << 4, (x << 4) + 15, 256, (z << 4) + 15);
      }
   }

   @Override
   public final CrashReportSection setupScriptEnvironment(CrashReport scriptSource) {
      CrashReportSection crashReportSection = super.setupScriptEnvironment(scriptSource);
      crashReportSection.addDetail(
         StringTable8.strings[136],
         () -> this.entities.size() + StringTable9.strings[356] + this.entities.toString()
      );
      crashReportSection.addDetail(
         StringTable8.strings[137],
         () -> this.toBeUnloaded.size() + StringTable9.strings[356] + this.toBeUnloaded.toString()
      );
      crashReportSection.addDetail(StringTable8.strings[138], () -> this.gameClient.player.username);
      crashReportSection.addDetail(StringTable8.strings[139], () -> this.gameClient.networkTask == null ? StringTable8.strings[140] : StringTable8.strings[141]);
      return crashReportSection;
   }

   @Override
   public final void notifyEntityAdded(Entity entity) {
      super.notifyEntityAdded(entity);
      if (this.toBeUnloaded.contains(entity)) {
         this.toBeUnloaded.remove(entity);
      }
   }

   @Override
   public final void onEffect(double x, double y, double z, double motionX, double motionY, double motionZ, CompoundTag nbtTagCompound) {
      this.gameClient.effectRenderer.addParticle(new FireworkParticle(this, x, y, z, motionX, motionY, motionZ, this.gameClient.effectRenderer, nbtTagCompound));
   }

   @Override
   public final int getSkylightSubtracted() {
      return this.gameClient.displayFormatter.subtractedLight;
   }

   @Override
   public final void playSoundAt(double x, double y, double z, String soundName, float volume, float pitch, boolean distanceDelay) {
      double dist = this.gameClient.soundListener.distanceSqTo(x, y, z);
      StyledGlyph playingSound = new StyledGlyph(new ResourceLocation(soundName), volume, pitch, (float)x, (float)y, (float)z);
      // dist is squared, so 100.0 means 10 blocks. Example: dist 1600 is 40 blocks, giving 1
      // second, which is 20 ticks.
      if (distanceDelay && dist > 100.0) {
         double delaySeconds = Math.sqrt(dist) / 40.0;
         SoundSourceManager scheduler = this.gameClient.eventLoop.soundEngine;
         // delay is given in ticks, 20 per second
         scheduler.unloadTicks.put(playingSound, scheduler.tickCount + (int)(delaySeconds * 20.0));
      } else {
         this.gameClient.eventLoop.add(playingSound);
      }
   }

   @Override
   public final void removeEntity2(Entity entity) {
      super.removeEntity2(entity);
      this.entities.remove(entity);
   }

   @Override
   public final WorldAccess getChunkSource() {
      this.manager = new ChunkManager(this);
      return this.manager;
   }

   @Override
   public final void tick() {
      // the sky-light subtraction, refreshed each tick as the server world's is
      this.updateWeather2();
      // the world's marking of the chunks around the players, which the loop below ticks
      super.tickBlocks();
      // Chunks ticked this round are kept only while still loaded; once every loaded chunk has
      // been ticked, the set is cleared and a new round starts.
      this.scheduledBlockTicks.retainAll(this.loadedEntitySet);
      if (this.scheduledBlockTicks.size() == this.loadedEntitySet.size()) {
         this.scheduledBlockTicks.clear();
      }

      int processed = 0;

      for (IntPair2 chunkCoord : (Iterable<IntPair2>)this.loadedEntitySet) {
         if (!this.scheduledBlockTicks.contains(chunkCoord)) {
            int blockX = chunkCoord.x << 4;
            int blockZ = chunkCoord.y << 4;
            this.profiler.startSection(StringTable4.strings[382]);
            this.tickChunk(blockX, blockZ, this.getChunkAt(chunkCoord.x, chunkCoord.y));
            this.profiler.endSection();
            this.scheduledBlockTicks.add(chunkCoord);
            // At most 10 chunks are ticked per call; the rest wait for later calls in the same
            // round.
            if (++processed >= 10) {
               return;
            }
         }
      }
   }

   @Override
   public final boolean spawnEntity(Entity entity) {
      boolean tracked = super.spawnEntity(entity);
      // The entity is recorded even when tracking fails; a failed one is queued so updateEntities
      // can retry it.
      this.entities.add(entity);
      if (!tracked) {
         this.toBeUnloaded.add(entity);
      } else if (entity instanceof RailCart) {
         this.gameClient.eventLoop.add(new SpeedSmoother((RailCart)entity));
      }

      return tracked;
   }

   @Override
   public final void setWorldSeed(long seed) {
      // A negative seed is stored as its absolute value and switches the setting that
      // updateEntities checks. Negating Long.MIN_VALUE gives itself, so that one input stays
      // negative.
      if (seed < 0L) {
         seed = -seed;
         this.worldInfo.getSettings().put(StringTable10.strings[144], StringConstants3.stringTable[844]);
      } else {
         this.worldInfo.getSettings().put(StringTable10.strings[144], LiteralStrings.strings[191]);
      }

      super.setWorldSeed(seed);
   }

   public final void addEntityWithId(int entityId, Entity entity) {
      Entity existing;
      // An id maps to one entity, so any entity already under this id is removed first.
      if ((existing = this.getEntityById(entityId)) != null) {
         this.removeEntity2(existing);
      }

      // The id is set first: the set finds an entity by its id, so one added under its old id stays there twice.
      entity.entityId = entityId;
      this.entities.add(entity);
      if (!this.spawnEntity(entity)) {
         this.toBeUnloaded.add(entity);
      }

      this.entitiesById.put(entityId, entity);
      RenderManager.INSTANCE.add(entity);
   }

   @Override
   public final Entity getEntityById(int entityId) {
      // The owner is found by its id even though it is never put in entitiesById.
      return entityId == this.gameClient.player.entityId ? this.gameClient.player : (Entity)this.entitiesById.get(entityId);
   }

   public ClientWorld(ContextInfo iContext, StatusEffectData traps, int dimension, Difficulty difficulty, Profiler profiler) {
      super(new NullSaveHandler(), StringTable8.strings[131], WorldProvider.createProvider(dimension), traps, profiler);
      // Remote under both names its readers use (the containers, blocks and entities read disableSpawns).
      this.isRemote = this.disableSpawns = true;
      this.entitiesById = new IntHashMap();
      // Retried in the order queued: one whose chunk has not arrived goes back to the end, so it
      // holds up none of the others (the player dropped with the chunk it left among them).
      this.toBeUnloaded = new LinkedHashSet();
      this.gameClient = GameClient.getInstance();
      this.scheduledBlockTicks = new HashSet();
      this.iContext = iContext;
      this.difficulty = difficulty;
      this.chunkProvider = iContext.chunkSource;
      this.frameTimer = this.provider;
      if (ReflectUtil.checkField.isEnabled()) {
         this.disableSpawns = true;
         ReflectUtil.getFieldValue(this, ReflectUtil.checkField);
      }

      this.markChunkDirty(8, 64, 8);
      ReflectUtil.registerListener(ReflectUtil.eventBus, this);
   }

   public final void randomDisplayTick(int xCoord, int yCoord, int zCoord) {
      Random random = new Random();

      // Each offset is the difference of two nextInt(16) draws, so it spans -15 to 15 and clusters
      // near the given centre.
      for (int attempt = 0; attempt < 1000; attempt++) {
         int blockX = xCoord + this.random.nextInt(16) - this.random.nextInt(16);
         int blockY = yCoord + this.random.nextInt(16) - this.random.nextInt(16);
         int blockZ = zCoord + this.random.nextInt(16) - this.random.nextInt(16);
         Block block = this.sampleTile(blockX, blockY, blockZ);
         if (block.material == Material3.air) {
            // nextInt(8) is 0 to 7, so this branch can fire only for blockY of 6 or below.
            if (this.random.nextInt(8) > blockY && Constants.isEnabled()) {
               this.notifyListeners(
                  StringTable8.strings[135], blockX + this.random.nextFloat(), blockY + this.random.nextFloat(), blockZ + this.random.nextFloat(), 0.0, 0.0, 0.0
               );
            }
         } else {
            block.randomDisplayTick(this, blockX, blockY, blockZ, random);
         }
      }
   }

   @Override
   public final int sampleIndex(int sampleType, int x, int y, int z) {
      int light = super.sampleIndex(sampleType, x, y, z);
      // Both light changes apply only while this setting is enabled.
      if (Config2.isEnabled()) {
         if (this.playerCollision) {
            light = LightCache.getPackedLight(this.gameClient.soundListener, light);
         }

         // The light value is changed only when the sampled tile is not visually opaque.
         if (!this.sampleTile(sampleType, x, y).isVisuallyOpaque()) {
            light = LightCache.computeLightLevel(sampleType, x, y, light);
         }
      }

      return light;
   }

   @Override
   public final void updateEntities() {
      super.updateEntities();
      this.setTotalWorldTime(this.worldInfo.getTotalWorldTime() + 1L);
      // While this setting is on, the seed is replaced every update with the world time plus one.
      if (this.worldInfo.getSettings().isEnabled(StringTable10.strings[144])) {
         this.setWorldSeed(this.worldInfo.getWorldTime() + 1L);
      }

      this.profiler.startSection(StringTable8.strings[132]);

      // At most 10 queued entities are retried per update; any already pending are dropped from
      // the queue without being tracked.
      for (int processed = 0; processed < 10 && !this.toBeUnloaded.isEmpty(); processed++) {
         Entity entity = (Entity)this.toBeUnloaded.iterator().next();
         this.toBeUnloaded.remove(entity);
         if (!this.pendingEntities.contains(entity)) {
            this.spawnEntity(entity);
         }
      }

      this.profiler.switchSection(StringTable11.strings[148]);
      ContextInfo context = this.iContext;
      this.profiler.switchSection(StringTable8.strings[133]);
      this.manager.isClientSide();
      this.profiler.switchSection(LiteralStrings.strings[326]);
      this.tick();
      this.profiler.endSection();
   }

   @Override
   public final void updateWeather() {
      super.updateWeather();
   }

   @Override
   public final void notifyEntityRemoved(Entity entity) {
      super.notifyEntityRemoved(entity);
      boolean requeued = false;
      if (this.entities.contains(entity)) {
         // A removed entity that is still alive is queued to be added again; a dead one is
         // forgotten.
         if (entity.isAlive()) {
            this.toBeUnloaded.add(entity);
            requeued = true;
         } else {
            this.entities.remove(entity);
         }
      }

      RenderManager.INSTANCE.add(entity);
   }

   public final boolean setBlockState(int x, int y, int z, Block block, int metadata) {
      return super.setBlockStateFlags(x, y, z, block, metadata, 3);
   }

   @Override
   public final void updateEntities2() {
      ClientMain client;
      (client = ClientMain.getInstance()).eventBus.post(new StartupEvent());
      ContextInfo context;
      (context = this.iContext).events.add(new NamedTag(StringTable8.strings[134]));
   }

   public final Entity removeEntityById(int entityId) {
      Entity entity;
      // Returns null and changes nothing when the id is unknown.
      if ((entity = (Entity)this.entitiesById.remove(entityId)) != null) {
         this.entities.remove(entity);
         // the server has dropped it, so a queued one is retried no more
         this.toBeUnloaded.remove(entity);
         this.removeEntity2(entity);
      }

      return entity;
   }

   /** On quitting the world, closes the connection to its server. */
   public final void runGame() {
      this.iContext.networkManager.closeChannel(null);
   }

   public final void disconnect() {
      this.runGame();
   }

   public final void saveAndUnload() {
      this.runGame();
   }

   public final void onClose() {
      this.runGame();
   }

   public final void close() {
      this.runGame();
   }

   // The client ticks the chunks within the video settings' render distance.
   @Override
   public final int getViewDistance() {
      return DisplayConfig.getMaxRenderDistance();
   }
}
