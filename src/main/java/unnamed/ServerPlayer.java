/*
 * Represents a connected player on the server side and mirrors its state to the client through
 * playerConnection. Two update paths exist: onUpdate drains per-tick queues (entity removals and
 * chunks) and watches the open container, while onTickPlayer runs the parent update and then
 * resends health, food, experience and statistics whenever they differ from cached "last" values.
 * Those caches start at out-of-range values, and they are reset to -1 after a dimension change, a
 * clone or a level change, so the next tick sends fresh values. Every container-opening method
 * draws from one window id counter and registers this player as the container's listener, so later
 * changes come back through sendSlotContents, sendContainerContents and sendProgressBarUpdate. The
 * constructor picks the spawn position and loads or reuses the player's PlayerData from the player
 * list's cache.
 */
package unnamed;

import com.google.common.collect.Sets;
import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerPlayer extends AbstractLivingEntity implements BlockPlacementListener
{
    /**
     * While true, sendSlotContents and updateHeldItem send nothing, so a batch of slot changes can
     * be made without a packet for each one.
     */
    public  boolean                  updatingInventory;
    private boolean                  clientReady;
    /**
     * The id of the most recently opened window, kept in 1..100 by getNextWindowId and stamped on
     * each new container.
     */
    private int                      windowId;
    /**
     * Ids of non-living entities waiting for removal on the client; onUpdate drains them in
     * packets of at most 127 ids.
     */
    private List                     pendingDestroyIds;
    public  MinecraftServer          server;
    private ChatScreen               chatScreen;
    private BaseTask                 baseTask;
    /**
     * Chunk positions waiting to be sent; onUpdate takes entries from the front and keeps those
     * whose chunk is not ready yet.
     */
    public  List                     pendingChunks;
    private StorageChest             containerRef;
    private static Logger            LOGGER;
    public  int                      ping;
    public  PlayerData               playerData;
    private String                   displayName;
    public  double                   fallDistance2;
    public  InteractionManager       interactionManager;
    /**
     * The damageTicks value last sent in the OffsetPacket; -1 after a level change or respawn
     * forces a resend.
     */
    private int                      lastExperience;
    /**
     * The food level last sent to the client, compared each tick in onTickPlayer.
     */
    private int                      lastFoodLevel;
    /**
     * Starts at 60 and drops by one in every onUpdate. While it is above zero, all damage except
     * outOfWorld is refused.
     */
    private int                      invulnerabilityTicks;
    /**
     * Set when the player leaves dimension 1 for dimension 1 in travelToDimension, which removes
     * the player from the world.
     */
    public  boolean                  conqueredTheEnd;
    /**
     * Health plus absorption at the last scoreboard update. Float.MIN_VALUE is the smallest
     * positive float, so any real starting total differs from it, including zero.
     */
    private float                    lastHealth;
    public  NetworkHandler           playerConnection;
    /**
     * The same connection and server, under the names that other files read them by; the
     * connection's handler and the constructor set them with the originals.
     */
    public  NetworkHandler           connection;
    public  NetworkHandler           packetQueue;
    public  NetworkHandler           netHandler;
    public  NetworkHandler           eventBus;
    // the connection under the name that the teleport command moves the player by
    public  NetworkHandler           piece;
    public  MinecraftServer          mcServer;
    /**
     * Health last sent to the client; -1E08f at construction and -1 after a respawn cannot equal a
     * real health value, so a send always follows.
     */
    public  float                    lastHealthValue;
    public  double                   speedX;
    /**
     * Whether saturation was zero at the last send. Only the switch between zero and non-zero
     * triggers a resend, not every change in saturation.
     */
    private boolean                  lastSaturationZero2;
    /**
     * Milliseconds since the epoch at construction, from System.currentTimeMillis.
     */
    public  long                     lastActionTime;
    // restarted at zero by the game mode command
    public  float                    timer;
    public  PlayerAbilities          statTracker;
    // the player's world, under the name that the block breaking reads; set with it
    public  World                    propagationTarget;
    // where the player list last updated the loaded chunks around this player
    public  double                   managedPosX;
    public  double                   managedPosZ;
    public  ChatVisibility           chatVisibility;
    public  float                    heightOffset;
    /**
     * Counts down by one per onUpdate and stops at zero.
     */
    private int                      cooldownCounter;
    
    static {
        ServerPlayer.LOGGER = LogManager.getLogger();
    }
    
    /**
     * Any other open window is closed first, so the client gets a close for it before the open for
     * the horse window. Like every other open method, this one then takes a fresh id, sends the
     * open packet, builds the container with that id and registers as listener. The horse's entity
     * id is appended so the client can bind the window to it.
     */
    @Override
    public final void openHorseInventory(final FlaggedTag horse, final StateSource horseInventory) {
        if (this.openContainer != this.inventoryContainer) {
            this.closeWindow();
        }
        this.getNextWindowId();
        this.playerConnection.sendPacket(new OpenWindowPacket(this.windowId, 11, horseInventory.getTitle(), horseInventory.getSlotCount(), horseInventory.hasCustomTitle(), horse.entityId));
        (this.openContainer = new HorseContainer(this.inventory, horseInventory, horse)).windowIdRef = this.windowId;
        this.openContainer.addListener((BlockPlacementListener) this);
    }
    
    /**
     * A fixed eye height above the feet, whatever the pose.
     */
    @Override
    public final float getEyeHeight() {
        return 1.62f;
    }
    
    /**
     * Reads the parent fields, then restores the game mode that writeToNBT stored under the same
     * key.
     */
    @Override
    public final void readFromNBT(final CompoundTag compound) {
        super.readFromNBT(compound);
        // The mode is applied only when the key exists with the tag type given, so older saves
        // without it keep the current mode.
        if (compound.hasKey(StringTable4.strings[515], 99)) {
            MinecraftServer.getServer();
            this.interactionManager.setGameMode(GameType.getByID(compound.getInteger(StringTable4.strings[515])));
        }
    }
    
    /**
     * Tells the client to close the window under its current id, then reverts the server side to
     * the inventory container through closeContainer.
     */
    @Override
    public final void closeWindow() {
        this.playerConnection.sendPacket(new LevelByteMessage(this.openContainer.windowIdRef));
        this.closeContainer();
    }
    
    /**
     * Builds the player at the world spawn, randomised unless lighting is disabled or the world is
     * in adventure mode, then attaches the statistics record and moves up until the bounding box
     * collides with nothing.
     */
    public ServerPlayer(final MinecraftServer server, final ServerWorld world, final GameProfile gameProfile, final InteractionManager interactionManager) {
        super(world, gameProfile);
        this.propagationTarget = world;
        this.pendingChunks = new LinkedList<>();
        this.pendingDestroyIds = new LinkedList<>();
        // These sentinels cannot match real values, so the first onTickPlayer sends health, food
        // and experience and updates the health objectives.
        this.lastHealth = Float.MIN_VALUE;
        this.lastHealthValue = -1E08f;
        this.lastFoodLevel = -99999999;
        this.lastSaturationZero2 = true;
        this.lastExperience = -99999999;
        // The new player ignores most damage for 60 onUpdate calls while the client loads.
        this.invulnerabilityTicks = 60;
        this.lastActionTime = System.currentTimeMillis();
        // The interaction manager is wired both ways: it holds this player as its context, and
        // this player holds it.
        interactionManager.context = this;
        this.interactionManager = interactionManager;
        final BlockPos spawn = world.getSpawnPoint();
        int spawnX = spawn.x;
        int spawnZ = spawn.z;
        int spawnY = spawn.y;
        // Either condition keeps the exact spawn point. Otherwise max is 10, and nextInt(20) - 10
        // gives offsets from -10 to 9 on each axis; the Y is then taken from the top block at the
        // shifted column.
        if (!world.chunkLoader.lightingDisabled) {
            if (world.worldInfo.getGameType() != GameType.ADVENTURE) {
                final int max = Math.max(5, 10);
                spawnX += this.rand.nextInt(max << 1) - max;
                spawnZ += this.rand.nextInt(max << 1) - max;
                spawnY = world.getTopBlockY(spawnX, spawnZ);
            }
        }
        this.server = server;
        this.mcServer = server;
        final PlayerList playerList = server.playerList;
        final UUID uuid;
        PlayerData stats;
        // A statistics record already cached under this UUID in the player list is reused, so a
        // rejoin within the same server run shares one record.
        if ((stats = (uuid = this.entityUniqueId) == null ? null : (PlayerData) playerList.playerFiles.get(uuid)) == null) {
            final ServerWorld overworld = playerList.server.worldServerForDimension(0);
            final File statsDir = new File(overworld.saveHandler.getWorldDirectory(), StringConstants2.strings[353]);
            final File uuidFile;
            final File nameFile;
            // an existing stats file stored under the player's name is moved to the UUID file
            if (!(uuidFile = new File(statsDir, uuid.toString() + LiteralStrings.strings[1008])).exists() && (nameFile = new File(statsDir, this.getName() + LiteralStrings.strings[1008])).exists() && nameFile.isFile()) {
                nameFile.renameTo(uuidFile);
            }
            (stats = new PlayerData(playerList.server, uuidFile)).loadFromFile();
            // The freshly loaded record is cached so later lookups for this UUID find it.
            playerList.playerFiles.put(uuid, stats);
        }
        this.playerData = stats;
        this.heightOffset = 0.0f;
        this.yOffset = 0.0f;
        // The 0.5 offsets centre the player on the block, for example spawn (100, 64, -20) gives
        // (100.5, 64, -19.5).
        this.setLocationAndAngles(spawnX + 0.5, spawnY, spawnZ + 0.5, 0.0f, 0.0f);
        // Each pass lifts the player one block, so a spawn buried three blocks deep ends three
        // blocks higher.
        while (!world.getCollidingBoxes(this, this.boundingBox).isEmpty()) {
            this.setPosition(this.posX, this.posY + 1.0, this.posZ);
        }
    }
    
    // the player's tick and the dismount, under the names that the network handler calls
    public final void updateEntity() {
        onTickPlayer();
    }

    public final void dismountAndWake() {
        mountEntityAndWakeUp();
    }

    /**
     * Runs the parent update, then pushes to the client whatever changed since the last call. Any
     * Throwable is wrapped in a crash report that carries this entity's details and is thrown as a
     * ReportedException.
     */
    public final void onTickPlayer() {
        try {
            super.onUpdate();
            // Walks the main slots and four indexes past them. Each map item may produce an update
            // packet, which is sent when it is not null.
            for (int i = 0; i < this.inventory.mainSlots.length + 4; ++i) {
                final ItemStack itemStack;
                if ((itemStack = this.inventory.getStateByIndex(i)) != null && itemStack.item.isMap()) {
                    final Packet updatePacket;
                    if ((updatePacket = ((BlockRenderPass) itemStack.item).createPass(itemStack, this.world, this)) != null) {
                        this.playerConnection.sendPacket(updatePacket);
                    }
                }
            }
            // Any one of the three changes sends all three values together, and then the caches
            // are refreshed from the same readings.
            if (this.getHealth() != this.lastHealthValue || this.lastFoodLevel != this.foodStats.foodLevel || this.foodStats.saturationLevel == 0.0f != this.lastSaturationZero2) {
                this.playerConnection.sendPacket(new SerializedPosition(this.getHealth(), this.foodStats.foodLevel, this.foodStats.saturationLevel));
                this.lastHealthValue = this.getHealth();
                this.lastFoodLevel = this.foodStats.foodLevel;
                this.lastSaturationZero2 = (this.foodStats.saturationLevel == 0.0f);
            }
            // Health objectives are recomputed only when health plus absorption changes. Each
            // objective computes the score from a one-element list holding this player.
            if (this.getHealth() + this.getAbsorptionAmount() != this.lastHealth) {
                this.lastHealth = this.getHealth() + this.getAbsorptionAmount();
                for (final ValueNotifier objective : (Collection<ValueNotifier>) this.getScoreboard().getObjectivesByCriteria(ScoreCriteria.health)) {
                    final ObservableCounter score = this.getScoreboard().getScore(this.getName(), objective);
                    final List list = Arrays.asList(new ServerPlayer[] { this });
                    score.setScore(score.objective.holder.computeScore(list));
                }
            }
            // The cached damageTicks are compared directly, so the packet goes out only on a
            // change or after a reset to -1.
            if (this.damageTicks != this.lastExperience) {
                this.lastExperience = this.damageTicks;
                this.playerConnection.sendPacket(new OffsetPacket(this.heartsLost, this.damageTicks, this.experienceLevel));
            }
            // The modulo binds before the multiplication, so (ticksExisted % 20) * 5 is zero only
            // when ticksExisted is a multiple of 20. For example, tick 40 gives 0 * 5 = 0 and tick
            // 45 gives 5 * 5 = 25. The check also stops once the exploration stat is already
            // counted.
            if (this.ticksExisted % 20 * 5 == 0 && !this.playerData.hasCount(SoundEvents.shellSound)) {
                final Biome biome;
                if ((biome = this.world.getBiome(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posZ))) != null) {
                    final String biomeName = biome.name;
                    final PlayerData stats = this.playerData;
                    final TimedReference entry = (TimedReference) stats.counts.get(SoundEvents.shellSound);
                    final JsonSerializable value = (entry != null) ? entry.target : null;
                    JsonStringSet visited;
                    // The visited set is stored as the target of the stat's entry in
                    // playerData.counts. The entry and the set are created on first use, so later
                    // ticks add to the same set.
                    if ((visited = (JsonStringSet) value) == null) {
                        final JsonStringSet created = new JsonStringSet();
                        TimedReference newEntry;
                        if ((newEntry = (TimedReference) this.playerData.counts.get(SoundEvents.shellSound)) == null) {
                            newEntry = new TimedReference();
                            this.playerData.counts.put(SoundEvents.shellSound, newEntry);
                        }
                        newEntry.target = created;
                        visited = created;
                    }
                    visited.add(biomeName);
                    // The full check runs only when the set holds as many names as there are
                    // exploration biomes. It needs the stat to be satisfied, too.
                    if (this.playerData.isSatisfied(SoundEvents.shellSound) && visited.size() == Biome.explorationBiomes.size()) {
                        // Strikes off every exploration biome whose name appears in the visited
                        // set. The stat is awarded only if none remain, so equal sizes alone are
                        // not enough when some visited names are not exploration biomes.
                        final HashSet remaining = Sets.newHashSet(Biome.explorationBiomes);
                        for (final Iterator visitedIterator = visited.iterator(); visitedIterator.hasNext();) {
                            final String name = (String) visitedIterator.next();
                            final Iterator iterator = remaining.iterator();
                            while (iterator.hasNext()) {
                                if (((Biome) iterator.next()).name.equals(name)) {
                                    iterator.remove();
                                }
                            }
                            if (remaining.isEmpty()) {
                                break;
                            }
                        }
                        if (remaining.isEmpty()) {
                            this.addStat(SoundEvents.shellSound, 1);
                        }
                    }
                }
            }
        }
        catch (Throwable t) {
            final CrashReport crashReport = CrashReport.makeCrashReport(t, StringTable4.strings[516]);
            this.addEntityCrashInfo(crashReport.makeCategoryDepth(StringTable4.strings[517], 1));
            throw new ReportedException(crashReport);
        }
    }
    
    /**
     * Sends the whole slot list for the container's window, then the carried stack with window and
     * slot -1, so the cursor item is refreshed with it.
     */
    @Override
    public final void sendContainerContents(final SlotContainer container, final List list) {
        this.playerConnection.sendPacket(new ListTag2(container.windowIdRef, list));
        this.playerConnection.sendPacket(new DataEntry(-1, -1, this.inventory.carriedStack));
    }
    
    /**
     * Refuses damage when the player is invulnerable, during the starting grace ticks unless the
     * source is outOfWorld, and when a player attacker or an arrow's shooter is blocked by
     * canHurtPlayer. Otherwise the parent decides.
     */
    @Override
    public final boolean attackEntityFrom(final MenuItem damageSource, final float n) {
        if (this.invulnerable) {
            return false;
        }
        if (this.invulnerabilityTicks > 0 && damageSource != MenuItem.outOfWorld) {
            return false;
        }
        if (damageSource instanceof FileEntry) {
            final Entity sourceEntity;
            if ((sourceEntity = damageSource.getParent()) instanceof AbstractLivingEntity && !this.canHurtPlayer((AbstractLivingEntity) sourceEntity)) {
                return false;
            }
            // Arrows are checked through their shooter, so with PvP off a player's arrow is
            // refused just as a melee hit would be.
            if (sourceEntity instanceof ArrowEntity && ((ArrowEntity) sourceEntity).shootingEntity instanceof AbstractLivingEntity && !this.canHurtPlayer((AbstractLivingEntity) ((ArrowEntity) sourceEntity).shootingEntity)) {
                return false;
            }
        }
        return super.attackEntityFrom(damageSource, n);
    }
    
    @Override
    public final void onPotionRemoved(final PotionEffect potionEffect) {
        super.onPotionRemoved(potionEffect);
        this.playerConnection.sendPacket(new ContainerPropertyPacket(this.entityId, potionEffect));
    }
    
    @Override
    public final void openFurnace(final FurnaceEntity furnace) {
        this.getNextWindowId();
        this.playerConnection.sendPacket(new OpenWindowPacket(this.windowId, 2, furnace.getTitle(), furnace.furnaceItems.length, furnace.hasCustomTitle()));
        (this.openContainer = new FurnaceMenu(this.inventory, furnace)).windowIdRef = this.windowId;
        this.openContainer.addListener((BlockPlacementListener) this);
    }
    
    /**
     * The closing container gets onClosed with this player before openContainer falls back to the
     * inventory container. This method sends nothing to the client; closeWindow does.
     */
    public final void closeContainer() {
        this.openContainer.onClosed(this);
        this.openContainer = this.inventoryContainer;
    }
    
    @Override
    public final void openEnchantmentTable(final int x, final int y, final int z, final String title) {
        this.getNextWindowId();
        this.playerConnection.sendPacket(new OpenWindowPacket(this.windowId, 4, (title == null) ? LiteralStrings.strings[139] : title, 9, title != null));
        (this.openContainer = new PanoramaState(this.inventory, this.world, x, y, z)).windowIdRef = this.windowId;
        this.openContainer.addListener((BlockPlacementListener) this);
    }
    
    /**
     * A rider is passed to this player's mountEntity, and a sleeping player is woken.
     */
    public final void mountEntityAndWakeUp() {
        if (this.riddenByEntity != null) {
            this.riddenByEntity.mountEntity((Entity) this);
        }
        if (this.sleeping) {
            this.wakeUpPlayer(true, false, false);
        }
    }
    
    @Override
    public final void openBeacon(final TileEntityBeacon beacon) {
        this.getNextWindowId();
        this.playerConnection.sendPacket(new OpenWindowPacket(this.windowId, 7, beacon.getTitle(), 1, beacon.hasCustomTitle()));
        (this.openContainer = new InventoryContainer(this.inventory, beacon)).windowIdRef = this.windowId;
        this.openContainer.addListener((BlockPlacementListener) this);
    }
    
    /**
     * Moves the player between dimensions. It records the travel statistic, sends a respawn, then
     * moves the player between worlds through the player list and resends position, time, weather,
     * inventory and potion effects.
     */
    @Override
    public final void travelToDimension(int dimension) {
        // Leaving dimension 1 for dimension 1 ends here. The player is removed from the world and
        // flagged conqueredTheEnd, and only a game state packet is sent.
        if (this.dimension == 1 && dimension == 1) {
            this.addStat(Achievements.leaveEnd, 1);
            this.world.removeEntity(this);
            this.conqueredTheEnd = true;
            this.playerConnection.sendPacket(new GameStatePacket(4, 0.0f));
            return;
        }
        // Entering dimension 1 from 0 places the player at the target world's entrance portal
        // location when it has one. Any other pair of dimensions takes the else branch.
        if (this.dimension == 0 && dimension == 1) {
            this.addStat(Achievements.enterEnd, 1);
            final BlockPos entrance;
            if ((entrance = this.server.worldServerForDimension(dimension).chunkLoader.getEntrancePortalLocation()) != null) {
                this.playerConnection.setPlayerLocation(entrance.x, entrance.y, entrance.z, 0.0f, 0.0f);
            }
            dimension = 1;
        }
        else {
            this.addStat(Achievements.enterNether, 1);
        }
        final PlayerList playerList = this.server.playerList;
        final int oldDimension = this.dimension;
        final ServerWorld oldWorld = playerList.server.worldServerForDimension(this.dimension);
        this.dimension = dimension;
        final ServerWorld newWorld = playerList.server.worldServerForDimension(this.dimension);
        // The respawn packet reads difficulty and terrain type from this.world, which at this
        // point still holds the value it had before the transfer calls below.
        this.playerConnection.sendPacket(new RespawnPacket(this.dimension, this.world.difficulty, this.world.worldInfo.getTerrainType(), this.interactionManager.gameType));
        oldWorld.removePlayerImmediately(this);
        // The removal from the old world may flag the player dead, so the flag is cleared before
        // the transfer.
        this.dead = false;
        PlayerList.transferEntityToWorld(this, oldDimension, oldWorld, newWorld);
        PlayerList.preparePlayer(this, oldWorld);
        this.playerConnection.setPlayerLocation(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
        this.interactionManager.world = newWorld;
        this.propagationTarget = newWorld;
        PlayerList.updateTimeAndWeather(this, newWorld);
        PlayerList.syncPlayerInventory(this);
        for (final PotionEffect potionEffect : (Collection<PotionEffect>) this.activePotionsMap.values()) {
            this.playerConnection.sendPacket(new EntityEffectPacket(this.entityId, potionEffect));
        }
        // -1 forces onTickPlayer to resend experience, health and food in the new dimension.
        this.lastExperience = -1;
        this.lastHealthValue = -1.0f;
        this.lastFoodLevel = -1;
    }
    
    /**
     * The only way into the parent's fall handling, because this class's own updateFallState is
     * empty. Movement the connection processes can reach fall damage through here, while the
     * regular entity update cannot.
     */
    public final void handleFalling(final double y, final boolean onGround) {
        super.updateFallState(y, onGround);
    }
    
    /**
     * A living entity is removed on the client at once, in its own packet. Others are queued and
     * sent in batches by onUpdate.
     */
    public final void destroyEntity(final Entity entity) {
        if (entity instanceof AbstractLivingEntity) {
            this.playerConnection.sendPacket(new IntArrayPacket(new int[] { entity.entityId }));
            return;
        }
        this.pendingDestroyIds.add(Integer.valueOf(entity.entityId));
    }
    
    @Override
    public final void onPotionChanged(final PotionEffect potionEffect, final boolean b) {
        super.onPotionChanged(potionEffect, b);
        this.playerConnection.sendPacket(new EntityEffectPacket(this.entityId, potionEffect));
    }
    
    /**
     * Registers this player on the currently open container, so that container's changes reach the
     * client.
     */
    public final void addSelfAsListener() {
        this.openContainer.addListener((BlockPlacementListener) this);
    }

    // the listener, the drop and the levels, under the names that the player list, the network
    // handler and the experience command call
    public final void updateInventory() {
        this.addSelfAsListener();
    }

    public final void dropHeldItem(final boolean wholeStack) {
        this.getDrop(wholeStack);
    }

    public final void setFoodLevel(final int levels) {
        this.addExperienceLevel(levels);
    }
    
    @Override
    public final void onEnchantmentCritical(final Entity entity) {
        ((ServerWorld) this.world).entityTracker.sendToTrackingAndSelf(this, new SlotEntry2(entity, 5));
    }
    
    // dismounting (with null) before a teleport, under the name that the teleport command calls
    public final void setBlock(Entity mount) {
        this.mountEntity(mount);
    }

    /**
     * The per-tick work for the connection. It ticks the interaction manager, counts down the
     * timers, syncs and checks the open container, then flushes queued entity removals and a
     * bounded batch of chunks.
     */
    @Override
    public final void onUpdate() {
        this.interactionManager.tick();
        // There is no floor, so after the 60 grace ticks this keeps going negative, which
        // attackEntityFrom reads as not invulnerable.
        --this.invulnerabilityTicks;
        if (this.cooldownCounter > 0) {
            --this.cooldownCounter;
        }
        // detectChanges runs before the reach check, so the last changes are still sent to the
        // client before a container that is out of reach is closed.
        this.openContainer.detectChanges();
        if (!this.world.isRemote && !this.openContainer.canInteractWith((AbstractLivingEntity) this)) {
            this.closeWindow();
            this.openContainer = this.inventoryContainer;
        }
        // All queued ids go out in this same tick, split into packets of at most 127. For example,
        // 300 ids make packets of 127, 127 and 46.
        while (!this.pendingDestroyIds.isEmpty()) {
            final int min = Math.min(this.pendingDestroyIds.size(), 127);
            final int[] ids = new int[min];
            final Iterator iterator = this.pendingDestroyIds.iterator();
            int n = 0;
            while (iterator.hasNext() && n < min) {
                ids[n++] = (Integer) iterator.next();
                iterator.remove();
            }
            this.playerConnection.sendPacket(new IntArrayPacket(ids));
        }
        // The chunk packet is sent before the tile entity and entity packets for those chunks, so
        // the client has the chunks before their contents arrive.
        if (!this.pendingChunks.isEmpty()) {
            final ArrayList<WorldChunk> chunks = new ArrayList<WorldChunk>();
            final Iterator iterator2 = this.pendingChunks.iterator();
            final ArrayList<TileEntityBase> tileEntities = new ArrayList<TileEntityBase>();
            // At most DeflatedChunk.getVersion() chunks go out per update, and the rest wait
            // for later ticks. Null entries are dropped without counting toward the limit.
            while (iterator2.hasNext() && chunks.size() < DeflatedChunk.getVersion()) {
                final IntPair2 chunkPos;
                if ((chunkPos = (IntPair2) iterator2.next()) != null) {
                    final WorldChunk chunk;
                    // chunks that are not ready yet stay queued
                    if (!this.world.blockExists(chunkPos.x << 4, 0, chunkPos.y << 4) || !(chunk = this.world.getChunk(chunkPos.x, chunkPos.y)).isPopulated()) {
                        continue;
                    }
                    chunks.add(chunk);
                    tileEntities.addAll(((ServerWorld) this.world).getTileEntitiesIn(chunkPos.x << 4, 0, chunkPos.y << 4, (chunkPos.x << 4) + 16, 256, (chunkPos.y << 4) + 16));
                }
                // Reached for sent chunks and for null entries alone. The continue above skips
                // this removal for chunks that are not ready.
                iterator2.remove();
            }
            // Tile entities are collected from each chunk's 16-block column, from height 0 to 256.
            // Each one with a description packet gets it sent separately.
            if (!chunks.isEmpty()) {
                this.playerConnection.sendPacket(new DeflatedChunk(chunks));
                for (final TileEntityBase tileEntity : tileEntities) {
                    final Packet updatePacket;
                    if (tileEntity != null && (updatePacket = tileEntity.getDescriptionPacket()) != null) {
                        this.playerConnection.sendPacket(updatePacket);
                    }
                }
                for (final WorldChunk chunk : chunks) {
                    ((ServerWorld) this.world).entityTracker.sendChunkEntities(this, chunk);
                }
            }
        }
    }
    
    @Override
    public final void setPositionAndUpdate(final double x, final double y, final double z) {
        // a teleport: the fall so far ends here, as the client's moves (its landing among them)
        // are dropped until it answers
        this.fallDistance = 0.0F;
        this.playerConnection.setPlayerLocation(x, y, z, this.rotationYaw, this.rotationPitch);
    }
    
    /**
     * Starting to eat shows the eating animation to this player and to everyone tracking them.
     * Other use actions are not broadcast from here.
     */
    @Override
    public final void setItemInUse(final ItemStack stack, final int duration) {
        super.setItemInUse(stack, duration);
        if (stack != null && stack.item != null && stack.item.getItemUseAction() == EnumAction.EAT) {
            ((ServerWorld) this.world).entityTracker.sendToTrackingAndSelf(this, new SlotEntry2(this, 3));
        }
    }
    
    @Override
    public final void addChatComponentMessage(final TagCollection component) {
        this.playerConnection.sendPacket(new ChatMessagePacket(component));
    }
    
    /**
     * Besides the parent's level change, the cache reset makes the next onTickPlayer resend the
     * OffsetPacket. The one exception is when damageTicks happens to be -1.
     */
    @Override
    public final void addExperienceLevel(final int levels) {
        super.addExperienceLevel(levels);
        this.lastExperience = -1;
    }
    
    /**
     * After the parent mounts or dismounts (null), the client gets the attach packet for the
     * current ridingEntity and an exact position, because the mount moves the player.
     */
    @Override
    public final void mountEntity(final Entity entity) {
        super.mountEntity(entity);
        this.playerConnection.sendPacket(new EntityAttachPacket(0, this, this.ridingEntity));
        this.playerConnection.setPlayerLocation(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
    }
    
    public final String getAddress() {
        return this.getPlayerIP();
    }
    
    /**
     * Keeps what lies between two markers of the remote address text. It takes the text after the
     * first occurrence of one marker, then cuts that at the first occurrence of the other. If the
     * first marker is absent, indexOf gives -1, so the cut starts at 0.
     */
    public final String getPlayerIP() {
        final String address = this.playerConnection.networkManager.remoteAddress.toString();
        final String host = address.substring(address.indexOf(LiteralStrings.strings[188]) + 1);
        return host.substring(0, host.indexOf(LiteralStrings.strings[90]));
    }
    
    @Override
    public final void openBrewingStand(final BrewingStand brewingStand) {
        this.getNextWindowId();
        this.playerConnection.sendPacket(new OpenWindowPacket(this.windowId, 5, brewingStand.getTitle(), brewingStand.slots.length, brewingStand.hasCustomTitle()));
        (this.openContainer = new BrewingContainer(this.inventory, brewingStand)).windowIdRef = this.windowId;
        this.openContainer.addListener((BlockPlacementListener) this);
    }
    
    public final void sendChat(final TagCollection message) {
        this.sendMessage(message);
    }

    public final void setMode(final GameType gameType) {
        this.setGameType(gameType);
    }

    /**
     * Changes the mode on the server through the interaction manager, then tells the client the
     * new mode id in a game state packet.
     */
    @Override
    public final void setGameType(final GameType gameType) {
        this.interactionManager.setGameMode(gameType);
        this.playerConnection.sendPacket(new GameStatePacket(3, gameType.id));
    }
    
    /**
     * The status packet goes out before the parent finishes the item use, so the client gets it
     * ahead of any changes that the parent sends.
     */
    @Override
    public final void onItemUseFinish() {
        this.playerConnection.sendPacket(new IdValueRecord(this, (byte)9));
        super.onItemUseFinish();
    }
    
    /**
     * Only for tile entities of type SaveSlots. These record this player as their editor, and then
     * the client is told to open the editor at their position.
     */
    @Override
    public final void openSignEditor(final TileEntityBase tileEntity) {
        if (tileEntity instanceof SaveSlots) {
            ((SaveSlots) tileEntity).activeSlot = this;
            // the sign's block goes first, so the client holds the sign that the editor opens on
            this.playerConnection.sendPacket(new BlockChangePacket(tileEntity.posX, tileEntity.posY, tileEntity.posZ, this.world));
            this.playerConnection.sendPacket(new CoordinatePacket(tileEntity.posX, tileEntity.posY, tileEntity.posZ));
        }
    }
    
    // the same, under the name that the item use calls when no item is in use
    public final void setSlot(final SlotContainer container) {
        this.sendContainerToPlayer(container);
    }

    public final void sendContainerToPlayer(final SlotContainer container) {
        this.sendContainerContents(container, container.getInventory());
    }
    
    /**
     * The pickup changes the inventory, so the open container is checked at once rather than
     * waiting for the next onUpdate.
     */
    @Override
    public final void onItemPickup(final Entity entity, final int n) {
        super.onItemPickup(entity, n);
        this.openContainer.detectChanges();
    }
    
    /**
     * Copies state from the previous player object on respawn. The caches are reset so the new
     * object resends everything, and the old object's pending removals move over so those entities
     * still vanish on the client.
     */
    @Override
    public final void clonePlayer(final AbstractLivingEntity oldPlayer, final boolean b) {
        super.clonePlayer(oldPlayer, b);
        this.lastExperience = -1;
        this.lastHealthValue = -1.0f;
        this.lastFoodLevel = -1;
        this.pendingDestroyIds.addAll(((ServerPlayer) oldPlayer).pendingDestroyIds);
    }
    
    /**
     * Broadcasts a death message built from the combat tracker, drops the inventory unless the
     * game rule is set, bumps death-count objectives, credits the killer, adds the death statistic
     * and clears the tracker.
     */
    @Override
    public final void onDeath(final MenuItem damageSource) {
        final PlayerList playerList = this.server.playerList;
        final CombatTracker tracker;
        TagCollection deathMessage;
        // With no combat entries, the message takes only the player's formatted name.
        if ((tracker = this.combatTracker).combatEntries.size() == 0) {
            deathMessage = new CompositeMessage(StringConstants.strings[189], tracker.fighter.getFormattedName());
        }
        else {
            CombatEntry longestFall = null;
            CombatEntry lastNamed = null;
            float longestDistance = 0.0f;
            for (int i = 0; i < tracker.combatEntries.size(); ++i) {
                final CombatEntry entry = (CombatEntry) tracker.combatEntries.get(i);
                final CombatEntry previous = (i > 0) ? (CombatEntry) tracker.combatEntries.get(i - 1) : null;
                // Looks for the longest fall among fall and outOfWorld entries with positive
                // distance, keeping a later fall only when it is strictly longer than the best so
                // far.
                if ((entry.damageSource == MenuItem.fall || entry.damageSource == MenuItem.outOfWorld) && entry.getFallDistance() > 0.0f && (longestFall == null || entry.getFallDistance() > longestDistance)) {
                    // Past the first entry, the entry before the fall is kept, since it is the
                    // damage that may have caused the fall. A fall at index 0 keeps itself.
                    longestFall = ((i > 0) ? previous : entry);
                    longestDistance = entry.getFallDistance();
                }
                if (entry.fallSuffix != null && (lastNamed == null || entry.damage > 0.0f)) {
                    lastNamed = entry;
                }
            }
            // Falls of 5 blocks or less are ignored, so a 4-block fall followed by a death falls
            // back to the source's own message.
            final CombatEntry fallEntry = (longestDistance > 5.0f && longestFall != null) ? longestFall : null;
            final CombatEntry lastEntry = (CombatEntry) tracker.combatEntries.get(tracker.combatEntries.size() - 1);
            final TagCollection lastAttacker = lastEntry.getAttackerName();
            final Entity lastSource = lastEntry.damageSource.getParent();
            TagCollection message;
            build: {
                // The fall-specific wording applies only when the last entry is a fall and a long
                // fall was found. For example, a mob hit followed by a 12-block fall names that
                // mob, plus its held item when the item has a custom name.
                if (fallEntry != null && lastEntry.damageSource == MenuItem.fall) {
                    final TagCollection fallAttacker = fallEntry.getAttackerName();
                    // A fall entry whose source is not itself a fall or outOfWorld came from
                    // another damage entry. Its attacker, and otherwise the last attacker, gives
                    // the wording.
                    if (fallEntry.damageSource != MenuItem.fall && fallEntry.damageSource != MenuItem.outOfWorld) {
                        // The fall's attacker is named only when it differs from the last attacker
                        // or there is none. Otherwise the last attacker branch below handles it.
                        if (fallAttacker != null && (lastAttacker == null || !fallAttacker.equals(lastAttacker))) {
                            final Entity fallSource = fallEntry.damageSource.getParent();
                            final ItemStack heldItem = (fallSource instanceof LivingEntity) ? ((LivingEntity) fallSource).getHeldItem() : null;
                            if (heldItem != null && heldItem.hasDisplayName()) {
                                message = new CompositeMessage(StringConstants.strings[190], tracker.fighter.getFormattedName(), fallAttacker, heldItem.getChatComponent());
                                break build;
                            }
                            message = new CompositeMessage(StringConstants.strings[191], tracker.fighter.getFormattedName(), fallAttacker);
                            break build;
                        }
                        if (lastAttacker != null) {
                            final ItemStack heldItem = (lastSource instanceof LivingEntity) ? ((LivingEntity) lastSource).getHeldItem() : null;
                            if (heldItem != null && heldItem.hasDisplayName()) {
                                message = new CompositeMessage(StringConstants.strings[192], tracker.fighter.getFormattedName(), lastAttacker, heldItem.getChatComponent());
                                break build;
                            }
                            message = new CompositeMessage(StringConstants.strings[193], tracker.fighter.getFormattedName(), lastAttacker);
                            break build;
                        }
                        // Damage before the fall but no known attacker gives a message with the
                        // player's name only.
                        message = new CompositeMessage(StringConstants.strings[194], tracker.fighter.getFormattedName());
                        break build;
                    }
                    // When the fall entry is itself a fall, the message key is the fixed prefix
                    // plus the entry's suffix, or a default suffix when it has none.
                    final String suffix = (fallEntry.fallSuffix == null) ? StringTable11.strings[222] : fallEntry.fallSuffix;
                    message = new CompositeMessage(new StringBuilder().append(StringConstants.strings[195]).append(suffix).toString(), tracker.fighter.getFormattedName());
                }
                else {
                    // In every other case, the message comes from the last damage source itself.
                    message = lastEntry.damageSource.resolve(tracker.fighter);
                }
            }
            deathMessage = message;
        }
        playerList.sendChatMessage(deathMessage);
        // The inventory drops only when the boolean game rule named here is false.
        if (!this.world.worldInfo.getGameRules().getBoolean(StringConstants3.stringTable[31])) {
            this.inventory.dropAllItems();
        }
        for (final ValueNotifier objective : (Collection<ValueNotifier>) this.world.scoreboard.getObjectivesByCriteria(ScoreCriteria.deathCount)) {
            this.getScoreboard().getScore(this.getName(), objective).incrementScore();
        }
        final LivingEntity attacker;
        // When an attacker is known and its registry id has a spawn egg entry, that egg's
        // killed-by statistic is added. The attacker is then credited for the kill either way.
        if ((attacker = this.getAttackingEntity()) != null) {
            final int id = EntityRegistry.getEntityId(attacker);
            final BlockPosition2 eggInfo;
            if ((eggInfo = (BlockPosition2) EntityRegistry.spawnEggs.get(id)) != null) {
                this.addStat(eggInfo.killedByStat, 1);
            }
            attacker.awardKillScore(this, 0);
        }
        this.addStat(StatList.deaths, 1);
        this.combatTracker.reset();
    }
    
    /**
     * Harm from another player requires PvP on the server, and the parent's check must allow it
     * too.
     */
    @Override
    public final boolean canHurtPlayer(final AbstractLivingEntity player) {
        return this.server.pvpEnabled && super.canHurtPlayer(player);
    }
    
    @Override
    public final void openAnvil(final int x, final int y, final int z) {
        this.getNextWindowId();
        this.playerConnection.sendPacket(new OpenWindowPacket(this.windowId, 8, StringTable4.strings[520], 9, true));
        (this.openContainer = new AnvilContainer(this.inventory, this.world, x, y, z, this)).windowIdRef = this.windowId;
        this.openContainer.addListener((BlockPlacementListener) this);
    }
    
    @Override
    public final void openWorkbench(final int x, final int y, final int z) {
        this.getNextWindowId();
        this.playerConnection.sendPacket(new OpenWindowPacket(this.windowId, 1, StringTable4.strings[519], 9, true));
        (this.openContainer = new CraftingMenu(this.inventory, this.world, x, y, z)).windowIdRef = this.windowId;
        this.openContainer.addListener((BlockPlacementListener) this);
    }
    
    /**
     * Resends only the carried cursor stack, using window and slot -1, unless a batch update is in
     * progress.
     */
    public final void updateHeldItem() {
        if (!this.updatingInventory) {
            this.playerConnection.sendPacket(new DataEntry(-1, -1, this.inventory.carriedStack));
        }
    }
    
    /**
     * Left empty so the regular entity update never computes falls for this player. handleFalling
     * is the only way to reach the parent's version.
     */
    @Override
    public final void updateFallState(final double y, final boolean onGround) {
    }
    
    /**
     * Three command names are always allowed to anyone. Otherwise the player must be able to send
     * commands, and the required level is compared with the operator entry's level when the player
     * has one, or with 4 when not.
     */
    @Override
    public final boolean canUseCommand(final int level, final String command) {
        if (ConstantStrings.stringPool[54].equals(command)) {
            return true;
        }
        if (LiteralStrings.strings[437].equals(command) || StringTable11.strings[418].equals(command) || StringConstants3.stringTable[671].equals(command)) {
            return true;
        }
        if (!this.server.playerList.canSendCommands(this.gameProfile)) {
            return false;
        }
        final ProfileCacheFile ops = this.server.playerList.opList;
        final UserCacheEntry opEntry;
        // An operator entry sets the limit, for example level 2 permits level 2 commands but not
        // level 3.
        if ((opEntry = (UserCacheEntry) ops.getEntry(this.gameProfile)) != null) {
            return opEntry.expiryLevel >= level;
        }
        // A player who can send commands but has no operator entry passes any level up to 4.
        return 4 >= level;
    }
    
    /**
     * On success, the bed packet goes to the tracking players, then the exact position is set, and
     * then the same packet goes to this player.
     */
    @Override
    public final Evaluator2 sleepInBedAt(final int x, final int y, final int z) {
        final Evaluator2 result;
        if ((result = super.sleepInBedAt(x, y, z)) == Evaluator2.tileEntities) {
            final UseBedPacket useBedPacket = new UseBedPacket(this, x, y, z);
            ((ServerWorld) this.world).entityTracker.sendToTracking(this, useBedPacket);
            this.playerConnection.setPlayerLocation(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
            this.playerConnection.sendPacket(useBedPacket);
        }
        return result;
    }
    
    /**
     * Any other open window is closed first, so the client never holds two windows at once.
     */
    @Override
    public final void openChest(final StateSource chest) {
        if (this.openContainer != this.inventoryContainer) {
            this.closeWindow();
        }
        this.getNextWindowId();
        this.playerConnection.sendPacket(new OpenWindowPacket(this.windowId, 0, chest.getTitle(), chest.getSlotCount(), chest.hasCustomTitle()));
        (this.openContainer = new InventoryContainer7(this.inventory, chest)).windowIdRef = this.windowId;
        this.openContainer.addListener((BlockPlacementListener) this);
    }
    
    /**
     * Opens the trading window and, when the merchant has recipes, sends them in a named data
     * packet.
     */
    @Override
    public final void openMerchant(final PacketHandler3 merchant, final String title) {
        this.getNextWindowId();
        (this.openContainer = new InventoryContainer5(this.inventory, merchant, this.world)).windowIdRef = this.windowId;
        this.openContainer.addListener((BlockPlacementListener) this);
        // The open packet is sent after the container is built, because its slot count comes from
        // the container's merchant inventory.
        final SlotContainer3 merchantInventory = ((InventoryContainer5) this.openContainer).merchantInventory;
        this.playerConnection.sendPacket(new OpenWindowPacket(this.windowId, 6, (title == null) ? LiteralStrings.strings[139] : title, merchantInventory.slots.length, title != null));
        final EntryList3 recipes;
        if ((recipes = merchant.getRecipes()) != null) {
            // Layout: window id as an int, recipe count as one byte, then for each recipe the
            // first buy and sell stacks, a flag and the optional second buy stack, and a disabled
            // flag.
            final ForwardingByteBuf byteBufWrapper = new ForwardingByteBuf(Unpooled.buffer());
            try {
                if (false) {
                    throw (IOException) null;
                }
                byteBufWrapper.writeInt(this.windowId);
                byteBufWrapper.writeByte((byte) recipes.size());
                for (int i = 0; i < recipes.size(); ++i) {
                    final PageNode recipe = (PageNode) recipes.get(i);
                    byteBufWrapper.writeItemStack(recipe.firstBuyItem);
                    byteBufWrapper.writeItemStack(recipe.sellItem);
                    final ItemStack secondBuyItem = recipe.secondBuyItem;
                    byteBufWrapper.writeBoolean(secondBuyItem != null);
                    if (secondBuyItem != null) {
                        byteBufWrapper.writeItemStack(secondBuyItem);
                    }
                    byteBufWrapper.writeBoolean(recipe.isDisabled());
                }
                this.playerConnection.sendPacket(new NamedBlobPacket(StringTable9.strings[859], byteBufWrapper));
            }
            catch (IOException ex) {
                ServerPlayer.LOGGER.error(StringTable4.strings[521], ex);
            }
            finally {
                // The buffer is released whether the send succeeded or the IOException path logged
                // an error.
                byteBufWrapper.release();
            }
        }
    }
    
    @Override
    public final void resetHeight() {
        this.yOffset = 0.0f;
    }
    
    /**
     * The null check allows this to run before a connection is attached.
     */
    @Override
    public final void sendPlayerAbilities() {
        if (this.playerConnection != null) {
            this.playerConnection.sendPacket(new DisplaySettingsPacket(this.capabilities));
        }
    }
    
    @Override
    public final void openHopper(final StorageChest hopper) {
        this.getNextWindowId();
        this.playerConnection.sendPacket(new OpenWindowPacket(this.windowId, 9, hopper.getTitle(), hopper.slots.length, hopper.hasCustomTitle()));
        (this.openContainer = new InventoryContainer4(this.inventory, hopper)).windowIdRef = this.windowId;
        this.openContainer.addListener((BlockPlacementListener) this);
    }
    
    @Override
    public final void sendProgressBarUpdate(final SlotContainer container, final int id, final int value) {
        this.playerConnection.sendPacket(new ChunkRecord(container.windowIdRef, id, value));
    }
    
    /**
     * Stores the game mode id under the key that readFromNBT looks for, so the mode survives a
     * save and reload.
     */
    @Override
    public final void writeToNBT(final CompoundTag compound) {
        super.writeToNBT(compound);
        compound.setInteger(StringTable4.strings[515], this.interactionManager.gameType.id);
    }
    
    /**
     * The window type depends on whether the dispenser is a LabelSource2; both kinds show 9 slots.
     */
    @Override
    public final void openDispenser(final SlotInventory dispenser) {
        this.getNextWindowId();
        final int type = (dispenser instanceof LabelSource2) ? 10 : 3;
        this.playerConnection.sendPacket(new OpenWindowPacket(this.windowId, type, dispenser.getTitle(), 9, dispenser.hasCustomTitle()));
        (this.openContainer = new InventoryContainer6(this.inventory, dispenser)).windowIdRef = this.windowId;
        this.openContainer.addListener((BlockPlacementListener) this);
    }
    
    /**
     * Ignores a null stat. A required stat is only counted once its requirement is satisfied, but
     * matching scoreboard objectives go up by one per call whatever the amount.
     */
    @Override
    public final void addStat(final RegistryEntry3 stat, final int amount) {
        if (stat != null) {
            final PlayerData stats = this.playerData;
            // The new count is the stored count plus amount, passed to onEntryChanged, which
            // updates the record.
            if (!stat.isRequired() || stats.isSatisfied((TextComponent) stat)) {
                stats.onEntryChanged(this, stat, stats.getCount(stat) + amount);
            }
            final ItemRegistry2 scoreboard = this.getScoreboard();
            for (final ValueNotifier objective : (Collection<ValueNotifier>) scoreboard.getObjectivesByCriteria(stat.criteria)) {
                this.getScoreboard().getScore(this.getName(), objective).incrementScore();
            }
            // Pending changes in the statistics record are sent to this player right away.
            if (this.playerData.dirty) {
                this.playerData.sendUpdates(this);
            }
        }
    }
    
    @Override
    public final void sendMessage(final TagCollection component) {
        this.playerConnection.sendPacket(new ChatMessagePacket(component));
    }
    
    /**
     * The wake animation goes to watchers only if the player was still sleeping before the parent
     * clears that state. The location resend is skipped when no connection exists yet.
     */
    @Override
    public final void wakeUpPlayer(final boolean b, final boolean b2, final boolean b3) {
        if (this.sleeping) {
            ((ServerWorld) this.world).entityTracker.sendToTrackingAndSelf(this, new SlotEntry2(this, 2));
        }
        super.wakeUpPlayer(b, b2, b3);
        if (this.playerConnection != null) {
            this.playerConnection.setPlayerLocation(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
        }
    }
    
    /**
     * Cycles through 1..100: 0 becomes 1, 57 becomes 58 and 100 wraps to 1, so 0 is never
     * produced.
     */
    private void getNextWindowId() {
        this.windowId = this.windowId % 100 + 1;
    }
    
    @Override
    public final void onPotionAdded(final PotionEffect potionEffect) {
        super.onPotionAdded(potionEffect);
        this.playerConnection.sendPacket(new EntityEffectPacket(this.entityId, potionEffect));
    }
    
    @Override
    public final void openMinecartHopper(final MinecartHopper minecartHopper) {
        this.getNextWindowId();
        this.playerConnection.sendPacket(new OpenWindowPacket(this.windowId, 9, minecartHopper.getTitle(), 5, minecartHopper.hasCustomTitle()));
        (this.openContainer = new InventoryContainer4(this.inventory, minecartHopper)).windowIdRef = this.windowId;
        this.openContainer.addListener((BlockPlacementListener) this);
    }
    
    /**
     * Skips slots of type InventoryHopper and everything during a batch update. Otherwise one slot
     * of the container's window is sent.
     */
    @Override
    public final void sendSlotContents(final SlotContainer container, final int slot, final ItemStack stack) {
        if (!(container.getSlot(slot) instanceof InventoryHopper) && !this.updatingInventory) {
            this.playerConnection.sendPacket(new DataEntry(container.windowIdRef, slot, stack));
        }
    }
    
    @Override
    public final void onCriticalHit(final Entity entity) {
        ((ServerWorld) this.world).entityTracker.sendToTrackingAndSelf(this, new SlotEntry2(entity, 4));
    }
    
    // the block the player stands in, under the names that the commands and the player list call
    public final BlockPos getPrimary() {
        return this.getSpawnPoint();
    }

    public final BlockPos getPlayerCoordinates() {
        return this.getSpawnPoint();
    }

    @Override
    public final void unwatch(final Entity entity) {
        this.destroyEntity(entity);
    }
    
    /**
     * Floors each axis, with half a block added to Y first. For example, posY 64.6 gives
     * floor(65.1) = 65, while 64.4 gives floor(64.9) = 64.
     */
    public final BlockPos getSpawnPoint() {
        return new BlockPos(MathHelper.floorDouble(this.posX), MathHelper.floorDouble(this.posY + 0.5), MathHelper.floorDouble(this.posZ));
    }
}
