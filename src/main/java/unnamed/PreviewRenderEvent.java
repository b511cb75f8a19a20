package unnamed;

/**
 * Posted when an element's preview is drawn in the mod menu. It is a ValueHolder, so listeners
 * registered under either name run.
 */
public class PreviewRenderEvent extends ValueHolder {
    public MipLevelSize resolution;

    public PreviewRenderEvent(MipLevelSize resolution) {
        super(resolution);
        this.resolution = resolution;
    }
}
