package unnamed;

/**
 * Posted when an element's preview is drawn in the mod menu.
 */
public class PreviewRenderEvent extends ModelHolder5 {
    public MipLevelSize resolution;

    public PreviewRenderEvent(MipLevelSize resolution) {
        this.resolution = resolution;
    }
}
