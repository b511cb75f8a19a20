/*
 * Defines a fixed ladder of shared Priority instances, all built when the class initializes, each
 * from a size, a table string and a level. In declaration order, sizes fall from Integer.MAX_VALUE
 * through 50000 to 5000 and Integer.MIN_VALUE, while levels rise from 0 to 7.
 */
package unnamed;

public class CacheLevel extends Priority {

    public static CacheLevel self;
    public static CacheLevel MIN_LEVEL;

    public static CacheLevel UNLIMITED = new CacheLevel(Integer.MAX_VALUE, LiteralStrings.strings[688], 0);
    private static int maxSize = 5000;
    private Serializer serializer;
    private static long worldSeed = 3491141966387921974L;
    private static Class valueClass;
    private static CacheLevel SMALL = new CacheLevel(50000, LangStrings.strings[947], 0);
    public static CacheLevel MEDIUM;
    public static CacheLevel LARGE;
    public static CacheLevel TINY;
    private static CacheLevel MINIMAL;

    /**
     * The string argument goes straight to the Priority constructor; the serializer field is not
     * set here.
     */
    public CacheLevel(int size, String serializer, int distLevel) {
        super(size, serializer, distLevel);
    }

    static {
        // Static initializers run in textual order, so UNLIMITED and SMALL already exist when this
        // block runs.
        LARGE = new CacheLevel(40000, LangStrings.strings[948], 3);
        MEDIUM = new CacheLevel(30000, LangStrings.strings[949], 4);
        TINY = new CacheLevel(20000, LangStrings.strings[950], 6);
        self = new CacheLevel(10000, LangStrings.strings[951], 7);
        MINIMAL = new CacheLevel(5000, StringConstants3.stringTable[574], 7);
        MIN_LEVEL = new CacheLevel(Integer.MIN_VALUE, StringConstants3.stringTable[573], 7);
    }
}
