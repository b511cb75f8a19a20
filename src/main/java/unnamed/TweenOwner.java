package unnamed;

/**
 * Owner of a tween.
 */
public interface TweenOwner {
}
