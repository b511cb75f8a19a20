/*
 * Holds five private fields with no methods to read them.
 */
package unnamed;

public final class TextureState {
    private int height;
    private TargetSearchTask task;
    private int level;
    private int u;
    private int v;
}
