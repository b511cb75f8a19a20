/*
 * Reads one system property when the class is initialized and keeps its string value and its
 * length in static fields.
 */
package unnamed;

public abstract class RuntimeConfig {
    private ClusterGenerator resources;
    private PageState texturePack;

    public static int systemPropertyLength;

    public static String systemProperty = System.getProperty(StringTable9.strings[532]);

    private ConfigCache configCache;

    static {
        systemPropertyLength = systemProperty.length();
    }
}
