package unnamed;

/**
 * The GL capabilities under the name that the entity render manager calls them by.
 */
public class OpenGlState extends GlCapabilities {
}
