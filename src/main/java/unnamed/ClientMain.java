package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

import javax.sound.sampled.AudioFormat;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.Display;

public final class ClientMain implements OptionOwner {

	public ConfigHolder showTitle;
	public ResourceIndex logScheduler;
	
	public AudioSystem2 audioSystem;
	public OptionRegistry hoverState;
	public ConfigFileManager configManager;
	public List<ProfileEntry> profiles;
	public List<ListEntry> entryList;
	private boolean fullyLoaded;
	
	public ModuleManager moduleManager;
	/** The module manager under the other names that the files reach it by; linkModuleManager keeps them in step. */
	public ModuleManager settings, modules, client, displayWidth, state, currentRequest, gameClientRef, displayInfo,
			session, hud, modId, blockEvents, clientSettings, uiState, tray;
	/** The fonts under the names that the files draw with; initFonts points each at one it builds. */
	public GlyphFontRenderer fontRenderer, textRenderer, fontRenderer2, font, budget, connection, batch, glyphRenderer, drawer, getMaxHeight,
			profiler, soundEngine, labelFontRenderer, labelFont, drawHandler, badgeRenderer, shaderFont, fontHandle, settingsStore, textTrimmer,
			fonts, labelFonts, EntityTracker, fontMetrics, renderer;
	public GlyphFontRenderer smallFontRenderer, smallTextRenderer, titleFontRenderer;
	/** The status that the user picked in the client's menu. */
	public ButtonKind kind;
	/** The friends manager, the uuid registry and the chat lines under the names that the chat and list files use. */
	public ResourceIndex screens;
	public UuidRegistry window;
	public List<String> chatLog;
	/** The cosmetics list and the client options under the names that the list and menu files use. */
	public NamedEntryList displayFormatter, modList;
	public OptionRegistry hudState, options, fullscreen, sourceType, hudScale, display, config;
	
	private ResourceLocation resourceRoot2;
	public List<ChatLine> chatLines;
	public GameClient game = GameClient.getInstance();
	
	public UuidRegistry uuidRegistry;

	public boolean gameSettings;
	private String lastLabel;
	public String appName;
	public OptionRegistry optionRegistry;
	private List<ResourceLocation> entries;
	private String playerLabel;

	public SoundPlayer soundPlayer;
	public String appVersion;
	public NamedEntryList namedEntries;
	private String titleCache;
	public GlyphFontRenderer hudFont;
	private ResourceLocation secondaryLocation;
	public GlyphFontRenderer chatFont;
	public GlyphFontRenderer tooltipFont;
	public GlyphFontRenderer menuFont;
	public GlyphFontRenderer buttonFont;
	private Map<String, ResourceLocation> resourceCache = new HashMap<>();
	private ResourceLocation resourceRoot;
	
	public ClientPacketHandler packetHandler;
	
	private static byte[] bytesCache;
	public String appAuthor;
	public GlyphFontRenderer cursor;
	
	public EventBus eventBus;
	/** The same event bus, under the name the entity tracker reaches it by; set with eventBus. */
	public EventBus label;
	public GlyphFontRenderer smallFont;
	private String statusText;
	public boolean optionsLoaded;
	public String dataPath;
	public GlyphFontRenderer mediumFont;
	public NetworkClient networkClient;
	public GlyphFontRenderer titleFont;
	public WorldRecords2 fontCache;
	public EntityTracker entityTracker;
	public boolean tileUpdate;
	public ChatLine selectedLine;
	public PageState pageState;
	public Logger logger;
	public static ResourceLocation defaultFont;
	public WorldRecords worldRecords;
	private GlyphFontRenderer extraFont;
	private static ClientMain instance;
	private ResourceLocation defaultLocation;
	private ResourceLocation resourceBase;
	private static AudioFormat audioFormat;
	public GlyphFontRenderer largeFont;
	public GlyphFontRenderer slot;
	private long startTime;
	private String sessionLabel;
	public ServerJoinHandler serverJoinHandler;
	public List<String> messages = new ArrayList<>();
	public MessageConnection presenceClient;
	/** The client's menu module under the name that it starts its own animation by; set with the module manager. */
	public MainScreen menuScreen;
	/** The module whose title the option text prompt sets on return, the only module with one; set with the module manager. */
	public ChatSession spellSlot;
	/** The registry whose static update prints the time module's messages, under the names its handlers reach it by. */
	public WeatherRegistry weatherRegistry, modeSetting;
	public ScreenState savedScreen;
	/** The flags that the log widget is drawn and opened (F1) under; the code sets neither. */
	public boolean busy, helpEnabled;
	/** The per-entity name-tag lines that the entity renderer draws. */
	public LabelRegistry labelRegistry = new LabelRegistry();
	public PlaceholderRenderer placeholderRenderer = new PlaceholderRenderer();
	/** The connection status that the status screen lists; the client options read the same object as their status. */
	public ConnectionStatus connectionState = new ConnectionStatus();
	/** The settings whose camera key the free camera reads; the code does not set it. */
	public GameSettings2 ownerContext;
	/** The shader handler's state that the display checks read: whether it is on, and its mode (3 forces the display off); the code sets neither. */
	public boolean enabled;
	public int mode;
	/** The client options under the name that the layer renderer reads them by; set with optionRegistry. */
	public OptionRegistry configStore;

	static {
		byte[] bytes = {86, 79, 84, 69, 32, 84, 82, 85, 77, 80, 32, 50, 48, 50, 48, 33};
		new AudioFormat(8000.0f, 16, 1, true, true);
	}
	
	/**
	 * Does nothing until a ClientMain has been constructed. The current profile is saved before the
	 * module, widget and option collections are cleared, so nothing is lost.
	 */
	public static void resetState() {
		if (instance != null) {
			instance.configManager.init();
			instance.moduleManager.modules.clear();
			instance.moduleManager.moduleEntries.clear();
			instance.optionRegistry.options.clear();
			// The new manager shares the existing event bus, so subscriptions made on eventBus
			// stay in effect.
			instance.moduleManager = new ModuleManager(instance.eventBus);
			instance.optionRegistry = new OptionRegistry();
			instance.hudState = instance.options = instance.fullscreen = instance.sourceType = instance.hudScale = instance.display = instance.hoverState = instance.config = instance.configStore = instance.optionRegistry;
			instance.linkModuleManager();
			instance.optionRegistry.status = instance.connectionState;
			instance.optionRegistry.customTitle = true;
			ItemListScreen screen = new ItemListScreen();
			GameClient.getInstance().setCurrentScreen(screen);
			// The tab is marked dirty and pointed at the new manager's bus so it stops using the
			// discarded manager.
			screen.currentTab = screen.defaultTab;
			ItemListScreen.current.defaultTab.dirty = true;
			ItemListScreen.current.defaultTab.eventBus = instance.moduleManager.eventBus;
		}
	}
	
	public final void requestRelayout() {
		// Runs only while the entry at index 0 is selected; scanProfiles always puts its built-in
		// entry there. This switches the selection to a newly created entry with a name no
		// existing file uses. It throws if chatLines is empty.
		if (this.selectedLine == this.chatLines.get(0)) {
			ChatLine line;
			instance.selectedLine = line = new ChatLine(this.findFreeName(StringConstants3.stringTable[151]), false);
			instance.chatLines.add(line);
			instance.configManager.init();
			if (this.game.currentScreen instanceof ItemListScreen) {
				((ItemListScreen) ((ItemListScreen) this.game.currentScreen).content).refresh();
			}
		}
	}
	
	public ClientMain() {
		this.entries = new ArrayList<ResourceLocation>();
		this.entryList = new ArrayList<ListEntry>();
		this.profiles = new ArrayList<ProfileEntry>();
		this.chatLines = new ArrayList<ChatLine>();
		this.chatLog = this.messages;
		// These are placeholders. initFonts replaces all three from the bundled properties file.
		this.appName = LiteralStrings.strings[483];
		this.appVersion = LiteralStrings.strings[483];
		this.appAuthor = LiteralStrings.strings[483];
		this.tileUpdate = false;
		this.gameSettings = true;
		this.pageState = PageState.DEFAULT;
		// The menu's header shows ENTRY_4's label for any unlisted status and a missing status gets
		// ENTRY_4's colour (ListingEntry.getColor), so the status starts there.
		this.kind = ButtonKind.ENTRY_4;
		this.defaultLocation = new ResourceLocation(StringConstants3.stringTable[72]);
		this.secondaryLocation = new ResourceLocation(StringConstants3.stringTable[73]);
		this.resourceBase = new ResourceLocation(StringConstants3.stringTable[74]);
		this.resourceRoot = new ResourceLocation(StringConstants3.stringTable[75]);
		this.resourceRoot2 = new ResourceLocation(StringConstants3.stringTable[76]);
		this.logger = LogManager.getLogger(StringConstants3.stringTable[77]);
		this.startTime = System.currentTimeMillis();
		this.logger.info(this.getClientName() + StringConstants3.stringTable[78]);
		// The instance is published before the subsystems below exist. getInstance() returns a
		// partly built object until the constructor returns.
		ClientMain.instance = this;
		this.game.splash.setStatus(StringConstants3.stringTable[79]);
		this.optionRegistry = new OptionRegistry();
		this.hudState = this.options = this.fullscreen = this.sourceType = this.hudScale = this.display = this.hoverState = this.config = this.configStore = this.optionRegistry;
		this.optionRegistry.status = this.connectionState;
		this.logger.info(this.getClientName() + StringConstants3.stringTable[80]);
		this.game.splash.setStatus(StringConstants3.stringTable[81]);
		this.eventBus = new EventBus();
		this.label = this.eventBus;
		this.logger.info(this.getClientName() + StringConstants3.stringTable[82]);
		this.game.splash.setStatus(StringConstants3.stringTable[83]);
		this.moduleManager = new ModuleManager(this.eventBus);
		this.linkModuleManager();
		this.worldRecords = new WorldRecords();
		this.logger.info(this.getClientName() + StringConstants3.stringTable[84]);
		this.game.splash.setStatus(StringConstants3.stringTable[85]);
		this.packetHandler = new ClientPacketHandler();
		this.logger.info(this.getClientName() + StringConstants3.stringTable[86]);
		this.game.splash.setStatus(StringConstants3.stringTable[87]);
		this.namedEntries = new NamedEntryList();
		this.displayFormatter = this.modList = this.namedEntries;
		this.entityTracker = new EntityTracker();
		this.logger.info(this.getClientName() + StringConstants3.stringTable[88]);
		this.game.splash.setStatus(StringConstants3.stringTable[89]);
		this.audioSystem = new AudioSystem2();
		this.soundPlayer = new SoundPlayer();
		this.logger.info(this.getClientName() + StringConstants3.stringTable[90]);
		this.game.splash.setStatus(StringConstants3.stringTable[91]);
		this.logScheduler = new ResourceIndex();
		this.screens = this.logScheduler;
		this.logger.info(this.getClientName() + StringConstants3.stringTable[92]);
		this.game.splash.setStatus(StringConstants3.stringTable[93]);
		this.fontCache = new WorldRecords2();
		this.logger.info(this.getClientName() + StringConstants3.stringTable[94]);
		
		// The changelog's address, unless the setting client.changelog gives another. If the remote
		// config fetch or parse fails, the error is logged and startup continues
		// with ServerListScreen.serverJson left unchanged.
		try {
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(ConnectionSettings.openStream(new URL(System.getProperty("client.changelog", StringConstants3.stringTable[95])), true), StandardCharsets.UTF_8))) {
				ServerListScreen.serverJson = new JsonParser().parse(reader).getAsJsonObject();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			instance.logger.error(instance.getClientName() + StringConstants3.stringTable[96]);
		}
		this.game.splash.setStatus(StringConstants3.stringTable[97]);
		this.showTitle = new ConfigHolder();
		
		this.logger.info(this.getClientName() + StringConstants3.stringTable[98]);
		this.game.splash.setStatus(StringConstants3.stringTable[99]);
		new ResourceIndex2();
		this.logger.info(this.getClientName() + StringConstants3.stringTable[100]);
		this.uuidRegistry = new UuidRegistry();
		this.window = this.uuidRegistry;
		this.serverJoinHandler = new ServerJoinHandler();
		this.logger.info(this.getClientName() + StringConstants3.stringTable[101]);
		this.game.splash.setStatus(StringConstants3.stringTable[102]);
		final EventBus bus = this.eventBus;
		final ClientPacketHandler handler = this.packetHandler;
		// The packet handler exists by this point, so these method references are bound to the
		// same object that packetHandler holds.
		bus.addListener(ChangeEvent.class, handler::onChange);
		bus.addListener(ChatCommandEvent.class, handler::onChatCommand);
		bus.addListener(StatusEvent.class, handler::onStatus);
		bus.addListener(UpdateEvent.class, handler::onUpdate);
		this.logger.info(this.getClientName() + StringConstants3.stringTable[103]);
		ListWidget.initialize();
	}
	
	public final void updatePresence(final String s) {
		if (this.optionRegistry.zoomOption.isEnabled()) {
			if (this.optionRegistry.serviceDetails.isEnabled()) {
				// forServer must return at least four elements. Index 3, when non-null, replaces
				// the given state, and indices 0 to 2 become the details.
				this.sendPresence((PresenceInfo.forServer(this.statusText)[3] != null) ? PresenceInfo.forServer(this.statusText)[3] : s, PresenceInfo.forServer(this.statusText));
				return;
			}
			this.sendPresence(s, new String[] { StringConstants3.stringTable[120], StringConstants3.stringTable[121], StringConstants3.stringTable[120] });
		}
	}
	
	public final void updateWindowTitle() {
		if (this.optionRegistry.customTitle) {
			Display.setTitle(StringConstants3.stringTable[156] + instance.appName + LiteralStrings.strings[188] + instance.appVersion + LiteralStrings.strings[56]);
		} else {
			Display.setTitle(StringConstants3.stringTable[120]);
		}
	}
	
	/**
	 * statusText is set first because updatePresence reads it when showServer is enabled. Presence
	 * errors, including a missing native library, are caught so the network send below still runs.
	 */
	public final void verifyChecksum(String address, String host, int port) {
		boolean bool;
		try {
			this.statusText = address;
			if (this.optionRegistry.shareServerInfo.isEnabled()) {
				updatePresence(this.game.session.playerName);
			} else {
				updatePresence((String) null);
			}
		} catch (Exception | UnsatisfiedLinkError e) {
			e.printStackTrace();
		}

		// If the address is exactly host, separator and port, the fixed marker is sent instead. An
		// empty address is shown as the fallback text.
		if (!(bool = address.equals(host + LiteralStrings.strings[90] + port))) {
			this.networkClient.send(address);
			this.statusText = address.isEmpty() ? StringConstants3.stringTable[125] : address;
		} else {
			this.networkClient.send(StringConstants3.stringTable[126]);
			this.statusText = StringConstants3.stringTable[126];
		}
	}

	public static ClientMain getInstance() {
		return instance;
	}
	
	/** The client's version, as the update check sends it. */
	public static String getVersionName() {
		return instance.appVersion;
	}

	public final ModuleManager getModuleManager() {
		return this.moduleManager;
	}

	private void linkModuleManager() {
		this.settings = this.modules = this.client = this.displayWidth = this.state = this.uiState = this.moduleManager;
		this.currentRequest = this.gameClientRef = this.displayInfo = this.moduleManager;
		this.session = this.hud = this.modId = this.blockEvents = this.clientSettings = this.tray = this.moduleManager;
		this.menuScreen = this.moduleManager.mainScreen;
		this.spellSlot = this.moduleManager.chatSession;
		this.moduleManager.worldSettings = this.configManager;
		this.optionRegistry.controls = new CameraControls(this.moduleManager.bobbing);
		this.moduleManager.settings.option = this.optionRegistry.sortMode;
		this.moduleManager.settings.toggleOption = (BooleanSetting) new BooleanSetting().setDefault(false);
	}

	private void loadFontSettings() {
		final File profileDir = new File(this.game.gameDir + File.separator
				+ StringConstants3.stringTable[142] + File.separator
				+ StringConstants3.stringTable[143] + StringConstants3.stringTable[134]
				+ LiteralStrings.strings[183] + this.appVersion);
		final File resourceDir = new File(profileDir + File.separator
				+ StringConstants3.stringTable[144]);
		// Seeding happens only when the profile folder is first created. An existing folder is
		// never refreshed from the older folders.
		if (!profileDir.exists()) {
			profileDir.mkdirs();
			final File baseDir = new File(this.game.gameDir + File.separator
					+ StringConstants3.stringTable[142] + File.separator
					+ StringConstants3.stringTable[143]
					+ StringConstants3.stringTable[134]
					+ StringConstants3.stringTable[145]);
			final File strippedDir = new File(this.game.gameDir + File.separator
					+ StringConstants3.stringTable[142] + File.separator
					+ StringConstants3.stringTable[143]
					+ StringConstants3.stringTable[134].replaceAll(StringConstants3.stringTable[146], LiteralStrings.strings[85]));
			final File altDir = new File(this.game.gameDir + File.separator
					+ StringConstants3.stringTable[142] + File.separator
					+ StringConstants3.stringTable[147]);
			final File fallbackDir = new File(this.game.gameDir + File.separator
					+ StringConstants3.stringTable[142] + File.separator
					+ StringConstants3.stringTable[148]);
			// the last existing candidate wins
			File source = null;
			// The candidates are listed from lowest to highest priority, so baseDir is preferred
			// whenever it exists.
			for (final File candidate : ImmutableList.of(fallbackDir, altDir, strippedDir, baseDir)) {
				if (candidate.exists()) {
					source = candidate;
				}
			}
			if (source != null) {
				try {
					FileUtils.copyDirectory(source, profileDir);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if (resourceDir.exists() || resourceDir.mkdirs()) {
			for (final ResourceLocation location : this.entries) {
				String fileName = location.path.replaceAll(StringConstants3.stringTable[149], LiteralStrings.strings[139]);
				final File target = new File(resourceDir, fileName);
				// Files already present are kept as they are, so user edits survive a restart.
				if (!target.exists()) {
					try (final InputStream stream = this.game.resourceManager
								.getResource(location).getInputStream()) {
						Files.copy(stream, target.toPath());
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	public final EventBus getEventBus() {
		return this.eventBus;
	}
	
	
	public final String getId() {
		return StringConstants3.stringTable[70];
	}
	
	public final void connectNetwork() throws URISyntaxException {
		final Map<String, String> headers = new HashMap<String, String>();
		headers.put(StringConstants3.stringTable[131], this.game.session.playerName);
		final UuidRegistry registry = instance.uuidRegistry;
		headers.put(StringConstants3.stringTable[132], UuidRegistry.normalizeUuid(this.game.session.playerUuid));
		headers.put(StringConstants3.stringTable[133], OsUtil.getOsName());
		headers.put(LiteralStrings.strings[552], StringConstants3.stringTable[134]);
		headers.put(StringConstants3.stringTable[135], this.appAuthor);
		headers.put(StringConstants3.stringTable[136], this.appVersion);
		// The status header is sent only once a server address has been recorded.
		if (this.statusText != null) {
			headers.put(StringConstants3.stringTable[126], this.statusText);
		}
		// The link's address; the setting client.assetsLink points it elsewhere (a stand-in on this machine).
		this.networkClient = new NetworkClient(new URI(System.getProperty("client.assetsLink", StringConstants3.stringTable[137])), headers);
		this.network = this.networkClient;
		// start the connection on its own reader thread
		final SocketClientBase client = this.networkClient;
		// Each client gets exactly one reader thread. Starting it twice throws.
		if (client.connectThread != null) {
			throw new IllegalStateException(StringTable6.strings[106]);
		}
		client.connectThread = new Thread(client);
		// The thread id is added to the name so the reader threads of different clients can be
		// told apart.
		client.connectThread.setName(StringTable6.strings[107] + client.connectThread.getId());
		client.connectThread.start();
	}

	/**
	 * Appends the suffix until no file with that name plus the extension exists in the resources
	 * folder. If the folder is missing and cannot be created, it returns the current name without
	 * checking further.
	 */
	private String findFreeName(final String baseName) {
		String name = baseName;
		while (true) {
			File file = new File(this.game.gameDir + File.separator
					+ StringConstants3.stringTable[142] + File.separator
					+ StringConstants3.stringTable[143] + StringConstants3.stringTable[134]
					+ LiteralStrings.strings[183] + instance.appVersion);
			File resourceDir = new File(file + File.separator
					+ StringConstants3.stringTable[144]);
			if (!resourceDir.exists() && !resourceDir.mkdirs()
					|| !new File(resourceDir + File.separator + name
							+ StringConstants3.stringTable[150]).exists()) {
				break;
			}
			name += LiteralStrings.strings[858];
		}
		return name;
	}
	
	/**
	 * With customScale on, guiScale maps as 0 to 2.0, 1 to 0.5, 2 to 1.0, 3 to 1.5, and anything
	 * else to 1.0. Otherwise the display scale is halved, so a scaleFactor of 3 gives 1.5. Needs
	 * instance to be set.
	 */
	public static float getTickScale() {
		MipLevelSize scale = new MipLevelSize(GameClient.getInstance(),
				GameClient.getInstance().width,
				GameClient.getInstance().height);
		if (instance.optionRegistry.customScale.isEnabled()) {
			switch (GameClient.getInstance().gameSettings.guiScale) {
			case 0:
				return 2.0f;
			case 1:
				return 0.5f;
			case 2:
				return 1.0f;
			case 3:
				return 1.5f;
			default:
				return 1.0f;
			}
		}
		return scale.levels / 2.0f;
	}
	
	public final String getClientVersion() {
		return StringConstants3.stringTable[69];
	}

	public final String getClientBuild() {
		return StringConstants3.stringTable[68];
	}

	public final String getClientName() {
		return StringConstants3.stringTable[71];
	}

	/**
	 * Does nothing on systems other than Windows (unless client.presenceDir is given) or before a
	 * presence client exists. details[2] is the detail text, and details[1] and details[0] go to
	 * setImage. Failures are logged, never thrown.
	 */
	public final void sendPresence(final String state, final String[] details) {
		if (OsUtil.getOsType() == OsType.WINDOWS || System.getProperty("client.presenceDir") != null) {
			try {
				if (this.presenceClient != null) {
					final EntryBuilder builder = new EntryBuilder();
					builder.name = state;
					builder.version = details[2];
					builder.startTime = OffsetDateTime.now();
					builder.setKeyAndLabel(details[1], details[0]);
					final MessageConnection client = this.presenceClient;
					final RecordEntry data = builder.build();
					client.sendPacket(data, null);
				}
			} catch (Exception e) {
				this.logger.error(this.getClientName() + StringConstants3.stringTable[124]);
			}
		}
	}

	public final String getClientBranch() {
		return StringConstants3.stringTable[67];
	}

	/**
	 * presenceClient is assigned before connecting, so it stays set even if the pipe fails to
	 * open. sendPresence then catches the resulting errors.
	 */
	public final void connectPresence() {
		try {
			// Discord application id
			final MessageConnection client = new MessageConnection(0L);
			this.presenceClient = client;
			final PacketHandler4 listener = new PacketHandler4(this);
			client.listener = listener;
			if (client.channel != null) {
				client.channel.drawHandler = listener;
			}
			final MessageConnection current = this.presenceClient;
			final TransportType[] builds = new TransportType[0];
			current.checkState(false);
			current.handlers.clear();

			current.channel = null;
			// Callbacks are cleared and the old pipe is dropped before a new one opens. onReady
			// fires before startReading, so the listener runs before any incoming message.
			current.channel = AbstractConnector.open(current, current.sessionId, current.handlers, builds);
			MessageConnection.logger.logMessage(StringTable8.strings[783]);
			if (current.listener != null) {
				current.listener.onReady(current);
			}
			current.startReader();
			this.logger.info(this.getClientName() + StringConstants3.stringTable[122]);
		}
		catch (Exception e) {
			this.logger.error(this.getClientName() + StringConstants3.stringTable[123]);
		}
	}

	private void scanProfiles() {
		// This built-in entry is always at index 0. onTick and initFonts both rely on that.
		chatLines.add(new ChatLine(LiteralStrings.strings[802], true));
		final File file = new File(this.game.gameDir + File.separator
				+ StringConstants3.stringTable[142] + File.separator
				+ StringConstants3.stringTable[143] + StringConstants3.stringTable[134]
				+ LiteralStrings.strings[183] + instance.appVersion + File.separator
				+ StringConstants3.stringTable[144]);
		if (file.exists()) {
			final File[] listFiles;
			// requireNonNull throws if listFiles returns null, for example when the path is a file
			// rather than a folder.
			final int length = (listFiles = Objects.requireNonNull(file.listFiles())).length;
			for (int i = 0; i < length; ++i) {
				final File entry = listFiles[i];
				this.game.splash.getNameMap();
				if (entry.getName().endsWith(StringConstants3.stringTable[150])) {
					// Only files with the extension become entries, and the extension is removed
					// from the name.
					final ChatLine line = new ChatLine(entry.getName().replace(StringConstants3.stringTable[150], LiteralStrings.strings[139]), false);
					chatLines.add(line);
				}
			}
		}
	}

	public final void initFonts() {	
		this.game.splash.setStatus(StringConstants3.stringTable[104]);
		this.cursor = new GlyphFontRenderer(this.defaultLocation, 22.0f);
		new GlyphFontRenderer(this.resourceRoot, 22.0f);
		this.largeFont = new GlyphFontRenderer(this.resourceRoot, 18.0f);
		this.mediumFont = new GlyphFontRenderer(this.resourceRoot, 14.0f);
		this.smallFont = new GlyphFontRenderer(this.resourceRoot, 12.0f);
		this.chatFont = new GlyphFontRenderer(this.resourceRoot, 16.0f);
		this.hudFont = new GlyphFontRenderer(this.defaultLocation, 18.0f);
		this.tooltipFont = new GlyphFontRenderer(this.resourceRoot2, 16.0f);
		this.slot = new GlyphFontRenderer(this.resourceRoot2, 14.0f);
		this.menuFont = new GlyphFontRenderer(this.secondaryLocation, 13.0f);
		this.buttonFont = new GlyphFontRenderer(this.resourceBase, 14.0f);
		this.titleFont = new GlyphFontRenderer(this.secondaryLocation, 24.0f);
		this.smallFontRenderer = this.smallTextRenderer = this.smallFont;
		this.titleFontRenderer = this.titleFont;
		// The other names, each the font that its readers' layout leaves room for: readers that copy
		// one another's drawing share a font (a text is measured by the font that draws it), lines
		// ten apart take the 16, the card and tab captions centred four above the middle the 14, the
		// headings the title's, the second lines and badges the small one.
		this.fontRenderer = this.budget = this.soundEngine = this.textRenderer = this.fontRenderer2 = this.connection = this.labelFont
				= this.getMaxHeight = this.glyphRenderer = this.labelFontRenderer = this.drawHandler = this.textTrimmer = this.fontMetrics
				= this.labelFonts = this.chatFont;
		this.profiler = this.drawer = this.titleFont;
		this.badgeRenderer = this.shaderFont = this.renderer = this.smallFont;
		this.font = this.settingsStore = this.fontHandle = this.EntityTracker = this.batch = this.mediumFont;
		this.fonts = this.largeFont;
		this.logger.info(this.getClientName() + StringConstants3.stringTable[105]);
		this.game.splash.setStatus(LiteralStrings.strings[798]);
		// These properties must load before loadFontSettings and scanProfiles. Both build their
		// folder path from appVersion, which until now holds the constructor's placeholder.
		try {
			final ResourceLocation location = new ResourceLocation(StringConstants3.stringTable[138]);
			final Properties properties = new Properties();
			final InputStream stream = this.game.resourceManager.getResource(location).getInputStream();

			// A missing stream leaves name, author and version at their placeholders.
			if (stream != null) {
				try {
					properties.load(stream);
				} finally {
					stream.close();
				}
				this.appName = properties.getProperty(StringConstants3.stringTable[139]);
				this.appAuthor = properties.getProperty(StringConstants3.stringTable[140]);
				this.appVersion = properties.getProperty(StringConstants3.stringTable[141]);
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		// The title is set after the properties load so it shows the real name and version.
		this.updateWindowTitle();
		this.logger.info(this.getClientName() + StringConstants3.stringTable[106]);
		this.game.splash.setStatus(StringConstants3.stringTable[107]);
		this.loadFontSettings();
		this.logger.info(this.getClientName() + StringConstants3.stringTable[108]);
		// This must run before the profile is picked below. That step falls back to
		// chatLines.get(0), which only exists once scanProfiles has added its built-in entry.
		this.scanProfiles();
		this.logger.info(this.getClientName() + StringConstants3.stringTable[109] + chatLines.size() + StringConstants3.stringTable[110]);
		this.game.splash.setStatus(StringConstants3.stringTable[111]);
		this.configManager = new ConfigFileManager();
		this.moduleManager.worldSettings = this.configManager;
		ConfigFileManager state;
		if ((state = this.configManager).ensureFiles()) {
			state.readUuids(state.optionsFile);
			state.loadConfigFile(state.keysFile);
			if (instance.selectedLine == null) {
				instance.selectedLine = instance.chatLines.get(0);
			} else {
				state.loadConfig(instance.selectedLine.getText());
			}
			instance.moduleManager.overlay.settings.value.update();
		}
		this.logger.info(this.getClientName() + StringConstants3.stringTable[112]);
		this.game.splash.setStatus(StringConstants3.stringTable[113]);
		MenuScreen4.setInstance(new MenuScreen4());
		this.logger.info(this.getClientName() + StringConstants3.stringTable[114]);
		this.game.splash.setStatus(StringConstants3.stringTable[115]);
		try {
			this.logger.info(this.getClientName() + StringConstants3.stringTable[116]);
			this.connectNetwork();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		this.game.splash.setStatus(StringConstants3.stringTable[117]);
		this.moduleManager.hud.initialize();
		this.game.splash.getNameMap();
		this.logger.info(this.getClientName() + StringConstants3.stringTable[118] + (System.currentTimeMillis() - this.startTime) + StringConstants3.stringTable[119]);
		// keep-alive every 30 seconds
		new Thread(() -> {
			try {
				while (true) {
					try {
						if (networkClient != null) {
							networkClient.sendPacket(new NoOpListener());
						}
					}
					catch (Exception e) {
						e.printStackTrace();
					}
					Thread.sleep(30000L);
				}
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
		}).start();

		// Presence is attempted only on Windows, or where the setting client.presenceDir names the
		// chat app's pipe folder, and only when the option is enabled. A failure here never stops
		// startup.
		if (OsUtil.getOsType() == OsType.WINDOWS || System.getProperty("client.presenceDir") != null) {
			try {
				if (this.optionRegistry.zoomOption.isEnabled()) {
					this.game.splash.getNameMap();
					this.connectPresence();
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		this.game.splash.getNameMap();
		// Posted last, so listeners see fonts, profiles, network and presence already set up.
		this.eventBus.post(new ClientStartEvent());
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	public final OptionRegistry getOptionRegistry() {
		return this.optionRegistry;
	}

	public static String getStatusText(final ClientMain client) {
		return client.statusText;
	}

	/**
	 * Texture locations are cached by name. Only the first request for a name registers a
	 * download, with a fixed fallback texture. Later calls return the cached location.
	 */
	public final ResourceLocation getTexture(final String name) {
		final ResourceLocation location = this.resourceCache.getOrDefault(name, new ResourceLocation(StringConstants3.stringTable[152] + name + LiteralStrings.strings[180]));
		final ResourceLocation fallback = new ResourceLocation(StringConstants3.stringTable[153]);
		if (!this.resourceCache.containsKey(name)) {
			final ImageDownloader texture = new ImageDownloader(null, StringConstants3.stringTable[154] + name + StringConstants3.stringTable[155], fallback, null);
			this.game.textureManager.loadTexture(location, texture);
			this.resourceCache.put(name, location);
		}
		return location;
	}

	public final ResourceLocation getOrCreateResource(final String name) {
		return this.getTexture(name);
	}

	public final ResourceLocation getPlayerRef(final String name) {
		return this.getTexture(name);
	}

	public final ResourceLocation tabList(final String name) {
		return this.getTexture(name);
	}

	public final ResourceLocation getHeadTexture(final String name) {
		return this.getTexture(name);
	}

	public static MessageConnection setPresenceClient(final ClientMain client, final MessageConnection presenceClient) {
		return client.presenceClient = presenceClient;
	}

	/** The display config's helpers under the names that the update check calls them by. */
	public static void log(final String text) {
		DisplayConfig.log(text);
	}

	public static String readStream(final InputStream stream) throws IOException {
		return DisplayConfig.readAll(stream);
	}

	public static String[] split(final String text, final String separators) {
		return DisplayConfig.split(text, separators);
	}

	public static int compareVersions(final String first, final String second) {
		return DisplayConfig.compareVersions(first, second);
	}

	/** The newer version that the update check found; null until it finds one. */
	public static String latestVersion;

	public static void notifyUpdate(final String version) {
		latestVersion = version;
	}

	/**
	 * A named tick entry of entryList: the config file saves and sets its value by name, and an
	 * ACTIVE entry shows the pause screen's banner. (The top-level ListEntry is a chat line.)
	 */
	public static final class ListEntry {
		public String name;
		public int value;
		public EntryKind kind;

		public String getName() {
			return this.name;
		}

		public enum EntryKind {
			ACTIVE
		}
	}

	/** Lays the client's menu out again, under the names that the option and profile lists call it by. */
	public final MenuRefresh chatManager = new MenuRefresh();

	/** The assets link under the name that the chat's reconnect command reads it by; set with networkClient. */
	public NetworkClient network;

	/** The start hook that the client runs once its listeners are registered; the code gives it nothing to do. */
	private static final class ListWidget {
		static void initialize() {
		}
	}
}
