/*
 * Abstract server core that runs a fixed-rate game loop on its own thread, ticking every world,
 * syncing tracked entities, handling network sessions and periodically saving and reporting
 * statistics. run() first asks the subclass's initServer to set up, fills the status reply in
 * registry with the motd and an optional 64x64 icon, then calls tick() at a 50 ms pace with
 * catch-up; any throwable becomes a crash report written to disk, and stopServer always runs last.
 * The constructor stores the new server in a static instance that several static accessors return.
 * worlds holds the overworld at index 0 and dimensions -1 and 1 at indices 1 and 2, and tick()
 * keeps ring buffers of timings that the metrics callbacks average.
 */
package unnamed;

import com.google.common.base.Charsets;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.GameProfileRepository;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.base64.Base64;

import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.Proxy;
import java.security.KeyPair;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public abstract class MinecraftServer implements Runnable, CommandSender, ChangeListener {
    private Random random = new Random();
    public String motd;
    public boolean started = false;
    private File workDir;
    public boolean running;
    /**
     * Metrics reporter created with the construction time; onAttach and onDetach fill it, and
     * tick() starts its timer after the first 100 ticks.
     */
    public MetricsReporter snooper = new MetricsReporter(StringConstants3.stringTable[126], this, System.currentTimeMillis());
    private List tickables = new ArrayList<>();
    public boolean initialized;
    public EventBus2 eventBus;
    public int port = 0;
    public String serverOwner;
    public KeyPair keyPair;
    private boolean stopRequested;
    /**
     * System.nanoTime of the last refresh of the player sample in the status reply; tick()
     * refreshes it once this is 5 s old.
     */
    public long lastStatsNanos = 0;
    public MinecraftSessionService sessionService;
    public String title;
    public boolean profilingRequested;
    private YggdrasilAuthenticationService authService;
    public ServerChannelManager channelManager;
    private String serverVersion;
    /**
     * Ring buffer of the last 100 whole-tick durations in nanoseconds, written at tickCounter %
     * 100 and averaged in onDetach.
     */
    private long[] tickTimes = new long[100];
    public RegistryEntry4 registry = new RegistryEntry4();
    // the status reply and the player list, under the names that the status listener and the chunk
    // watcher read
    public RegistryEntry4 config = registry;
    public PlayerList settings;
    public Proxy proxy;
    private static File baseDir = new File(StringTable6.strings[176]);
    public int tickCounter;
    public Profiler profiler = new Profiler();
    /**
     * Wall-clock time of the last lag warning, so run() warns at most once per 15 s.
     */
    private long lastWarnTime;
    /**
     * Index 0 is the overworld, 1 the dimension -1 world and 2 the dimension 1 world, following
     * worldServerForDimension.
     */
    public ServerWorld[] worlds;
    public boolean worldLoadedFlag;
    /**
     * Cleared by stopRunning; checked by the main loop and by prepareSpawnArea, so both stop at
     * their next check.
     */
    private boolean keepRunning = true;
    private int stepCount;
    public boolean worldLoaded;
    public boolean spawnAnimals;
    public boolean spawnNpcs;
    /**
     * Per-world tick durations in nanoseconds; tick() writes sectionTimes[worldIndex][tickCounter
     * % 100], so it needs one row per world with at least 100 entries before the first tick.
     */
    public long[][] sectionTimes;
    private int spawnRadius;
    public boolean stopped;
    public UserCache userCache;
    public WorldFormatConverter worldConverter;
    private StringDataPacket stringPacket = null;
    /**
     * Set by the constructor, so it refers to the most recently constructed server; every static
     * accessor below returns it.
     */
    private static MinecraftServer instance;
    public String description;
    private boolean shutdownFlag;
    public boolean tickedOnce;
    private static Logger LOGGER = LogManager.getLogger();
    private String status;
    public boolean disabled;
    public PlayerList playerList;
    public String lastTitle;
    public int stoppedAt = 0;
    public GameProfileRepository profileRepository;
    public int buildLimit;
    public boolean demo;
    public boolean hidden;
    public String sessionName;
    public String worldName;
    public boolean onlineMode;
    public boolean pvpEnabled;
    public boolean allowFlight;
    public int idleTimeout;
    public boolean isDedicated;
    public boolean worldDeleted;
    public String resourcePack = "";

    public abstract String loadWorldSettings(GameType gameMode, boolean showErrors);

    // opening the world to the network, under the name that the publish command calls
    public final String lookup(GameType gameMode, boolean allowCheats) {
        return this.loadWorldSettings(gameMode, allowCheats);
    }

    /** Read by ServerCommand, which notifies the admins while it is set; the code sets it nowhere. */
    public Object pageIndex;

    // the profiler's endSection, under the name that ServerCommand calls on getProfiler()
    public final void endSection() {
        this.profiler.endSection();
    }

    public final boolean isSinglePlayer() {
        // A server counts as single-player whenever an owner name is set, whatever its value.
        return this.serverOwner != null;
    }

    public final String getResourcePack() {
        return this.resourcePack;
    }

    public final ServerWorld getWorld(int dimensionId) {
        return this.worldServerForDimension(dimensionId);
    }

    @Override
    public final void onAttach(MetricsReporter reporter) {
        // Reports whether a title is pending, the version string, whether the JVM is headless and
        // a constant false.
        reporter.putCustom(StringTable6.strings[170], this.hasPendingSave());
        reporter.putCustom(StringTable6.strings[171], StringTable6.strings[150]);
        reporter.putCustom(StringTable6.strings[172], GraphicsEnvironment.isHeadless() ? StringTable6.strings[173] : StringTable6.strings[174]);
        reporter.putCustom(StringTable6.strings[175], false);
    }

    public final ServerWorld worldServerForDimension(int dimensionId) {
        // Any id other than -1 and 1, including 0 and unknown ids such as 7, falls through to the
        // overworld.
        if (dimensionId == -1) {
            return this.worlds[1];
        } else {
            return dimensionId == 1 ? this.worlds[2] : this.worlds[0];
        }
    }

    @Override
    public final void sendMessage(TagCollection component) {
        LOGGER.info(component.getName());
    }

    @Override
    public final World getOverworld() {
        return this.worlds[0];
    }

    /**
     * Shutdown order matters: the channel manager stops first so no new sessions arrive, then
     * players are saved and each one kicked, then worlds are saved with logging and idled, and
     * finally the metrics timer is cancelled. Each step is skipped when its component was never
     * created, and nothing happens once stopped is true.
     */
    public void stopServer() {
        if (!stopped) {
            LOGGER.info(StringTable6.strings[122]);
            if (this.channelManager != null) {
                this.channelManager.stop();
            }

            if (this.playerList != null) {
                LOGGER.info(StringTable6.strings[123]);
                this.playerList.sendAll();
                PlayerList players = this.playerList;
                for (int i = 0; i < players.players.size(); ++i) {
                    ((ServerPlayer) players.players.get(i)).connection.kick(StringConstants2.strings[352]);
                }
            }

            if (this.worlds != null) {
                LOGGER.info(StringTable6.strings[124]);
                this.saveWorlds(false);

                for (int k = 0; k < this.worlds.length; ++k) {
                    this.worlds[k].tickIdle();
                }
            }

            if (this.snooper.running) {
                this.snooper.timer.cancel();
            }
        }
    }

    public abstract boolean initServer();

    /**
     * Hardcore worlds always get HARD and both allowed flags whatever difficulty is passed; with a
     * pending title the first flag is off only on PEACEFUL, otherwise the second flag follows
     * spawnAnimals. Null world slots are skipped.
     */
    public final void setDifficulty(Difficulty difficulty) {
        for (int j = 0; j < this.worlds.length; ++j) {
            ServerWorld worldServer;
            if ((worldServer = this.worlds[j]) != null) {
                if (worldServer.worldInfo.isHardcore()) {
                    worldServer.difficulty = Difficulty.HARD;
                    worldServer.setAllowedFlags(true, true);
                } else if (this.hasPendingSave()) {
                    worldServer.difficulty = difficulty;
                    worldServer.setAllowedFlags(worldServer.difficulty != Difficulty.PEACEFUL, true);
                } else {
                    worldServer.difficulty = difficulty;
                    worldServer.setAllowedFlags(true, spawnAnimals);
                }
            }
        }

    }

    public static String getVersion() {
        return StringTable6.strings[150];
    }

    /**
     * Registers this object as the static instance before the subclass constructor runs. The
     * authentication service gets a fresh random UUID as its client token, and the session service
     * and profile repository are both derived from it.
     */
    public MinecraftServer(File worldDir, Proxy proxy) {
        String[] strings = LiteralStrings.strings;
        this.userCache = new UserCache(this, baseDir);
        instance = this;
        this.proxy = proxy;
        this.channelManager = new ServerChannelManager(this);
        this.eventBus = new EventBus2();
        this.worldConverter = new WorldFormatConverter(worldDir);
        this.authService = new YggdrasilAuthenticationService(proxy, UUID.randomUUID().toString());
        this.sessionService = this.authService.createMinecraftSessionService();
        this.profileRepository = this.authService.createProfileRepository();
    }

    public void setDefaultMode(GameType gameMode) {
        for (int i = 0; i < this.worlds.length; ++i) {
            // Writes through the static instance while iterating the length of this server's
            // array, so both refer to the same worlds only when this is the latest constructed
            // server.
            instance.worlds[i].worldInfo.fallback = gameMode;
        }

    }

    public File getDataDirectory() {
        // Builds a new relative File on every call; getFile resolves names beneath it.
        return new File(LiteralStrings.strings[24]);
    }

    public static PlayerList getPlayerList(MinecraftServer server) {
        return server.playerList;
    }

    public final int getMaxPlayers() {
        return this.playerList.maxPlayers;
    }

    public final String getServerModName() {
        return LiteralStrings.strings[139];
    }

    public final boolean hasPendingSave() {
        // True exactly when lastTitle is non-null; setDifficulty and onAttach branch on it.
        return this.lastTitle != null;
    }

    public static String getBrand() {
        return StringConstants3.stringTable[134];
    }

    public final void loadWorld(String saveName) {
        // Only saves the converter reports as loaded get a status update and a converter
        // registration, with progress fed through a throttled logger bound to this server;
        // otherwise nothing happens.
        if (this.worldConverter.isLoaded(saveName)) {
            LOGGER.info(StringTable6.strings[115]);
            this.setStatus(StringTable6.strings[116]);
            this.worldConverter.register(saveName, new ThrottledProgressLogger(this));
        }

    }

    public final void prepareWorld(String saveName) {
        this.loadWorld(saveName);
    }

    public static void logWarning(String message) {
        LOGGER.warn(message);
    }

    @Override
    public final TagCollection getCommandOutput() {
        return new NamedTag(LangStrings.strings[851]);
    }

    /**
     * Mutates and returns the same report: the version detail is always added, the worlds detail
     * only when the overworld exists, and the system detail only when a player list exists, so it
     * works on a half-initialised server too.
     */
    public CrashReport populateCrashReport(CrashReport report) {
        report.details.addDetail(StringConstants3.stringTable[888], new VersionStringTask(this));
        if (this.worlds != null && this.worlds.length > 0 && this.worlds[0] != null) {
            report.details.addDetail(StringConstants3.stringTable[889], new WorldsDetailTask(this));
        }

        if (this.playerList != null) {
            report.details.addDetail(StringTable6.strings[151], new SystemDetailsCallable(this));
        }

        return report;
    }

    @Override
    public final boolean canUseCommand(int permissionLevel, String commandName) {
        return true;
    }

    @Override
    public final BlockPos getSpawnPoint() {
        return new BlockPos(0, 0, 0);
    }

    /**
     * Synchronized together with getStatus so a status set on the server thread is visible to
     * other threads reading it.
     */
    private synchronized void setStatus(String status) {
        this.status = status;
    }

    public final synchronized String getStatus() {
        return this.status;
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }

    public final File getFile(String name) {
        return new File(getDataDirectory(), name);
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    @Override
    public boolean isReportingEnabled() {
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return this.isReportingEnabled();
    }

    /**
     * Loads chunks around the overworld spawn, logging progress at most once per second, and stops
     * early once stopRunning has been called.
     */
    public final void prepareSpawnArea() {
        int loaded = 0;
        this.setStatus(StringTable6.strings[117]);
        LOGGER.info(StringTable6.strings[118] + 0);
        ServerWorld world = this.worlds[0];
        BlockPos spawn = world.getSpawnPoint();
        long lastReport = System.currentTimeMillis();

        // 25 x 25 chunks around the spawn point, 625 in total
        for (int dx = -192; dx <= 192; dx += 16) {
            if (!this.keepRunning) {
                break;
            }

            for (int dz = -192; dz <= 192; dz += 16) {
                if (!this.keepRunning) {
                    break;
                }

                long now;
                if ((now = System.currentTimeMillis()) - lastReport > 1000L) {
                    int percent = loaded * 100 / 625;
                    LOGGER.info(StringTable6.strings[119] + LangStrings.strings[386] + percent + LiteralStrings.strings[617]);
                    lastReport = now;
                }

                ++loaded;
                // Addition binds tighter than the shift, so this is (spawn + offset) >> 4, an
                // arithmetic shift that floors: spawn.x 100 with dx -192 gives -92 >> 4 = -6.
                world.chunkLoader.loadChunk(spawn.x + dx >> 4, spawn.z + dz >> 4);
            }
        }
    }

    @Override
    public void onDetach(MetricsReporter reporter) {
        reporter.putStat(StringTable6.strings[152], false);
        reporter.putStat(StringTable6.strings[153], 0);
        reporter.putStat(StringTable6.strings[154], this.playerList.getPlayerCount());
        reporter.putStat(StringTable6.strings[155], this.getMaxPlayers());
        reporter.putStat(StringTable6.strings[156], this.playerList.getSavedPlayerIds().length);
        reporter.putStat(StringTable6.strings[157], this.worldLoaded);
        reporter.putStat(StringTable6.strings[158], LangStrings.strings[80]);
        // Uptime in whole minutes since the reporter's interval timestamp: 150000 ms elapsed gives
        // 2.
        reporter.putStat(StringConstants3.stringTable[896], (System.currentTimeMillis() - reporter.interval) / (60L * 1000L));
        // Mean of the 100 stored tick durations converted from nanoseconds to milliseconds and
        // truncated: 12,500,000 ns gives 12.
        reporter.putStat(StringTable6.strings[159], (int) (MathHelper.averageLong(this.tickTimes) * 1.0E-6));
        int j = 0;

        // j counts only non-null worlds, so per-world keys stay numbered 0, 1, 2 without gaps even
        // if a slot is empty, and the final count matches.
        for (int k = 0; k < this.worlds.length; ++k) {
            if (this.worlds[k] != null) {
                ServerWorld worldServer = this.worlds[k];
                StateRecord2 worldInfo = worldServer.worldInfo;
                reporter.putStat(StringTable6.strings[160] + j + StringTable6.strings[161], worldServer.dimension.dimensionId);
                reporter.putStat(StringTable6.strings[160] + j + StringTable6.strings[162], worldInfo.getSeed());
                reporter.putStat(StringTable6.strings[160] + j + StringTable6.strings[163], worldServer.difficulty);
                reporter.putStat(StringTable6.strings[160] + j + StringTable6.strings[164], worldInfo.isHardcore());
                reporter.putStat(StringTable6.strings[160] + j + StringTable6.strings[165], worldInfo.getMode().name);
                reporter.putStat(StringTable6.strings[160] + j + StringTable6.strings[166], worldInfo.getMode().sortOrder);
                reporter.putStat(StringTable6.strings[160] + j + StringTable6.strings[167], this.stoppedAt);
                reporter.putStat(StringTable6.strings[160] + j + StringTable6.strings[168], worldServer.chunkProvider2.getDimensionId());
                ++j;
            }
        }

        reporter.putStat(StringTable6.strings[169], j);
    }

    public final void startServerThread() {
        (new RunnableThread(this, StringTable6.strings[82])).start();
    }

    @Override
    public void run() {
        try {
            // The status reply gets the motd and brand before the loop starts, so it is ready when
            // the first status request arrives.
            if (this.initServer()) {
                long lastTime = System.currentTimeMillis();
                long pending = 0L;
                this.registry.type = new NamedTag(this.motd);
                this.registry.rarity = new NamedValue3(StringConstants3.stringTable[134], 5);
                File serverIcon;
                if ((serverIcon = this.getFile(StringTable6.strings[133])).isFile()) {
                    ByteBuf bytebuf = Unpooled.buffer();

                    try {
                        BufferedImage bufferedimage;
                        // Both checks throw unless the icon is exactly 64x64; the exception is
                        // caught below and logged, so a bad icon leaves the reply without one but
                        // does not stop the server.
                        Validate.validState((bufferedimage = ImageIO.read(serverIcon)).getWidth() == 64, StringTable6.strings[134], new Object[0]);
                        Validate.validState(bufferedimage.getHeight() == 64, StringTable6.strings[135], new Object[0]);
                        ImageIO.write(bufferedimage, StringTable6.strings[136], new ByteBufOutputStream(bytebuf));
                        ByteBuf encoded = Base64.encode(bytebuf);
                        // The PNG bytes are Base64 encoded and appended to a fixed prefix to form
                        // the icon string in the status reply.
                        this.registry.name = ConstantStrings.stringPool[826] + encoded.toString(Charsets.UTF_8);
                    } catch (Exception e) {
                        LOGGER.error(StringTable6.strings[137], e);
                    } finally {
                        // Releases the pooled-free buffer whether encoding succeeded or failed.
                        bytebuf.release();
                    }
                }

                while (this.keepRunning) {
                    long now = System.currentTimeMillis();
                    long elapsed = now - lastTime;

                    // A stall over 2 s is logged with the number of 50 ms ticks it spans and then
                    // capped at 2000 ms, i.e. 40 catch-up ticks; the cap is applied only together
                    // with the warning, so within 15 s of a previous warning the full elapsed time
                    // is accumulated.
                    if (elapsed > 2000L && lastTime - this.lastWarnTime >= 15000L) {
                        LOGGER.warn(StringTable6.strings[125], elapsed, elapsed / 50L);
                        elapsed = 2000L;
                        this.lastWarnTime = lastTime;
                    }

                    // A clock that moved backwards would give negative time; it is treated as zero
                    // so pending never shrinks.
                    if (elapsed < 0L) {
                        LOGGER.warn(StringTable6.strings[126]);
                        elapsed = 0L;
                    }

                    pending += elapsed;
                    lastTime = now;

                    // While the overworld is paused exactly one tick runs per loop pass and the
                    // backlog is discarded, so resuming does not cause a burst of catch-up ticks.
                    if (worlds[0].isPaused()) {
                        this.tick();
                        pending = 0L;
                    } else {
                        // Runs one tick per 50 ms owed: pending 130 runs two ticks, leaves 30 and
                        // the loop then sleeps 20 ms.
                        while (pending > 50L) {
                            pending -= 50L;
                            this.tick();
                        }
                    }

                    // Sleeps for the rest of the current 50 ms slot, but at least 1 ms so the loop
                    // always yields.
                    Thread.sleep(Math.max(1L, 50L - pending));
                    this.tickedOnce = true;
                }
            } else {
                // A failed initServer is reported to the hook with no crash report, and the
                // finally block still shuts down.
                this.onCrash((CrashReport) null);
            }
        } catch (Throwable throwable) {
            LOGGER.error(StringTable6.strings[128], throwable);
            CrashReport crash;
            // World failures in tick() arrive as ReportedException carrying a report that already
            // holds the world's details, so that report is reused; any other throwable gets a new
            // report wrapping it.
            if (throwable instanceof ReportedException) {
                crash = this.populateCrashReport(((ReportedException) throwable).report);
            } else {
                crash = this.populateCrashReport(new CrashReport(StringTable6.strings[129], throwable));
            }

            // The crash file sits in a subfolder of the data directory and is named with the
            // current timestamp formatted by SimpleDateFormat.
            File crashFile = new File(new File(this.getDataDirectory(), StringConstants3.stringTable[789]), StringConstants3.stringTable[790] + (new SimpleDateFormat(LangStrings.strings[282])).format(new Date()) + StringTable6.strings[130]);
            if (crash.saveReport(crashFile)) {
                LOGGER.error(StringTable6.strings[131] + crashFile.getAbsolutePath());
            } else {
                LOGGER.error(StringTable6.strings[132]);
            }

            this.onCrash(crash);
        } finally {
            // Shutdown runs after normal exit, failed initialisation and crashes alike; a failure
            // inside it is only logged so it cannot mask the original error.
            try {
                this.stopServer();
            } catch (Throwable t) {
                LOGGER.error(StringTable6.strings[127], t);
            }
        }
    }

    @Override
    public final String getServerLabel() {
        return LangStrings.strings[851];
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    /**
     * No-op hook that subclasses override to react to a crash; the report is null when
     * initialisation failed.
     */
    public void onCrash(CrashReport report) {
    }

    /**
     * Saves every non-null world; silent suppresses the per-world log line for the periodic
     * autosave. Does nothing once stopped is true.
     */
    public final void saveWorlds(boolean silent) {
        if (!stopped) {
            ServerWorld[] allWorlds;
            int count = (allWorlds = this.worlds).length;

            for (int i = 0; i < count; ++i) {
                ServerWorld world;
                if ((world = allWorlds[i]) != null) {
                    if (!silent) {
                        LOGGER.info(StringTable6.strings[120] + world.worldInfo.getName() + StringTable6.strings[121] + world.dimension.getSaveName());
                    }

                    try {
                        world.saveAll(true, null);
                    } catch (SessionLockException e) {
                        LOGGER.warn(e.getMessage());
                    }
                }
            }
        }

    }

    public void stopRunning() {
        // The main loop finishes its current pass, including pending catch-up ticks, before
        // exiting.
        this.keepRunning = false;
    }

    /**
     * This and the next three accessors all return the same static instance under different names.
     */
    public static MinecraftServer getInstance() {
        return instance;
    }

    public static MinecraftServer getServer() {
        return instance;
    }

    public static MinecraftServer getProfiler() {
        return instance;
    }

    public static MinecraftServer instance() {
        return instance;
    }

    /**
     * Runs one game tick on the server thread: every world and its entity tracker, then network
     * sessions, ping updates, registered tickables, status sampling, autosave and timing. Profiler
     * sections are balanced, the outer section opened first being closed by the last endSection,
     * so any added startSection needs a matching end.
     */
    public void tick() {
        long tickStart = System.nanoTime();
        ++this.tickCounter;
        // A profiling request is a one-shot flag consumed at the start of a tick, so the recording
        // covers whole ticks.
        if (this.profilingRequested) {
            this.profilingRequested = false;
            this.profiler.recording = true;
            this.profiler.reset();
        }

        this.profiler.startSection(LiteralStrings.strings[970]);
        this.profiler.startSection(StringTable6.strings[141]);

        for (int worldIndex = 0; worldIndex < this.worlds.length; ++worldIndex) {
            long worldStart = System.nanoTime();
            ServerWorld world = this.worlds[worldIndex];
            this.profiler.startSection(world.worldInfo.getName());
            this.profiler.startSection(StringTable6.strings[142]);
            this.profiler.endSection();
            // Every 20 ticks each world's total time, day time and a game rule value are sent to
            // the players in that world's dimension only.
            if (this.tickCounter % 20 == 0) {
                this.profiler.startSection(StringTable6.strings[143]);
                this.playerList.sendToAll(new LongTag(world.worldInfo.getTotalWorldTime(), world.worldInfo.getWorldTime(), world.worldInfo.getGameRules().getBoolean(StringTable10.strings[144])), world.dimension.dimensionId);
                this.profiler.endSection();
            }

            this.profiler.startSection(StringConstants3.stringTable[826]);

            // Failures in world ticking and entity updates are wrapped in a ReportedException
            // carrying the world's crash details, which run() catches and reuses.
            try {
                world.tick();
            } catch (Throwable t) {
                CrashReport report = CrashReport.captureStack(t, StringTable6.strings[145]);
                world.populateCrashReport(report);
                throw new ReportedException(report);
            }

            try {
                world.updateEntities();
            } catch (Throwable t) {
                CrashReport report = CrashReport.captureStack(t, StringTable6.strings[146]);
                world.populateCrashReport(report);
                throw new ReportedException(report);
            }

            this.profiler.endSection();
            this.profiler.startSection(StringTable6.strings[147]);
            WorldRegion region = world.entityTracker;
            ArrayList<ServerPlayer> observers = new ArrayList<>();

            // First pass advances every tracker entry and collects the players whose entries
            // moved; the second pass then has every other entry update each moved player, costing
            // moved players times entries.
            for (TrackerEntry entry : (Set<TrackerEntry>) region.entries) {
                entry.tick(region.world.livingEntities);
                if (entry.moved && entry.entity instanceof ServerPlayer) {
                    observers.add((ServerPlayer) entry.entity);
                }
            }

            for (int i = 0; i < observers.size(); ++i) {
                ServerPlayer viewer = observers.get(i);

                for (TrackerEntry entry : (Set<TrackerEntry>) region.entries) {
                    if (entry.entity != viewer) {
                        entry.updatePlayer(viewer);
                    }
                }
            }

            this.profiler.endSection();
            this.profiler.endSection();
            // Records this world's tick duration in its row of the per-world ring buffer.
            this.sectionTimes[worldIndex][this.tickCounter % 100] = System.nanoTime() - worldStart;
        }

        this.profiler.switchSection(StringTable6.strings[148]);
        this.channelManager.processSessions();
        this.profiler.switchSection(LangStrings.strings[478]);
        PlayerList players;
        // stepCount runs 1 to 600 and then wraps to 0, a cycle of 601 ticks; each tick refreshes
        // the ping entry of at most one player, the one at index stepCount, so only list indices 0
        // to 600 are ever reached.
        if (++(players = this.playerList).stepCount > 600) {
            players.stepCount = 0;
        }

        if (players.stepCount < players.players.size()) {
            ServerPlayer player = (ServerPlayer) players.players.get(players.stepCount);
            players.dispatch(new FlaggedEntry(player.getLabel(), true, player.ping));
        }

        this.profiler.switchSection(StringTable6.strings[149]);

        for (int i = 0; i < this.tickables.size(); ++i) {
            ((Tickable) this.tickables.get(i)).tick();
        }

        this.profiler.endSection();
        // Every 5 s the status reply gets fresh counts and a sample of at most 12 profiles taken
        // from a random contiguous window starting between 0 and playerCount minus the sample
        // size; with no players the sample is empty.
        if (tickStart - this.lastStatsNanos >= 5000000000L) {
            this.lastStatsNanos = tickStart;
            this.registry.category = new ProfileGrid(this.getMaxPlayers(), this.playerList.getPlayerCount());
            GameProfile[] profiles = new GameProfile[Math.min(this.playerList.getPlayerCount(), 12)];
            int offset = MathHelper.randomIntRange(this.random, 0, this.playerList.getPlayerCount() - profiles.length);

            for (int i = 0; i < profiles.length; ++i) {
                profiles[i] = ((ServerPlayer) this.playerList.players.get(offset + i)).userProfile;
            }

            // Arrays.asList is backed by the array, so shuffling it reorders the profiles in place
            // before they are stored.
            Collections.shuffle(Arrays.asList(profiles));
            this.registry.category.profiles = profiles;
        }

        // Every 900 ticks, 45 s at 20 ticks per second, players are saved and then worlds are
        // saved without per-world logging.
        if (this.tickCounter % 900 == 0) {
            this.profiler.startSection(StringTable6.strings[138]);
            this.playerList.sendAll();
            this.saveWorlds(true);
            this.profiler.endSection();
        }

        this.profiler.startSection(StringTable6.strings[139]);
        this.tickTimes[this.tickCounter % 100] = System.nanoTime() - tickStart;
        this.profiler.endSection();
        this.profiler.startSection(StringTable6.strings[140]);
        // The metrics reporter starts once, after the first 100 ticks, and memory statistics are
        // collected every 6000 ticks.
        if (!this.snooper.running && this.tickCounter > 100) {
            this.snooper.start();
        }

        if (this.tickCounter % 6000 == 0) {
            this.snooper.collectMemoryStats();
        }

        this.profiler.endSection();
        this.profiler.endSection();
    }
}
