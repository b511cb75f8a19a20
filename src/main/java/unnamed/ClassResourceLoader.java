/*
 * Finds a resource URL, or loads a class, by trying the current thread's context class loader
 * first, then the loader of the class cached in class$org$apache$log4j$helpers$Loader, then the
 * system loader. The context loader is reached only by reflection through getTCL, and it is
 * skipped when java1 or ignoreTCL is set. The static initializer fixes both flags once, from two
 * properties read through PropertyUtil. Failures are logged and never escape getResource or
 * loadClass; each one falls through to the next loader.
 */
package unnamed;

import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.LinkedList;
import java.util.Map;

import javax.swing.JTextField;

public class ClassResourceLoader {

    private Method tclMethod;
    private Method resourceMethod;
    private MapColor mapColor;
    private ResourceSource resourceSource;
    private ResourceEntry resourceSourceB;
    private static Class threadClass;
    private JTextField textField;
    private ScatterBlock scatterBlock;
    private ScatterBlock secondScatterBlock;
    private LayoutNode layoutNode;
    private SlotEntry[] slots;
    private int columns;
    private int rows;
    private int spacing;
    private int padding;
    private ValueHolder holder;
    private LinkedList pendingList;
    private static int maxAttempts = 3;
    private IntArrayTag2 intArrayTag;
    private RenderChunkList chunkList;
    private AbstractConnectingBlock connectingBlock;
    private int counter;
    private static String mruFileName = "mru_file_manager";
    private PlacedBlock scatterBlockB;
    private SmokeParticle2 smokeParticle;
    private ScaleTransform scaleTransform;
    private Map map;
    private Serializer serializer;
    private TimedGameController gameController;
    private LootTable2 lootTable;
    private ScreenshotSaver screenshotSaver;

    public static URL getResource(String s) {
        try {
            ClassLoader classloader;
            // The context loader is tried only when neither flag is set and getTCL returns
            // non-null; a null URL from it falls through to the next loader instead of being
            // returned.
            if (!java1 && !ignoreTCL && (classloader =
                    getTCL()) != null) {
                ErrorLog
                        .debug(new StringBuffer()
                                .append(StringConstants.strings[173])
                                .append(
                                        s)
                                .append(
                                        StringConstants.strings[174])
                                .append(
                                        classloader)
                                .append(
                                        LiteralStrings.strings[24])
                                .toString());
                URL url;
                if ((url = classloader.getResource(s)) != null) {
                    return url;
                }
            }
            ClassLoader classloader1;
            // The class is resolved by name once and cached in the static field, so later calls
            // reuse it; a null class loader, as for bootstrap-loaded classes, skips this step.
            if ((classloader1 = (class$org$apache$log4j$helpers$Loader ==
                    null ? class$org$apache$log4j$helpers$Loader = classForName(
                    StringConstants.strings[175])
                    : class$org$apache$log4j$helpers$Loader).getClassLoader()) !=
                    null) {
                ErrorLog
                        .debug(new StringBuffer()
                                .append(StringConstants.strings[173])
                                .append(
                                        s)
                                .append(
                                        StringConstants.strings[176])
                                .append(
                                        classloader1)
                                .append(
                                        StringConstants.strings[177])
                                .toString());
                URL url1;
                if ((url1 = classloader1.getResource(s)) != null) {
                    return url1;
                }
            }
        } catch (IllegalAccessException illegalaccessexception) {
            ErrorLog.warn(StringConstants.strings[178], illegalaccessexception);
        } catch (InvocationTargetException invocationtargetexception) {
            // The reflective call wraps an interrupt, so the thread's interrupt flag is set again
            // before logging, keeping it visible to callers.
            if (invocationtargetexception.getTargetException() instanceof InterruptedException
                    ||
                    invocationtargetexception.getTargetException() instanceof InterruptedIOException) {
                Thread.currentThread().interrupt();
            }
            ErrorLog.warn(StringConstants.strings[178],
                    invocationtargetexception);
        } catch (Throwable throwable) {
            ErrorLog.warn(StringConstants.strings[178], throwable);
        }
        ErrorLog.debug(new StringBuffer().append(StringConstants.strings[173])
                .append(s).append(StringConstants.strings[179]).toString());
        // Reached when both loaders miss, are skipped or threw; the system loader is the last
        // resort and may itself return null.
        return ClassLoader.getSystemResource(s);
    }

    public static boolean isJava1() {
        return java1;
    }

    /**
     * Looks up a no-argument method named by the string table on the class cached in
     * class$java$lang$Thread and invokes it on the current thread, casting the result to
     * ClassLoader. Returns null when no such method exists; other reflective failures propagate.
     */
    public static ClassLoader getTCL()
            throws Throwable {
        Method method;
        try {
            method = (class$java$lang$Thread == null ?
                    (class$java$lang$Thread = classForName(StringConstants.strings[180])) :
                    class$java$lang$Thread).getMethod(StringConstants.strings[181], null);
        } catch (NoSuchMethodException nosuchmethodexception) {
            return null;
        }
        return (ClassLoader) method.invoke(Thread.currentThread(), null);
    }

    /**
     * With either flag set the context loader is bypassed. Otherwise any failure, including a
     * NullPointerException when getTCL returns null or a ClassNotFoundException from the context
     * loader, is swallowed and Class.forName is tried, so only that last attempt can throw.
     */
    public static Class loadClass(String s)
            throws ClassNotFoundException {
        if (java1 || ignoreTCL) {
            return Class.forName(s);
        }
        try {
            return getTCL().loadClass(s);
        } catch (InvocationTargetException invocationtargetexception) {
            if (invocationtargetexception.getTargetException() instanceof InterruptedException
                    ||
                    invocationtargetexception.getTargetException() instanceof InterruptedIOException) {
                Thread.currentThread().interrupt();
            }
        } catch (Throwable throwable) {
        }
        return Class.forName(s);
    }

    /**
     * Turns ClassNotFoundException into an unchecked NoClassDefFoundError carrying the original as
     * its cause; initCause returns Throwable, hence the throws Throwable clause.
     */
    public static Class classForName(String s)
            throws Throwable {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError().initCause(cnfe);
        }
    }

    /**
     * The class argument is ignored; lookup uses the same loader order as the one-argument form.
     */
    public static URL getResource(String s, Class class1) {
        return getResource(s);
    }

    public String toString() {
        return new StringBuffer().append(StringTable7.strings[721])
                .append(String.valueOf(inputStream))
                .append(LiteralStrings.strings[826]).toString();
    }

    private InputStream inputStream; // never assigned
    public static boolean java1;
    public static boolean ignoreTCL;
    public FillerData junkField2;

    public static String TSTR = "Caught Exception while in " +
            "Loader.getResource. This may be innocuous.";
    public static Class class$java$lang$Thread;
    public static Class class$org$apache$log4j$helpers$Loader;

    static {
        // java1 starts true and is cleared only if the property at StringTable10 index 1013 is
        // present, contains a '.', and the character right after the first '.' is not '1'. For
        // example, "1.4" clears it and "1.1" keeps it.
        java1 = true;
        ignoreTCL = false;
        String s;
        int i;
        if ((s = PropertyUtil.getProperty(
                StringTable10.strings[1013], null)) != null && (i =
                s.indexOf('.')) != -1 && s.charAt(i + 1) != '1') {
            java1 = false;
        }
        String s1;
        if ((s1 = PropertyUtil.getProperty(
                StringConstants.strings[182], null)) != null) {
            // ignoreTCL stays false unless its property is present, in which case
            // PropertyUtil.toBoolean decides, with true as its second argument.
            ignoreTCL = PropertyUtil.toBoolean(s1, true);
        }
    }
}
