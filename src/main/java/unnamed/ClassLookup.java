/*
 * Loads a class named by a string-table entry during class initialization, caches it in a static
 * field and passes it to TypeKey.fromClass.
 */
package unnamed;

public final class ClassLookup {

    private static int counter;

    private static String name;
    private static Class cachedClass;
    private static TypeKey typeKey;

    static {
        TypeKey.fromClass(cachedClass == null ? (cachedClass = loadClass(StringConstants3.stringTable[578])) : cachedClass);
    }

    private static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            // The failure becomes an unchecked error with its cause kept, because static
            // initialization cannot throw the checked exception.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
