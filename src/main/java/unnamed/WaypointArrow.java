package unnamed;

/**
 * The screen edge past which an off-screen waypoint lies, so its marker is drawn as an arrow
 * pointing that way.
 */
public enum WaypointArrow {
    UP,
    DOWN,
    LEFT,
    RIGHT;
}
