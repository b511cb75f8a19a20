package unnamed;

/**
 * The dropped-item options that the item renderer reads: while showFlag is set, items turn to face
 * the camera (faceCamera) and also tilt with its pitch (showOutline).
 */
public final class DroppedItemSettings {
   public ConfigOption faceCamera, showOutline;
   public boolean showFlag;
}
