package unnamed;

/**
 * Posted once a frame after the RenderEvent, for the elements to draw their samples when they have
 * nothing real to show. It is a ValueHolder, so listeners registered under either name run.
 */
public class PreviewRenderEvent extends ValueHolder {
    public MipLevelSize resolution;

    public PreviewRenderEvent(MipLevelSize resolution) {
        super(resolution);
        this.resolution = resolution;
    }
}
