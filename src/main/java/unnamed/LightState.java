package unnamed;

/**
 * The view state that the render manager reads: while it is present, the view yaw and pitch are
 * blended between the stored and the last stored angles.
 */
public final class LightState {
    public boolean isPresent;
    public float yaw;
    public float lastYaw;
    public float pitch;
    public float lastPitch;
}
