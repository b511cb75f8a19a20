package unnamed;

/**
 * The free camera's options that CameraController reads: inverted axes, a pitch clamp to ±90, and
 * whether its key toggles rather than holds.
 */
public final class CameraControls {
   public ConfigOption invertX, invertY, clampPitch, toggleMode;

   /** The perspective module's drag-to-look options: invert yaw, invert pitch, pitch lock and toggle. */
   public CameraControls(BobbingCamera camera) {
      this.invertX = camera.bobDebug;
      this.invertY = camera.bobThirdPerson;
      this.clampPitch = camera.bobFirstPerson;
      this.toggleMode = camera.bobHeadEnabled;
   }
}
