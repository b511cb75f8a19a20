package unnamed;

/**
 * GlCapabilities under the name that the renderers call it by.
 */
public final class GLStateManager extends GlCapabilities {
}
