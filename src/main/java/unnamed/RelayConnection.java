/*
 * Runs a game server inside the client process and lets it be opened to the local network. The
 * constructor copies session, player and world settings from the client and then fires a
 * reflective start hook. initServer builds the worlds and can be cut short by reflective hooks.
 * loadWorldSettings binds a port and starts LAN broadcasting. tick pauses the server and saves
 * once while the client reports it is ready with a relay set. Both stop paths end the broadcast
 * thread.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RelayConnection extends MinecraftServer {

	private static Logger logger = LogManager.getLogger();
	private FlaggedTag flaggedTag;
	private GameClient gameClient;
	private LanBroadcastThread lanThread;
	public boolean lanRunning;
	private PassiveCreature passiveCreature;
	private StatusEffectData effectData;
	/**
	 * Value from the previous tick, kept so tick can act only on the change from false to true.
	 */
	private boolean worldLoaded;
	// the server's usage reporter, under the name that the stats screen reads
	public MetricsReporter dataDirectory;

	@Override
	public final File getDataDirectory() {
		return this.gameClient.gameDir;
	}

	/**
	 * The reflective start method runs last, so it receives this object after every field above
	 * has been set.
	 */
	public RelayConnection(GameClient gameClient, String sessionName, String session, StatusEffectData data) {
		super(new File(gameClient.gameDir, StringConstants3.stringTable[799]), gameClient.proxy);
		serverOwner = gameClient.session.playerName;
		this.sessionName = sessionName;
		this.worldName = session;
		demo = gameClient.isFullscreenAllowed;
		hidden = data.hidden;
		buildLimit = 256;
		playerList = new LoginHandler(this);
		// The same LoginHandler instance serves as both the player list and the settings.
		settings = playerList;
		this.gameClient = gameClient;
		effectData = data;
		// Aliases the snooper inherited from the superclass rather than creating a new reporter.
		dataDirectory = snooper;
		ReflectUtil.invokeStaticVoid(ReflectUtil.startMethod, this);
	}

	public final Difficulty getPlayerProfile() {
		return this.gameClient.config.profileCache;
	}

	@Override
	public final void setDefaultMode(GameType display) {
		playerList.defaultMode = display;
	}

	/**
	 * The value comes from the final line whenever neither comparison above finds a difference:
	 * one of two table strings, picked by whether getSigners on GameClient returns null.
	 */
	public Object getIntegrityStatus() {
		String variable = StringTable11.strings[150];
		String variable2;

		if (!(variable = variable).equals(StringTable11.strings[150])) {
			variable2 = StringTable4.strings[482] + variable + LiteralStrings.strings[537];
			return variable2;
		}

		variable = StringTable11.strings[150];

		if (!(variable = variable).equals(StringTable11.strings[150])) {
			variable2 = StringTable4.strings[483] + variable + LiteralStrings.strings[537];
			return variable2;
		}
		// unsigned classes report a different status
		return GameClient.class.getSigners()!=null?StringTable4.strings[485]:StringTable4.strings[484];
	}

	/**
	 * Only forwards to loadWorldSettings, so both give the same port text or null.
	 */
	public final String request(GameType gameType, boolean allowCheats) {
		return this.loadWorldSettings(gameType, allowCheats);
	}

	@Override
	public final String loadWorldSettings(GameType g, boolean allowCheats) {
		try {
			int port;
			try {
				// An IOException is turned into -1, so lookup failures and non-positive results
				// share the single fallback below; for example -1 becomes 25564.
				port = HttpUtils.findFreePort();
			} catch (IOException e) {
				port = -1;
			}

			// fall back to a fixed port when no free one was found
			if (port <= 0) {
				port = 25564;
			}


			// If binding throws, the outer catch returns null before lanRunning, the broadcast
			// thread or the player-list settings are touched.
			channelManager.bindAddress((InetAddress) null, port);
			logger.info(StringTable4.strings[481] + port);
			lanRunning = true;
			lanThread = new LanBroadcastThread(motd, port + LiteralStrings.strings[139]);
			lanThread.start();
			playerList.defaultMode = g;
			playerList.commandsAllowedForAll = allowCheats;
			// The text is the port joined with the same suffix the broadcast thread received, such
			// as 25564 followed by that table entry.
			return port + LiteralStrings.strings[139];
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	public final boolean initServer() {
		logger.info(StringTable4.strings[477]);
		spawnAnimals = true;
		spawnNpcs = true;
		onlineMode = true;
		pvpEnabled = true;
		allowFlight = true;
		logger.info(StringTable4.strings[478]);
		keyPair = CryptoUtil.generateRsaKeyPair();
		if(ReflectUtil.sessionHook.invokeStaticBoolean()) {
			if(!ReflectUtil.invokeInstanceBoolean(ReflectUtil.invokeStaticObject(ReflectUtil.handlerInstance), ReflectUtil.sessionHook, this)) {
				return false;
			}
		}
		String worldDescription = this.sessionName;
		String worldName = this.worldName;
		long seed = this.effectData.duration;
		GameType handAnimatorKind = this.effectData.effectType;
		String options = this.effectData.options;
		this.prepareWorld(worldDescription);
		FileSystemAccess saveDirectory = this.worldConverter.openStream(worldDescription, true);
		// On this path the array from levelArray sets the dimension order: index 0 reuses the
		// first world, and every other index gets a ScreenSlot built on top of it.
		if(ReflectUtil.worldEnabled.isActive()) {
			ServerWorld serverWorld1 = this.demo ? new PresetWorld(this, saveDirectory, worldName, 0, this.profiler) : new ChunkLoader(this, saveDirectory, worldName, 0, this.effectData, this.profiler);
			Integer[] indexes = (Integer[]) ReflectUtil.invokeStaticObject(ReflectUtil.levelArray);
			for (int index : indexes) {
				ServerWorld serverWorld2 = index == 0 ? serverWorld1: new ScreenSlot(this, saveDirectory, worldName, index, this.effectData, serverWorld1, this.profiler);
				serverWorld2.addListener(new WorldEventHandler(this, serverWorld2));
				// While the server is disabled, each world's fallback game type is taken from the
				// effect data.
				if (!this.isEnabled())
					serverWorld2.worldInfo.fallback=this.effectData.effectType;
				if(ReflectUtil.debugEnabled.isActive()) {
					ReflectUtil.callVoid(ReflectUtil.debugTarget, serverWorld2);
				}
			}
			this.playerList.setPlayerManager(new ServerWorld[]{serverWorld1});
		} else {
			this.worlds = new ServerWorld[3];
			// Holds 100 timing samples for each of the three worlds.
			this.sectionTimes = new long[this.worlds.length][100];
			int dimension = 0;
			// Indexes map to dimensions as 0 to 0, 1 to -1 and 2 to 1.
			for (int index = 0; index < this.worlds.length; index++) {
				dimension = 0;
				if (index == 1)
					dimension = -1;
				if (index == 2)
					dimension = 1;
				// Index 0 must be built first, because the later entries are given worlds[0].
				if (index == 0) {
					if (this.demo) {
						this.worlds[index] = new PresetWorld(this, saveDirectory, worldName, dimension, this.profiler);
					} else {
						this.worlds[index] = new ChunkLoader(this, saveDirectory, worldName, dimension, this.effectData, this.profiler);
					}
				} else {
					this.worlds[index] = new ScreenSlot(this, saveDirectory, worldName, dimension, this.effectData, this.worlds[0], this.profiler);
				}
				this.worlds[index].addListener(new WorldEventHandler(this, this.worlds[index]));
				this.playerList.setPlayerManager(this.worlds);
			}
		}

		// The difficulty comes from the client's profile cache, not from the save.
		this.setDifficulty(this.getPlayerProfile());
		this.prepareSpawnArea();
		// Built only after the worlds exist, since it reads the name of worlds[0].
		this.motd = this.serverOwner + LangStrings.strings[418] + this.worlds[0].worldInfo.getName();
		// When the hook's method returns boolean, that value becomes the startup result; otherwise
		// the hook is called and startup still reports true.
		if(ReflectUtil.loginHook.invokeStaticBoolean()) {
			Object object = ReflectUtil.invokeStaticObject(ReflectUtil.handlerInstance);
			Method method;
			// the hook may return a boolean result or nothing
			if (((method = ReflectUtil.loginHook.getMethod()) == null ? null : method.getReturnType()) == boolean.class) {
				return ReflectUtil.invokeInstanceBoolean(object, ReflectUtil.loginHook, this);
			}
			ReflectUtil.invokeInstanceVoid(object, ReflectUtil.loginHook, this);
		}
		return true;
	}

	@Override
	public final CrashReport populateCrashReport(CrashReport crashreport) {
		CrashReport report = super.populateCrashReport(crashreport);


		report.details.addDetail(StringConstants3.stringTable[403], () -> {return StringTable4.strings[486];});

		// A method reference is passed, so the report gets the status text through
		// getIntegrityStatus.
		report.details.addDetail(StringConstants3.stringTable[885], this::getIntegrityStatus);

		return report;
	}

	@Override
	public final boolean isReportingEnabled() {
		// Usage reporting follows the client's config flag.
		return GameClient.getInstance().config.hasBounds;
	}

	@Override
	public final void onDetach(MetricsReporter threadMinecraftServer) {
		super.onDetach(threadMinecraftServer);
		// The player's profile is added after the superclass has added its own stats.
		threadMinecraftServer.putStat(StringConstants3.stringTable[899],this.gameClient.player.profile);
	}

	public final boolean isLanRunning() {
		return this.lanRunning;
	}

	@Override
	public final void onCrash(CrashReport report) {
		gameClient.crashReport = report;
		gameClient.hasBounds = true;
	}

	@Override
	public final void stopServer() {
		// The null check and reset make a second stop call, or a stop with LAN never opened, skip
		// the interrupt.
		super.stopServer();

		if (lanThread != null) {
			lanThread.interrupt();
			lanThread = null;
		}
	}

	@Override
	public final void tick() {
		boolean worldLoaded = this.worldLoaded;
		this.worldLoaded = GameClient.getInstance().relay!=null && GameClient.getInstance().isReady;

		if (!worldLoaded && this.worldLoaded) {
			logger.info(StringTable4.strings[479]);
			playerList.saveAllPlayerData();
			this.saveWorlds(false);
		}

		if (!this.worldLoaded) {
			super.tick();
			if (gameClient.config.version != playerList.viewDistance) {
				logger.info(StringTable4.strings[480], gameClient.config.version, playerList.viewDistance);
				playerList.setViewDistance(gameClient.config.version);
			}
		}
	}

	@Override
	public final void stopRunning() {
		// Ends the broadcast thread the same way stopServer does.
		super.stopRunning();
		if (lanThread != null) {
			lanThread.interrupt();
			lanThread = null;
		}
	}
}
