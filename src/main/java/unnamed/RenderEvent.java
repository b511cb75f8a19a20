package unnamed;

/**
 * Posted once a frame after the in-game HUD is drawn, with the scaled resolution of the frame. It
 * is a ContentHolder, so listeners registered under either name run.
 */
public class RenderEvent extends ContentHolder {
    public MipLevelSize resolution;
    public float partialTicks;
    /** The resolution under the names that some modules read it by. */
    public MipLevelSize value, context, tags, size;
    /** The tick event that the click counter prunes with before it draws; the frame carries none. */
    public Settings3 settings;

    public RenderEvent(MipLevelSize resolution, float partialTicks) {
        super(resolution);
        this.resolution = this.value = this.context = this.tags = this.size = resolution;
        this.partialTicks = partialTicks;
    }
}
