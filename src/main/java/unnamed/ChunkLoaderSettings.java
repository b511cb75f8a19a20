package unnamed;

/**
 * Whether watch entries queue absent chunks for generation instead of loading them; nothing in the
 * code turns it on.
 */
public final class ChunkLoaderSettings {
    public static boolean generationEnabled;

    public static boolean isGenerationEnabled() {
        return generationEnabled;
    }
}
