package unnamed;

/**
 * Posted once a frame after the in-game HUD is drawn, with the scaled resolution of the frame.
 */
public class RenderEvent extends ModelHolder5 {
    public MipLevelSize resolution;
    public float partialTicks;

    public RenderEvent(MipLevelSize resolution, float partialTicks) {
        this.resolution = resolution;
        this.partialTicks = partialTicks;
    }
}
