package unnamed;

/**
 * The name some files use for Config2; the helpers are inherited from it.
 */
public class ClientConfig extends Config2 {

    /** Logs the heading of a step, such as a reload, at info level. */
    public static void logSection(String message) {
        log(message);
    }

    public static String getVersion() {
        return DisplayConfig.getVersion();
    }

    /**
     * The raster that replaces the one texture that ItemRenderEngine.createLocation singles out by
     * name. The code gives no replacement for it, so the raster passes unchanged.
     */
    public static ImageRaster openStream(ImageRaster raster) {
        return raster;
    }
}
