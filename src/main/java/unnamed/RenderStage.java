package unnamed;

/**
 * Stages that a HUD list or the main screen can be in.
 */
public enum RenderStage {
   FIRST,
   SECOND,
   IDLE,
   ACTIVE;
}
