package unnamed;

/**
 * Posted while the HUD editor draws, so an element can draw its preview.
 */
public class EditorRenderEvent extends ModelHolder5 {
    public MipLevelSize resolution;

    public EditorRenderEvent(MipLevelSize resolution) {
        this.resolution = resolution;
    }
}
