/*
 * Loads a class by name while this class initializes, so a missing class fails that
 * initialization.
 */
package unnamed;

public abstract class SafeClassLoader {
    private static String className;
    private static CacheLevel cacheLevel;
    private static Class loaded;
    private PowerWireBlock interval;

    static {
        new CacheLevel(5000, StringConstants3.stringTable[574], 7);

        if (loaded == null) {
            loaded = loadClassByName(StringTable11.strings[565]);
        }

        loaded.getName();
    }

    private static Class loadClassByName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // initCause keeps the ClassNotFoundException as the cause and returns the same error,
            // so the cast holds.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
