package unnamed;

/**
 * Posted once a frame after the in-game HUD is drawn, with the scaled resolution of the frame. It
 * is a ContentHolder, so listeners registered under either name run.
 */
public class RenderEvent extends ContentHolder {
    public MipLevelSize resolution;
    public float partialTicks;
    /** The resolution under the names that some modules read it by. */
    public MipLevelSize value, context, settings, tags, size;

    public RenderEvent(MipLevelSize resolution, float partialTicks) {
        super(resolution);
        this.resolution = this.value = this.context = this.settings = this.tags = this.size = resolution;
        this.partialTicks = partialTicks;
    }
}
