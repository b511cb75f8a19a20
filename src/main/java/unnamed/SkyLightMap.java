package unnamed;

/**
 * The poses of an arm swing, in the order they follow one another.
 */
public enum SkyLightMap {
    IDLE,
    CHARGING,
    SWINGING,
    RECOIL
}
