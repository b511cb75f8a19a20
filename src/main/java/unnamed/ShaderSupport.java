package unnamed;

/**
 * Whether the client draws through shader programs: the graphics card must support them, the
 * effects must be switched on, and a pack is in use while the shader pipeline has one loaded.
 */
public final class ShaderSupport {
    /** Whether the post-processing effects are switched on; the code pins no value, so it stays unset. */
    public static boolean enabled;

    public static boolean isAvailable() {
        return GlCapabilities.isShadersAvailableFlag();
    }

    public static boolean isActive() {
        return GameRenderer.isDynamic();
    }
}
