package unnamed;

/**
 * ItemListScreen under the name that the profile rows read its frame clock and its last opened
 * menu by.
 */
public class AnimationClock extends ItemListScreen {
    /** The part of a per-second amount that falls on the last frame. */
    public static float delta(float perSecond) {
        return clampScale(perSecond);
    }
}
