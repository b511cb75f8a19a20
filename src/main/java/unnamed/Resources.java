/*
 * Static helpers that forward lookups, checks and formatting to the LanguageMap obtained from
 * getInstance. decodeDefault instead uses a separate LanguageMap created once at class load.
 */
package unnamed;

public final class Resources {
    private static LanguageMap sharedMap;
    private static LanguageMap instance;
    private LockedEntry textureRegistry;
    private ModelPigChild modelPigChild;
    private MenuScreen2 menuScreen;
    private CooldownIndicator cooldownIndicator;

    static {
        sharedMap = LanguageMap.getInstance();
        // This map is separate from the shared one, and only decodeDefault reads it.
        instance = new LanguageMap();
    }

    public static String decode(String key) {
        return sharedMap.translate(key);
    }

    public static boolean isEncoded(String key) {
        return sharedMap.hasTranslation(key);
    }

    public static String decodeArgs(String key, Object... args) {
        return sharedMap.format(key, args);
    }

    /**
     * Returns the shared map's lastLoadTime field rather than any key.
     */
    public static long getKey() {
        return sharedMap.lastLoadTime;
    }

    public static String decodeDefault(String key) {
        return instance.translate(key);
    }
}
