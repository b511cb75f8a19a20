package unnamed;

/**
 * Posted when the HUD overlay is drawn.
 */
public class RenderOverlayEvent extends ModelHolder5 {
    public MipLevelSize resolution;

    public RenderOverlayEvent(MipLevelSize resolution) {
        this.resolution = resolution;
    }
}
