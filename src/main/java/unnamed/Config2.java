package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.StringTokenizer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GLContext;
import org.lwjgl.util.glu.GLU;

/**
 * Shared helpers of the rendering extras: logging, lenient parsing, small array and string
 * utilities, resource look-ups and the render options they read. The options start at their
 * defaults; the video settings change them.
 */
public class Config2 {
    private static final Logger logger = LogManager.getLogger();
    /** Added to the world time by the time expressions. */
    public static long timeOffset10 = 0L;
    public static boolean enabled = true;
    public static boolean vboEnabled = false;
    public static boolean displayCache = true;
    public static boolean matrixDisabled = false;
    public static boolean globalTranslation = false;
    public static boolean textureUtil = true;
    public static boolean animationsEnabled = true;
    public static boolean playerLight = true;
    public static boolean throttled = false;
    public static boolean chunkRebuildAllowed = true;
    public static boolean adaptiveUpdates = false;
    public static int chunkUpdates = 1;
    public static boolean smoothBiomes = true;
    public static boolean swampColors = true;
    public static boolean customColors = true;
    public static boolean directMode = false;
    private static boolean vboSupported;

    /**
     * Reads what the current OpenGL context supports; needs a current context on this thread.
     */
    public static void initialize() {
        vboSupported = GLContext.getCapabilities().OpenGL15;
    }

    public static void log(String message) {
        logger.info(message);
    }

    public static void info(String message) {
        logger.info(message);
    }

    public static void logInfo(String message) {
        logger.info(message);
    }

    public static void dbg(String message) {
        logger.debug(message);
    }

    public static void logDebug(String message) {
        logger.debug(message);
    }

    public static void warn(String message) {
        logger.warn(message);
    }

    public static void logWarn(String message) {
        logger.warn(message);
    }

    public static void logWarning(String message) {
        logger.warn(message);
    }

    public static void error(String message) {
        logger.error(message);
    }

    public static void logError(String message) {
        logger.error(message);
    }

    /**
     * Logs the pending OpenGL error, if there is one.
     */
    public static void checkError() {
        int code = GL11.glGetError();
        if (code != GL11.GL_NO_ERROR) {
            logError(GLU.gluErrorString(code));
        }
    }

    public static String[] tokenize(String text, String delimiters) {
        StringTokenizer tokenizer = new StringTokenizer(text, delimiters);
        ArrayList<String> tokens = new ArrayList<String>();
        while (tokenizer.hasMoreTokens()) {
            tokens.add(tokenizer.nextToken());
        }
        return tokens.toArray(new String[tokens.size()]);
    }

    public static String[] split(String text, String delimiters) {
        return tokenize(text, delimiters);
    }

    public static String[] openStream(String text, String delimiters) {
        return tokenize(text, delimiters);
    }

    /**
     * The trimmed text as an int, or def when it is null or no number.
     */
    public static int parseInt(String text, int def) {
        try {
            return text == null ? def : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static int parseIntOr(String text, int def) {
        return parseInt(text, def);
    }

    public static int indexOf(String text, int def) {
        return parseInt(text, def);
    }

    public static int openStream(String text, int def) {
        return parseInt(text, def);
    }

    public static float openStream(String text, float def) {
        try {
            return text == null ? def : Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static boolean openStream(String text, boolean def) {
        return text == null ? def : Boolean.parseBoolean(text.trim());
    }

    public static boolean openStream(Object a, Object b) {
        return objectsEqual(a, b);
    }

    public static String openStream(int[] values) {
        return join(values);
    }

    public static InputStream openStream(ResourceLocation location) throws IOException {
        return getResourceStream(location);
    }

    /**
     * Sleeps for the given milliseconds; an interrupt ends the wait early.
     */
    public static void openStream(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static boolean objectsEqual(Object a, Object b) {
        return a == b || a != null && a.equals(b);
    }

    public static boolean areEqual(Object a, Object b) {
        return objectsEqual(a, b);
    }

    public static boolean equal(Object a, Object b) {
        return objectsEqual(a, b);
    }

    public static boolean matchesKey(int value, int[] values) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    public static String join(int[] values) {
        if (values == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; ++i) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(values[i]);
        }
        return sb.toString();
    }

    public static String join(Object[] values) {
        return arrayToString(values);
    }

    public static String arrayToString(Object[] values) {
        if (values == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; ++i) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(values[i]);
        }
        return sb.toString();
    }

    public static int[] toIntArray(Integer[] values) {
        int[] result = new int[values.length];
        for (int i = 0; i < values.length; ++i) {
            result[i] = values[i];
        }
        return result;
    }

    /**
     * A copy of the array, of the same component type, with the element added at the end.
     */
    public static Object[] append(Object[] array, Object element) {
        Object[] result = (Object[]) Array.newInstance(array.getClass().getComponentType(), array.length + 1);
        System.arraycopy(array, 0, result, 0, array.length);
        result[array.length] = element;
        return result;
    }

    public static Object[] appendToArray(Object[] array, Object element) {
        return append(array, element);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static int limit(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static double limit(double value, double min, double max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static float limitTo1(float value) {
        return clamp(value, 0.0F, 1.0F);
    }

    public static String translate(String key) {
        return I18n.translate(key);
    }

    /**
     * The lines of the stream, read as UTF-8; the stream is closed.
     */
    public static String[] readLines(InputStream in) throws IOException {
        ArrayList<String> lines = new ArrayList<String>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        }
        return lines.toArray(new String[lines.size()]);
    }

    public static GameClient getClientSession() {
        return GameClient.getInstance();
    }

    public static ItemRenderEngine getTextureManager() {
        return GameClient.getInstance().textureManager;
    }

    public static ItemRenderEngine getTextures() {
        return GameClient.getInstance().textureManager;
    }

    public static TextureAtlas getAtlas() {
        return TextureAtlas.blockAtlas;
    }

    public static MultiResourceManager getResourceManager() {
        return GameClient.getInstance().resourceManager;
    }

    public static GameSettings2 getGameSettings() {
        return GameClient.getInstance().gameSettings;
    }

    /** The game settings, under the name the profiler reads its switch from. */
    public static GameSettings2 getOptions() {
        return getGameSettings();
    }

    /** The game, under the name the shader option screens read its font renderer through. */
    public static GameClient getSettings() {
        return GameClient.getInstance();
    }

    /** The world renderer, whose hovered entity the random mob textures follow. */
    public static WorldGridRenderer getCurrentEntity() {
        return GameClient.getInstance().renderGlobal;
    }

    /**
     * The integrated server's world of the dimension the player is in; null without an integrated
     * server or a world.
     */
    public static ServerWorld getCommand() {
        GameClient client = GameClient.getInstance();
        if (client.relay == null || client.world == null) {
            return null;
        }
        return client.relay.worldServerForDimension(client.world.dimension.dimensionId);
    }

    public static ResourcePack getResourcePack(ResourceLocation location) throws IOException {
        return getResourceManager().getResource(location);
    }

    public static InputStream getResourceStream(ResourceLocation location) throws IOException {
        return getResourcePack(location).getInputStream();
    }

    /**
     * Whether the resource packs hold the location.
     */
    public static boolean exists(ResourceLocation location) {
        try {
            return getResourcePack(location) != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean hasResource(ResourceLocation location) {
        return exists(location);
    }

    public static boolean resourceExists(ResourceLocation location) {
        return exists(location);
    }

    public static boolean logError2(ResourceLocation location) {
        return exists(location);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDirectMode() {
        return directMode;
    }

    public static boolean isVboEnabled() {
        return vboEnabled && vboSupported;
    }

    public static boolean useDisplayCache() {
        return displayCache;
    }

    public static boolean isMatrixDisabled() {
        return matrixDisabled;
    }

    public static boolean useGlobalTranslation() {
        return globalTranslation;
    }

    public static boolean useTextureUtil() {
        return textureUtil;
    }

    public static boolean isAnimationsEnabled() {
        return animationsEnabled;
    }

    public static boolean isPlayerLightEnabled() {
        return playerLight;
    }

    public static boolean isThrottled() {
        return throttled;
    }

    public static boolean isChunkRebuildAllowed() {
        return chunkRebuildAllowed;
    }

    public static boolean isAdaptive() {
        return adaptiveUpdates;
    }

    public static boolean isPriorityMode() {
        return adaptiveUpdates;
    }

    public static int nextDelay() {
        return chunkUpdates;
    }

    public static int getBaseBudget() {
        return chunkUpdates;
    }

    public static boolean isSmoothBiomes() {
        return smoothBiomes;
    }

    public static boolean isSwampColors() {
        return swampColors;
    }

    public static boolean isCustomColors() {
        return customColors;
    }

    /** The label that the options screen shows over its buttons; the code pins none, so it stays unset. */
    public static String label;
    /** Whether the shader button finds the pack in use; the code sets it nowhere, so it stays off. */
    public static boolean connected;
    private static final Status status = new Status();

    /** The state that the shader button reads before it opens the info screen. */
    public static class Status {
        public boolean head;
    }

    public static String getLabel() {
        return label;
    }

    /** Hooks that the shader button runs before its checks; the code gives them nothing more to do. */
    public static void prepare() {
    }

    public static void refresh() {
    }

    public static boolean isConnected() {
        return connected;
    }

    public static Status status() {
        return status;
    }

    /** Prints a title and a message as two chat lines. */
    public static void showMessage(String title, String message) {
        GameClient.showMessage(title);
        GameClient.showMessage(message);
    }
}
