package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.mojang.authlib.GameProfile;

public final class ModuleManager {
	public List<LayoutElement> modules = new ArrayList<>();
	/** The module list under the name the module grid reads it by. */
	public List<LayoutElement> widgets = modules;
	/** The bus this manager was built on, which the modules tab is pointed at. */
	public EventBus eventBus;
	/** Modules under the names their callers read them by. */
	public HealthBarOverlay display;
	public TimeAdjustModule clock, workDir;
	public HotbarOverlay BEACON, budget;
	public Crosshair DISPENSER;
	/** The keystrokes module under the name that the key buttons read it by. */
	public KeystrokeDisplay options;
	/** The capture state that the key binding rows share. */
	public KeyCaptureState keyCapture = new KeyCaptureState();
	public ChatSession currentModule;
	public GameOptions label;
	public ClickGuiSettings cursor;
	public OptionsScreen3 hitEffects;
	public CpsDisplay cpsDisplay;
	public MainScreen mainScreen;
	public OptionsScreen11 optionsScreen2;
	public PotionHud potionHud;
	public ItemBarOverlay itemBar;
	public FlammableType flammable;
	public ArrayListHud arrayListHud;
	public ItemListElement hoverState;
	public ScrollingHud scrollingHud;
	public HudBarModule hudBar;
	public HotbarOverlay hotbar;
	public NotificationOverlay notifications;
	/** The toasts under the name that the screenshot saver reads them by. */
	public NotificationOverlay notifier;
	public HudOverlayElement hudOverlay;
	public TimeAdjustModule timeAdjust;
	public SettingsModule settingsModule;
	public Crosshair crosshair;
	public OptionsPanel2 optionsPanel;
	public OptionsScreen3 optionsScreen;
	public GameOptions2 gameOptions2;
	public GameOptions gameOptions;
	/** The name-replace module and the chat module under the names the chat and the name tags read them by. */
	public ChatState chatState, fontSetting;
	public ScrollingHud renderOptions;
	/** The fire module under the name the entity renderer reads it by. */
	public FireSettings fireSettings;
	public ChatSession chatSession;
	public OutlineRenderer outlineRenderer;
	public VideoSettings videoSettings;
	public BobbingCamera bobbing;
	/** The name the screen switcher reads bobbing by. */
	public BobbingCamera camera;
	public OptionsMenu optionsMenu;
	private CpsOverlay cpsOverlay;
	private MemoryUsageMonitor memoryMonitor;
	private ItemCountSetting itemCounter;
	private FrameTimeTracker frameTimeTracker;
	private KeybindTimer keybindTimer;
	private NumberDisplaySetting config;
	private InfoScreen infoScreen;
	private TimerHudElement timerHudElement;
	private BuildStamp buildStamp;
	public HealthBarOverlay eventHandler;
	public StringCycleOption scheduler;
	public SettingsPanel settingsPanel;
	public List<AbstractOverlay> moduleEntries = new ArrayList<>();
	public IdFilterSettings idFilter;
	public MapLabelRenderer mapLabels;
	private BaseTask baseTask;
	public ClickGuiSettings clickGuiSettings;
	public SettingsModule settings;
	public CameraController cameraController;
	public ScreenSwitcher screenSwitcher;
	public WaypointRenderer waypointRenderer;
	private KeyInputHandler keyInputHandler;
	public Map<ConfigOption, KeyBindButton> moduleSettings = new HashMap<>();
	public int moduleCount;
	private TextComponent textComponent;
	public String title;
	private InventoryHopper timer;
	/** The modules that the slot cards draw a sample for; the code pins none of them to a module, so they stay unset. */
	public LayoutElement CHEST, FURNACE, ANVIL, ENCHANT, BREWING, VILLAGER, WORKBENCH, PLAYER, SCOREBOARD, NAMETAG, HOTBAR, ARMOR,
			BOSSBAR, DROPPER, HOPPER;
	/** The client's config files, which the menu saves before it opens; ClientMain sets it once they exist. */
	public ConfigFileManager worldSettings;
	/** Modules and options under the names their callers read them by; the code pins none of them to a module, so they stay unset. */
	public LayoutElement layoutElementMode, leftClickTimer, scrolling, chat;
	/** The name tag module, whose hide key the modules' mouse handler reads; set beside gameOptions2. */
	public LayoutElement boundsModule;
	/** The toggles that the sprint particles and the container tooltips check; no module is pinned to them, so they stay off and their readers take the off branch. */
	public ToggleOption sprintParticles = new ToggleOption("sprintParticles", "sprintParticles", 0), showHud = new ToggleOption("showHud", "showHud", 0);
	public ConfigOption enabledOption, otherOption, renderEntityFlag, accentColor, lightmapToggle, lightmapOverride, booleanSetting,
			overlayOption;
	public LightState lightState;
	public HitboxSettings hitboxSettings;
	public YawOffsetSettings yawOffset;
	public ItemViewSettings itemView;
	public GlintSettings glint;
	public TextureUtils textureSettings;
	public DroppedItemSettings renderState;
	/** The item bar under the name that its label widgets read its anchor by; set beside itemBar. */
	public ItemBarOverlay overlay;
	/** Modules under the names that the config file, the item overlays and the client start read them by; the code builds no module for them, so each holds only what its callers read. */
	public WorldModule world = new WorldModule();
	public DisplayModule displaySettings = new DisplayModule();
	public ConnectionModule connection = new ConnectionModule();
	public HudLayout hud = new HudLayout(), layout = new HudLayout();
	public LookAnimator lookAnimator = new LookAnimator();
	/** The player preview that the cosmetics header draws: the signed-in profile, whose name its texture is read by, and the player drawn at a point. */
	public PlayerPreview player = new PlayerPreview();

	/**
	 * Case-insensitive lookup over modules only, in registration order. Returns null when nothing
	 * matches, and never finds anything in moduleEntries.
	 */
	public final LayoutElement getModule(String name) {
		return modules.stream().filter(element -> element.elementName.equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	// Toggles every visible entry whose bound key matches the pressed key
	public final void updateModules(KeyPressEvent event) {
		// A zero key code is skipped, so an entry whose bound value is 0 is never toggled.
		if (event.keyCode != 0) {
			for (AbstractOverlay entry : moduleEntries) {
				// The setting value must be an Integer. Any other type fails the cast, and null
				// fails unboxing.
				if (entry.visible && (Integer) entry.labelElement.getValue() == event.keyCode) {
					entry.setEnabled(!entry.enabled);
				}
			}
		}
	}

	/** The key-conflict check under the name the key binding rows call it by. */
	public final boolean isDown(ConfigOption iSetting, int iKey) {
		return this.checkKeyConflict(iSetting, iKey);
	}

	public final void onClientEvent(TickEvent event) {
		if (timeAdjust.enabled) {
			timeAdjust.onTickUpdate();
		}

	}

	/**
	 * Reports only whether the first entry of moduleEntries is visible. An empty list gives false.
	 */
	public final boolean isFirstModuleEnabled() {
		Iterator iterator;
		if ((iterator = moduleEntries.iterator()).hasNext()) {
			LayoutElement entry = (LayoutElement) iterator.next();
			return entry.visible;
		} else {
			return false;
		}
	}

	/**
	 * Scans every key-type option in moduleSettings other than iSetting itself. Any match sets
	 * hit, and the loop keeps going to the end.
	 */
	public final boolean checkKeyConflict(ConfigOption iSetting, int iKey) {
		boolean hit = false;

		for (ConfigOption entry : moduleSettings.keySet()) {
			if (entry == iSetting) {
				continue;
			}
			ConfigOption clone;
			if ((clone = entry).getType() == ControllerSettings.INTEGER) {
				if (clone.isIntSet() && iKey == clone.getIntValue()) {
					hit = true;
				}

				if (clone.isDirty() && iKey == clone.getIntegerValue()) {
					hit = true;
				}

				// Keys are lowercased before the prefix and suffix checks, so case in the option
				// key does not matter.
				if ((clone.getKey().toLowerCase().startsWith(StringTable6.strings[900]) || clone.getKey().toLowerCase()
						.endsWith(StringTable6.strings[901])) && iKey == clone.getIntegerValue()) {
					hit = true;
				}
			}
		}

		// On a conflict, a toast naming iSetting's key is shown for 5000 ms.
		if (hit) {
			ClientMain mainClient;
			(mainClient = ClientMain.getInstance()).moduleManager.notifications.addToast(StringConstants3.stringTable[51],
					ChatColor.prefix + iSetting.getKey() + StringTable6.strings[902], 5000L);
		}

		return hit;
	}

	public ModuleManager(EventBus eventBus) {
		this.eventBus = eventBus;
		// The order of these adds decides which element getModule returns when names repeat.
		this.modules.add(this.cpsDisplay = new CpsDisplay());
		this.modules.add(this.mainScreen = new MainScreen());
		this.modules.add(this.optionsScreen2 = new OptionsScreen11());
		this.modules.add(this.options = new KeystrokeDisplay());
		this.modules.add(this.potionHud = new PotionHud());
		this.modules.add(this.itemBar = new ItemBarOverlay());
		this.overlay = this.itemBar;
		this.modules.add(this.flammable = new FlammableType());
		this.fireSettings = this.flammable;
		this.modules.add(this.arrayListHud = new ArrayListHud());
		this.modules.add(this.hoverState = new ItemListElement());
		this.modules.add(this.scrollingHud = new ScrollingHud());
		this.renderOptions = this.scrollingHud;
		this.modules.add(this.hudBar = new HudBarModule());
		this.modules.add(this.BEACON = this.budget = this.hotbar = new HotbarOverlay());
		this.modules.add(this.notifications = new NotificationOverlay());
		this.notifier = this.notifications;
		this.modules.add(this.hudOverlay = new HudOverlayElement());
		this.modules.add(this.clock = this.workDir = this.timeAdjust = new TimeAdjustModule());
		this.modules.add(this.settingsModule = new SettingsModule());
		this.settings = this.settingsModule;
		// Its colour and glint options are created nowhere, so it starts off as the default profile
		// leaves every module (ConfigFileManager.loadConfig): tessellator, skulls and items draw as without it.
		this.settings.enabled = false;
		this.modules.add(this.DISPENSER = this.crosshair = new Crosshair());
		this.modules.add(this.optionsPanel = new OptionsPanel2());
		this.modules.add(this.hitEffects = this.optionsScreen = new OptionsScreen3());
		this.modules.add(this.gameOptions2 = new GameOptions2());
		this.boundsModule = this.gameOptions2;
		this.modules.add(this.gameOptions = new GameOptions());
		this.chatState = this.fontSetting = this.label = this.gameOptions;
		this.modules.add(this.currentModule = this.chatSession = new ChatSession());
		this.modules.add(this.outlineRenderer = new OutlineRenderer());
		this.modules.add(this.videoSettings = new VideoSettings());
		this.modules.add(this.camera = this.bobbing = new BobbingCamera());
		this.modules.add(this.optionsMenu = new OptionsMenu());
		this.modules.add(new CpsOverlay());
		this.modules.add(new ConnectionHandler4());
		this.modules.add(new MemoryUsageMonitor());
		this.modules.add(new ItemCountSetting());
		this.modules.add(new FrameTimeTracker());
		this.modules.add(new KeybindTimer());
		this.modules.add(new NumberDisplaySetting());
		this.modules.add(new InfoScreen());
		this.modules.add(new TimerHudElement());
		this.modules.add(new BuildStamp());
		this.modules.add(this.display = this.eventHandler = new HealthBarOverlay());
		this.modules.add(this.scheduler = new StringCycleOption());
		this.modules.add(this.settingsPanel = new SettingsPanel());
		this.modules.add(this.hitboxSettings = new HitboxSettings("hitboxSettings"));
		this.modules.add(this.yawOffset = new YawOffsetSettings("yawOffset"));
		this.modules.add(this.itemView = new ItemViewSettings("itemView"));
		this.modules.add(this.glint = new GlintSettings("glint"));
		// Every player's constructor asks this switch whether to fetch a skin by the player's name;
		// the code pins it to no module, so it starts off.
		this.otherOption = new ConfigOption().setValue(Boolean.FALSE);
		// These four go into moduleEntries rather than modules. Key toggling and the render reset
		// apply to them, but getModule does not.
		this.moduleEntries.add(this.idFilter = new IdFilterSettings(StringTable6.strings[896]));
		this.moduleEntries.add(this.mapLabels = new MapLabelRenderer(StringTable6.strings[897]));
		this.moduleEntries.add(new LayoutLabel(StringTable6.strings[898]));
		this.moduleEntries.add(this.cursor = this.clickGuiSettings = new ClickGuiSettings(StringTable6.strings[899]));
		new ToastOverlay();
		this.cameraController = new CameraController();
		this.screenSwitcher = new ScreenSwitcher();
		this.waypointRenderer = new WaypointRenderer();
		new KeyInputHandler();
		this.waypointRenderer.setEnabled(true);
		new CacheFlusher();
		// Listeners are added last, after timeAdjust and moduleEntries are filled, because the
		// handlers read them.
		eventBus.addListener(TickEvent.class, this::onClientEvent);
		eventBus.addListener(KeyPressEvent.class, this::updateModules);
		eventBus.addListener(WorldChangeEvent.class, event -> {
			ServerInfoEntry entry;
			if ((entry = GameClient.getInstance().currentServer) != null) {
				ClientMain.getInstance().verifyChecksum(entry.address, entry.serverAddress, entry.port);
			} else {
				// With no current server, the same pooled string is passed for both text
				// arguments, along with 0.
				ClientMain.getInstance().verifyChecksum(StringTable6.strings[139], StringTable6.strings[139], 0);
			}
		});
		eventBus.addListener(RenderEvent.class, event -> {
			ClientMain.getInstance().verifyChecksum(StringTable6.strings[139], StringTable6.strings[139], 0);

			// Every render event disables and hides all moduleEntries, so a key toggle lasts only
			// until the next render.
			for (LayoutElement entry : this.moduleEntries) {
				entry.setEnabled(false);
				entry.setVisible(false);
			}

		});
	}

	/** Hook that the client options run when their language choice changes; the code gives it nothing more to do. */
	public static void applyChoice(Object value) {
	}

	/** The option that the config file writes its fixed lines before. */
	public static class WorldModule {
		public ConfigOption selected;
	}

	/** The option whose failed parse restarts the render worker. */
	public static class DisplayModule {
		public ConfigOption ordinalOption;
		public int state;

		public int getState() {
			return this.state;
		}
	}

	/** The bounds flag and playing option that the item overlays read. */
	public static class ConnectionModule {
		public boolean hasBounds;
		public ConfigOption playing;
	}

	/** Hooks that the client start and the layout option run; the code gives them nothing more to do. */
	public static class HudLayout {
		public void initialize() {
		}

		public void rebuild() {
		}
	}

	public static class LookAnimator {
		public boolean armSwing;
	}

	public static class PlayerPreview {
		public GameProfile profile = GameClient.getInstance().session.getProfile();

		/** Draws the client's player with its feet at x, y, at the scale the creative inventory draws it; the code gives the flag no meaning. */
		public void layout(int x, int y, boolean flag) {
			SteeringPlayer entity = GameClient.getInstance().player;
			if (entity != null) {
				PlayerInventoryScreen.drawEntity(x, y, 20, 0.0F, 0.0F, entity);
			}
		}
	}
}
