package unnamed;

/**
 * Declares only private fields; it has no constructor or methods.
 */
public final class TextureState {
    private int height;
    private StateKey key;
    private TargetSearchTask task;
    private int level;
    private TextureKind kind;
    private int u;
    private int v;
}
