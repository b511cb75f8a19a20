package unnamed;

/**
 * The click sound, under the name that the filterable list builds it by; the key binding buttons
 * build the same sound from the same resource with StyledGlyph.
 */
public final class SubscriptionWrapper {
    public static StyledGlyph createScaled(ResourceLocation location, float scale) {
        return StyledGlyph.createScaled(location, scale);
    }
}
