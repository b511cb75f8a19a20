package unnamed;

/**
 * The free camera's options that CameraController reads: inverted axes, a pitch clamp to ±90, and
 * whether its key toggles rather than holds.
 */
public final class CameraControls {
   public ConfigOption invertX, invertY, clampPitch, toggleMode;
}
