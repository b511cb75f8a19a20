/*
 * Keeps the client's display, rendering and GL state in static fields and gives the rest of the
 * program helpers for parsing, joining, resource lookup and logging. initDisplayDefaults must run
 * first: it stores the settings object that nearly every boolean getter dereferences, and it
 * records the desktop display mode and CPU count. initGlInfo runs once the display exists. It logs
 * the environment and GL strings, records fog and occlusion support, can recreate the display with
 * multisampling, and then applies the window mode, records the render thread and sets thread
 * priorities. GL version, shading-language version, extension list and packed version number are
 * each computed on first request and cached in static fields. The many short methods near the end
 * forward to the members that do the work.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.apache.commons.io.IOUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GLContext;
import org.lwjgl.opengl.PixelFormat;

public class DisplayConfig {

	/**
	 * Parsed GL version, filled on first call to getGlVersionCached and reused afterwards; the
	 * first call needs a current GL context.
	 */
	private static Version glVersionCache;
	/**
	 * Shading-language version, filled by getGlVersionDetails; it becomes 1.10 when the driver
	 * string cannot be parsed.
	 */
	private static Version glslVersion;
	/**
	 * The thread that ran initGlInfo. isRenderThread compares against it, and applyThreadPriority
	 * dereferences it, which is why initGlInfo assigns it just before that call.
	 */
	private static Thread renderThread;
	/**
	 * Last value computed by getCurrentFpsValue, returned again while the version text is
	 * unchanged or no frame samples exist.
	 */
	private static int cachedFps;
	private static GameClient gameClient;
	public static boolean debugFlag;
	private static String appTitle = "OptiFine";
	public static boolean fullscreenFlag;
	/**
	 * Packed version number; -1 means getVersionNumber has not computed it yet.
	 */
	private static int versionInt;
	/**
	 * Read by getDisplayModes, which returns it once it is non-null; it is assigned the
	 * one-element desktop-mode array when querying the modes throws.
	 */
	private static DisplayMode[] availableModes;
	public static String glVendor;
	/**
	 * Desktop mode captured by initDisplayDefaults. findDisplayMode falls back to it, and
	 * findBestMode prefers modes with its bit depth and refresh rate.
	 */
	private static DisplayMode desktopMode;
	/**
	 * pendingRedraw and vsyncApplied work as a latch pair in updateDisplayMode, so the windowed
	 * and fullscreen branches each run once per switch between the two states.
	 */
	private static boolean pendingRedraw;
	public static String glVersionString;
	/**
	 * The version-text reference last seen by getCurrentFpsValue; it is compared by identity, not
	 * by content.
	 */
	private static String lastFpsSample;
	/**
	 * Set once by initDisplayDefaults; every getter that reads a settings field throws
	 * NullPointerException if called before then, apart from getMaxRenderDistance.
	 */
	private static GameSettings2 settingsHolder;
	private static LayoutNode layoutRoot;
	private static String buildEdition = "HD_U";
	private static boolean flagA;
	/**
	 * Set by initGlInfo from the context capabilities; false until that runs.
	 */
	private static boolean occlusionSupported;
	public static float frameRateLimit;
	private static String[] glExtensions;
	/**
	 * Filled by detectCpuCount; while it is still 0, isSingleProcessor treats the machine as
	 * single-CPU.
	 */
	private static int cpuCount;
	private static String buildTag = "E7";
	private static boolean vsyncApplied;
	private ListWidget listWidget;
	private static Logger logger;
	private static String buildName = "OptiFine_1.7.10_HD_U_E7";
	private static String versionString = "1.7.10";
	/**
	 * Set by initGlInfo; isFogFancy and isFogDistanceSupported report false until then.
	 */
	private static boolean glFogSupported;
	private static String versionSuffix = null;
	private RenderEvent renderEvent;
	private PackSource observer;
	/**
	 * Holds 0, 1, 2 or 3 as chosen by applyPendingSettings from a resource property.
	 * isDisplayLocked and isDisplayLockedOff read it when neither the setting nor the renderer
	 * decides.
	 */
	private static int frameCountCache;
	private static Float fpsAverage;
	/**
	 * Copied from the settings' antialias level on every initGlInfo call; getFrameCountValue
	 * returns it.
	 */
	private static int antialiasingLevel;
	/**
	 * One-shot guard so the logging and capability probing in initGlInfo happen only once.
	 */
	private static boolean fontTextureReady;
	public static String glRenderer;

	static {
		flagA = false;
		glVersionString = null;
		glRenderer = null;
		glVendor = null;
		glExtensions = null;
		glVersionCache = null;
		glslVersion = null;
		versionInt = -1;
		glFogSupported = false;
		occlusionSupported = false;
		settingsHolder = null;
		// The client reference is taken once, when the class initializes; every later method uses
		// this captured instance.
		gameClient = GameClient.getInstance();
		fontTextureReady = false;
		renderThread = null;
		desktopMode = null;
		availableModes = null;
		antialiasingLevel = 0;
		cpuCount = 0;
		fullscreenFlag = false;
		frameCountCache = 0;
		debugFlag = false;
		vsyncApplied = false;
		pendingRedraw = false;
		Float.valueOf(0.1F);
		logger = LogManager.getLogger();
		lastFpsSample = null;
		cachedFps = 0;
	}

	public static boolean isBlocked() {
		return settingsHolder.blocked;
	}

	/** Set to have the integrated world written out on its next entity update. */
	public static boolean refreshPending;
	/** The path that a pending refresh hands on with the world; the code names none. */
	public static String targetPath;

	public static String getTargetPath() {
		return targetPath;
	}

	public static boolean isDaylightLocked() {
		return settingsHolder.daylightLocked;
	}

	public static boolean isDayCycleEnabled() {
		return settingsHolder.dayCycle;
	}

	public static boolean isNightCycleEnabled() {
		return settingsHolder.nightCycle;
	}

	public static boolean isClientOnly() {
		return settingsHolder.clientOnly;
	}

	public static String getAppTitle() {
		return StringTable7.strings[59];
	}

	public static boolean isNoVsync() {
		return settingsHolder.noVsync;
	}

	public static void setFlagA(boolean value) {
		DisplayConfig.flagA = value;
	}

	public static boolean isFlagA() {
		return flagA;
	}

	/**
	 * Tri-state setting: mode 0 follows ambientOcclusionEnabled, mode 2 forces true, and every
	 * other value gives false. Several other getters below follow the same pattern with their own
	 * mode field.
	 */
	public static boolean isSmoothDisplay() {
		if (settingsHolder.vsyncMode == 0) {
			return settingsHolder.ambientOcclusionEnabled;
		}
		if (settingsHolder.vsyncMode == 2) {
			return true;
		}
		return false;
	}

	public static boolean isLegacyCanvas() {
		if (settingsHolder.fancyMode == 2) {
			return true;
		}
		return false;
	}

	public static int getAnisotropy() {
		return settingsHolder.anisotropyLevel;
	}

	public static boolean isSwapDisabled() {
		return false;
	}

	/**
	 * The extension list is queried on the first call and cached. An empty array is also cached,
	 * so a failed query is not retried.
	 */
	public static String[] getGlExtensions() {
		if (glExtensions == null) {
			glExtensions = queryExtensions();
		}

		return glExtensions;
	}

	public static boolean isTextureAtlasReady() {
		if (settingsHolder.mipmapMode != 2) {
			return true;
		}
		return false;
	}

	public static boolean isNoShadows() {
		return settingsHolder.shadowsEnabled;
	}

	/**
	 * Decides in three tiers. A non-zero lockedDisplay setting decides on its own, and only 3
	 * gives true. Otherwise, when GameRenderer is ready and its handler is not enabled, the
	 * handler's mode decides, again true only for 3. Otherwise the value set by
	 * applyPendingSettings decides. Example: setting 0, renderer not ready, pending value 3 gives
	 * true; a pending value of 0 gives false.
	 */
	public static boolean isDisplayLockedOff() {
		if (settingsHolder.lockedDisplay != 0) {
			if (settingsHolder.lockedDisplay == 3) {
				return true;
			}

			return false;
		}
		boolean result;
		if (GameRenderer.glReady && !GameRenderer.handler.isEnabled()) {
			ClientMain handler = GameRenderer.handler;
			OptionOwner optionOwner = (OptionOwner) handler;
			OptionOwner optionOwner1 = (OptionOwner) handler;
			if (handler.mode != 3) {
				return false;
			}

			result = true;
		} else {
			if (frameCountCache != 0) {
				if (frameCountCache == 3) {
					return true;
				}

				return false;
			}

			result = false;
		}

		return result;
	}

	/**
	 * StringTokenizer treats each character of separators as a delimiter and never yields empty
	 * tokens, so "a,,b" split on "," gives the two tokens "a" and "b".
	 */
	public static String[] splitTokens(String text, String separators) {
		StringTokenizer tokenizer = new StringTokenizer(text, separators);
		ArrayList list = new ArrayList<>();
		while (tokenizer.hasMoreTokens()) {
			list.add(tokenizer.nextToken());
		}

		String[] result;
		return result = (String[]) list.toArray(new String[list.size()]);
	}

	public static boolean isShadowsFancy() {
		return settingsHolder.shadowsFancy;
	}

	/**
	 * The priority-boost setting only counts on a single-CPU machine, so the result depends on
	 * detectCpuCount having run.
	 */
	public static boolean isPriorityBoost() {
		if (!isSingleProcessor()) {
			return false;
		}
		return settingsHolder.priorityBoost;
	}

	/**
	 * Returns null when the loader has no resource at the location; otherwise it returns that
	 * resource's input stream.
	 */
	public static InputStream openResourceStream(PackSource loader, ResourceLocation location) {
		ResourcePack file;
		if ((file = loader.getResource(location)) == null) {
			return null;
		}

		return file.getInputStream();
	}

	public static boolean isDetailFancy() {
		return settingsHolder.detailFancy;
	}

	/**
	 * Decodes with the charset named by the string table and appends the table's separator after
	 * every line, the last one included, so all original line endings are replaced by that
	 * separator. The stream is left open for the caller to close.
	 */
	public static String readAllLines(InputStream stream) throws IOException {
		String encoding = StringConstants3.stringTable[360];
		InputStreamReader reader = new InputStreamReader(stream, encoding);
		BufferedReader bufferedReader = new BufferedReader(reader);
		StringBuffer buffer = new StringBuffer();
		String line;
		while ((line = bufferedReader.readLine()) != null) {
			buffer.append(line);
			buffer.append(StringConstants3.stringTable[1017]);
		}

		return buffer.toString();
	}

	public static boolean isFastLighting() {
		if (settingsHolder.fastLightingMode == 1) {
			return true;
		}
		return false;
	}

	public static boolean isCloudsEnabled() {
		return settingsHolder.cloudsEnabled;
	}

	public static InputStream openResourceStream(ResourceLocation location) {
		GameClient client;
		// Looks the resource up through the client's resource manager.
		return openResourceStream((client = gameClient).resourceManager, location);
	}

	/**
	 * ImageIO returns packed ARGB ints. Rotating each one left by 8 bits moves alpha to the low
	 * byte, and the big-endian buffer then holds R, G, B, A per pixel. Example: 0x80FF0000 becomes
	 * 0xFF000080. The flip sets position 0 and limit 4 × pixel count for the reader.
	 */
	private static ByteBuffer loadIconBuffer(File file) throws IOException {
		BufferedImage image;
		int[] rgb = (image = ImageIO.read(file)).getRGB(0, 0, image.getWidth(), image.getHeight(), (int[]) null, 0, image.getWidth());
		ByteBuffer buffer = ByteBuffer.allocate(4 * rgb.length);
		int length = rgb.length;

		for (int i = 0; i < length; ++i) {
			int argb = rgb[i];
			buffer.putInt(argb << 8 | argb >>> 24);
		}

		buffer.flip();
		return buffer;
	}

	/**
	 * Scans the pack array from the last entry back to the first, so the entry appended last by
	 * getResourcePacks is asked first. If no pack has the resource, the default pack is tried, and
	 * null means none has it.
	 */
	public static ResourceProvider2 findResourceFile(ResourceLocation location) {
		ResourceProvider2[] packs;
		for (int i = (packs = getResourcePacks()).length - 1; i >= 0; --i) {
			ResourceProvider2 pack;
			if ((pack = packs[i]).hasResource(location)) {
				return pack;
			}
		}

		if (getDefaultPack().hasResource(location)) {
			return getDefaultPack();
		}
		return null;
	}

	public static boolean isDebugOverlay() {
		return settingsHolder.debugOverlay;
	}

	/**
	 * Each link of the chain — atlas, client readiness, world and the atlas's dimension info — may
	 * be missing and yields null. The id comes from the dimension info, and only an entity of type
	 * WorldEntity is returned. A NullPointerException during the lookup also gives null.
	 */
	public static WorldEntity getMainDisplay() {
		TextureAtlas atlas;
		if ((atlas = gameClient.textureAtlas) == null) {
			return null;
		}

		GameClient client;
		if (!(client = gameClient).isReady) {
			return null;
		}
		GameClient client1;
		ClientWorld world;
		if ((world = (client1 = gameClient).world) == null) {
			return null;
		}
		WorldProvider info;
		if ((info = atlas.dimensionInfo) == null) {
			return null;
		}
		int id = info.dimensionId;

		try {
			WorldEntity entity;
			return entity = world.getEntityById(id) instanceof WorldEntity found ? found : null;
		} catch (NullPointerException e) {
			return null;
		}
	}

	public static boolean isGlDebugEnabled() {
		return GameRenderer.glReady;
	}

	/**
	 * When animMode is 3, the fallback is returned unchanged. Otherwise the result starts as the
	 * plain state and the plain block, or the textured pair when the fallback is the textured
	 * renderer. With animMode 2 the sample point moves one down and one step toward the facing,
	 * and the fallback is returned unless the block there matches. Example: facing 3 at (10, 64,
	 * 10) samples (10, 63, 11).
	 */
	public static GlowRenderer getGlowRenderer(TileSampler access, int x, int y, int z, int facing, GlowRenderer fallback) {
		if (!isDirectRender()) {
			return fallback;
		}

		GlowRenderer result = ColorTable.stateNone;
		Block block = Blocks.defaultBlock;

		if (fallback == ColorTable.textured) {
			result = ColorTable.stateTextured;
			block = Blocks.texturedBlock;
		}
		if (isAnimationActive()) {
			--y;

			// Facings 2 to 5 move along z or x; any other facing only takes the downward step.
			switch (facing) {
				case 2:
					--z;
					break;

				case 3:
					++z;
					break;

				case 4:
					--x;
					break;

				case 5:
					++x;
					break;

				default:
					break;
			}

			Block neighbor;
			if ((neighbor = access.sampleTile(x, y, z)) != block) {
				return fallback;
			}
		}

		return result;
	}

	public static boolean isHudFloating() {
		return settingsHolder.hudFloating;
	}

	public static boolean isFocusAnimated() {
		if (settingsHolder.focusMode == 2) {
			return true;
		}
		return false;
	}

	/**
	 * True only when water is on and GameRenderer is either not ready yet or reports focus.
	 */
	public static boolean isWaterEnabled() {
		if (settingsHolder.waterEnabled && (!GameRenderer.glReady || GameRenderer.isFocused())) {
			return true;
		}
		return false;
	}

	public static void setDebugMessage(String text) {
	}

	public static float getCachedScale() {
		return settingsHolder.guiScale;
	}

	public static ResourcePack getResourcePack(ResourceLocation location) {
		GameClient client;
		return (client = gameClient).resourceManager.openResource(location);
	}

	public static boolean isMenuOverlay() {
		return settingsHolder.menuOverlay;
	}

	public static boolean isNarrowDisplay() {
		if (settingsHolder.windowWidthMode == 1) {
			return true;
		}
		return false;
	}

	public static boolean isOutlineEnabled() {
		return settingsHolder.outlineEnabled;
	}

	public static boolean isReducedChunkDetail() {
		if (settingsHolder.chunkDetailMode == 0) {
			return settingsHolder.ambientOcclusionEnabled;
		}
		if (settingsHolder.chunkDetailMode == 2) {
			return true;
		}
		return false;
	}

	/**
	 * Needs both the fog-distance capability recorded by initGlInfo and fog mode 2.
	 */
	public static boolean isFogFancy() {
		if (glFogSupported && settingsHolder.fogMode == 2) {
			return true;
		}
		return false;
	}

	public static void logDisplayError(String text) {
		logger.error(StringTable7.strings[83] + text);
	}

	/**
	 * Same three tiers as isDisplayLockedOff, but keyed on the value 2. When both the setting and
	 * the pending value are 0, it follows ambientOcclusionEnabled instead of giving false.
	 */
	public static boolean isDisplayLocked() {
		if (settingsHolder.lockedDisplay != 0) {
			if (settingsHolder.lockedDisplay == 2) {
				return true;
			}

			return false;
		}
		boolean result;
		if (GameRenderer.glReady && !GameRenderer.handler.isEnabled()) {
			ClientMain handler = GameRenderer.handler;
			OptionOwner optionOwner = (OptionOwner) handler;
			OptionOwner optionOwner1 = (OptionOwner) handler;
			if (handler.mode != 2) {
				return false;
			}

			result = true;
		} else {
			if (frameCountCache != 0) {
				if (frameCountCache == 2) {
					return true;
				}

				return false;
			}

			result = settingsHolder.ambientOcclusionEnabled;
		}

		return result;
	}

	/**
	 * Returns the first line of a classpath resource, or null when the resource is absent. An
	 * empty resource makes the line lookup throw, and that failure, like any other, is logged as a
	 * warning and gives null. The stream is closed quietly in every case.
	 */
	private static String readResourceVersion() {
		try {
			InputStream resourceStream;
			if ((resourceStream = DisplayConfig.class.getResourceAsStream(StringTable7.strings[80])) == null) {
				return null;
			}
			String first;
			try {
				return first = readResourceLines(resourceStream)[0];
			} finally {
				IOUtils.closeQuietly(resourceStream);
			}
		} catch (Exception e) {
			logWarning(LiteralStrings.strings[139] + e.getClass().getName() + LangStrings.strings[386] + e.getMessage());
			return null;
		}
	}

	public static boolean isFogEnabled() {
		return settingsHolder.fogEnabled;
	}

	/**
	 * Copies the stream in 1 KiB chunks until read returns -1 and then closes it.
	 */
	public static byte[] readAllBytes(InputStream stream) throws IOException {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];

		int read;
		while ((read = stream.read(buffer)) >= 0) {
			output.write(buffer, 0, read);
		}

		stream.close();
		byte[] bytes;
		return bytes = output.toByteArray();
	}

	/**
	 * An interruption ends the sleep early; the exception is printed and not rethrown.
	 */
	public static void sleepMillis(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}

	public static GameClient getGameClient() {
		return gameClient;
	}

	// the client, under the name that the shader options screen pushes a screen onto
	public static GameClient getScreenStack() {
		return getGameClient();
	}

	// the client, its settings, the null-safe text and the joined values, under the names that the
	// option tooltips read them by
	public static GameClient getClient() {
		return getGameClient();
	}

	public static ClientSettings getSettings() {
		return settingsHolder;
	}

	public static String formatText(String text) {
		return normalizeString(text);
	}

	public static String formatValue(Object[] values) {
		return joinObjects(values);
	}

	/**
	 * Raises or lowers every thread in the current thread group whose name starts with the prefix.
	 * Any Throwable is logged as a warning and nothing is rethrown.
	 */
	private static void setThreadPriorities(String prefix, int priority) {
		try {
			ThreadGroup group;
			if ((group = Thread.currentThread().getThreadGroup()) == null) {
				return;
			}

			int count;
			// Addition binds tighter than the shift, so the size is (activeCount + 10) × 2; 15
			// active threads give 50 slots. The slack is there because activeCount is only an
			// estimate and enumerate silently drops threads that do not fit. Unused slots stay
			// null and are skipped.
			Thread[] threads = new Thread[(count = group.activeCount() + 10 << 1)];
			group.enumerate(threads, false);

			for (int i = 0; i < count; ++i) {
				Thread thread;
				if ((thread = threads[i]) != null && thread.getName().startsWith(prefix)) {
					thread.setPriority(priority);
				}
			}
		} catch (Throwable e) {
			logWarning(e.getClass().getName() + LangStrings.strings[386] + e.getMessage());
		}
	}

	public static boolean isDisplayEnabledFlag() {
		if (settingsHolder.windowWidthMode != 3) {
			return true;
		}
		return false;
	}

	public static Handler getCurrentHandler() {
		GameClient client;
		return (client = gameClient).cursorHolder;
	}

	public static int getBaseFps() {
		String value;
		// Only the presence of the environment variable matters; any value, even an empty one,
		// gives 64.
		if ((value = System.getenv(StringTable7.strings[103])) != null) {
			return 64;
		}
		return 32;
	}

	/**
	 * Builds an overlay line from the client's version text and world stats and draws it near the
	 * top-left corner.
	 */
	public static void drawFpsInfo() {
		String lineText;
		int spaceIndex;
		// The first part is everything before the first space, or an empty string when there is no
		// space, because the index then becomes 0. Example: "87 fps" gives "87".
		if ((spaceIndex = (lineText = gameClient.versionText).indexOf(' ')) < 0) {
			spaceIndex = 0;
		}

		String first = lineText.substring(0, spaceIndex);
		String lineText1;
		int markerIndex;
		String second;
		// The second part starts two characters after where the marker string begins and runs to
		// the next space. It becomes the table's default string when the marker is absent or no
		// space follows it.
		if ((markerIndex = (lineText1 = gameClient.versionText).indexOf(LiteralStrings.strings[310])) < 0) {
			second = LiteralStrings.strings[139];
		} else {
			markerIndex += 2;
			int endIndex;
			second = (endIndex = lineText1.indexOf(' ', markerIndex)) < 0 ? LiteralStrings.strings[139] : lineText1.substring(markerIndex, endIndex);
		}

		WorldStats stats;
		int currentVersion = (stats = gameClient.worldStats).currentVersion;
		WorldStats stats1;
		int level = (stats1 = gameClient.worldStats).level;
		WorldStats stats2;
		int tick = (stats2 = gameClient.worldStats).tickCount;
		String result = first + StringTable7.strings[99] + currentVersion + StringTable7.strings[100] + level + StringTable7.strings[101] + tick + StringTable7.strings[102] + second;

		gameClient.tileCache.addWithFormat(result, 2, 2, -2039584);
	}

	public static boolean isAnimationActive() {
		if (settingsHolder.animMode == 2) {
			return true;
		}
		return false;
	}

	public static boolean isTileDebugEnabled() {
		return settingsHolder.tileDebug;
	}

	public static boolean isParticleFancy() {
		return settingsHolder.fancyParticles;
	}

	public static boolean isNightVision() {
		// Like isWaterEnabled, but once GameRenderer is ready it requires
		// GameRenderer.isMainThread instead of focus.
		if (settingsHolder.waterEnabled && (!GameRenderer.glReady || GameRenderer.isMainThread())) {
			return true;
		}
		return false;
	}

	/**
	 * Packs the first three tokens of the table's version string as major × 10000 + minor × 100 +
	 * patch, and caches the result. Example: tokens 1, 7 and 10 give 10000 + 700 + 10 = 10710. A
	 * non-numeric token counts as 0, and missing tokens add nothing.
	 */
	public static int getVersionNumber() {
		if (versionInt < 0) {
			String[] parts = splitTokens(StringConstants3.stringTable[134], LiteralStrings.strings[24]);
			int value = 0;
			if (parts.length > 0) {
				value = 0 + 10000 * parseIntOrDefault(parts[0], 0);
			}
			if (parts.length > 1) {
				value += 100 * parseIntOrDefault(parts[1], 0);
			}
			if (parts.length > 2) {
				value += 1 * parseIntOrDefault(parts[2], 0);
			}
			versionInt = value;
		}
		return versionInt;
	}

	/**
	 * Splits each text into name, number and suffix. Names are compared first, as strings. Numbers
	 * come next; an unparsable number counts as -1. Suffixes come last, and when they differ an
	 * empty suffix ranks above a non-empty one. Example: ("x", 3, "") against ("x", 3, "b") gives
	 * 1.
	 */
	public static int compareVersions(String first, String second) {
		String[] parts = parseGlVersionString(first);
		String[] parts1 = parseGlVersionString(second);
		String name = parts[0];
		String name1 = parts1[0];
		if (!name.equals(name1)) {
			return name.compareTo(name1);
		}
		int number = parseIntOrDefault(parts[1], -1);
		int number1 = parseIntOrDefault(parts1[1], -1);
		if (number != number1) {
			return number - number1;
		}
		String suffix = parts[2];
		String suffix1 = parts1[2];
		if (!suffix.equals(suffix1)) {
			if (suffix.isEmpty()) {
				return 1;
			}
			if (suffix1.isEmpty()) {
				return -1;
			}
		}
		return suffix.compareTo(suffix1);
	}

	/**
	 * A null array gives the table's default string. The separator goes only between values, so
	 * [1, 2, 3] with "-" gives "1-2-3". The capacity of 5 characters per value is only a starting
	 * size.
	 */
	public static String joinIntsWithSeparator(int[] values, String separator) {
		if (values == null) {
			return LiteralStrings.strings[139];
		}
		StringBuffer buffer = new StringBuffer(values.length * 5);

		for (int i = 0; i < values.length; ++i) {
			int value = values[i];
			if (i > 0) {
				buffer.append(separator);
			}

			buffer.append(String.valueOf(value));
		}

		return buffer.toString();
	}

	/**
	 * True when the client's resource manager opens a resource at the location; a null result or
	 * an IOException gives false.
	 */
	public static boolean hasResource(ResourceLocation location) {
		try {
			if (false) {
				throw (IOException) null;
			}
			ResourcePack file;
			if ((file = getResourcePack(location)) != null) {
				return true;
			}
			return false;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * True when the lookup settles on the default pack, meaning no listed pack supplies the
	 * resource.
	 */
	public static boolean isLegacyRenderer(ResourceLocation location) {
		ResourceProvider2 pack;
		if ((pack = findResourceFile(location)) == getDefaultPack()) {
			return true;
		}
		return false;
	}

	/**
	 * Collects each matched file's source in list order and then appends the extra provider when
	 * one is set; findResourceFile scans this array backwards.
	 */
	public static ResourceProvider2[] getResourcePacks() {
		GameClient client;
		ResourceDownloadCache provider = (client = gameClient).modeList;
		// Iterates an immutable copy, so later changes to the matched-file list do not affect this
		// pass.
		List list = ImmutableList.copyOf(provider.matchedFiles);
		ArrayList packs = new ArrayList<>();
		for (ResourceFile entry : (List<ResourceFile>) list) {
			packs.add(entry.source);
		}
		if (provider.provider != null) {
			packs.add(provider.provider);
		}
		ResourceProvider2[] result;
		return result = (ResourceProvider2[]) packs.toArray(new ResourceProvider2[packs.size()]);
	}

	public static boolean isTextureFilterOn() {
		return settingsHolder.textureFilter != 0;
	}

	/**
	 * NaN fails both comparisons and is returned unchanged; the same holds for clampDoubleRange
	 * and clampFloat01.
	 */
	public static float limitFloat(float value, float min, float max) {
		if (value < min) {
			return min;
		}
		if (value > max) {
			return max;
		}
		return value;
	}

	public static PackSource getResourceLoader() {
		GameClient client;
		return (client = gameClient).resourceManager;
	}

	/**
	 * Before initGlInfo records the thread this is always false, because the current thread is
	 * never null.
	 */
	public static boolean isRenderThread() {
		if (Thread.currentThread() == renderThread) {
			return true;
		}
		return false;
	}

	/**
	 * On GL 3 or later with a positive extension count, each name is read by index. Otherwise, or
	 * when that path throws, the single extension string is split on the table separator. If that
	 * also fails, including when the string is null, an empty array is returned.
	 */
	private static String[] queryExtensions() {
		try {
			Version version = getGlVersionCached();
			int glInteger;
			if (version.major >= 3 && (glInteger = GL11.glGetInteger(GL30.GL_NUM_EXTENSIONS)) > 0) {
				String[] extensions = new String[glInteger];

				for (int i = 0; i < glInteger; ++i) {
					extensions[i] = GL30.glGetStringi(GL11.GL_EXTENSIONS, i);
				}

				return extensions;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			String text;
			String[] result;
			return result = (text = GL11.glGetString(GL11.GL_EXTENSIONS)).split(LiteralStrings.strings[179]);
		} catch (Exception e) {
			e.printStackTrace();
			return new String[0];
		}
	}

	/**
	 * Integer hash built from xor-shifts and multiplies. i2 equals 9 × i1, since i1 + (i1 << 3) =
	 * 9 × i1. Overflow wraps silently, and >> is an arithmetic shift, so the sign bit spreads into
	 * the shifted-in bits.
	 */
	private static int mix(int value) {
		int i1;
		int i2;
		int i3;
		int i4;
		int i5;
		return i5 = (i4 = (i3 = (i2 = (i1 = value ^ 61 ^ value >> 16) + (i1 << 3)) ^ i2 >> 4) * 668265261) ^ i4 >> 15;
	}

	/**
	 * Null text, a failed match against the table pattern, or any parse error returns the
	 * fallback. Group 1 is the major, group 2 the minor, optional group 4 the patch (0 when
	 * absent) and group 5 the label. The pattern is compiled on every call.
	 */
	private static Version parseVersion(String text, Version fallback) {
		if (text == null) {
			return fallback;
		}
		try {
			Pattern pattern;
			Matcher matcher;
			if (!(matcher = (pattern = Pattern.compile(StringTable7.strings[81])).matcher(text)).matches()) {
				return fallback;
			}
			int major = Integer.parseInt(matcher.group(1));
			int minor = Integer.parseInt(matcher.group(2));
			int patch = matcher.group(4) != null ? Integer.parseInt(matcher.group(4)) : 0;
			String label = matcher.group(5);
			return new Version(major, minor, patch, label);
		} catch (Exception e) {
			e.printStackTrace();
			return fallback;
		}
	}

	/**
	 * Encodes with the table's charset and closes the file in finally, whether or not the write
	 * succeeds.
	 */
	public static void writeTextFile(File file, String text) throws IOException {
		FileOutputStream stream = new FileOutputStream(file);
		try {
			stream.write(text.getBytes(StringConstants3.stringTable[360]));
		} finally {
			stream.close();
		}
	}

	/**
	 * GameRenderer's rate wins once it is ready and non-negative; otherwise the settings' target
	 * frame rate applies.
	 */
	public static float getFrameRateTarget() {
		if (GameRenderer.glReady && GameRenderer.frameRate >= 0.0F) {
			return GameRenderer.frameRate;
		}
		return settingsHolder.targetFrameRate;
	}

	/**
	 * Null-safe equality: two nulls or the same reference give true, a null first argument with a
	 * non-null second gives false, and everything else uses a.equals(b).
	 */
	public static boolean isSameObject(Object a, Object b) {
		if (a == b) {
			return true;
		}
		if (a == null) {
			return false;
		}
		return a.equals(b);
	}

	public static boolean isFogOff() {
		if (settingsHolder.fogMode == 3) {
			return true;
		}
		return false;
	}

	/**
	 * Returns name, number and suffix from the table pattern's three groups. Unmatched optional
	 * groups come back null and are normalized to the default string. Null, empty or non-matching
	 * text gives three default strings.
	 */
	private static String[] parseGlVersionString(String text) {
		if (text != null && text.length() > 0) {
			Pattern pattern;
			Matcher matcher;
			if (!(matcher = (pattern = Pattern.compile(StringTable7.strings[92])).matcher(text)).matches()) {
				return new String[]{LiteralStrings.strings[139], LiteralStrings.strings[139], LiteralStrings.strings[139]};
			}
			String first = normalizeString(matcher.group(1));
			String second = normalizeString(matcher.group(2));
			String third = normalizeString(matcher.group(3));
			return new String[]{first, second, third};
		}
		return new String[]{LiteralStrings.strings[139], LiteralStrings.strings[139], LiteralStrings.strings[139]};
	}

	public static void detectCpuCount() {
		cpuCount = Runtime.getRuntime().availableProcessors();
	}

	/**
	 * Parses the shading-language version once and caches it, with 1.10 when parsing fails; the
	 * first call needs a current GL context.
	 */
	public static Version getGlVersionDetails() {
		String text;
		if (glslVersion == null && (glslVersion = parseVersion(text = GL11.glGetString(GL20.GL_SHADING_LANGUAGE_VERSION), (Version) null)) == null) {
			glslVersion = new Version(1, 10);
		}

		return glslVersion;
	}

	public static boolean isNoEntities() {
		return settingsHolder.noEntities;
	}

	public static boolean isForceDefaultFont() {
		return settingsHolder.forceDefaultFont;
	}

	/**
	 * Returns 10 while no settings object has been stored, so this getter works before
	 * initDisplayDefaults.
	 */
	public static int getMaxRenderDistance() {
		if (settingsHolder == null) {
			return 10;
		}
		int distance;
		return distance = settingsHolder.renderDistance;
	}

	public static boolean isFogDistanceSupported() {
		return glFogSupported;
	}

	public static boolean isTextureReload() {
		return settingsHolder.textureReload;
	}

	/**
	 * Returns one entry per line with line terminators removed, decoded with the table's charset;
	 * the stream is not closed here.
	 */
	public static String[] readResourceLines(InputStream stream) throws IOException {
		ArrayList lines = new ArrayList<>();
		InputStreamReader reader = new InputStreamReader(stream, StringConstants3.stringTable[360]);
		BufferedReader bufferedReader = new BufferedReader(reader);

		String line;
		while ((line = bufferedReader.readLine()) != null) {
			lines.add(line);
		}

		String[] result;
		return result = (String[]) lines.toArray(new String[lines.size()]);
	}

	/**
	 * Returns the default string when there is no pack list, and the default pack's name when no
	 * packs are listed. Otherwise it returns the listed packs' names joined by joinObjects, in
	 * getResourcePacks order.
	 */
	public static String getDisplaySummary() {
		GameClient client;
		if ((client = gameClient).modeList == null) {
			return LiteralStrings.strings[139];
		}
		ResourceProvider2[] packs;
		if ((packs = getResourcePacks()).length <= 0) {
			return getDefaultPack().getPackName();
		}
		String[] names = new String[packs.length];

		for (int i = 0; i < packs.length; ++i) {
			names[i] = packs[i].getPackName();
		}

		String joined;
		return joined = joinObjects((Object[]) names);
	}

	/** The resource packs' names, under the name that the pack display reads them by. */
	public static String isSolid() {
		return getDisplaySummary();
	}

	public static int getBrightness() {
		return settingsHolder.brightnessLevel;
	}

	public static boolean isOcclusionEnabled() {
		if (settingsHolder.occlusionMode == 0) {
			return settingsHolder.ambientOcclusionEnabled;
		}
		if (settingsHolder.occlusionMode == 2) {
			return true;
		}
		return false;
	}

	/**
	 * Maps null to the table's default string, so callers can concatenate or compare without null
	 * checks.
	 */
	public static String normalizeString(String text) {
		if (text == null) {
			return LiteralStrings.strings[139];
		}
		return text;
	}

	public static boolean isFogFast() {
		if (settingsHolder.fogMode == 1) {
			return true;
		}
		return false;
	}

	public static boolean isParticleBoost() {
		return settingsHolder.particleBoost;
	}

	/**
	 * True when the given loader returns a resource for the location; null or an IOException gives
	 * false.
	 */
	public static boolean isFallbackDisplay(PackSource loader, ResourceLocation location) {
		try {
			if (false) {
				throw (IOException) null;
			}
			ResourcePack file;
			if ((file = loader.getResource(location)) != null) {
				return true;
			}
			return false;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Tries the GL_VERSION string first and then the context's capability flags. The result is
	 * cached, so the first call must happen with a current GL context.
	 */
	public static Version getGlVersionCached() {
		if (glVersionCache == null) {
			String text;
			if ((glVersionCache = parseVersion(text = GL11.glGetString(GL11.GL_VERSION), (Version) null)) == null) {
				glVersionCache = createDefaultVersion();
			}

			if (glVersionCache == null) {
				glVersionCache = new Version(1, 0);
			}
		}

		return glVersionCache;
	}

	public static boolean isFullscreenWithFlag() {
		if (!settingsHolder.fullscreenEnabled) {
			return false;
		}
		return settingsHolder.fullscreenFlag;
	}

	/**
	 * Re-reads the CPU count first. On one CPU with boost, the render thread goes to 10 and the
	 * matched threads to 1. On one CPU without boost, both go to 5. With several CPUs, the render
	 * thread goes to 10 and the others to 5. renderThread must already be set.
	 */
	public static void applyThreadPriority() {
		detectCpuCount();
		if (isSingleProcessor()) {
			if (isPriorityBoost()) {
				renderThread.setPriority(10);
				setThreadPriorities(StringTable7.strings[82], 1);
				return;
			}
			renderThread.setPriority(5);
			setThreadPriorities(StringTable7.strings[82], 5);
			return;
		}
		renderThread.setPriority(10);
		setThreadPriorities(StringTable7.strings[82], 5);
	}

	public static ResourceProvider2 getDefaultPack() {
		GameClient client;
		return (client = gameClient).modeList.fallbackProvider;
	}

	public static ConfigIndex getConfigIndex() {
		GameClient client;
		return (client = gameClient).configIndex;
	}

	/**
	 * animMode 3 turns direct rendering off. Mode 2 also enables the neighbour checks in
	 * getGlowRenderer and getGlowIcon.
	 */
	public static boolean isDirectRender() {
		if (settingsHolder.animMode != 3) {
			return true;
		}
		return false;
	}

	public static boolean isNoSky() {
		return settingsHolder.noSky;
	}

	public static double clampDoubleRange(double value, double min, double max) {
		if (value < min) {
			return min;
		}
		if (value > max) {
			return max;
		}
		return value;
	}

	/**
	 * Items go through String.valueOf, so a null item appears as "null"; the separator goes only
	 * between items.
	 */
	public static String joinList(List list, String separator) {
		StringBuffer buffer = new StringBuffer(list.size() * 5);

		for (int i = 0; i < list.size(); ++i) {
			Object item = list.get(i);
			if (i > 0) {
				buffer.append(separator);
			}
			buffer.append(String.valueOf(item));
		}

		return buffer.toString();
	}

	public static boolean isLegacyDisplay() {
		return settingsHolder.legacyDisplay;
	}

	public static String getVersionSuffix() {
		return versionSuffix;
	}

	/** The build's full name, which the texture reload logs. */
	public static String getVersion() {
		return buildName;
	}

	/**
	 * Applies the current window state from the client's fullscreen flag. Each branch runs once
	 * per transition because the two latch fields block repeats until the other branch has run.
	 */
	public static void updateDisplayMode() {
		try {
			GameClient client;
			if ((client = gameClient).fullscreen) {
				if (vsyncApplied) {
					return;
				}

				vsyncApplied = true;
				pendingRedraw = false;
				DisplayMode displayMode = Display.getDisplayMode();
				String token;
				String[] tokens;
				Dimension dimension;
				// Target size: no desktop mode gives null and the method returns. No settings
				// object, a display text equal to the table default, or fewer than two tokens
				// gives the desktop size. Otherwise the first two tokens are parsed, and
				// unparseable ones become -1. Example: tokens 1280 and 720 ask for 1280 by 720.
				if ((dimension = desktopMode == null ? null
						: settingsHolder == null
						? new Dimension(desktopMode.getWidth(), desktopMode.getHeight())
						: (token = settingsHolder.displayText).equals(LiteralStrings.strings[754])
						? new Dimension(desktopMode.getWidth(), desktopMode.getHeight())
						: (tokens = splitTokens(token, StringTable7.strings[89])).length < 2
						? new Dimension(desktopMode.getWidth(), desktopMode.getHeight())
						: new Dimension(parseIntOrDefault(tokens[0], -1), parseIntOrDefault(tokens[1], -1))) == null) {
					return;
				}

				if (displayMode.getWidth() == dimension.width && displayMode.getHeight() == dimension.height) {
					return;
				}

				DisplayMode mode;
				// findDisplayMode falls back to the desktop mode, so a size with no exact match,
				// such as -1 by -1, switches to the desktop resolution.
				if ((mode = findDisplayMode(dimension)) == null) {
					return;
				}

				Display.setDisplayMode(mode);
				gameClient.width = Display.getDisplayMode().getWidth();
				gameClient.height = Display.getDisplayMode().getHeight();
				// Both dimensions are kept at least 1 before they are passed to the screen and the
				// renderers below.
				if (gameClient.width <= 0) {
					gameClient.width = 1;
				}

				if (gameClient.height <= 0) {
					gameClient.height = 1;
				}

				if (gameClient.currentScreen != null) {
					// The framebuffer object is built only to read its displayWidth and
					// displayHeight, which are what the open screen receives.
					MipLevelSize buffer = new MipLevelSize(gameClient, gameClient.width, gameClient.height);
					int i = buffer.width;
					int i1 = buffer.height;
					gameClient.currentScreen.initialize(gameClient, i, i1);
				}

				// The HUD is rebuilt and the renderers are resized for the new size before
				// fullscreen is switched on and vsync applied.
				gameClient.hud = new InGameHud(gameClient);
				refreshDisplayState();
				Display.setFullscreen(true);
				GameSettings2 settings;
				Display.setVSyncEnabled((settings = gameClient.gameSettings).vsync);
				GL11.glEnable(GL11.GL_TEXTURE_2D);
				return;
			}

			if (pendingRedraw) {
				return;
			}

			// The windowed branch arms the fullscreen branch again by clearing vsyncApplied, then
			// reapplies vsync and refreshes the display.
			pendingRedraw = true;
			vsyncApplied = false;
			GameSettings2 settings;
			Display.setVSyncEnabled((settings = gameClient.gameSettings).vsync);
			Display.update();
			GL11.glEnable(GL11.GL_TEXTURE_2D);
			Display.setResizable(false);
			Display.setResizable(true);
		} catch (Exception e) {
			// Any failure resets the display text to the table default and saves the options, so
			// the next attempt asks for the desktop size. The latch set before the failure stays
			// set until the mode switches.
			e.printStackTrace();
			settingsHolder.displayText = LiteralStrings.strings[754];
			settingsHolder.saveOptions();
		}
	}

	/**
	 * Returns the antialiasing level copied by initGlInfo, or 0 before then.
	 */
	public static int getFrameCountValue() {
		return antialiasingLevel;
	}

	public static boolean isDisplayCreatedCheck() {
		if (settingsHolder.displayCheckMode == 0) {
			return settingsHolder.ambientOcclusionEnabled;
		}
		if (settingsHolder.displayCheckMode == 2) {
			return true;
		}
		return false;
	}

	public static boolean isDisplayCheckOff() {
		if (settingsHolder.displayCheckMode == 3) {
			return true;
		}
		return false;
	}

	public static boolean isFullscreenWanted() {
		return false;
	}

	/**
	 * Only null gives the fallback. Boolean.parseBoolean never throws, so any trimmed text other
	 * than a case-insensitive "true" gives false. Example: " TRUE " gives true and "yes" gives
	 * false.
	 */
	public static boolean parseBooleanOrDefault(String text, boolean fallback) {
		if (text == null) {
			return fallback;
		}
		try {
			String trimmed;
			return Boolean.parseBoolean(trimmed = text.trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	public static boolean isMinimalMode() {
		return settingsHolder.minimalMode;
	}

	public static boolean isFancyModeOn() {
		if (settingsHolder.fancyMode != 3) {
			return true;
		}
		return false;
	}

	public static String joinObjects(Object[] values) {
		return joinObjectsWithSeparator(values, LiteralStrings.strings[310]);
	}

	public static boolean isIrregularDisplay() {
		return false;
	}

	/**
	 * Checks the capability flags from newest to oldest and returns the first supported version,
	 * so a 4.3 context gives 4.3 even though lower flags are set as well.
	 */
	private static Version createDefaultVersion() {
		if (GLContext.getCapabilities().OpenGL44) {
			return new Version(4, 4);
		}
		if (GLContext.getCapabilities().OpenGL43) {
			return new Version(4, 3);
		}
		if (GLContext.getCapabilities().OpenGL42) {
			return new Version(4, 2);
		}
		if (GLContext.getCapabilities().OpenGL41) {
			return new Version(4, 1);
		}
		if (GLContext.getCapabilities().OpenGL40) {
			return new Version(4, 0);
		}
		if (GLContext.getCapabilities().OpenGL33) {
			return new Version(3, 3);
		}
		if (GLContext.getCapabilities().OpenGL32) {
			return new Version(3, 2);
		}
		if (GLContext.getCapabilities().OpenGL31) {
			return new Version(3, 1);
		}
		if (GLContext.getCapabilities().OpenGL30) {
			return new Version(3, 0);
		}
		if (GLContext.getCapabilities().OpenGL21) {
			return new Version(2, 1);
		}
		if (GLContext.getCapabilities().OpenGL20) {
			return new Version(2, 0);
		}
		if (GLContext.getCapabilities().OpenGL15) {
			return new Version(1, 5);
		}
		if (GLContext.getCapabilities().OpenGL14) {
			return new Version(1, 4);
		}
		if (GLContext.getCapabilities().OpenGL13) {
			return new Version(1, 3);
		}
		if (GLContext.getCapabilities().OpenGL12) {
			return new Version(1, 2);
		}
		if (GLContext.getCapabilities().OpenGL11) {
			return new Version(1, 1);
		}
		return new Version(1, 0);
	}

	public static boolean isBloomAllowed() {
		return settingsHolder.bloomEnabled;
	}

	/**
	 * Chains four mix rounds, feeding the arguments in the order d (offset by 37), a, c, b. Each
	 * round hashes the previous output plus the next argument, so equal inputs always give equal
	 * outputs and swapping arguments changes the result.
	 */
	public static int computeMaskedValue(int a, int b, int c, int d) {
		int e;
		int f;
		int g;
		int h;
		return h = mix((g = mix((f = mix((e = mix(d + 37)) + a)) + c)) + b);
	}

	public static boolean isFastLightingOff() {
		if (settingsHolder.fastLightingMode == 3) {
			return true;
		}
		return false;
	}

	/**
	 * Reads an image from a fixed resource location and wraps it in an ImageRaster. A missing
	 * resource, an unreadable image (ImageIO returns null) or any exception gives back the
	 * caller's fallback. The stream is always closed quietly.
	 */
	public static ImageRaster openSoundStream(ImageRaster fallback) {
		try {
			ResourceLocation location;
			InputStream stream;
			if ((stream = openResourceStream(location = new ResourceLocation(StringConstants3.stringTable[999]))) == null) {
				return fallback;
			}
			BufferedImage image;
			try {
				image = ImageIO.read(stream);
			} finally {
				IOUtils.closeQuietly(stream);
			}
			if (image == null) {
				return fallback;
			}
			ImageRaster player;
			return player = new ImageRaster(image);
		} catch (Exception e) {
			logWarning(e.getClass().getName() + LangStrings.strings[386] + e.getMessage());
			return fallback;
		}
	}

	/**
	 * One label per mode: width, table separator, height. They come in the sorted order of
	 * getDisplayModes, so an index here matches an index there.
	 */
	public static String[] getDisplayModeStrings() {
		DisplayMode[] modes;
		String[] result = new String[(modes = getDisplayModes()).length];

		for (int i = 0; i < modes.length; ++i) {
			DisplayMode mode = modes[i];
			result[i] = LiteralStrings.strings[139] + mode.getWidth() + LiteralStrings.strings[468] + mode.getHeight();
		}

		return result;
	}

	public static boolean isPreferredBorderless() {
		if (settingsHolder.fancyFoliage > 1) {
			return true;
		}
		return false;
	}

	public static int clampInt(int value, int min, int max) {
		if (value < min) {
			return min;
		}
		if (value > max) {
			return max;
		}
		return value;
	}

	public static boolean isFastGraphics() {
		return settingsHolder.fastGraphics;
	}

	public static WorldStats getWorldStats() {
		if (gameClient == null) {
			return null;
		}

		return gameClient.worldStats;
	}

	/**
	 * Returns the first mode in array order with the reference mode's bit depth and refresh rate.
	 * Without such a match, it sorts the array in place with the comparator and takes the last
	 * element. An empty array gives null.
	 */
	private static DisplayMode findBestMode(DisplayMode[] modes, DisplayMode mode) {
		if (mode != null) {
			for (int i = 0; i < modes.length; ++i) {
				DisplayMode candidate;
				if ((candidate = modes[i]).getBitsPerPixel() == mode.getBitsPerPixel() && candidate.getFrequency() == mode.getFrequency()) {
					return candidate;
				}
			}
		}

		if (modes.length <= 0) {
			return null;
		}

		Arrays.sort(modes, new DisplayModeComparator());
		return modes[modes.length - 1];
	}

	public static String joinInts(int[] values) {
		return joinIntsWithSeparator(values, LiteralStrings.strings[310]);
	}

	public static void logWarning(String text) {
		logger.warn(StringTable7.strings[83] + text);
	}

	public static boolean isUnicodeOn() {
		return settingsHolder.unicodeEnabled;
	}

	/**
	 * Off when the display flag is off. Otherwise GameRenderer decides once it is ready, and
	 * before that the answer is true.
	 */
	public static boolean isDisplayAvailable() {
		if (!isDisplayEnabledFlag()) {
			return false;
		}
		if (GameRenderer.glReady) {
			return GameRenderer.isDynamic();
		}
		return true;
	}

	/**
	 * Only the first call takes effect; later calls keep the original settings object even if they
	 * pass a different one. It also stores TRUE under a table key in a map read through
	 * ReflectUtil, when that map exists.
	 */
	public static void initDisplayDefaults(GameSettings2 settings) {
		if (DisplayConfig.settingsHolder == null) {
			DisplayConfig.settingsHolder = settings;
			desktopMode = Display.getDesktopDisplayMode();
			detectCpuCount();
			String key = StringTable7.strings[61];
			Boolean value = Boolean.TRUE;
			Map map;
			if ((map = (Map) ReflectUtil.getStaticField(ReflectUtil.fieldCache)) != null) {
				map.put(key, value);
			}
		}
	}

	/**
	 * Trims before parsing, so " 2.5 " gives 2.5; null or unparsable text gives the fallback.
	 */
	public static float parseFloatOrDefault(String text, float fallback) {
		if (text == null) {
			return fallback;
		}
		try {
			String trimmed;
			return Float.parseFloat(trimmed = text.trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	public static float clampFloat01(float value) {
		if (value < 0.0F) {
			return 0.0F;
		}
		if (value > 1.0F) {
			return 1.0F;
		}
		return value;
	}

	public static int getFoliageLevel() {
		return settingsHolder.fancyFoliage;
	}

	public static boolean isNoWater() {
		return false;
	}

	/**
	 * Returns the first mode of exactly that size from the sorted list of getDisplayModes, or the
	 * desktop mode when none matches.
	 */
	private static DisplayMode findDisplayMode(Dimension dimension) {
		DisplayMode[] modes = getDisplayModes();

		for (int i = 0; i < modes.length; ++i) {
			DisplayMode mode;
			if ((mode = modes[i]).getWidth() == dimension.width && mode.getHeight() == dimension.height) {
				return mode;
			}
		}

		return desktopMode;
	}

	public static void debugLog(String text) {
		logInfo(text);
	}

	public static void logInfo(String text) {
		logger.info(StringTable7.strings[83] + text);
	}

	/**
	 * Gives the default icon when direct rendering is off. With animMode 2 it looks one step
	 * toward the facing, at the same height, and gives the default icon unless that block is air
	 * or stone. Every other case gives the air icon.
	 */
	public static GlowRenderer getGlowIcon(TileSampler access, int x, int y, int z, int facing) {
		if (!isDirectRender()) {
			return ColorTable.defaultBlock;
		}

		if (isAnimationActive()) {
			switch (facing) {
				case 2:
					--z;
					break;
				case 3:
					++z;
					break;
				case 4:
					--x;
					break;
				case 5:
					++x;
					break;
				default:
					break;
			}

			Block block;
			if ((block = access.sampleTile(x, y, z)) != Blocks.airBlock && block != Blocks.stoneBlock) {
				return ColorTable.defaultBlock;
			}
		}

		return ColorTable.airBlock;
	}

	/**
	 * The entity renderer is always resized; the global renderer only when it exists yet.
	 */
	public static void refreshDisplayState() {
		GameClient client;
		(client = gameClient).entityRenderer.resize(gameClient.width, gameClient.height);
		if (gameClient.renderGlobal != null) {
			gameClient.renderGlobal.setDisplaySize(gameClient.width, gameClient.height);
		}
	}

	/**
	 * Estimates frames per second from the slowest recent frame. The estimate is only recomputed
	 * when the version text is a new string object.
	 */
	public static int getCurrentFpsValue() {
		if (gameClient.versionText == lastFpsSample) {
			return cachedFps;
		}
		// The sample reference is stored before the empty-buffer check, so an empty ring returns
		// the old cached value and is not retried until the text changes again.
		lastFpsSample = gameClient.versionText;
		GameClient client;
		FpsCounter counter = (client = gameClient).fpsCounter;
		long[] samples = counter.samples;
		int headIndex = counter.headIndex;
		int tailIndex = counter.tailIndex;
		if (headIndex == tailIndex) {
			return cachedFps;
		}

		int frameLimit;
		if ((frameLimit = GameClient.frameLimit) <= 0) {
			frameLimit = 1;
		}

		long frameTime;
		// The slowest-frame tracker starts at one frame at the limit, in nanoseconds, so the
		// result never exceeds the frame limit. Example: a limit of 60 starts at 16,666,666 ns,
		// and a slowest sample of 25,000,000 ns gives 40. A limit of 0 or less is treated as 1.
		long maxSample = frameTime = (long) (1.0D / frameLimit * 1.0E9D);
		int index = MathHelper.clampIndex(headIndex - 1, samples.length);
		long total = 0L;

		// walk back through the recorded frame times, covering at most one second
		while (index != tailIndex && total < 1.0E9D) {
			long value;
			if ((value = samples[index]) > maxSample) {
				maxSample = value;
			}

			total += value;
			index = MathHelper.clampIndex(index - 1, samples.length);
		}

		return cachedFps = (int) (1.0D / (maxSample / 1.0E9D));
	}

	public static boolean isCloudShadows() {
		return settingsHolder.cloudShadows;
	}

	public static int getMaxCacheSize() {
		return settingsHolder.cacheSize;
	}

	/**
	 * Trims before parsing, so " 42 " gives 42; null, "4.2" or out-of-range text gives the
	 * fallback.
	 */
	public static int parseIntOrDefault(String text, int fallback) {
		if (text == null) {
			return fallback;
		}
		try {
			String trimmed;
			return Integer.parseInt(trimmed = text.trim());
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	public static boolean isLegacyLightingUnused() {
		if (settingsHolder.legacyLighting != 2) {
			return true;
		}
		return false;
	}

	/**
	 * A count of 0, before detectCpuCount runs, also counts as single-CPU.
	 */
	public static boolean isSingleProcessor() {
		if (cpuCount <= 1) {
			return true;
		}
		return false;
	}

	public static boolean isGammaCorrected() {
		if (settingsHolder.gammaLevel == 0) {
			return settingsHolder.ambientOcclusionEnabled;
		}
		if (settingsHolder.gammaLevel == 2) {
			return true;
		}
		return false;
	}

	/**
	 * Dimension.getWidth returns a double, and the int mode sizes widen to it for an exact
	 * comparison.
	 */
	private static DisplayMode[] filterModesByDimension(DisplayMode[] modes, Dimension dimension) {
		ArrayList list = new ArrayList<>();

		for (int i = 0; i < modes.length; ++i) {
			DisplayMode mode;
			if ((mode = modes[i]).getWidth() == dimension.getWidth() && mode.getHeight() == dimension.getHeight()) {
				list.add(mode);
			}
		}

		DisplayMode[] result;
		return result = (DisplayMode[]) list.toArray(new DisplayMode[list.size()]);
	}

	public static void initGlInfo() {
		// Runs only when the display already exists. If it does not, this block is skipped and can
		// still run on a later call, while the code below it runs regardless.
		if (!fontTextureReady && Display.isCreated()) {
			fontTextureReady = true;

			String line0;
			logInfo(line0 = LiteralStrings.strings[139]);

			String line1;
			logInfo(line1 = StringTable7.strings[59]);

			String line2;
			logInfo(line2 = StringTable7.strings[62] + readResourceVersion());

			String line3;
			logInfo(line3 = StringTable7.strings[63] + System.getProperty(LiteralStrings.strings[775]) + LiteralStrings.strings[484] + System.getProperty(LangStrings.strings[866]) + StringTable7.strings[64] + System.getProperty(ConstantStrings.stringPool[1010]));

			String line4;
			logInfo(line4 = StringTable7.strings[65] + System.getProperty(ConstantStrings.stringPool[1013]) + LiteralStrings.strings[310] + System.getProperty(StringTable7.strings[66]));

			String line5;
			logInfo(line5 = StringTable7.strings[67] + System.getProperty(StringTable7.strings[68]) + LiteralStrings.strings[484] + System.getProperty(StringTable7.strings[69]) + StringTable7.strings[70] + System.getProperty(StringTable7.strings[71]));

			String line6;
			logInfo(line6 = StringTable7.strings[72] + Sys.getVersion());

			// The raw GL strings are kept in public fields for other code to read.
			glVersionString = GL11.glGetString(GL11.GL_VERSION);
			glRenderer = GL11.glGetString(GL11.GL_RENDERER);
			glVendor = GL11.glGetString(GL11.GL_VENDOR);

			String line7;
			logInfo(line7 = StringTable7.strings[73] + glRenderer + StringTable7.strings[74] + glVersionString + LiteralStrings.strings[310] + glVendor);

			// Logs the parsed version as major, minor and patch joined by the table separator,
			// after the table label.
			StringBuilder builder = new StringBuilder().append(StringTable7.strings[75]);
			Version version = getGlVersionCached();
			StringBuilder builder1 = new StringBuilder().append(LiteralStrings.strings[139]);
			StringBuilder builder2 = builder1.append(version.major).append(LiteralStrings.strings[24]);
			StringBuilder builder3 = builder2.append(version.minor).append(LiteralStrings.strings[24]);
			String line8;
			String line9;
			logInfo(line9 = builder.append(line8 = builder3.append(version.patch).toString()).toString());
			if (!GLContext.getCapabilities().OpenGL12) {
				String line10;
				logInfo(line10 = StringTable7.strings[76]);
			}

			// Each capability is stored before its absence is logged, and the fancy-fog and
			// occlusion getters read the stored values.
			if (!(glFogSupported = GLContext.getCapabilities().GL_NV_fog_distance)) {
				String line10;
				logInfo(line10 = StringTable7.strings[77]);
			}

			if (!(occlusionSupported = GLContext.getCapabilities().GL_ARB_occlusion_query)) {
				String line10;
				logInfo(line10 = StringTable7.strings[78]);
			}

			int maxTextureSize = ColorTable.getMaxSize();

			logInfo(StringTable7.strings[79] + maxTextureSize + LiteralStrings.strings[468] + maxTextureSize);
			UpdateCheckThread initThread;
			(initThread = new UpdateCheckThread()).start();
		}

		// Runs on every call. A positive level recreates the display with a 24-bit depth buffer
		// and that many samples. If that fails, it tries without samples and then with the default
		// pixel format, printing each failure.
		int level = settingsHolder.antialiasLevel;
		antialiasingLevel = level;

		if (level > 0) {
			DisplayMode displayMode = Display.getDisplayMode();
			logInfo(StringTable7.strings[93] + level);

			try {
				Display.destroy();
				Display.setDisplayMode(displayMode);
				Display.create(new PixelFormat().withDepthBits(24).withSamples(level));
				Display.setResizable(false);
				Display.setResizable(true);
			} catch (LWJGLException e) {
				logWarning(StringTable7.strings[94] + level + LiteralStrings.strings[468]);
				e.printStackTrace();

				try {
					Display.setDisplayMode(displayMode);
					Display.create(new PixelFormat().withDepthBits(24));
					Display.setResizable(false);
					Display.setResizable(true);
				} catch (LWJGLException e1) {
					e1.printStackTrace();

					try {
						Display.setDisplayMode(displayMode);
						Display.create();
						Display.setResizable(false);
						Display.setResizable(true);
					} catch (LWJGLException e2) {
						e2.printStackTrace();
					}
				}
			}

			// Inside the multisample branch and on any OS but macOS, loads two icon images from a
			// folder under the game directory. A read failure is logged and the display carries on
			// without icons.
			if (OsUtil.getOsType() != OsType.MACOS) {
				try {
					File file = new File(gameClient.gameDir, StringTable7.strings[95]);
					ByteBuffer buffer = loadIconBuffer(new File(file, StringTable7.strings[96]));
					ByteBuffer buffer1 = loadIconBuffer(new File(file, StringTable7.strings[97]));
					ByteBuffer[] buffers;
					Display.setIcon(buffers = new ByteBuffer[]{buffer, buffer1});
				} catch (IOException e) {
					logWarning(e.getClass().getName() + LangStrings.strings[386] + e.getMessage());
				}
			}
		}

		// The window mode is applied first. The render thread is then recorded, because
		// applyThreadPriority dereferences it, and GameRenderer is initialized last.
		updateDisplayMode();
		renderThread = Thread.currentThread();
		applyThreadPriority();
		GameRenderer.init(GameClient.getInstance());
	}

	public static boolean isDisplayCustom() {
		return settingsHolder.customDisplay;
	}

	/**
	 * Collects the distinct sizes, which Dimension equality removes duplicates from, picks one
	 * mode per size with findBestMode against the desktop mode, and sorts the result with the
	 * comparator. The set's order does not matter because of that final sort.
	 */
	private static DisplayMode[] getDisplayModes() {
		if (availableModes == null) {
			try {
				DisplayMode[] available;
				DisplayMode[] modes = available = Display.getAvailableDisplayModes();
				HashSet set = new HashSet<>();

				for (int i = 0; i < modes.length; ++i) {
					DisplayMode mode = modes[i];
					set.add(new Dimension(mode.getWidth(), mode.getHeight()));
				}

				Set set1 = set;
				ArrayList list = new ArrayList<>();

				for (Dimension dimension : (Set<Dimension>) set1) {
					DisplayMode[] filtered;
					DisplayMode mode;
					if ((mode = findBestMode(filtered = filterModesByDimension(available, dimension), desktopMode)) != null) {
						list.add(mode);
					}
				}

				DisplayMode[] result;
				Arrays.sort(result = (DisplayMode[]) list.toArray(new DisplayMode[list.size()]), new DisplayModeComparator());
				return result;
			} catch (Exception e) {
				e.printStackTrace();
				availableModes = new DisplayMode[]{desktopMode};
			}
		}

		return availableModes;
	}

	public static boolean isEntityShadowEnabled() {
		return settingsHolder.entityShadows;
	}

	public static GameSettings2 getSettingsHolder() {
		return settingsHolder;
	}

	/**
	 * Opens a ConfigScreen with the current screen as its parent and makes it the client's current
	 * screen.
	 */
	public static void sendChatMessage(String collapsed, String full) {
		ConfigScreen message = new ConfigScreen(gameClient.currentScreen, collapsed, full);
		gameClient.setCurrentScreen(message);
	}

	public static boolean isAmbientLight() {
		return settingsHolder.ambientLight;
	}

	public static boolean isLowQualityParticles() {
		return settingsHolder.particlesLow;
	}

	/**
	 * Resets the pending value to 0 first, so a missing loader, resource or property, or any
	 * exception, leaves it at 0. The property's lowercased value matched against three table
	 * strings sets 1, 2 or 3. A missing resource fails in the catch and returns.
	 */
	public static void applyPendingSettings() {
		frameCountCache = 0;
		PackSource loader;
		if ((loader = getResourceLoader()) != null) {
			try {
				InputStream stream;
				if ((stream = loader.getResource(new ResourceLocation(LiteralStrings.strings[322])).getInputStream()) == null) {
					return;
				}

				Properties properties;
				try {
					(properties = new Properties()).load(stream);
				} finally {
					stream.close();
				}

				String property;
				if ((property = properties.getProperty(StringTable7.strings[84])) == null) {
					return;
				}

				logInfo(StringTable7.strings[85] + property);
				String lower;
				if ((lower = property.toLowerCase()).equals(StringTable7.strings[86])) {
					frameCountCache = 1;
				}

				if (lower.equals(StringTable7.strings[87])) {
					frameCountCache = 2;
				}

				if (lower.equals(StringTable7.strings[88])) {
					frameCountCache = 3;
				}
			} catch (Exception e) {
				return;
			}
		}
	}

	public static boolean isSecondaryFlag() {
		return settingsHolder.secondaryFlag;
	}

	/**
	 * True only for fast-lighting modes 0 and 2.
	 */
	public static boolean isGameRendering() {
		if (settingsHolder.fastLightingMode != 0 && settingsHolder.fastLightingMode != 2) {
			return false;
		}
		return true;
	}

	public static boolean isCloudsDisabled() {
		return settingsHolder.cloudsDisabled;
	}

	/**
	 * Uses the tri-state smooth mode only while GameRenderer is not ready or reports
	 * compatibility; otherwise it gives false.
	 */
	public static boolean isDisplaySmooth() {
		if (!GameRenderer.glReady || GameRenderer.isCompatible()) {
			if (settingsHolder.smoothMode == 0) {
				return settingsHolder.ambientOcclusionEnabled;
			}
			if (settingsHolder.smoothMode == 2) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The copy keeps the runtime component type of the input, so a String[] stays a String[], and
	 * a value of another type throws ArrayStoreException. A null array throws NullPointerException
	 * with a table message.
	 */
	public static Object[] appendArrayElements(Object[] values, Object value) {
		if (values == null) {
			throw new NullPointerException(StringTable7.strings[98]);
		}
		int length;
		int size = (length = values.length) + 1;
		Object[] result = (Object[]) Array.newInstance(values.getClass().getComponentType(), size);
		System.arraycopy(values, 0, result, 0, length);
		result[length] = value;
		return result;
	}

	public static boolean isHudVisible() {
		return settingsHolder.hudVisible;
	}

	public static boolean isGameMenuOpen() {
		return settingsHolder.waterEnabled;
	}

	public static boolean containsInt(int value, int[] values) {
		for (int i = 0; i < values.length; ++i) {
			if (values[i] == value) {
				return true;
			}
		}

		return false;
	}

	public static boolean isRegularDisplay() {
		return settingsHolder.regularDisplay;
	}

	public static boolean isLightmapEnabled() {
		return settingsHolder.lightmapEnabled;
	}

	/**
	 * Same rules as joinIntsWithSeparator: null gives the default string, and each element goes
	 * through String.valueOf with the separator only between elements.
	 */
	private static String joinObjectsWithSeparator(Object[] values, String separator) {
		if (values == null) {
			return LiteralStrings.strings[139];
		}
		StringBuffer buffer = new StringBuffer(values.length * 5);

		for (int i = 0; i < values.length; ++i) {
			Object value = values[i];
			if (i > 0) {
				buffer.append(separator);
			}

			buffer.append(String.valueOf(value));
		}

		return buffer.toString();
	}

	public static int getCpuLimit() {
		return cpuCount;
	}

	public static boolean isOcclusionSupported() {
		return occlusionSupported;
	}

	/**
	 * Returns 64 as soon as one of three system properties contains the table substring; if none
	 * do, including when they are all absent, it returns 32.
	 */
	public static int getArchBits() {
		String[] keys = {StringConstants3.stringTable[786], StringConstants3.stringTable[787], LangStrings.strings[866]};
		for (int i = 0; i < 3; i++) {
			String key;
			String property;
			if ((property = System.getProperty(key = keys[i])) != null && property.contains(StringConstants3.stringTable[179])) {
				return 64;
			}
		}
		return 32;
	}

	/**
	 * The value goes in at position 0, shifting the rest one place right, and the result has the
	 * input's component type.
	 */
	public static Object[] prependArrayElement(Object[] values, Object value, int index) {
		ArrayList list;
		(list = new ArrayList<>(Arrays.asList(values))).add(0, value);
		return list.toArray((Object[]) Array.newInstance(values.getClass().getComponentType(), list.size()));
	}

	/**
	 * When the display flag is on, starts with a table label, the DebugCounter value and a
	 * separator. The table name follows, then a separator and the pack name when GameRenderer
	 * reports one.
	 */
	public static String getVersionText() {
		StringBuffer buffer = new StringBuffer(32);
		if (isDisplayEnabledFlag()) {
			buffer.append(StringTable7.strings[60]);
			buffer.append(String.valueOf(DebugCounter.getValue()));
			buffer.append(LiteralStrings.strings[310]);
		}
		buffer.append(StringTable7.strings[59]);
		String packName;
		if ((packName = GameRenderer.getPackName()) != null) {
			buffer.append(LiteralStrings.strings[310]);
			buffer.append(packName);
		}
		return buffer.toString();
	}

	/**
	 * Unboxing a null element throws NullPointerException; a null array gives null, and an empty
	 * array gives an empty int array.
	 */
	public static int[] toIntArray(Integer[] values) {
		if (values == null) {
			return null;
		}
		if (values.length == 0) {
			return new int[0];
		}
		int[] result = new int[values.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = values[i];
		}
		return result;
	}

	// The names below are the ones the callers use; each hands on to the member above that does
	// the work, or to the render flag of Config2 that the same statement reads in the sibling
	// renderers.

	public static int parseInt(String text, int fallback) {
		return parseIntOrDefault(text, fallback);
	}

	public static int openStream(String text, int fallback) {
		return parseIntOrDefault(text, fallback);
	}

	public static float parseFloat(String text, float fallback) {
		return parseFloatOrDefault(text, fallback);
	}

	public static String[] split(String text, String separators) {
		return splitTokens(text, separators);
	}

	public static String[] tokenize(String text, String separators) {
		return splitTokens(text, separators);
	}

	public static String readAll(InputStream stream) throws IOException {
		return readAllLines(stream);
	}

	public static boolean resourceExists(ResourceLocation location) {
		return hasResource(location);
	}

	public static boolean isAvailable(ResourceLocation location) {
		return hasResource(location);
	}

	public static InputStream openStream(ResourceLocation location) {
		return openResourceStream(location);
	}

	/**
	 * Forwards to the null-safe equality check, despite its name.
	 */
	public static boolean openStream(Object a, Object b) {
		return isSameObject(a, b);
	}

	public static String openStream(Object[] values) {
		return joinObjects(values);
	}

	/**
	 * Forwards to limitFloat, so NaN passes through here as well.
	 */
	public static float openStream(float value, float min, float max) {
		return limitFloat(value, min, max);
	}

	public static float clamp(float value, float min, float max) {
		return limitFloat(value, min, max);
	}

	public static String formatArray(int[] values) {
		return joinInts(values);
	}

	public static Object[] insert(Object[] values, Object value, int index) {
		return prependArrayElement(values, value, index);
	}

	/**
	 * Forwards to computeMaskedValue with the same argument order.
	 */
	public static int METER(int a, int b, int c, int d) {
		return computeMaskedValue(a, b, c, d);
	}

	public static ResourceProvider2 getDefiningResourcePack(ResourceLocation location) {
		return findResourceFile(location);
	}

	public static ResourceProvider2[] getPacks() {
		return getResourcePacks();
	}

	public static ResourceProvider2[] getProviders() {
		return getResourcePacks();
	}

	public static ResourceProvider2 getMainProvider() {
		return getDefaultPack();
	}

	public static GameClient getGame() {
		return getGameClient();
	}

	/** The language manager, whose locale the translation loader reads. */
	public static RegistryLoader getLocaleInfo() {
		return getGame().settingsStore;
	}

	public static GameSettings2 getProfiles() {
		return getSettingsHolder();
	}

	public static void closeQuietly(InputStream stream) {
		IOUtils.closeQuietly(stream);
	}

	public static void log(String text) {
		logInfo(text);
	}

	public static void info(String text) {
		logInfo(text);
	}

	public static void logMessage(String text) {
		logInfo(text);
	}

	public static void printMessage(String text) {
		logInfo(text);
	}

	public static void warn(String text) {
		logWarning(text);
	}

	public static void logError(String text) {
		logDisplayError(text);
	}

	public static void error(String text) {
		logDisplayError(text);
	}

	public static void printError(String text) {
		logDisplayError(text);
	}

	public static void reportError(String text) {
		logDisplayError(text);
	}

	public static void fail(String text) {
		logDisplayError(text);
	}

	public static void showError(String text) {
		logDisplayError(text);
	}

	/**
	 * The callers gate calls into the shader pipeline on these; they hold while its state is
	 * ready.
	 */
	public static boolean isRecording() {
		return isGlDebugEnabled();
	}

	public static boolean isEnabled() {
		return isGlDebugEnabled();
	}

	public static boolean isReadyToRender() {
		return isGlDebugEnabled();
	}

	public static boolean isGlowEnabled() {
		return isGlDebugEnabled();
	}

	public static boolean isActive() {
		return isGlDebugEnabled();
	}

	public static boolean useVbo() {
		return Config2.isVboEnabled();
	}

	public static boolean isFastRender() {
		return Config2.useDisplayCache();
	}

	public static boolean useTranslucentPass() {
		return Config2.useDisplayCache();
	}

	public static boolean isDisplayListEnabled() {
		return Config2.isMatrixDisabled();
	}

	/**
	 * Each sprite kind ticks while the animations flag is on, as TextureSprite does.
	 */
	public static boolean shouldAnimateItems() {
		return Config2.isAnimationsEnabled();
	}

	public static boolean shouldStitchAlways() {
		return Config2.isAnimationsEnabled();
	}

	public static boolean shouldStitchFonts() {
		return Config2.isAnimationsEnabled();
	}

	public static boolean shouldStitchTiles() {
		return Config2.isAnimationsEnabled();
	}

	public static boolean shouldStitchOverlays() {
		return Config2.isAnimationsEnabled();
	}

	public static boolean shouldStitchEffects() {
		return Config2.isAnimationsEnabled();
	}

	public static boolean isAggressive() {
		return isGlDebugEnabled();
	}

	public static ResourceProvider2 getInstance() {
		return getDefaultPack();
	}

	public static PackSource getRemapTable() {
		return getResourceLoader();
	}

	public static InputStream openStream(PackSource loader, ResourceLocation location) {
		return openResourceStream(loader, location);
	}

	public static boolean exists(PackSource loader, ResourceLocation location) {
		return isFallbackDisplay(loader, location);
	}

	/** Feature flags that the callers only read; nothing sets them, so they start off. */
	public static boolean cacheActive;
	public static boolean batchedUpload;
	public static boolean alternateUpload;
	public static boolean smoothEnabled;
	public static boolean entriesReady;
	public static boolean loadEnabled;
	public static boolean remapEnabled;
	public static boolean remapAvailable;

	public static boolean isCacheActive() {
		return cacheActive;
	}

	public static boolean isBatchedUpload() {
		return batchedUpload;
	}

	public static boolean useAlternateUpload() {
		return alternateUpload;
	}

	public static boolean isSmoothEnabled() {
		return smoothEnabled;
	}

	/**
	 * Returns the entriesReady flag.
	 */
	public static boolean isReady() {
		return entriesReady;
	}

	public static boolean shouldLoad() {
		return loadEnabled;
	}

	public static boolean isRemapEnabled() {
		return remapEnabled;
	}

	public static boolean isRemapAvailable() {
		return remapAvailable;
	}
}
