package unnamed;

import com.google.common.collect.Lists;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.SocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.FutureTask;
import java.util.stream.Stream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

/**
 * The game singleton: owns the window, the settings, the resource, texture, font and sound
 * managers, the current screen, world and player, and runs the game loop until the window closes.
 */
public class GameClient {

   private static Logger logger = LogManager.getLogger();
   private static GameClient instance;
   /** True on macOS, where the command keys stand for control (ScreenOverlay.isModifierDown). */
   public static boolean debugEnabled = System.getProperty("os.name").toLowerCase().contains("mac");
   /** Frames drawn in the last whole second. */
   public static int activeCount;
   public volatile boolean running = true;
   public int width;
   public int height;
   public boolean fullscreen;
   public File gameDir;
   private File assetsDir;
   public ProfileEntry session;
   /** The same session, under the name the player list reads the player's name from. */
   public ProfileEntry profile;
   public Proxy proxy;
   public FrameTimer timer = new FrameTimer(20.0F);
   public Profiler profiler = new Profiler();
   public GameSettings2 gameSettings;
   /** The same settings, reached under their base type by the screens that save them. */
   public GameSettings sharedSettings;
   public ResourceLoader4 resourceLoader;
   public MultiResourceManager resourceManager;
   public ItemRenderEngine textureManager;
   /** The texture manager under the name that the player list overlay binds by; set with textureManager. */
   public ItemRenderEngine display;
   public UnicodeFontRenderer2 fontRenderer;
   // the font renderer under the name that some screens read
   public UnicodeFontRenderer2 ordinals, ConfigTypeIndex;
   public SoundLoader eventLoop;
   public ProgressScreen splash;
   public RenderTarget framebuffer;
   public ResourceDownloadCache modeList;
   /** The same pack repository, under the name the pack browser reads it by; set with modeList. */
   public ResourceDownloadCache browserState;
   public MinecraftSessionService sessionService;
   /** Downloads and caches the players' skins. */
   public TextureDownloader soundEngine;
   public RegistryLoader settingsStore;
   public InGameHud hud;
   public ScreenOverlay currentScreen;
   /** The screen that was open before the current one. */
   public ScreenOverlay previousScreen;
   public ClientWorld world;
   /** The same world, under the name the quit prompt uses. */
   public ClientWorld dataLoader;
   public SteeringPlayer player;
   public LivingEntity renderViewEntity;
   public WorldRenderer entityRenderer;
   /** The world renderer under the name that the glint panel and the held map read; set with entityRenderer. */
   public WorldRenderer actor;
   public WorldGridRenderer renderGlobal;
   /** The world renderer under the name an option refreshes it by; set with renderGlobal. */
   public WorldGridRenderer renderer;
   public ParticleManager effectRenderer;
   public ResourceStore saveLoader;
   public ContextInfo netHandler;
   /** The player controller: sends block, item and creative-slot actions to the server. */
   public PathNavigator connection;
   // the same controller, under the name that some screens read; set with connection
   public PathNavigator hasTileEntity;
   public ServerInfoEntry currentServer;
   /** The server that the reconnect button joins again; the code sets it nowhere. */
   public ServerInfoEntry lastServer;
   /** The open screen and the one before it, under the names the menu and list widgets read; set with them. */
   public ScreenOverlay currentRequest, previousRequest;
   /** The player and the world under the names the disconnect screen reads; set with them. */
   public SteeringPlayer currentPlayer;
   public ClientWorld currentWorld;
   /** The view entity under the name that the world's sounds and dynamic light read it by; set with it. */
   public LivingEntity soundListener;
   /** The formatting codes that the pack browser's titles start with; the code pins neither, so they stay unset. */
   public static ChatColor prefix, suffix;
   /** The frame rate that the display config's fps average is floored at; the code pins no value. */
   public static int frameLimit;
   /** The block atlas that the display config reads; the code creates none here, so it stays unset. */
   public TextureAtlas textureAtlas;
   /** The handler and the index that the display config hands out; the code sets neither. */
   public Handler cursorHolder;
   public ConfigIndex configIndex;
   /** The integrated server of a singleplayer game. */
   public RelayConnection relay;
   /** The same server, under the name the pause screen reads it by. */
   public RelayConnection component;
   /** True while the integrated server runs, under the name the world list's screen reads; set with relay. */
   public boolean label;
   /** The client end of the connection to the server being played on, integrated or remote. */
   private ConnectionHandler gameConnection;
   /** The report of the integrated server's crash, handed over by the server. */
   public CrashReport crashReport;
   /** True while a singleplayer game stands still behind a screen that pauses it. */
   public boolean isReady;
   /** True once startGame has built everything and the title screen is open. */
   public boolean ready;
   public boolean isFullscreenAllowed;
   public boolean hasBounds;
   public boolean dirty;
   public boolean resourceReloadRequested;
   /** The fps count of the last whole second, then a space. */
   public String versionText = "";
   private Queue<FutureTask> scheduledTasks = new ConcurrentLinkedQueue<>();
   private Thread gameThread;
   private int framesThisSecond;
   /** The times of the last frames, which the display config's fps average reads. */
   /** The options under the name that the integrated server reads its difficulty, reporting flag and view distance by; set beside gameSettings. */
   public GameSettings2 config;
   /** The client's game options module under the name that the HUD and sound files read it by; set once the module manager exists. */
   public GameOptions2 settings;
   /** What the player tracker marks and the font renderer loads; the code gives it no more. */
   public TrackedInfo serverInfo = new TrackedInfo();
   /** The two click bindings that the click counter reads and the count that the emote task clears. */
   public ClickKeys leftFoot = new ClickKeys();
   /** The display mode that the title menu applied last. */
   public int displayMode;
   /** The world under the name that the quit button closes its connection by; set beside world. */
   public ClientWorld achievementGui;
   /** The font under the name that the level labels draw with; set beside fontRenderer. */
   public UnicodeFontRenderer2 defaultFontRenderer;
   /** The font renderer under the name that the debug version line is drawn with; set with fontRenderer. */
   public UnicodeFontRenderer2 tileCache;
   /** The usage figures that the info screen lists and the crash report prints; the code builds none for the client. */
   public MetricsReporter eventHandler;
   /** Whether the light fix reports in its other wording; the code sets it nowhere. */
   public static boolean alternateMode;
   public FpsCounter fpsCounter = new FpsCounter();
   /**
    * What the screens, the client world's crash details and the glint panel test for null, and the
    * flag that the player list overlay reads; their readers give no type beyond that and the code
    * sets none of them.
    */
   public Object activeHandler, networkTask, enchantSetting, currentTarget;
   public boolean mode;
   /**
    * What the free camera restores on release, the client world's subtracted sky light, the player
    * list's slots and the table that the colour picker's presets and the light grid read; the code
    * pins none of their values.
    */
   public DrawState drawState = new DrawState();
   public DisplayFormatter displayFormatter = new DisplayFormatter();
   public ListView itemRenderer = new ListView();
   public TypeIndex configTypeIndex = new TypeIndex();
   public WorldStats worldStats = new WorldStats();
   private long frameStart = System.nanoTime();
   private long fpsSecondStart = getTimeMillis();

   public GameClient(ProfileEntry session, int width, int height, boolean fullscreen, File gameDir, File assetsDir, Proxy proxy) {
      instance = this;
      this.session = this.profile = session;
      this.width = width > 0 ? width : 1;
      this.height = height > 0 ? height : 1;
      this.fullscreen = fullscreen;
      this.gameDir = gameDir;
      this.assetsDir = assetsDir;
      this.proxy = proxy == null ? Proxy.NO_PROXY : proxy;
   }

   public static GameClient getInstance() {
      return instance;
   }

   public static long getTimeMillis() {
      return Sys.getTime() * 1000L / Sys.getTimerResolution();
   }

   /** True unless the settings hide the GUI. */
   public static boolean isUnpaused() {
      return instance != null && !instance.gameSettings.hideGUI;
   }

   /** True when the settings ask for smooth lighting. */
   public static boolean isInWorld() {
      return instance != null && instance.gameSettings.ambientOcclusionEnabled;
   }

   /** Odd GUI scales are dropped by one while the font draws in unicode. */
   public final boolean isReadyToRender() {
      return this.fontRenderer != null && this.fontRenderer.getUnicodeFlag();
   }

   private void startGame() throws LWJGLException {
      IdleSleepThread sleeper = new IdleSleepThread(this, "Idle sleep");
      sleeper.setDaemon(true);
      sleeper.start();
      Display.setDisplayMode(new DisplayMode(this.width, this.height));
      Display.setFullscreen(this.fullscreen);
      Display.setResizable(true);
      Display.create();
      Keyboard.create();
      Mouse.create();
      GL11.glViewport(0, 0, this.width, this.height);
      GL11.glEnable(GL11.GL_TEXTURE_2D);
      GL11.glShadeModel(GL11.GL_SMOOTH);
      GL11.glClearDepth(1.0D);
      GL11.glEnable(GL11.GL_DEPTH_TEST);
      GL11.glDepthFunc(GL11.GL_LEQUAL);
      GL11.glEnable(GL11.GL_ALPHA_TEST);
      GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
      GL11.glCullFace(GL11.GL_BACK);
      // blocks, items and stats are registered before anything reads them (GameItems says so)
      GameBootstrap.bootstrap();
      this.gameSettings = new GameSettings2(this, this.gameDir);
      DisplayConfig.initDisplayDefaults(this.gameSettings);
      DisplayConfig.initGlInfo();
      Config2.initialize();
      this.framebuffer = new RenderTarget(this.width, this.height, true);
      this.resourceLoader = new ResourceLoader4(this.indexAssets());
      GsonRegistry gsonRegistry = new GsonRegistry();
      this.resourceManager = new MultiResourceManager(gsonRegistry);
      // The code names no folder for the packs; the placeholder is the cache's own field name.
      this.modeList = new ResourceDownloadCache(new File(this.gameDir, "cachedir"), new File(this.gameDir, StringConstants3.stringTable[800]), this.resourceLoader, gsonRegistry, this.gameSettings);
      this.browserState = this.modeList;
      this.refreshResources();
      this.saveLoader = new WorldFormatConverter(new File(this.gameDir, StringConstants3.stringTable[799]));
      this.settingsStore = new RegistryLoader(gsonRegistry, this.gameSettings.language);
      this.resourceManager.onSceneLoaded(this.settingsStore);
      this.textureManager = this.display = new ItemRenderEngine(this.resourceManager);
      this.resourceManager.onSceneLoaded(this.textureManager);
      // the grass colour table that the biomes look up, read again on every reload
      this.resourceManager.onSceneLoaded(new PacketSender());
      // and the foliage colour table beside it, which the leaves and biomes read
      this.resourceManager.onSceneLoaded(new BrightnessLoader());
      // and the custom-colour palette, which its theme loader fills from the packs
      this.resourceManager.onSceneLoaded(new PaletteTextureLoader());
      this.effectRenderer = new ParticleManager(this.world, this.textureManager);
      this.entityRenderer = this.actor = new WorldRenderer(this, this.resourceManager);
      this.renderGlobal = this.renderer = new WorldGridRenderer();
      // the block and item atlases that the item icons look up by atlas type; they read the tile
      // layer above. The code names no folder for their sprites: the placeholders are the atlas's own field names.
      this.textureManager.addAtlas(TextureAtlas.missingLocation, new TextureAtlas(0, "blockAtlas"));
      this.textureManager.addAtlas(TextureAtlas.blankLocation, new TextureAtlas(1, "itemAtlas"));
      RenderManager.INSTANCE.itemRenderer = new ItemInHandRenderer(this);
      this.sessionService = new YggdrasilAuthenticationService(this.proxy, UUID.randomUUID().toString()).createMinecraftSessionService();
      this.soundEngine = new TextureDownloader(this.textureManager, new File(this.assetsDir, StringConstants3.stringTable[801]), this.sessionService);
      this.fontRenderer = new UnicodeFontRenderer2(this.gameSettings, new ResourceLocation(StringConstants3.stringTable[804]), this.textureManager, false);
      this.ordinals = this.ConfigTypeIndex = this.fontRenderer;
      this.defaultFontRenderer = this.tileCache = this.fontRenderer;
      this.resourceManager.onSceneLoaded(this.fontRenderer);
      this.splash = new ProgressScreen(0);
      this.sharedSettings = this.gameSettings;
      this.config = this.gameSettings;
      this.eventLoop = new SoundLoader(this.resourceManager, this.gameSettings);
      this.resourceManager.onSceneLoaded(this.eventLoop);
      this.hud = new InGameHud(this);
      new ClientMain();
      this.settings = ClientMain.getInstance().moduleManager.gameOptions2;
      ClientMain.getInstance().initFonts();
      GameRenderer.init(this);
      this.applyDisplayMode(ClientMain.getInstance().optionRegistry.modeIndex.getValueAsInt());
      this.ready = true;
   }

   /** Maps each file of the assets folder, laid out as domain/path, to its location. */
   private Map indexAssets() {
      Map files = new HashMap();
      File[] domains = this.assetsDir == null ? null : this.assetsDir.listFiles(File::isDirectory);
      for (File domain : domains == null ? new File[0] : domains) {
         Path root = domain.toPath();
         try (Stream<Path> walk = Files.walk(root)) {
            walk.filter(Files::isRegularFile).forEach((file) -> files.put(new ResourceLocation(domain.getName(), root.relativize(file).toString().replace(File.separatorChar, '/')).toString(), file.toFile()));
         } catch (IOException e) {
            logger.error("Couldn't read the assets folder " + domain, e);
         }
      }

      return files;
   }

   public void run() {
      this.gameThread = Thread.currentThread();
      try {
         this.startGame();
      } catch (LWJGLException e) {
         logger.fatal("Couldn't set up the display", e);
         return;
      }

      while (this.running) {
         if (Display.isCloseRequested()) {
            this.running = false;
         }

         this.timer.update();
         for (int i = 0; i < this.timer.elapsedTicks; ++i) {
            this.runTick();
         }

         if (this.resourceReloadRequested) {
            this.resourceReloadRequested = false;
            this.refreshResources();
         }

         this.isReady = this.relay != null && this.currentScreen != null && this.currentScreen.isPauseAllowed();
         this.render(this.timer.tickDelta);
         this.checkDisplayResize();
         ++this.framesThisSecond;
         long now = System.nanoTime();
         this.fpsCounter.add(now - this.frameStart);
         this.frameStart = now;
         if (getTimeMillis() >= this.fpsSecondStart + 1000L) {
            activeCount = this.framesThisSecond;
            this.versionText = activeCount + StringTable4.strings[591];
            this.framesThisSecond = 0;
            this.fpsSecondStart += 1000L;
         }
      }

      this.loadWorld(null);
      this.gameSettings.saveOptions();
      this.eventLoop.soundEngine.shutdown();
      Display.destroy();
   }

   private void runTick() {
      FutureTask task;
      while ((task = this.scheduledTasks.poll()) != null) {
         task.run();
      }

      if (this.currentScreen != null) {
         this.currentScreen.pollInput();
      } else {
         // The grabbed mouse turns the player.
         if (this.player != null && Mouse.isGrabbed()) {
            this.player.setAngles(Mouse.getDX(), Mouse.getDY());
         }

         while (Mouse.next()) {
            // The wheel steps the held hotbar slot.
            if (Mouse.getEventDWheel() != 0 && this.player != null) {
               this.player.inventory.scrollHotbar(Mouse.getEventDWheel());
            }

            if (Mouse.getEventButtonState()) {
               ClientMain.getInstance().getEventBus().post(new MousePressEvent(Mouse.getEventButton()));
               // A left click on the entity under the cursor swings the arm and attacks it.
               if (Mouse.getEventButton() == 0 && this.player != null) {
                  Entity picked = this.pickEntity(this.pickBlock());
                  if (picked != null) {
                     this.player.swingItem();
                     this.connection.attackEntity(this.player, picked);
                  }
               }

               // A right click uses the entity under the cursor, or the held stack on the face under
               // the cursor, else in the air (as after an entity that takes no use).
               if (Mouse.getEventButton() == 1 && this.player != null) {
                  RayTraceResult hit = this.pickBlock();
                  Entity picked = this.pickEntity(hit);
                  if (picked != null) {
                     if (!this.connection.interactWith(this.player, picked)) {
                        this.connection.sendUse(-1, -1, -1, 255, 0.0F, 0.0F, 0.0F);
                     }
                  } else if (hit != null && hit.mode == Mode.FIRST) {
                     this.connection.sendUse(hit.blockX, hit.blockY, hit.blockZ, hit.sideHit, (float)(hit.hitVec.x - hit.blockX), (float)(hit.hitVec.y - hit.blockY), (float)(hit.hitVec.z - hit.blockZ));
                  } else {
                     this.connection.sendUse(-1, -1, -1, 255, 0.0F, 0.0F, 0.0F);
                  }
               }
            } else if (Mouse.getEventButton() == 1 && this.player != null) {
               // Letting go of the right button ends the held use (a drawn bow shoots).
               this.connection.releaseUse();
            }
         }

         while (Keyboard.next()) {
            if (Keyboard.getEventKeyState() && Keyboard.getEventKey() == Keyboard.KEY_ESCAPE) {
               this.setCurrentScreen(new PauseScreen());
            }

            // The inventory key opens the creative inventory in creative mode, else the player's own;
            // riding a horse-like mob, it asks the server for the mount's inventory (entity action 7).
            if (Keyboard.getEventKeyState() && Keyboard.getEventKey() == this.gameSettings.keyInventory.keyCode) {
               if (this.player.ridingEntity instanceof FlaggedTag) {
                  this.player.sendQueue.dispatch(new IntTag(this.player, 7));
               } else {
                  this.setCurrentScreen(this.connection.mode.isEnabled() ? new CreativeInventoryScreen(this.player) : new PlayerInventoryScreen(this.player));
               }
            }

            if (Keyboard.getEventKeyState() && Keyboard.getEventKey() == this.gameSettings.chatKey.keyCode) {
               this.setCurrentScreen(new ChatEntryScreen());
            }

            // The screenshot key saves the frame, at the window's size, under the game folder.
            if (Keyboard.getEventKeyState() && Keyboard.getEventKey() == this.gameSettings.screenshotKey.keyCode) {
               ScreenshotSaver.saveScreenshot(this.gameDir, this.width, this.height, this.framebuffer);
            }

            // A hotbar key holds its slot.
            for (int slot = 0; slot < 9; ++slot) {
               if (Keyboard.getEventKeyState() && Keyboard.getEventKey() == this.gameSettings.hotbarKeys[slot].keyCode && this.player != null) {
                  this.player.inventory.selectedSlot = slot;
               }
            }

            this.pollKeyboard();
         }
      }

      if (this.currentScreen != null) {
         this.currentScreen.updateScreen();
      }

      // With no other screen open, a dead player gets the death screen and a player in bed the
      // in-bed screen, which closes once the player is out of the bed.
      if (this.player != null && this.currentScreen == null && this.player.getHealth() <= 0.0F) {
         this.setCurrentScreen(new MenuScreen3());
      } else if (this.player != null && this.currentScreen == null && this.player.isAirborneState()) {
         this.setCurrentScreen(new MenuScreen());
      } else if (this.currentScreen instanceof MenuScreen && !this.player.isAirborneState()) {
         this.setCurrentScreen((ScreenOverlay)null);
      }

      // The held left button digs the block under the cursor, unless an entity stands before it;
      // letting go calls the dig off. A changed hotbar slot goes to the server.
      if (this.player != null && this.currentScreen == null) {
         this.connection.getUsage();
         RayTraceResult hit = this.pickBlock();
         if (Mouse.isButtonDown(0) && hit != null && hit.mode == Mode.FIRST && this.pickEntity(hit) == null) {
            this.connection.damageBlock(hit.blockX, hit.blockY, hit.blockZ, hit.sideHit);
         } else {
            this.connection.stopDigging();
         }
      }

      // A remote connection is taken over from the connect screen once its login is done.
      if (this.currentScreen instanceof ConnectScreen && ConnectScreen.getPendingTask((ConnectScreen)this.currentScreen) != null
            && ConnectScreen.getPendingTask((ConnectScreen)this.currentScreen).handler instanceof ContextInfo) {
         this.gameConnection = ConnectScreen.getPendingTask((ConnectScreen)this.currentScreen);
      }

      if (this.gameConnection != null) {
         if (this.gameConnection.isOpen()) {
            this.gameConnection.processPackets();
            if (this.gameConnection.handler instanceof ContextInfo && this.gameConnection.handler != this.netHandler) {
               this.netHandler = (ContextInfo)this.gameConnection.handler;
               this.connection = new PathNavigator(this, this.netHandler);
               this.hasTileEntity = this.connection;
            }
         } else if (this.gameConnection.disconnectReason != null) {
            this.gameConnection.handler.onDisconnect(this.gameConnection.disconnectReason);
            this.gameConnection = null;
         }
      }

      if (this.world != null && !this.isReady) {
         this.world.updateEntities();
         this.world.tick();
         this.effectRenderer.updateParticles();
      }

      this.hud.tick();
      this.textureManager.onUpdate();
      this.eventLoop.tick();
      // The overlay's notices move in and expire on the game's tick, whether it is open or not.
      if (MenuScreen4.getInstance() != null) {
         MenuScreen4.getInstance().getNameMap();
      }

      ClientMain.getInstance().getEventBus().post(new TickEvent());
   }

   /**
    * The block under the cursor within the controller's reach. Unlike the held item's trace, it
    * stops at blocks that have no collision box (a torch, a rail) and passes through liquids.
    */
   RayTraceResult pickBlock() {
      double reach = this.connection.getName3();
      Vec3 eyes = Vec3.create(this.player.posX, this.player.posY + 1.62D - this.player.yOffset, this.player.posZ);
      Vec3 look = this.player.getLook(1.0F);
      return this.world.traceMovement(eyes, eyes.add(look.x * reach, look.y * reach, look.z * reach));
   }

   /**
    * The entity nearest along the player's look within the controller's reach, if it is nearer
    * than the block hit; null when there is none.
    */
   Entity pickEntity(RayTraceResult blockHit) {
      double reach = this.connection.getName3();
      Vec3 eyes = Vec3.create(this.player.posX, this.player.posY + 1.62D - this.player.yOffset, this.player.posZ);
      Vec3 look = this.player.getLook(1.0F);
      Vec3 end = eyes.add(look.x * reach, look.y * reach, look.z * reach);
      double nearest = blockHit != null && blockHit.mode == Mode.FIRST ? eyes.distanceTo(blockHit.hitVec) : reach;
      Entity picked = null;
      for (Object each : this.world.getEntitiesExcluding(this.player, this.player.boundingBox.addCoord(look.x * reach, look.y * reach, look.z * reach).expand(1.0D, 1.0D, 1.0D))) {
         Entity entity = (Entity)each;
         float border = entity.getBorderSize();
         AABB box = entity.boundingBox.expand(border, border, border);
         RayTraceResult hit = box.calculateIntercept(eyes, end);
         double distance = box.isVecInside(eyes) ? 0.0D : hit == null ? Double.MAX_VALUE : eyes.distanceTo(hit.hitVec);
         if (entity.isInWebOrSomething() && distance < nearest) {
            nearest = distance;
            picked = entity;
         }
      }

      return picked;
   }

   private void render(float partialTicks) {
      this.framebuffer.bind(true);
      GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
      MipLevelSize resolution = new MipLevelSize(this, this.width, this.height);
      GL11.glMatrixMode(GL11.GL_PROJECTION);
      GL11.glLoadIdentity();
      GL11.glOrtho(0.0D, resolution.tileWidth, resolution.tileHeight, 0.0D, 1000.0D, 3000.0D);
      GL11.glMatrixMode(GL11.GL_MODELVIEW);
      GL11.glLoadIdentity();
      GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
      if (this.player != null) {
         // The tile-entity renderers draw with this frame's world, textures, font and viewer (the
         // sign editor draws its sign through them).
         BlockAccess2.instance.setup(this.world, this.textureManager, this.fontRenderer, this.player, partialTicks);
         this.hud.render(partialTicks);
         ClientMain.getInstance().getEventBus().post(new RenderEvent(resolution, partialTicks));
         // With the client's menu open over the game, the elements draw their samples as well.
         if (this.currentScreen instanceof ItemListScreen) {
            ClientMain.getInstance().getEventBus().post(new PreviewRenderEvent(resolution));
         }
      }

      if (this.currentScreen != null) {
         int mouseX = Mouse.getX() * resolution.width / this.width;
         int mouseY = resolution.height - Mouse.getY() * resolution.height / this.height - 1;
         this.currentScreen.renderButtons(mouseX, mouseY, partialTicks);
      }

      // The overlay's notices, and with no screen open its player, draw over the rest in the
      // overlay's own scale, which its first opening sets.
      MenuScreen4 overlay = MenuScreen4.getInstance();
      if (overlay != null && overlay.scaleSetting != null) {
         GL11.glPushMatrix();
         GL11.glScalef(overlay.onLoad(), overlay.onLoad(), overlay.onLoad());
         overlay.updateTick();
         GL11.glPopMatrix();
      }

      RenderTarget.unbindFramebuffer();
      this.framebuffer.drawFramebufferTexture(this.width, this.height);
   }

   /** Shows the frame, and follows a resized window with the framebuffer and the open screen. */
   public void checkDisplayResize() {
      Display.update();
      if (!this.fullscreen && Display.wasResized()) {
         this.width = Math.max(1, Display.getWidth());
         this.height = Math.max(1, Display.getHeight());
         GL11.glViewport(0, 0, this.width, this.height);
         this.framebuffer = new RenderTarget(this.width, this.height, true);
         this.entityRenderer.resize(this.width, this.height);
         if (this.currentScreen != null) {
            MipLevelSize resolution = new MipLevelSize(this, this.width, this.height);
            this.currentScreen.initialize(this, resolution.width, resolution.height);
         }
      }
   }

   /**
    * Opens a screen, or with null closes it; with no world open that shows the title screen. The
    * screen it replaces runs its close hook (onTick) first.
    */
   // opening a screen, under the names that some screens call it by
   public void displayScreen(ScreenOverlay screen) {
      this.setCurrentScreen(screen);
   }

   public void display(ScreenOverlay screen) {
      this.setCurrentScreen(screen);
   }

   public void track(ScreenOverlay screen) {
      this.setCurrentScreen(screen);
   }

   public void register(ScreenOverlay screen) {
      this.setCurrentScreen(screen);
   }

   public void push(ScreenOverlay screen) {
      this.setCurrentScreen(screen);
   }

   public void process(ScreenOverlay screen) {
      this.setCurrentScreen(screen);
   }

   public void openPrompt(ScreenOverlay screen) {
      this.setCurrentScreen(screen);
   }

   public void addHud(ScreenOverlay screen) {
      this.setCurrentScreen(screen);
   }

   public void add(ScreenOverlay screen) {
      this.setCurrentScreen(screen);
   }

   public void save(ScreenOverlay screen) {
      this.setCurrentScreen(screen);
   }

   /** The client as the render context that the panels take their font from. */
   public GameClient getRenderContext() {
      return this;
   }

   /** Shows the page through its screen, as LinkRouter does. */
   public void append(ImageAtlas page) {
      this.setCurrentScreen(page.listener);
   }

   public void setCurrentScreen(ScreenOverlay screen) {
      // A connecting thread's screen opens on the game thread, not while the loop polls the open one.
      if (this.gameThread != null && Thread.currentThread() != this.gameThread) {
         ScreenOverlay next = screen;
         this.submitTask(() -> { this.setCurrentScreen(next); return null; });
         return;
      }

      if (screen == null && this.world == null) {
         screen = this.titleScreen();
      }

      if (this.currentScreen != null) {
         this.currentScreen.onTick();
      }

      this.previousScreen = this.previousRequest = this.currentScreen;
      this.currentScreen = this.currentRequest = screen;
      if (screen != null) {
         Mouse.setGrabbed(false);
         MipLevelSize resolution = new MipLevelSize(this, this.width, this.height);
         screen.initialize(this, resolution.width, resolution.height);
      } else if (this.ready) {
         // With the screen closed over a world, the game's window takes the mouse back.
         this.setInGameFocus();
      }
   }

   public void dispatch(ScreenOverlay screen) {
      this.setCurrentScreen(screen);
   }

   /** Hands the mouse back to the game once no screen is open. */
   public void setInGameFocus() {
      if (this.currentScreen == null && Display.isActive()) {
         Mouse.setGrabbed(true);
      }
   }

   /**
    * Runs for every keyboard event, releases included: updates the key bindings on that key and
    * posts the event to the client's listeners. A key typed into an open screen (the chat's text)
    * presses no binding; its release still lets go of one.
    */
   public void pollKeyboard() {
      KeyBinding.setPressed(Keyboard.getEventKey(), Keyboard.getEventKeyState() && this.currentScreen == null);
      ClientMain.getInstance().getEventBus().post(new KeyEvent2(Keyboard.getEventKey(), Keyboard.getEventKeyState()));
      if (Keyboard.getEventKeyState()) {
         if (this.currentScreen == null) {
            KeyBinding.pulse(Keyboard.getEventKey());
         }
         ClientMain.getInstance().getEventBus().post(new KeyPressEvent(Keyboard.getEventKey()));
      }
   }

   /** Queues a task to run on the game thread at the next tick. */
   public void submitTask(Callable task) {
      this.scheduledTasks.add(new FutureTask(task));
   }

   public void saveTileHistory() {
      this.refreshResources();
   }

   /** Reloads the resources from the default pack and the selected packs. */
   public void refreshResources() {
      List packs = Lists.newArrayList(this.resourceLoader);
      Iterator iterator = this.modeList.matchedFiles.iterator();
      while (iterator.hasNext()) {
         packs.add(((ResourceFile)iterator.next()).source);
      }

      this.resourceManager.onItemsLoaded(packs);
   }

   /** Reloads the resources, as the language list does once a language is picked. */
   public void refreshDisplay() {
      this.refreshResources();
   }

   /** True while the integrated server runs. */
   public boolean isSingleplayer() {
      return this.relay != null;
   }

   /** The quit prompt's test: with the integrated server there is no remote server to reconnect to. */
   public boolean isDisabled() {
      return this.isSingleplayer();
   }

   /**
    * Starts the integrated server on a save folder and joins it as the session's player over a
    * local connection, which the game loop then ticks. With no settings given, a saved world's
    * settings come from its stored world info.
    */
   public void joinServer(String folderName, String worldName, StatusEffectData settings) {
      this.loadWorld(null);
      if (settings == null) {
         settings = new StatusEffectData(this.saveLoader.getResource(folderName));
      }

      this.relay = this.component = new RelayConnection(this, folderName, worldName, settings);
      this.label = true;
      this.relay.startServerThread();
      SocketAddress address = this.relay.channelManager.bindLocal();
      this.gameConnection = ConnectionHandler.connectLocal(address);
      this.gameConnection.setPacketListener(new JoinServerTask(this.gameConnection, this, this.currentScreen));
      this.gameConnection.sendPacket(new NamedTagEntity(5, address.toString(), 0, ConnectionState.LOGIN));
      this.gameConnection.sendPacket(new LoginProfileMessage(this.session.getProfile()));
   }

   /** Prints a line of plain text in the chat panel. */
   public static void showMessage(String text) {
      instance.hud.nameTagRenderer.printMessage(new NamedTag(text));
   }

   /** loadWorld under the name that the pause menu calls it by; null leaves the current world. */
   public void connectTo(World world) {
      this.loadWorld((ClientWorld) world);
   }

   /** Leaves the current world; null goes back to the menus and ends the integrated server. */
   public void loadWorld(ClientWorld world) {
      this.world = this.currentWorld = world;
      World.world = world;
      this.dataLoader = world;
      this.achievementGui = world;
      if (world == null) {
         this.player = this.currentPlayer = null;
         this.renderViewEntity = this.soundListener = null;
         this.netHandler = null;
         this.connection = null;
         this.hasTileEntity = null;
         if (this.gameConnection != null && this.gameConnection.isChannelOpen()) {
            this.gameConnection.closeChannel(null);
         }

         this.gameConnection = null;

         if (this.relay != null) {
            this.relay.stopRunning();
            this.relay = this.component = null;
            this.label = false;
         }
      }
      ClientMain.getInstance().getEventBus().post(new WorldChangeEvent());
   }

   public static boolean isAlternateMode() {
      return alternateMode;
   }

   public static MetricsReporter getInputHandler(GameClient client) {
      return client.eventHandler;
   }

   /** Hook that the client options run before they reopen the list screen; the code gives it nothing more to do. */
   public void resetView() {
   }

   /** Keeps the title screen that the client option picks by number (DisplayMode2) and opens it. */
   public void applyDisplayMode(int mode) {
      this.displayMode = mode;
      this.setCurrentScreen(this.titleScreen());
   }

   /**
    * The picked title screen: 0 (DEFAULT) the game's own, which the return paths open; 1, the
    * option's default, the client's menu (its home page StatusHud), which the pause screen's mode-1
    * logo sets apart; 2 the title menu, which shares the game's own logo art and hot corner.
    */
   public ScreenOverlay titleScreen() {
      return this.displayMode == 1 ? new StatusHud() : this.displayMode == 2 ? new TitleMenuScreen() : new MainMenuScreen();
   }

   /** The state that the player tracker raises (width) and that the font renderer loads. */
   public static class TrackedInfo {
      public int width;

      public void load() {
      }
   }

   /** A key code with whether its counting is on. */
   public static class KeyState {
      public int listeners;
      public boolean enabled;
   }

   public static class DrawState {
      public int timeMillis;
   }

   public static class DisplayFormatter {
      public int subtractedLight;
   }

   public static class ListView {
      public ItemRegistry3 slots = new ItemRegistry3();
   }

   /** At least 16 values, one for each preset swatch. */
   public static class TypeIndex {
      public int[] values = new int[16];

      public int lookup(int index) {
         return this.values[index];
      }
   }

   public static class ClickKeys {
      public int bufferCount;
      public KeyState mainEntry = new KeyState();
      public KeyState altEntry = new KeyState();
   }
}
